/*
 * Local interface rules: checks that it is public, an interface and assignable to
 * javax.ejb.EJBLocalObject, and enforcement sets those properties and then copies the bean class's
 * public accessors onto it. Like the local home specification, it uses one lazily created
 * singleton bound to the descriptor most recently passed to instance().
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;

public class MWLocalInterfaceSpecification
	extends MWEjbClassSpecification
{
	private static MWLocalInterfaceSpecification instance;

	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor) {
		if (instance == null) {
			instance = new MWLocalInterfaceSpecification();
		}
		instance.setEjbDescriptor(ejbDescriptor);
		return instance;
	}

	protected boolean checkCompliance_classDefinition() {
		MWClass localInterface = this.getEjbClass();
		boolean compliant = true;
		compliant &= localInterface.getModifier().isPublic();
		compliant &= localInterface.isInterface();
		compliant &= localInterface.isAssignableTo(this.typeNamed(EJB_LOCAL_OBJECT_TYPE_NAME));
		return compliant;
	}

	/**
	 * Always true, so only the class definition decides compliance.
	 */
	protected boolean checkCompliance_attributesAndMethods() {
		return true;
	}

	/**
	 * Each property is set only when its check fails, matching the three tests in
	 * checkCompliance_classDefinition.
	 */
	protected void enforceCompliance_classDefinition() {
		MWClass localInterface = this.getEjbClass();
		if (! localInterface.getModifier().isPublic()) {
			localInterface.getModifier().setPublic(true);
		}
		if (! localInterface.isInterface()) {
			localInterface.setInterface(true);
		}
		if (! localInterface.isAssignableTo(this.typeNamed(EJB_LOCAL_OBJECT_TYPE_NAME))) {
			localInterface.addInterface(this.getClassNamed(EJB_LOCAL_OBJECT_TYPE_NAME));
		}
	}

	protected void enforceCompliance_attributesAndMethods() {
		this.enforceCompliance_promoteAccessors();
	}

	/**
	 * Collects the public accessors declared on the descriptor's class (methods(), not
	 * allMethods()), drops the setters of primary key attributes, then adds a method with the same
	 * name, return type and parameter types to the local interface for each accessor that remains.
	 */
	private void enforceCompliance_promoteAccessors() {
		Collection accessors = new Vector();
		for (Iterator i = this.getEjbDescriptor().getMWClass().methods(); i.hasNext();) {
			MWMethod method = (MWMethod) i.next(); 
			if (method.isAccessor() && method.getModifier().isPublic()) {
				accessors.add(method);
			}
		}
		// Vector.remove deletes the first equal element and does nothing when the setter is not in
		// the list.
		for (Iterator i = this.getEjbDescriptor().getPrimaryKeyAttributes().iterator(); i.hasNext();) {
			MWClassAttribute pk = (MWClassAttribute) i.next(); 
			accessors.remove(pk.standardSetMethod());
			accessors.remove(pk.standardValueSetMethod());		
		}
		for (Iterator i = accessors.iterator(); i.hasNext();) {
			MWMethod method = (MWMethod) i.next();
			MWMethod localMethod = this.getEjbClass().addMethod(method.getName());
			// Only the type of the return declaration is copied onto the new method.
			localMethod.setReturnType(method.getReturnTypeDeclaration().getType());
			for (Iterator j = method.parameterTypeDeclarations(); j.hasNext();) {
				MWTypeDeclaration param = (MWTypeDeclaration) j.next();
				localMethod.addParameterTypeDeclaration(param.getType());
			}
		}
	}

	protected MWClass getEjbClass() {
		return this.getEjbDescriptor().getLocalInterface();
	}
}
