package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassHandle;

/**
 * This class is used to indicate that a descriptor's java class uses a different interface 
 * other than the one that we initially identify within TopLink. 
 */


public class MWInterfaceAliasPolicy extends MWAbstractDescriptorPolicy {
	private ResourceBundle resBundle;

	// our interfaces holder
	private MWClassHandle interfaceAliasHandle;

	// notifications
	public static final String ID_INTERFACE_ALIAS = "interfaceAlias";

	private MWInterfaceAliasPolicy() {
		super();
	}
	public MWInterfaceAliasPolicy(MWMappingDescriptor parent) {
		super(parent);
	}

	/**
	 * The alias handle is listed as a child, so it is passed along with this policy's other
	 * children.
	 */
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(interfaceAliasHandle);
	}

	/*
	 * Add this policy to a class descriptor that does not have one yet
	 */
	public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
		// Only class descriptors hold this policy; for any other descriptor this does nothing. An
		// existing policy is kept, not replaced.
		if (descriptor.isClassDescriptor()) {
			if (((MWClassDescriptor)descriptor).getInterfaceAliasPolicy() != null) {
				return;
			}
			((MWClassDescriptor)descriptor).setInterfaceAliasPolicy(this);
		}
	}
	public String displayString() {
		return resBundle.getString(ID_INTERFACE_ALIAS);
	}

	/**
	 * Answer the class which some methods of the given descriptor may
	 * be represented.
	 */
	public MWClass getInterfaceAlias() {
		return interfaceAliasHandle.getMWClass();
	}

	/**
	 * The bundle is loaded here, and displayString reads it, so this must run first.
	 */
	protected void initialize() {
		super.initialize();
		interfaceAliasHandle = new MWClassHandle(this);
		this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.model.desc.ModelDescBundle");
	}
	public boolean isInterfaceAliasPolicy() {
		return true;
	}

	/*
	 * Remove this policy from a class descriptor
	 */
	public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
		if (descriptor.isClassDescriptor()) {
			((MWClassDescriptor)descriptor).setInterfaceAliasPolicy(null);
		}
	}

	protected void replacedType(MWClass oldType, MWClass newType) {
		super.replacedType(oldType, newType);
		// The classes are compared by identity, not by equality.
		if (this.getInterfaceAlias() == oldType) {
			this.setInterfaceAlias(newType);
		}
	}

	/**
	 * Set the class to which some methods of the given descriptor may
	 * be represented.
	 */
	public void setInterfaceAlias(MWClass interfaceAlias) {
		// The old value is read before the handle changes, so the event carries the previous
		// class.
		MWClass old = this.getInterfaceAlias();
		this.interfaceAliasHandle.setMWClass(interfaceAlias);
		// Once a class becomes the alias, its own descriptor is removed from the project. A null
		// alias clears the handle and skips the removal.
		if (interfaceAlias != null) {
			getOwningDescriptor().getProject().removeDescriptorForClass(interfaceAlias);
		}
		this.firePropertyChange(ID_INTERFACE_ALIAS, old, interfaceAlias);
	}

	protected void toString(PrintWriter pw) {
		pw.print(this.getInterfaceAlias());
	}


	// For TopLink only. The alias is stored and loaded by its class name.
	private void setInterfaceAliasNameForTopLink(String interfaceAliasName) {
		interfaceAliasHandle.setMWClassName(interfaceAliasName);
	}
	private String getInterfaceAliasNameForTopLink() {
		return interfaceAliasHandle.getMWClassName();
	}
}
