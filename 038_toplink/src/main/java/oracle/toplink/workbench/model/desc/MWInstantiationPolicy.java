/*
 * Records which of three ways builds new objects, starting with the default constructor. It keeps
 * three method handles, for the use, factory and instantiation methods, and lists all three as
 * children. The factory class is kept only as its name and is looked up by that name on each read;
 * a pair of private accessors reads and writes the raw name. Each of the three check methods
 * passes unless the policy type calls for the method it judges.
 */
package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;

/**
 * How the runtime builds new objects of the descriptor: through the default
 * constructor, a static method of the class ("Method"), or a factory
 * ("Factory": a factory class, the method that answers the factory and the
 * method of the factory that builds the object).
 */
public class MWInstantiationPolicy
	extends MWAbstractDescriptorPolicy
{
	private String policyType;
	/**
	 * Because only a name is held, getFactoryType depends on typeNamed finding the class on every
	 * call; null means no factory.
	 */
	private String factoryTypeName;
	private MWMethodHandle useMethodHandle;
	private MWMethodHandle factoryMethodHandle;
	private MWMethodHandle instantiationMethodHandle;

	public static final String DEFAULT_CONSTRUCTOR = "Default constructor";
	public static final String FACTORY = "Factory";
	public static final String METHOD = "Method";

	private MWInstantiationPolicy() {
		super();
	}

	public MWInstantiationPolicy(MWMappingDescriptor descriptor) {
		super(descriptor);
	}

	protected void initialize() {
		super.initialize();
		this.policyType = DEFAULT_CONSTRUCTOR;
		this.useMethodHandle = new MWMethodHandle(this);
		this.factoryMethodHandle = new MWMethodHandle(this);
		this.instantiationMethodHandle = new MWMethodHandle(this);
	}

	protected void addChildrenTo(java.util.Collection children) {
		super.addChildrenTo(children);
		children.add(this.useMethodHandle);
		children.add(this.factoryMethodHandle);
		children.add(this.instantiationMethodHandle);
	}

	public String getPolicyType() {
		return this.policyType;
	}

	public void setPolicyType(String policyType) {
		Object old = this.policyType;
		this.policyType = policyType;
		this.firePropertyChange("policyType", old, policyType);
	}

	public MWMethod getUseMethod() {
		return this.useMethodHandle.getMethod();
	}

	public void setUseMethod(MWMethod method) {
		this.useMethodHandle.setMethod(method);
	}

	public MWClass getFactoryType() {
		return (this.factoryTypeName == null) ? null : this.typeNamed(this.factoryTypeName);
	}

	public void setFactoryType(MWClass factoryType) {
		this.factoryTypeName = (factoryType == null) ? null : factoryType.getName();
	}

	/**
	 * These read and write the stored name with no lookup, unlike getFactoryType and
	 * setFactoryType.
	 */
	private String getFactoryTypeNameForTopLink() {
		return this.factoryTypeName;
	}

	private void setFactoryTypeNameForTopLink(String name) {
		this.factoryTypeName = name;
	}

	public MWMethod getFactoryMethod() {
		return this.factoryMethodHandle.getMethod();
	}

	public void setFactoryMethod(MWMethod method) {
		this.factoryMethodHandle.setMethod(method);
	}

	public MWMethod getInstantiationMethod() {
		return this.instantiationMethodHandle.getMethod();
	}

	public void setInstantiationMethod(MWMethod method) {
		this.instantiationMethodHandle.setMethod(method);
	}

	public boolean isInstantiationPolicy() {
		return true;
	}

	public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setInstantiationPolicy(this);
	}

	public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setInstantiationPolicy(null);
	}

	public boolean usesDefaultConstructor() {
		// The type is compared with equals against the constant, so any string with the same
		// content also counts.
		return DEFAULT_CONSTRUCTOR.equals(this.policyType);
	}

	/** The method of the class that builds instances: static, no arguments, answering an instance. */
	public boolean checkUseMethodLegitemacy() {
		MWMethod method = this.getUseMethod();
		// Outside the Method type this check passes. Under it, the method must be set, be static,
		// take no parameters and be declared by the owning class itself. Example: a static
		// no-argument method declared on a superclass has a different declaring type and fails.
		return ! METHOD.equals(this.policyType)
			|| (method != null && method.getModifier().isStatic() && method.parameterTypeDeclarationsSize() == 0
				&& method.getDeclaringType() == this.getOwningDescriptor().getMWClass());
	}

	/** The factory's static method answering the factory. */
	public boolean checkFactoryMethodLegitemacy() {
		MWMethod method = this.getFactoryMethod();
		// Under Factory, an unset factory method passes, and a set one must be static with no
		// parameters.
		return ! FACTORY.equals(this.policyType) || method == null
			|| (method.getModifier().isStatic() && method.parameterTypeDeclarationsSize() == 0);
	}

	/** The factory's method building an instance: no arguments. */
	public boolean checkInstantiationMethodLegitemacy() {
		MWMethod method = this.getInstantiationMethod();
		// Under Factory, the instantiation method must be set and take no parameters, but it need
		// not be static.
		return ! FACTORY.equals(this.policyType)
			|| (method != null && method.parameterTypeDeclarationsSize() == 0);
	}
}
