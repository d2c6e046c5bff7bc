/*
 * Holds project-wide defaults for descriptors: a project identity policy, a set of descriptor
 * policy classes, and flags for method accessing, parameter binding and statement caching, whose
 * setters fire property changes. Classes enter the set through addDefaultDescriptorPolicy, which
 * keeps only classes assignable to MWAbstractDescriptorPolicy, or through
 * setDefaultDescriptorPolicyClassNames, which loads names by reflection. applyDefaults walks the
 * set, builds a new policy per class through a public one-argument constructor that accepts the
 * descriptor, and has each policy apply itself; an identity policy first copies the project
 * identity settings. The identity policy and the set stay null until initialize(MWModelObject) has
 * run.
 */
package oracle.toplink.workbench.model;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.workbench.model.desc.MWIdentityPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

/**
 * a container of the user-settable global policies that
 * are applied to the descriptors of the project
 */
public class MWProjectDefaultsPolicy extends MWModelObject {
	/**
	 * The existence-checking and identity-map accessors read and write through this object, and
	 * buildDescriptorPolicy copies from it into each new identity policy.
	 */
	private MWIdentityPolicy projectIdentityPolicy;
	private boolean useMethodAccessing;
		public static final String USE_METHOD_ACCESSING_PROPERTY = "useMethodAccessing";

	/**
	 * Holds Class objects; initialize and setDefaultDescriptorPolicyClassNames install a HashSet,
	 * so a class added twice is kept once and iteration order is unspecified.
	 */
	private Collection defaultDescriptorPolicyClasses;

	private boolean bindAllParameters;
		public static final String BIND_ALL_PARAMETERS_PROPERTY = "bindAllParameters";
	private boolean cacheAllStatements;
		public static final String CACHE_ALL_STATEMENTS_PROPERTY = "cacheAllStatements";


	// ********** constructors **********
	
	private MWProjectDefaultsPolicy() {
		super();
	}

	public MWProjectDefaultsPolicy(MWProject parent) {
		super(parent);
	}

