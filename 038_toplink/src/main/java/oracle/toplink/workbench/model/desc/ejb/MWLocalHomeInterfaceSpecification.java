/*
 * Home interface rules for local EJB access: the class must be an interface assignable to
 * javax.ejb.EJBLocalHome, and its create and finder methods return the descriptor's local
 * interface.
 */
package oracle.toplink.workbench.model.desc.ejb;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;

public class MWLocalHomeInterfaceSpecification
	extends MWHomeInterfaceSpecification
{
	/**
	 * One lazily created instance is shared; instance() rebinds it to the given descriptor on each
	 * call, so every later check or enforce works on the descriptor that was passed last.
	 */
	private static MWLocalHomeInterfaceSpecification instance;

	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor) {
		if (instance == null) {
			instance = new MWLocalHomeInterfaceSpecification();
		}
		instance.setEjbDescriptor(ejbDescriptor);
		return instance;
	}

	protected boolean checkCompliance_classDefinition() {
		MWClass localHomeInterface = this.getEjbClass();
		boolean compliant = true;
		compliant &= localHomeInterface.isInterface();
		compliant &= localHomeInterface.isAssignableTo(this.typeNamed(EJB_LOCAL_HOME_TYPE_NAME));
		return compliant;
	}

	/**
	 * Changes only what checkCompliance_classDefinition would reject, so an interface that already
	 * complies is left as it is.
	 */
	protected void enforceCompliance_classDefinition() {
		MWClass localHomeInterface = this.getEjbClass();
		if (! localHomeInterface.isInterface()) {
			localHomeInterface.setInterface(true);
		}
		if (! localHomeInterface.isAssignableTo(this.typeNamed(EJB_LOCAL_HOME_TYPE_NAME))) {
			localHomeInterface.addInterface(this.getClassNamed(EJB_LOCAL_HOME_TYPE_NAME));
		}
	}

	/**
	 * Create methods are handled first, then findByPrimaryKey, then one finder per finder query.
	 */
	protected void enforceCompliance_attributesAndMethods() {
		this.enforceCompliance_createMethods();
		this.enforceCompliance_findByPrimaryKeyMethod();
		this.enforceCompliance_findMethods();
	}

	protected MWClass getCreateMethodReturnType() {
		return this.getEjbDescriptor().getLocalInterface();
	}

	protected MWClass getEjbClass() {
		return this.getEjbDescriptor().getLocalHomeInterface();
	}
}
