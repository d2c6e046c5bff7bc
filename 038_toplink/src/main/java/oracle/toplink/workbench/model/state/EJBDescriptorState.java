/*
 * Hides any mapping whose attribute is typed as javax.ejb.EntityContext from this EJB descriptor's
 * children. canCreateChild delegates to isEntityContext, which compares the attribute's declared
 * type name with a Class that is loaded on first use and cached in a static field shared by all
 * instances.
 */
package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;

public class EJBDescriptorState extends ClassDescriptorState {

	private static Class entityContextClass;


    public EJBDescriptorState(final MWEjbDescriptor descriptor) {
        super(descriptor);
        setAccessibleName(Resources.getResourceBundle().getString("ejb-descriptor.accessible", descriptor.displayString()));
    }

	/**
	 * Return whether the descriptor should include all the mappings described by
	 * the specified mapping.
	 * Exclude EJB entityContext.
	 */
	protected boolean canCreateChild(MWMapping mapping) {
		return ! this.isEntityContext(mapping);
	}
	
	/**
	 * Return whether the specified mapping state represents
	 * an entityContext.
	 */
	public boolean isEntityContext(MappingState mappingState) {
		return this.isEntityContext(mappingState.getMapping());
	}
	
	/**
	 * Return whether the specified mapping represents
	 * an entityContext.
	 */
	public boolean isEntityContext(MWMapping mapping) {
		MWClassAttribute attribute = mapping.getInstanceVariable();
		// A mapping with no instance variable has no type to compare, so it is never treated as an
		// entity context.
		if (attribute == null) {
			return false;
		}
		MWTypeDeclaration declaration = attribute.getTypeDeclaration();
		MWClass type = declaration.getType();
		Class contextClass = entityContextClass;
		if (contextClass == null) {
			contextClass = loadClass("javax.ejb.EntityContext");
			entityContextClass = contextClass;
		}
		// The comparison is by name because MWClass is a model type, not a loaded Class, and it
		// matches only within EJB descriptors.
		return ((contextClass.getName().equals(type.getName())) && (mapping.getDescriptor().isEjbDescriptor()));
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Turns the checked exception into an Error, so callers need not declare it.
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}

}