	/**
	 * Reports the project identity policy as this object's child.
	 */
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.projectIdentityPolicy);
	}

	// ********** behavior **********

	/**
	 * add the policy class to the project defaults policy;
	 * classes that are not descriptor policies are ignored
	 */
	public void addDefaultDescriptorPolicy(Class policyClass) {
		// A null class is ignored.
		if (policyClass != null) {
			// The Class is looked up once and cached in a static field; loadClass turns
			// ClassNotFoundException into NoClassDefFoundError.
			Class abstractPolicyType = MWProjectDefaultsPolicy.abstractDescriptorPolicyClass;
			if (abstractPolicyType == null) {
				abstractPolicyType = MWProjectDefaultsPolicy.loadClass("oracle.toplink.workbench.model.MWAbstractDescriptorPolicy");
				MWProjectDefaultsPolicy.abstractDescriptorPolicyClass = abstractPolicyType;
			}
			// Assignability decides: String.class is dropped without error, while
			// MWAbstractDescriptorPolicy itself or any subclass is kept.
			if (abstractPolicyType.isAssignableFrom(policyClass)) {
				this.getDefaultDescriptorPolicyClasses().add(policyClass);
			}
		}
	}

	/**
	 * Each call builds fresh policy instances; since every class comes from the set,
	 * getDefaultDescriptorPolicy does not return null here, and an exception from building ends
	 * the loop with earlier policies already applied.
	 */
	public void applyDefaults(MWMappingDescriptor descriptor) {
		Iterator stream = this.defaultDescriptorPolicyClasses();
		while (stream.hasNext()) {
			MWAbstractDescriptorPolicy defaultPolicy = this.getDefaultDescriptorPolicy((Class) stream.next(), descriptor);
			defaultPolicy.applySelfToDescriptor(descriptor);
		}
	}

	public Iterator defaultDescriptorPolicyClasses() {
		return this.getDefaultDescriptorPolicyClasses().iterator();
	}

	/**
	 * Returns null for a class not in the set, otherwise a newly built instance rather than a
	 * shared one.
	 */
	public MWAbstractDescriptorPolicy getDefaultDescriptorPolicy(Class policyClass, MWMappingDescriptor descriptor) {
		if (this.getDefaultDescriptorPolicyClasses().contains(policyClass)) {
			return this.buildDescriptorPolicy(policyClass, descriptor);
		}
		return null;
	}

	private MWAbstractDescriptorPolicy buildDescriptorPolicy(Class policyClass, MWMappingDescriptor descriptor) {
		Constructor ctor = this.findConstructorFor(policyClass, descriptor);
		Object[] args = new Object[1];
		args[0] = descriptor;
		MWAbstractDescriptorPolicy policy = null;
		try {
			// Any failure here, such as an abstract class or a constructor that throws, surfaces
			// as IllegalArgumentException whose message is the class name.
			policy = (MWAbstractDescriptorPolicy) ctor.newInstance(args);
		} catch (Exception ex) {
			throw new IllegalArgumentException(policyClass.getName());		
		}
		
		Class identityType = MWProjectDefaultsPolicy.identityPolicyClass;
		if (identityType == null) {
			identityType = MWProjectDefaultsPolicy.loadClass("oracle.toplink.workbench.model.desc.MWIdentityPolicy");
			MWProjectDefaultsPolicy.identityPolicyClass = identityType;
		}
		// Compared by identity, so only exactly MWIdentityPolicy, not a subclass, receives the
		// project identity settings.
		if (policyClass == identityType) {
			this.initializeIdentityPolicy((MWIdentityPolicy) policy);
		}
		return policy;
	}

	/**
	 * Picks the first public constructor, in getConstructors order, whose single parameter type
	 * accepts the descriptor's runtime class; a constructor taking MWMappingDescriptor matches any
	 * descriptor subclass, and with several matches the choice follows that unspecified order.
	 */
	private Constructor findConstructorFor(Class policyClass, MWMappingDescriptor descriptor) {
		Constructor[] ctors = policyClass.getConstructors();

		for (int i = 0; i < ctors.length; i++) {
			Constructor ctor = ctors[i];
			Class[] parmTypes = ctor.getParameterTypes();
			
			if (parmTypes.length == 1 && parmTypes[0].isAssignableFrom(descriptor.getClass())) {
				return ctor;
			}
		}
		// Reached when no public one-argument constructor accepts the descriptor.
		throw new IllegalArgumentException(policyClass.getName());
	}

	private void initializeIdentityPolicy(MWIdentityPolicy identityPolicy) {
		identityPolicy.setExistenceChecking(this.getProjectIdentityPolicy().getExistenceChecking());
		identityPolicy.setIdentityMapClass(this.getProjectIdentityPolicy().getIdentityMapClass());
		identityPolicy.setIdentityMapSize(this.getProjectIdentityPolicy().getIdentityMapSize());
	}

	// ********** accessors **********

	public Collection getDefaultDescriptorPolicyClasses() {
		return defaultDescriptorPolicyClasses;
	}

	/**
	 * Fully qualified names in natural String order, the counterpart of
	 * setDefaultDescriptorPolicyClassNames.
	 */
	public SortedSet getDefaultDescriptorPolicyClassNames() {
		SortedSet policyClassNames = new TreeSet();
		Iterator stream = this.getDefaultDescriptorPolicyClasses().iterator();
		
		while (stream.hasNext()) {
			policyClassNames.add(((Class) stream.next()).getName());
		}
		return policyClassNames;
	}

	public String getExistenceChecking() {
		return this.getProjectIdentityPolicy().getExistenceChecking();
	}

	public int getIdentityMapSize() {
		return this.getProjectIdentityPolicy().getIdentityMapSize();
	}

	public Class getIdentityMapType() {
		return this.getProjectIdentityPolicy().getIdentityMapClass();
	}

	public MWIdentityPolicy getProjectIdentityPolicy() {
		return projectIdentityPolicy;
	}

	public boolean getUseMethodAccessing() {
		return useMethodAccessing;
	}

	/**
	 * Initialize the state of the receiver.
	 */
	protected void initialize(MWModelObject parent) {
		// Flags go through their setters, so each fires a property change with false as the new
		// value.
		super.initialize(parent);
		this.setUseMethodAccessing(false);
		this.setProjectIdentityPolicy(new MWIdentityPolicy(this));
		this.setDefaultDescriptorPolicyClasses(new HashSet());
		this.setBindAllParameters(false);
		this.setCacheAllStatements(false);
	}

	public boolean isBindAllParameters() {
		return bindAllParameters;
	}

	public boolean isCacheAllStatements() {
		return cacheAllStatements;
	}

	public boolean isUseMethodAccessing() {
		return useMethodAccessing;
	}

	public void removeDefaultDescriptorPolicy(Class policyClass) {
		if (policyClass != null) {
			this.getDefaultDescriptorPolicyClasses().remove(policyClass);
		}
	}

	public void setBindAllParameters(boolean bindAllParameters) {
		boolean oldBindAllParameters = this.isBindAllParameters();
		this.bindAllParameters = bindAllParameters;
		this.firePropertyChange(
			MWProjectDefaultsPolicy.BIND_ALL_PARAMETERS_PROPERTY,
			oldBindAllParameters, bindAllParameters
		);
	}

	public void setCacheAllStatements(boolean cacheAllStatements) {
		boolean oldCacheAllStatements = this.isCacheAllStatements();
		this.cacheAllStatements = cacheAllStatements;
		this.firePropertyChange(
			MWProjectDefaultsPolicy.CACHE_ALL_STATEMENTS_PROPERTY,
			oldCacheAllStatements, cacheAllStatements
		);
	}

	protected void setDefaultDescriptorPolicyClasses(Collection newPolicies) {
		defaultDescriptorPolicyClasses = newPolicies;
	}

	/**
	 * The loaded classes replace the whole set rather than merging; a name that cannot be loaded
	 * is skipped, so that class simply disappears from the defaults.
	 */
	protected void setDefaultDescriptorPolicyClassNames(SortedSet newPolicyNames)
	{
		Collection newPolicyClasses = new HashSet();
		Iterator stream = newPolicyNames.iterator();

		while (stream.hasNext()) {
			try {
				newPolicyClasses.add(Class.forName((String) stream.next()));
			}
			catch (ClassNotFoundException cnfe) {
				//skip policy classes that can't be loaded
			}
		}
		this.setDefaultDescriptorPolicyClasses(newPolicyClasses);
	}

	/**
	 * These three setters write straight into the project identity policy; any change notification
	 * comes from that object, not from here.
	 */
	public void setExistenceChecking(String newExistenceChecking) {
		this.getProjectIdentityPolicy().setExistenceChecking(newExistenceChecking);
	}

	public void setIdentityMapSize(int newIdentityMapSize) {
		this.getProjectIdentityPolicy().setIdentityMapSize(newIdentityMapSize);
	}

	public void setIdentityMapType(Class newIdentityMapType) {
		this.getProjectIdentityPolicy().setIdentityMapClass(newIdentityMapType);
	}

	protected void setProjectIdentityPolicy(MWIdentityPolicy newProjectIdentityPolicy) {
		projectIdentityPolicy = newProjectIdentityPolicy;
	}

	public void setUseMethodAccessing(boolean newUseMethodAccessing) {
		boolean oldMethodAccessing = this.useMethodAccessing;
		this.useMethodAccessing = newUseMethodAccessing;
		this.firePropertyChange(
			MWProjectDefaultsPolicy.USE_METHOD_ACCESSING_PROPERTY,
			oldMethodAccessing, this.useMethodAccessing
		);
	}

	/**
	 * Lazily filled caches for loadClass lookups, shared by all instances.
	 */
	private static Class identityPolicyClass;
	
	private static Class abstractDescriptorPolicyClass;
	
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
