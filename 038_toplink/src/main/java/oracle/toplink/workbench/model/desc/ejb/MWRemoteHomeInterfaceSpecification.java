/*
 * Checks and enforces the remote home interface of an entity bean, which must be an interface
 * assignable to javax.ejb.EJBHome. Method enforcement runs the inherited create, findByPrimaryKey
 * and find steps in that order. The create and find hooks here add java.rmi.RemoteException after
 * the superclass handling, and create methods are typed to return the descriptor's remote
 * interface. One shared instance is rebound to the last descriptor passed to instance.
 */
package oracle.toplink.workbench.model.desc.ejb;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;

/**
 * Enforce a Remote Home Intf.
 */
public class MWRemoteHomeInterfaceSpecification
	extends MWHomeInterfaceSpecification
{
	private static MWRemoteHomeInterfaceSpecification instance;
	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor)
	{
		if (instance == null)
		{
			instance = new MWRemoteHomeInterfaceSpecification();
		}
		// This runs on every call and replaces the descriptor seen by any earlier holder of the
		// instance.
		instance.setEjbDescriptor(ejbDescriptor);
		return instance;
	}

	//********************************** compliance checking **********************************

	protected boolean checkCompliance_classDefinition() 
	{
		MWClass remoteHomeInterface = this.getEjbClass();
		boolean compliant = true;
		
		// There is no public-modifier rule here, unlike the remote interface and primary key
		// checks.
		compliant &= remoteHomeInterface.isInterface();
		compliant &= remoteHomeInterface.isAssignableTo(this.typeNamed("javax.ejb.EJBHome"));
		
		return compliant;
	}

	//********************************** compliance making **********************************

	protected void enforceCompliance_classDefinition() 
	{
		MWClass remoteHomeInterface = this.getEjbClass();
		if (! remoteHomeInterface.isInterface()) {
			remoteHomeInterface.setInterface(true);
		}
		if (! remoteHomeInterface.isAssignableTo(this.typeNamed("javax.ejb.EJBHome"))) {
			remoteHomeInterface.addInterface(this.getClassNamed("javax.ejb.EJBHome"));
		}
	}

	protected void enforceCompliance_attributesAndMethods() 
	{
		this.enforceCompliance_createMethods();
		this.enforceCompliance_findByPrimaryKeyMethod();
		this.enforceCompliance_findMethods();
	}


	private void enforceCompliance_remoteMethod(MWMethod remoteMethod) {
		remoteMethod.addExceptionType(this.typeNamed("java.rmi.RemoteException"));
	}

	protected void enforceCompliance_createMethod(MWMethod createMethod) {
		// The superclass handling runs first, and the remote exception is then added on top.
		super.enforceCompliance_createMethod(createMethod);
		this.enforceCompliance_remoteMethod(createMethod);
	}

	protected void enforceCompliance_findMethod(MWMethod findMethod) {
		super.enforceCompliance_findMethod(findMethod);
		this.enforceCompliance_remoteMethod(findMethod);
	}


	/**
	 * Hook for the inherited create-method handling: here create methods return the descriptor's
	 * remote interface.
	 */
	protected MWClass getCreateMethodReturnType() {
		return this.getEjbDescriptor().getRemoteInterface();
	}

	protected MWClass getEjbClass()
	{
		return this.getEjbDescriptor().getRemoteHomeInterface();
	}

}
