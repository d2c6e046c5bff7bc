/*
 * Holds the copy policy type, which starts as instantiation, and a method handle for the clone
 * method that is listed among the policy's children. The policy attaches itself by becoming the
 * descriptor's copy policy and detaches by setting that field to null.
 */
package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;

/**
 * How the runtime copies an object of the descriptor: by instantiating a new
 * one ("instantiation") or through a clone method ("clone").
 */
public class MWCopyPolicy
	extends MWAbstractDescriptorPolicy
{
	private String policyType;
	private MWMethodHandle methodHandle;

	public static final String INSTANTIATION = "instantiation";
	public static final String CLONE = "clone";

	private MWCopyPolicy() {
		super();
	}

	public MWCopyPolicy(MWMappingDescriptor descriptor) {
		super(descriptor);
	}

	protected void initialize() {
		super.initialize();
		this.policyType = INSTANTIATION;
		this.methodHandle = new MWMethodHandle(this);
	}

	protected void addChildrenTo(java.util.Collection children) {
		super.addChildrenTo(children);
		children.add(this.methodHandle);
	}

	public String getPolicyType() {
		return this.policyType;
	}

	public void setPolicyType(String policyType) {
		Object old = this.policyType;
		this.policyType = policyType;
		this.firePropertyChange("policyType", old, policyType);
	}

	public MWMethod getMethod() {
		return this.methodHandle.getMethod();
	}

	public void setMethod(MWMethod method) {
		this.methodHandle.setMethod(method);
	}

	public boolean isCopyPolicy() {
		return true;
	}

	public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setCopyPolicy(this);
	}

	public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setCopyPolicy(null);
	}

	/** A clone method must be one of the descriptor's class (or its superclasses). */
	public boolean checkIfMethodIsInOwningClass() {
		// Under the instantiation type, or with no method chosen, there is nothing to check, so
		// the answer is true.
		if ( ! CLONE.equals(this.policyType) || this.getMethod() == null) {
			return true;
		}
		// The method must be the same object as one of allMethods of the owning descriptor's
		// class. Example: under the clone type, with a method taken from an unrelated class, no
		// element matches and the answer is false.
		for (java.util.Iterator stream = this.getOwningDescriptor().getMWClass().allMethods(); stream.hasNext(); ) {
			if (stream.next() == this.getMethod()) {
				return true;
			}
		}
		return false;
	}
}
