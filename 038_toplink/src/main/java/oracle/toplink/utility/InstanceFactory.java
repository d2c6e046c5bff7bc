package oracle.toplink.utility;

import java.lang.reflect.Constructor;

/**
 * INTERNAL:
 * InstanceFactory lazy initializes a class. The initialized class is referenced strongly.
 * It is intended the factory be non-static, for generic and locally shared purposes.
 */
public class InstanceFactory implements Cloneable {

	/**
	 * The Object reference is strongly held to ensure the integrity of the object
	 */
	private Object instance;

	/**
	 * The arguments array to be passed to the constructor.
	 */
	private Object[] arguments;

	/**
	 * The argument types array to be passed to the constructor.
	 */
	private Class[] argumentTypes;

	/**
	 * The class to be invoked for a new instance.
	 */
	private Class factoryClass;

	/**
	 * The String name of the class to be invoked for a new instance.
	 */
	private String factoryClassName;

	/**
	 * InstanceFactory constructor
	 */
	protected InstanceFactory() {
		// Leaves every field null. The clone fallback uses it and fills the fields itself.
		super();
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(Class facClass) {
		setFactoryClass(facClass);
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(Class facClass, Class argumentType, Object argument) {
		// An explicit type lets the constructor be matched by its declared parameter type instead
		// of the argument's runtime class.
		this(facClass, new Class[] { argumentType }, new Object[] { argument });
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(Class facClass, Class[] argTypes, Object[] args) {
		setFactoryClass(facClass);
		setArguments(args);
		setArgumentTypes(argTypes);
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(Class facClass, Object argument) {
		// No types are given, so getArgumentTypes uses the runtime classes. getConstructor needs
		// an exact match, so a constructor taking a supertype, interface or primitive is not
		// found.
		this(facClass, new Object[] { argument });
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(Class facClass, Object[] args) {
		setFactoryClass(facClass);
		setArguments(args);
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(Object instance) {
		// No class or name is kept, so a copy made by clone(), which drops the instance, has
		// nothing to create from.
		this.instance = instance;
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(String className) {
		setFactoryClassName(className);
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(String className, Class argumentType, Object argument) {
		this(className, new Class[] { argumentType }, new Object[] { argument });
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(String className, Class[] argTypes, Object[] args) {
		setFactoryClassName(className);
		setArguments(args);
		setArgumentTypes(argTypes);
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(String className, Object argument) {
		this(className, new Object[] { argument });
	}

	/**
	 * InstanceFactory constructor
	 */
	public InstanceFactory(String className, Object[] args) {
		setFactoryClassName(className);
		setArguments(args);
	}

	/**
	 * INTERNAL:
	 * Clones the instance factory, but clear the instance its class might host.
	 */
	public Object clone() {
		try {
			InstanceFactory facClone = (InstanceFactory) super.clone();
			// The copy is shallow: the arguments and argumentTypes arrays are shared with the
			// original. Only the instance is cleared, so the copy builds its own.
			facClone.instance = null;
			return facClone;
		} catch (CloneNotSupportedException e) {
			InstanceFactory facClone = new InstanceFactory();
			facClone.arguments = arguments;
			facClone.argumentTypes = argumentTypes;
			facClone.factoryClass = factoryClass;
			facClone.factoryClassName = factoryClassName;
			return facClone;
		}
	}

	/**
	 * INTERNAL:
	 * Answer a copy of the InstanceFactory without its created instance.
	 */
	public InstanceFactory copy() {
		return (InstanceFactory) clone();
	}

	/**
	 * INTERNAL:
	 * Answer a new instance, initialized to the basic state.
	 */
	protected Object createInstance() {
		try {
			Class theClass = factoryClass;
			// A set class wins over the name; the name is resolved with Class.forName only when no
			// class is set.
			if (theClass == null) {
				theClass = Class.forName(this.getFactoryClassName());
			}
			// With no arguments, the no-arg constructor is used and argumentTypes is ignored.
			if (arguments == null) {
				return theClass.newInstance();
			}
			Constructor constructor = theClass.getConstructor(this.getArgumentTypes());
			return constructor.newInstance(arguments);
		} catch (Throwable t) {
			Assertion.ASSERT(t, "Exception encountered while calling newInstance() on a factory class");
		}
		return null;
	}

	/**
	 * INTERNAL:
	 * Answer the instance factory's arguments.
	 */
	protected Object[] getArguments() {
		return arguments;
	}

	/**
	 * INTERNAL:
	 * Answer the types of the instance's initializing parameter(s).
	 */
	protected Class[] getArgumentTypes() {
		if (this.argumentTypes != null) {
			return this.argumentTypes;
		}
		if (this.arguments == null) {
			return null;
		}
		Class[] types = new Class[arguments.length];
		// Types are rebuilt on every call. A null argument makes getClass() throw, which
		// createInstance turns into a null result.
		int i = arguments.length;
		while (--i >= 0) {
			types[i] = arguments[i].getClass();
		}
		return types;
	}

	/**
	 * INTERNAL:
	 * Answer the instance factory's hosted class.
	 */
	public Class getFactoryClass() {
		return this.factoryClass;
	}

	/**
	 * INTERNAL:
	 * Answer the name of the instance factory's hosted class.
	 */
	public String getFactoryClassName() {
		return factoryClassName;
	}

	/**
	 * INTERNAL:
	 * Answer the instance of the factory's hosted class, creating it on first access.
	 */
	public synchronized Object getInstance() {
		// A null result is not cached, so after a failed creation every call tries again.
		if (instance == null) {
			instance = createInstance();
		}
		return instance;
	}

	/**
	 * INTERNAL:
	 * Answer whether the hosted class has been instantiated (an instance of
	 * the class exists).
	 */
	public boolean isInstantiated() {
		return instance != null;
	}

	/**
	 * INTERNAL:
	 * Set the instance factory's initializing parameter.
	 */
	public void setArguments(Object[] args) {
		this.arguments = args;
	}

	/**
	 * INTERNAL:
	 * Set the types of the instance's initializing parameter(s).
	 */
	public void setArgumentTypes(Class[] argumentTypes) {
		this.argumentTypes = argumentTypes;
	}

	/**
	 * INTERNAL:
	 * Set the instance factory's hosted class.
	 */
	public void setFactoryClass(Class theClass) {
		// The class can be set only once. Setting it clears the name, and setFactoryClassName
		// clears the class, so at most one of the two is held.
		if (this.getFactoryClass() != null) {
			throw new IllegalStateException("The factory class cannot be modified once this instance factory is created");
		}
		this.factoryClass = theClass;
		this.factoryClassName = null;
	}

	/**
	 * INTERNAL:
	 * Set the name of the instance factory's hosted class.
	 */
	public void setFactoryClassName(String aString) {
		if (this.getFactoryClassName() != null) {
			throw new IllegalStateException("The factory class name cannot be modified once this instance factory is created");
		}
		this.factoryClassName = aString;
		this.factoryClass = null;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("InstanceFactory:");
		if (factoryClass != null) {
			sb.append(" class=");
			sb.append(factoryClass);
		}
		if ((factoryClass != null) && (factoryClassName != null)) {
			sb.append(", ");
		}
		if (factoryClassName != null) {
			sb.append(" className=");
			sb.append(this.getFactoryClassName());
		}
		if ((factoryClass != null) || (factoryClassName != null)) {
			sb.append(",");
		}
		sb.append(new StringBuffer().append(" instanceCreated=").append(instance != null).toString());
		return sb.toString();
	}
}
