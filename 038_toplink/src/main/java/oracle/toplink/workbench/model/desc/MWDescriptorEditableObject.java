/*
 * Presents a descriptor as an editor tree node: it derives a subtype from the descriptor's kind,
 * builds child nodes from the descriptor's mappings and keeps itself current through listeners.
 * addNotify registers listeners on the descriptor and, for class descriptors that have an
 * interface alias policy, on that policy. removeNotify undoes the same set, so both depend on one
 * lazily built PropertyChangeHandler instance. When the descriptor morphs, the handler detaches,
 * swaps in the new descriptor, reattaches and rebuilds every child. For EJB descriptors, mappings
 * whose attribute type is named javax.ejb.EntityContext are kept out of the children.
 */
package oracle.toplink.workbench.model.desc;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWEditableModelObject;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWMappingEditableObject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

/**
 * Editable object wrapping a descriptor. The subtype reflects the kind of
 * descriptor, and the children are the descriptor's mappings.
 */
public class MWDescriptorEditableObject extends MWEditableModelObject {

    /**
     * Built on first use by getPropertyChangeListener; the same instance must be passed to every
     * add and remove call, or removal would not find the registered listener.
     */
    private PropertyChangeListener propertyChangeListener;

    /**
     * createEditableObject compares the subtype to EJB_DESCRIPTOR by reference, and updateSubType
     * assigns exactly these constants, so a subtype must be set from them rather than from an
     * equal string.
     */
    public static final String TYPE = "mapping-descriptor";
    public static final String AGGREGATE_DESCRIPTOR = "aggregate-descriptor";
    public static final String CLASS_DESCRIPTOR = "class-descriptor";
    public static final String EJB_DESCRIPTOR = "ejb-descriptor";
    public static final String INTERFACE_DESCRIPTOR = "interface-descriptor";

    /**
     * Shared by all instances; filled by the first isEntityContext call that reaches the lookup
     * and reused afterwards.
     */
    private static Class entityContextClass;

    // ********** constructors **********
    public MWDescriptorEditableObject() {
        super(TYPE);
    }

    public MWDescriptorEditableObject(Object object) {
        super(TYPE, object);
    }

    // ********** MWEditableModelObject implementation **********
    public void addNotify() {
        super.addNotify();
        MWDescriptor descriptor = this.getDescriptor();
        // Mapping additions and removals reach the inherited collection listener, which keeps the
        // child nodes in step with the descriptor.
        descriptor.addCollectionChangeListener("mappings", this.getMWCollectionChangeListener());
        descriptor.addPropertyChangeListener("descriptorMorphed", this.getPropertyChangeListener());
        descriptor.addPropertyChangeListener(
            "primaryTable",
            this.getPropertyChangeListener()
        );
        descriptor.addPropertyChangeListener(
            "interfaceAliasPolicy",
            this.getPropertyChangeListener()
        );
        descriptor.addPropertyChangeListener("active", this.getPropertyChangeListener());
        // Only a class descriptor is checked for an interface alias policy; a policy added later
        // is picked up through the "interfaceAliasPolicy" event in PropertyChangeHandler.
        if (descriptor.isClassDescriptor()) {
            MWClassDescriptor classDescriptor = (MWClassDescriptor) descriptor;
            if (classDescriptor.isPolicyAdded("interfaceAliasPolicy")) {
                classDescriptor.getInterfaceAliasPolicy().addPropertyChangeListener(
                    "interfaceAlias",
                    this.getPropertyChangeListener()
                );
            }
        }
    }

    /**
     * Returning NULL_EDITABLE_OBJECT hides a mapping: in an EJB subtype when its attribute is an
     * EntityContext, and in any subtype when its attribute is not mappable.
     */
    protected EditableObject createEditableObject(Object child) {
        MWMapping mapping = (MWMapping) child;
        if ((this.getSubType() == EJB_DESCRIPTOR) && this.isEntityContext(mapping)) {
            return NullEditableObject.NULL_EDITABLE_OBJECT;
        }
        if (!mapping.getInstanceVariable().isMappable()) {
            return NullEditableObject.NULL_EDITABLE_OBJECT;
        }
        return new MWMappingEditableObject(mapping);
    }

