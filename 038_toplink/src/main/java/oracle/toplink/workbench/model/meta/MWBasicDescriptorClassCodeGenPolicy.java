package oracle.toplink.workbench.model.meta;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

/**
 * A code generation policy for model classes that control
 * descriptors for normal persistent classes.
 */
public final class MWBasicDescriptorClassCodeGenPolicy
	extends MWDescriptorClassCodeGenPolicy
{

	/**
	 * Construct a new policy for <code>mwDescriptor</code>.
	 */
	public MWBasicDescriptorClassCodeGenPolicy(MWMappingDescriptor mwDescriptor) {
		// All behavior comes from MWDescriptorClassCodeGenPolicy; this subclass adds none.
		super(mwDescriptor);
	}

}
