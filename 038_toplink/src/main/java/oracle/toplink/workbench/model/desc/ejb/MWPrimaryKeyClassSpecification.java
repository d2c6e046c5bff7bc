/*
 * Checks and enforces the shape of an entity bean's primary key class: a public, non-interface
 * class assignable to java.io.Serializable, holding one attribute per primary key attribute of the
 * descriptor, with a public boolean equals(Object) and a public int hashCode(). The check methods
 * only read the model. The enforce methods edit the class returned by getEjbClass, which is the
 * descriptor's primary key class. One shared instance is rebound to whichever descriptor was
 * passed last, so callers should use it before asking for another descriptor's specification.
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.Iterator;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;

/**
 * Enforce a Primary Key class.
 */
public class MWPrimaryKeyClassSpecification
	extends MWEjbClassSpecification
{
	/**
	 * Lazily created shared instance whose descriptor is replaced on every call to instance.
	 */
	private static MWPrimaryKeyClassSpecification instance;
	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor)
	{
		if (instance == null)
		{
			instance = new MWPrimaryKeyClassSpecification();
		}
		// Rebinding happens even when the instance already existed, so any earlier holder of the
		// reference now works on this descriptor too.
		instance.setEjbDescriptor(ejbDescriptor);
		return instance;
	}

	//********************************** compliance checking **********************************

	protected boolean checkCompliance_classDefinition() 
	{
		MWClass pkClass = this.getEjbClass();
		boolean compliant = true;
		
		// Using &= evaluates every rule instead of stopping at the first failure, and the result
		// is true only if all three rules hold.
		compliant &= pkClass.getModifier().isPublic();
		compliant &= ! pkClass.isInterface();
		compliant &= pkClass.isAssignableTo(this.typeNamed("java.io.Serializable"));
		
		return compliant;
	}
	
	protected boolean checkCompliance_attributesAndMethods() 
	{
		boolean compliant = true;

		compliant &= this.checkCompliance_equalsMethod();
		compliant &= this.checkCompliance_hashCodeMethod();
		
		return compliant;
	}

	//********************************** compliance making **********************************

	protected void enforceCompliance_classDefinition() 
	{
		MWClass pkClass = this.getEjbClass();
		
		if (! pkClass.getModifier().isPublic()) {
			pkClass.getModifier().setPublic(true);
		}
		// The interface flag is set unconditionally, while the modifier and Serializable steps run
		// only when needed; for a class that is already not an interface this writes the same
		// value.
		pkClass.setInterface(false);
		if (! pkClass.isAssignableTo(this.typeNamed("java.io.Serializable"))) {
			pkClass.addInterface(this.getClassNamed("java.io.Serializable"));
		}

	}
	
	protected void enforceCompliance_attributesAndMethods() 
	{
		MWClass pkClass = this.getEjbClass();
		
		// Clearing first makes the attribute list mirror the descriptor's key attributes exactly:
		// with key attributes id and region, the class ends with just those two, whatever it held
		// before.
		pkClass.clearAttributes();

		Iterator it = this.getEjbDescriptor().getPrimaryKeyAttributes().iterator();
		while (it.hasNext()) {
			MWClassAttribute entityBeanAttribute = (MWClassAttribute) it.next();
			pkClass.addAttribute(entityBeanAttribute.getName(), entityBeanAttribute.getType());
		}

		this.enforceCompliance_equalsMethod();
		this.enforceCompliance_hashCodeMethod();
	}


	protected MWClass getEjbClass()
	{
		return this.getEjbDescriptor().getPrimaryKeyClass();
	}

	private boolean checkCompliance_equalsMethod() 
	{
		boolean compliant = true;
		
		MWMethod equalsMethod = this.getEqualsMethod();
		// A missing equals makes the result false, and the guard below then skips the dereferences
		// that would throw NullPointerException.
		compliant &= equalsMethod != null;
		if (compliant)
		{
			compliant &= equalsMethod.getModifier().isPublic();
			// The return type is compared by reference with typeNamed("boolean"), whereas the
			// hashCode check compares type names.
			compliant &= equalsMethod.getReturnTypeDeclaration().getType() == this.typeNamed("boolean");
			compliant &= ! equalsMethod.getReturnTypeDeclaration().isArray();
		}
		
		return compliant;
	}
	
	private void enforceCompliance_equalsMethod() 
	{
		// An equals method that already passes the check is left unchanged.
		if (this.checkCompliance_equalsMethod()) {
			return;  // nothing to do
		}
		
		MWMethod equalsMethod = this.getEqualsMethod();
		
		// If the match is inherited, a new equals(Object) is declared on the primary key class
		// rather than editing the supertype's method; a match on the class itself is repaired in
		// place.
		if ((equalsMethod == null) 
		          || (equalsMethod.getDeclaringType() != this.getEjbClass())) {
			equalsMethod = this.getEjbClass().addMethod("equals");
			equalsMethod.addParameterTypeDeclaration(this.getClassNamed("java.lang.Object"));
		}
		equalsMethod.getModifier().setPublic(true);
		equalsMethod.setReturnType(this.getClassNamed("boolean"));
	}

	public static boolean isEqualsMethod(MWMethod method) 
	{
		// Matching uses the name, a single java.lang.Object parameter and any declaring type
		// except java.lang.Object, so a class that only inherits Object's equals has no equals
		// method here.
		return method.getName().equals("equals")
			&& (method.parameterTypeDeclarationsSize() == 1)
			&& (method.getParameterTypeDeclaration(0).getType().getName().equals("java.lang.Object"))
			&& ! method.getDeclaringType().getName().equals("java.lang.Object");
	}

	private MWMethod getEqualsMethod()
	{
		// Returns the first match in allMethods order, and the caller compares its declaring type
		// to tell an inherited method from one on the primary key class.
		Iterator methods = this.getEjbClass().allMethods();
		while (methods.hasNext())
		{
			MWMethod method = (MWMethod) methods.next();
			if (isEqualsMethod(method)) {
				return method;
			}
		}
		return null;			
	}

	private boolean checkCompliance_hashCodeMethod() 
	{
		boolean compliant = true;
		
		MWMethod hashCodeMethod = this.getHashCodeMethod();
		compliant &= hashCodeMethod != null;
		if (compliant)
		{
			compliant &= hashCodeMethod.getModifier().isPublic();
			// The return type is compared by name, so any type named int passes.
			compliant &= hashCodeMethod.getReturnTypeDeclaration().getType().getName().equals("int");
			compliant &= ! hashCodeMethod.getReturnTypeDeclaration().isArray();
		}
		
		return compliant;
	}
	
	private void enforceCompliance_hashCodeMethod() 
	{
		if (this.checkCompliance_hashCodeMethod()) {
			return;  // nothing to do
		}
		
		MWMethod hashCodeMethod = this.getHashCodeMethod();
		
		if ((hashCodeMethod == null) 
		          || (hashCodeMethod.getDeclaringType() != this.getEjbClass())) {
			// hashCode takes no parameters, so only the method itself is added; public access and
			// the int return type are applied next, as for equals.
			hashCodeMethod = this.getEjbClass().addMethod("hashCode");
		}
		hashCodeMethod.getModifier().setPublic(true);
		hashCodeMethod.setReturnType(this.getClassNamed("int"));
	}

	/**
	 * Assume the method is public, declared in this class, and returns an int
	 */
	public static boolean isHashCodeMethod(MWMethod method) 
	{
		return method.getName().equals("hashCode")
			&& (method.parameterTypeDeclarationsSize() == 0)
			&& ! method.getDeclaringType().getName().equals("java.lang.Object");
	}

	private MWMethod getHashCodeMethod()
	{
		Iterator methods = this.getEjbClass().allMethods();
		while (methods.hasNext())
		{
			MWMethod method = (MWMethod) methods.next();
			if (isHashCodeMethod(method)) {
				return method;
			}
		}
		return null;			
	}

}