    /**
     * Returns a string which accessibility tools can read
     */
    public String getAccessibleName() {
        // Looks up the subtype, such as "class-descriptor", as a key in the desc bundle and passes
        // the display string along with it.
        return ResourceBundleManager.getManager().getString(
            "oracle.toplink.workbench.model.desc.ModelDescBundle",
            this.getSubType(),
            this.getDisplayString()
        );
    }

    public MWDescriptor getDescriptor() {
        return (MWDescriptor) this.getObject();
    }

    public String getDisplayString() {
        return this.getDescriptor().displayString();
    }

    public String getIconKey() {
        return this.getDescriptor().iconKey();
    }

    protected PropertyChangeListener getPropertyChangeListener() {
        if (this.propertyChangeListener == null)
            this.propertyChangeListener = new PropertyChangeHandler();
        return this.propertyChangeListener;
    }

    /**
     * Compares by class name because the attribute type is a model MWClass, not a loaded Class; an
     * attribute declared as javax.ejb.EntityContext yields true, and a mapping with no instance
     * variable yields false.
     */
    private boolean isEntityContext(MWMapping mapping) {
        MWClassAttribute variable = mapping.getInstanceVariable();
        if (variable == null)
            return false;
        MWTypeDeclaration typeDecl = variable.getTypeDeclaration();
        MWClass type = typeDecl.getType();
        Class resultClass;
        if (entityContextClass != null)
            resultClass = entityContextClass;
        else {
            // If the EJB API is not on the classpath, classForName raises NoClassDefFoundError
            // here.
            resultClass = classForName("javax.ejb.EntityContext");
            entityContextClass = resultClass;
        }
        return resultClass.getName().equals(type.getName());
    }

    public boolean isNeedy() {
        return this.getDescriptor().isNeedy();
    }

    public void removeNotify() {
        super.removeNotify();
        MWDescriptor descriptor = this.getDescriptor();
        descriptor.removeCollectionChangeListener("mappings", this.getMWCollectionChangeListener());
        descriptor.removePropertyChangeListener(
            "descriptorMorphed",
            this.getPropertyChangeListener()
        );
        descriptor.removePropertyChangeListener(
            "primaryTable",
            this.getPropertyChangeListener()
        );
        descriptor.removePropertyChangeListener(
            "interfaceAliasPolicy",
            this.getPropertyChangeListener()
        );
        descriptor.removePropertyChangeListener("active", this.getPropertyChangeListener());
        // Mirrors addNotify step for step, so every listener added there is taken off again.
        if (descriptor.isClassDescriptor()) {
            MWClassDescriptor classDescriptor = (MWClassDescriptor) descriptor;
            if (classDescriptor.isPolicyAdded("interfaceAliasPolicy")) {
                classDescriptor.getInterfaceAliasPolicy().removePropertyChangeListener(
                    "interfaceAlias",
                    this.getPropertyChangeListener()
                );
            }
        }
    }

    protected Collection retrieveChildren() {
        MWDescriptor descriptor = this.getDescriptor();
        // Mapping descriptors deserve a bit special treatment for the mappings
        // collection.
        if (descriptor.isMappingDescriptor())
            return retrieveMappings((MWMappingDescriptor) descriptor);
        else
        return super.retrieveChildren();
    }

    //FOR EJB: must filter out mappings on the entity context appropriately
    private Collection retrieveMappings(MWMappingDescriptor mappingDescriptor) {
        // Copies the mappings into a new Vector so removing the EntityContext entry leaves the
        // descriptor's own list untouched.
        Vector editableObjects = new Vector(mappingDescriptor.getMappings());
        //remove the first entityContext mapping from the list.
        if (mappingDescriptor.isEjbDescriptor()) {
            for (Iterator iterator = editableObjects.iterator(); iterator.hasNext();) {
                MWMapping mapping = (MWMapping) iterator.next();
                if (isEntityContext(mapping)) {
                    iterator.remove();
                    break;
                }
            }
        }
        return editableObjects;
    }

