package oracle.toplink.workbench.model.state;

import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * Abstract superclass for aggregate descriptor tree nodes and class
 * descriptor tree nodes.
 */
public abstract class DescriptorState extends AbstractModelObjectState {

	/**
	 * Create a tree node(s) for the specified descriptor.
	 */
	public DescriptorState(MWDescriptor descriptor) {
		super(descriptor);
	}


	// ****************** Public methods ****************************************

	public MWDescriptor getDescriptor() {
		return (MWDescriptor) this.getModelObject();
	}

	public PackageState getPackageState() {
		// Returns null before setParent and throws ClassCastException if the parent is not a
		// PackageState.
		return (PackageState) this.getParent();
	}
}
