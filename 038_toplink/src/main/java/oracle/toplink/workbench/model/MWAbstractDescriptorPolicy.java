package oracle.toplink.workbench.model;

import java.util.ArrayList;
import java.util.List;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

/**
 * Abstract superclass for Descriptor policies.
 * The predicate named isXXXPolicy returns true for the matching policy,
 * false for all other instances.
 */
public abstract class MWAbstractDescriptorPolicy
	extends MWModelObject
{
	/**
	 * Each of these holds a policy class, loaded by name on the first call to getAllPolicyClasses.
	 * Null means it has not been loaded yet.
	 */
	private static Class copyPolicyClass;
	private static Class afterLoadingPolicyClass;
	private static Class eventsPolicyClass;
	private static Class identityPolicyClass;
	private static Class inheritancePolicyClass;
	private static Class instantiationPolicyClass;
	private static Class interfaceAliasPolicyClass;
	private static Class lockingPolicyClass;
	private static Class multiTableInfoPolicyClass;


	protected MWAbstractDescriptorPolicy() {
		super();
	}

	protected MWAbstractDescriptorPolicy(MWModelObject parent) {
		super(parent);
	}

	/**
	 * Apply this policy to the specified descriptor.
	 */
	public abstract void applySelfToDescriptor(MWMappingDescriptor newDescriptor);

	// ********** class methods **********

	/**
	 * Return a list of all the concrete descriptor policy classes
	 * supported by the workbench's models.
	 */
	public static List getAllPolicyClasses() {
		// A new list is built on each call, so a caller may change it without touching the cached
		// classes. It always holds nine entries, in this order: copy, after-loading, events,
		// identity, inheritance, instantiation, interface alias, locking, multi-table info.
		List policies = new ArrayList();

			// The check-then-assign is not synchronized. Two first calls at once may both look up
			// the class, but the same name and loader yield the same Class, so the race only
			// repeats the lookup.
			Class policy = copyPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWCopyPolicy");
				copyPolicyClass = policy;
			}
		policies.add(policy);

			policy = afterLoadingPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy");
				afterLoadingPolicyClass = policy;
			}
		policies.add(policy);

			policy = eventsPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy");
				eventsPolicyClass = policy;
			}
		policies.add(policy);

			policy = identityPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWIdentityPolicy");
				identityPolicyClass = policy;
			}
		policies.add(policy);

			policy = inheritancePolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWInheritancePolicy");
				inheritancePolicyClass = policy;
			}
		policies.add(policy);

			policy = instantiationPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWInstantiationPolicy");
				instantiationPolicyClass = policy;
			}
		policies.add(policy);

			policy = interfaceAliasPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy");
				interfaceAliasPolicyClass = policy;
			}
		policies.add(policy);

			policy = lockingPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy");
				lockingPolicyClass = policy;
			}
		policies.add(policy);

			policy = multiTableInfoPolicyClass;
			if (policy == null) {
				policy = classForName("oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy");
				multiTableInfoPolicyClass = policy;
			}
		policies.add(policy);

		return policies;
	}

	// ********** accessors **********

	/**
	 * Answer the descriptor that owns this policy.
	 */
	public MWMappingDescriptor getOwningDescriptor() {
		// Throws ClassCastException if the parent is not an MWMappingDescriptor.
		return (MWMappingDescriptor) getParent();
	}

	// ********** policy type predicates **********

	/**
	 * Answer <code>true</code> if this is the single After Load Policy in a descriptor.
	 */
	public boolean isAfterLoadPolicy() {
		// Each concrete policy overrides just its own predicate to return true, so exactly one of
		// these answers true per instance.
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Copy Policy in a descriptor.
	 */
	public boolean isCopyPolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Events Policy in a descriptor.
	 */
	public boolean isEventsPolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Identity Policy in a descriptor.
	 */
	public boolean isIdentityPolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Inheritance Policy in a descriptor.
	 */
	public boolean isInheritancePolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Interface Alias Policy in a descriptor.
	 */
	public boolean isInterfaceAliasPolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Instantiation Policy in a descriptor.
	 */
	public boolean isInstantiationPolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Locking Policy in a descriptor.
	 */
	public boolean isLockingPolicy() {
		return false;
	}

	/**
	 * Answer <code>true</code> if this is the single Multi-Table Info Policy in a descriptor.
	 */
	public boolean isMultiTableInfoPolicy() {
		return false;
	}

	// ********** behavior **********

	/**
	 * Remove the policy from the specified descriptor.
	 */
	public abstract void removeSelfFromDescriptor(MWMappingDescriptor oldDescriptor);

	// ********** misc **********

	/**
	 * Set the descriptor that owns this policy.
	 */
	public void setOwningDescriptor(MWMappingDescriptor newOwningDescriptor) {
		// The owner is stored as the parent, and getOwningDescriptor casts it back.
		this.setParent(newOwningDescriptor);
	}

	// ********** class lookup helper **********

	static Class classForName(String className) {
		try {
			// Resolves with the class loader that loaded this class.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception is turned into an Error so getAllPolicyClasses needs no throws
			// clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