    public void setObject(Object object) {
        // The subtype is recomputed on every object change, so a morphed descriptor gets the
        // subtype of its new kind.
        super.setObject(object);
        updateSubType();
    }

    /*
     * Set this object's subtype based on the value of its descriptor
     */
    private void updateSubType() {
        MWDescriptor descriptor = this.getDescriptor();
        // Order decides ties: aggregate is checked first, then either EJB kind, then class, then
        // interface, so a descriptor reporting both EJB and class becomes EJB_DESCRIPTOR.
        if (descriptor.isAggregateDescriptor()) {
            this.setSubType(AGGREGATE_DESCRIPTOR);
        }
        else if (descriptor.isEjb20Descriptor() || descriptor.isEjbDescriptor()) {
            this.setSubType(EJB_DESCRIPTOR);
        }
        else if (descriptor.isClassDescriptor()) {
            this.setSubType(CLASS_DESCRIPTOR);
        }
        else if (descriptor.isInterfaceDescriptor()) {
            this.setSubType(INTERFACE_DESCRIPTOR);
        }
        else {
            // An unrecognised kind only raises the assertion; the previous subtype stays in place.
            Assertion.ASSERT(
                new StringBuffer()
                    .append("The descriptor type is unknown for ")
                    .append(descriptor)
                    .toString()
            );
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so callers such as
     * isEntityContext need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private class CollectionChangeHandler implements CollectionChangeListener {

        public void itemAdded(CollectionChangeEvent e) {
        }

        public void itemRemoved(CollectionChangeEvent e) {
        }

        public void collectionContentsChanged(CollectionChangeEvent e) {
        }
    }

    private class PropertyChangeHandler implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
            String property = e.getPropertyName();
            // A morph replaces the whole descriptor object, so the node must move all of its
            // listeners from the old descriptor to the new one.
            if (property == "descriptorMorphed") {
                MWDescriptor oldDescriptor = (MWDescriptor) e.getOldValue();
                MWDescriptor newDescriptor = (MWDescriptor) e.getNewValue();
                oldDescriptor.removePropertyChangeListener(
                    "descriptorMorphed",
                    this
                );
                // removeNotify has to run while getDescriptor still returns the old descriptor,
                // and addNotify only after setObject, so the listeners come off the old one and go
                // onto the new one.
                MWDescriptorEditableObject.this.removeNotify();
                MWDescriptorEditableObject.this.setObject(newDescriptor);
                MWDescriptorEditableObject.this.addNotify();
                MWDescriptorEditableObject.this.fireStateChanged();
                //rebuild all children for the morphed descriptor
                MWDescriptorEditableObject.this.removeAll();
                MWDescriptorEditableObject.this.createChildren();
            }
            else {
                // These two changes alter only how this node is shown, so a state change notice is
                // enough and the children are left alone.
                if (property == "interfaceAlias" || property == "active") {
                    MWDescriptorEditableObject.this.fireStateChanged();
                }
                else {
                    // When the policy is replaced, the interfaceAlias listener moves from the old
                    // policy to the new one; either side is null when a policy is first added or
                    // finally removed.
                    if (property == "interfaceAliasPolicy") {
                        MWInterfaceAliasPolicy oldPolicy = (MWInterfaceAliasPolicy) e.getOldValue();
                        MWInterfaceAliasPolicy newPolicy = (MWInterfaceAliasPolicy) e.getNewValue();
                        if (oldPolicy != null)
                            oldPolicy.removePropertyChangeListener(
                                "interfaceAlias",
                                this
                            );
                        if (newPolicy != null)
                            newPolicy.addPropertyChangeListener(
                                "interfaceAlias",
                                this
                            );
                        MWDescriptorEditableObject.this.fireStateChanged();
                    }
                }
            }
        }
    }
}
