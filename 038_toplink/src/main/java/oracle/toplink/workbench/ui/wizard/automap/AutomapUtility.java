/*
 * Decides whether projects, packages, descriptors and mappings still need automapping, and gathers
 * the descriptors that do. A project or package counts as automappable as soon as one of its
 * descriptors is, and a descriptor as soon as one of its mappings is. A mapping is automappable
 * when it is unmapped or not yet complete, where completeness depends on its kind. The class is a
 * holder of static methods and is never instantiated.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.model.state.MappingState;

public final class AutomapUtility {

    private AutomapUtility() {
        super();
    }

    /**
     * Dispatches on the editable object's type string; any type other than project, package or
     * mapping descriptor yields false without casting its object.
     */
    public static boolean isAutomappable(EditableObject editableObject) {
        MWModelObject modelObject = (MWModelObject) editableObject.getObject();
        if (editableObject.getType() == "mwp") {
            return AutomapUtility.isAutomappable((MWProject) modelObject);
        }
        if (editableObject.getType() == "package") {
            return AutomapUtility.isAutomappable((MWPackage) modelObject);
        }
        if (editableObject.getType() == "mapping-descriptor") {
            return AutomapUtility.isAutomappable((MWDescriptor) modelObject);
        }
        return false;
    }

    /**
     * Interface descriptors are always excluded; otherwise the scan stops at the first
     * automappable mapping, so a descriptor with no mappings yields false.
     */
    public static boolean isAutomappable(MWDescriptor descriptor) {
        if (descriptor.isInterfaceDescriptor()) {
            return false;
        }
        for (Iterator it = descriptor.mappings(); it.hasNext() ; ) {
            MWMapping mapping = (MWMapping) it.next();
            if (AutomapUtility.isAutomappable(mapping)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A mapping whose attribute holds the EJB entity context is never offered, even when unmapped;
     * an unmapped mapping is offered without running the completeness checks.
     */
    public static boolean isAutomappable(MWMapping mapping) {
        if (isEntityContext(mapping)) {
            return false;
        }
        if (mapping.isUnmapped()) {
            return true;
        }
        return !isMappingComplete(mapping);
    }

    public static boolean isAutomappable(MWPackage mwPackage) {
        for (Iterator it = mwPackage.descriptors() ; it.hasNext() ; ) {
            MWDescriptor descriptor = (MWDescriptor) it.next();
            if (AutomapUtility.isAutomappable(descriptor)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAutomappable(MWProject project) {
        for (Iterator it = project.descriptors() ; it.hasNext() ; ) {
            MWDescriptor descriptor = (MWDescriptor)it.next();
            if (AutomapUtility.isAutomappable(descriptor)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDirectCollectionMappingComplete(MWDirectCollectionMapping mapping) {
        return mapping.getDirectField() != null && mapping.getReference() != null;
    }

    private static boolean isDirectMappingComplete(MWDirectMapping mapping) {
        return mapping.isInAggregateDescriptor() || mapping.getField() != null;
    }

    /**
     * Caches the class loaded for the entity context so that loading happens at most once per
     * class loader.
     */
    private static Class entityContextClass;

    /**
     * Only mappings in EJB descriptors are checked, by comparing the attribute's declared type
     * name with the loaded class's name. If that class cannot be loaded, loadClass throws
     * NoClassDefFoundError.
     */
    private static boolean isEntityContext(MWMapping mapping) {
        MWClassAttribute attribute = mapping.getInstanceVariable();
        if (attribute == null) {
            return false;
        }

        MWTypeDeclaration declaration = attribute.getTypeDeclaration();
        MWClass type = declaration.getType();

        if (mapping.getDescriptor().isEjbDescriptor()) {
            Class contextClass = entityContextClass;
            if (contextClass == null) {
                contextClass = loadClass("javax.ejb.EntityContext");
                entityContextClass = contextClass;
            }
            if (contextClass.getName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters because the kinds overlap: a many-to-many mapping is also a table
     * reference mapping, which is also a reference mapping, and a type conversion mapping is also
     * a direct mapping. The more specific kind is tested first, so its extra required fields are
     * checked too. Kinds not matched here need nothing and count as complete.
     */
    public static boolean isMappingComplete(MWMapping mapping) {
        if (mapping.isManyToManyMapping()) {
            return isManyToManyMappingComplete((MWManyToManyMapping) mapping);
        }
        if (mapping.isDirectCollectionMapping()) {
            return isDirectCollectionMappingComplete((MWDirectCollectionMapping) mapping);
        }
        if (mapping.isTableReferenceMapping()) {
            return isTableReferenceMappingComplete((MWTableReferenceMapping) mapping);
        }
        if (mapping.getMappingType() == "mapping.variableOneToOne") {
            return isVariableOneToOneMappingComplete((MWVariableOneToOneMapping) mapping);
        }
        if (mapping.isReferenceMapping()) {
            return isReferenceMappingComplete((MWReferenceMapping) mapping);
        }
        if (mapping.getMappingType() == "mapping.typeConversion") {
            return isTypeConversionMappingComplete((MWTypeConversionMapping) mapping);
        }
        if (mapping.isDirectMapping()) {
            return isDirectMappingComplete((MWDirectMapping) mapping);
        }
        // There is thus nothing to be done.
        return true;
    }

    /**
     * A mapping that is still unmapped, but for which another mapping type has been chosen in the
     * wizard, counts as incomplete even though its own checks would not yet apply.
     */
    public static boolean isMappingComplete(MappingState mappingState) {
        String mappingType = mappingState.getMappingType();

        // Map unmapped to something specific.
        if (mappingState.getMapping().isUnmapped() && mappingType != "mapping.unmapped") {
            return false;
        }

        return isMappingComplete(mappingState.getMapping());
    }

    /**
     * Besides the table reference requirements, both the relation table and the target reference
     * must be set.
     */
    private static boolean isManyToManyMappingComplete(MWManyToManyMapping mapping) {
        return isTableReferenceMappingComplete(mapping) &&
                mapping.getRelationTable() != null &&
                mapping.getTargetReference() != null;
    }

    private static boolean isReferenceMappingComplete(MWReferenceMapping mapping) {
        return mapping.getReferenceDescriptor() != null;
    }

    private static boolean isTypeConversionMappingComplete(MWTypeConversionMapping mapping) {
        return isDirectMappingComplete(mapping) && mapping.getDatabaseType() != null;
    }

    /**
     * Besides a reference descriptor, the class indicator policy must name a field.
     */
    private static boolean isVariableOneToOneMappingComplete(MWVariableOneToOneMapping mapping) {
        return isReferenceMappingComplete(mapping) && mapping.getClassIndicatorPolicy().getField() != null;
    }

    private static boolean isTableReferenceMappingComplete(MWTableReferenceMapping mapping) {
        return isReferenceMappingComplete(mapping) && mapping.getReference() != null;
    }

    /**
     * Walks project and package nodes recursively through their children and keeps only
     * descriptors that pass isAutomappable. Any other node type contributes an empty result, so an
     * unrecognized root returns an empty Vector.
     */
    public static Collection retrieveAutomappableDescriptors(EditableObject editableObject) {
        Vector descriptors = new Vector();

        if (editableObject.getType() == "mwp" ||
            editableObject.getType() == "package") {

            for (Iterator iter = editableObject.children(); iter.hasNext(); ) {
                editableObject = (EditableObject) iter.next();
                Collection someDescriptors = retrieveAutomappableDescriptors(editableObject);
                descriptors.addAll(someDescriptors);
            }
        }
        else if (editableObject.getType() == "mapping-descriptor") {
            MWDescriptorEditableObject descriptorEditableOject = (MWDescriptorEditableObject) editableObject;
            MWDescriptor descriptor = descriptorEditableOject.getDescriptor();
            if (AutomapUtility.isAutomappable(descriptor)) {
                descriptors.add(descriptor);
            }
        }
        return descriptors;
    }

    /**
     * Turns a missing class into an error rather than a checked exception, so that callers need no
     * throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
