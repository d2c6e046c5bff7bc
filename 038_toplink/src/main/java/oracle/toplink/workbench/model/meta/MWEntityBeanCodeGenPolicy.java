package oracle.toplink.workbench.model.meta;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.desc.ejb.MWEntityBeanClassSpecification;

/**
 * <p>Code gen policy for an entity bean class.
 */
public final class MWEntityBeanCodeGenPolicy
extends MWDescriptorClassCodeGenPolicy {
	
	public MWEntityBeanCodeGenPolicy(MWEjbDescriptor descriptor) {
		super(descriptor);
	}
	
	
	/** Return the primary key class of the ejb descriptor */
	private MWClass getPrimaryKeyClass() {
		// The cast relies on the constructor accepting only an MWEjbDescriptor.
		return ((MWEjbDescriptor) this.getDescriptor()).getPrimaryKeyClass();
	}
	
	/**
	 * <p>Build and return the code gen policy for the given method's signature.
	 * Return an ejb-specific policy for ejb-specific methods.
	 */
	MWMethodCodeGenPolicy getMethodCodeGenPolicy(MWMethod method) {
		// Checks run in this order and the first match wins; unmatched methods get the inherited
		// policy.
		if (MWEntityBeanClassSpecification.isEjbCreateMethod(method)) {
			return new MWEjbCreateMethodCodeGenPolicy(method, this.getPrimaryKeyClass());
		}
		
		if (MWEntityBeanClassSpecification.isSetEntityContextMethod(method)) {
			return new MWSetEntityContextMethodCodeGenPolicy(method);
		}
		
		if (MWEntityBeanClassSpecification.isUnsetEntityContextMethod(method)) {
			return new MWUnsetEntityContextMethodCodeGenPolicy(method);
		}
		
		// findByPrimaryKey gets its own body only when the project's ejb policy is BMP; otherwise
		// it falls through to the inherited policy.
		if (MWEntityBeanClassSpecification.isEjbFindByPrimaryKeyMethod(method)
				&& method.getProject().getEjbPolicy().isBmp()) {
			return new MWEjbFindByPrimaryKeyMethodCodeGenPolicy(method);
		}
		
		return super.getMethodCodeGenPolicy(method);
	}
}
