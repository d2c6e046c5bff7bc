/*
 * Checks and enforces the remote interface of an entity bean, which must be a public interface
 * assignable to javax.ejb.EJBObject. The method check always reports compliant, while enforcement
 * copies selected public accessors from the entity bean class onto the remote interface. The
 * accessors are collected and then narrowed in three passes: primary key setters, accessors of
 * attributes mapped to EJB descriptors, and accessors that touch EJBLocalObject types. Each
 * accessor that survives is added with java.rmi.RemoteException. One shared instance is rebound to
 * the last descriptor passed in.
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;

/**
 * Enforce a Remote Intf.
 */
public class MWRemoteInterfaceSpecification
	extends MWEjbClassSpecification
{
	private static MWRemoteInterfaceSpecification instance;
	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor)
	{
		if (instance == null)
		{
			instance = new MWRemoteInterfaceSpecification();
		}
		// Because rebinding happens on every call, the returned object works on the most recent
		// descriptor.
		instance.setEjbDescriptor(ejbDescriptor);
		return instance;
	}

	//********************************** compliance checking **********************************

	protected boolean checkCompliance_classDefinition() 
	{
		MWClass remoteInterface = this.getEjbClass();
		boolean compliant = true;
		
		compliant &= remoteInterface.getModifier().isPublic();
		compliant &= remoteInterface.isInterface();
		compliant &= remoteInterface.isAssignableTo(this.typeNamed("javax.ejb.EJBObject"));
		
		return compliant;
	}
	
	protected boolean checkCompliance_attributesAndMethods() 
	{
		// This check never reports a method problem for the remote interface.
		return true;
	}

	//********************************** compliance making **********************************

	protected void enforceCompliance_classDefinition() 
	{
		MWClass remoteInterface = this.getEjbClass();
		
		if (! remoteInterface.getModifier().isPublic()) {
			remoteInterface.getModifier().setPublic(true);
		}
		if (! remoteInterface.isInterface()) {
			remoteInterface.setInterface(true);
		}
		if (! remoteInterface.isAssignableTo(this.typeNamed("javax.ejb.EJBObject"))) {
			remoteInterface.addInterface(this.getClassNamed("javax.ejb.EJBObject"));
		}
	}
	
	protected void enforceCompliance_attributesAndMethods() 
	{
		this.enforceCompliance_promoteAccessors();
	}


	/**
	 * Copy any instance variable set/get methods from the entity bean class to the remote interface
	 */
	private void enforceCompliance_promoteAccessors() 
	{
		Collection accessors = new Vector();
		
		// get all public accessors defined in the entity bean class
		Iterator it = this.getEjbDescriptor().getMWClass().methods();
		while (it.hasNext())
		{
			MWMethod method = (MWMethod) it.next();
			if (method.isAccessor()
			  && method.getModifier().isPublic()) {
				accessors.add(method);
			}
		}
		
		// exclude primary key set methods
		Iterator it1 = this.getEjbDescriptor().getPrimaryKeyAttributes().iterator();
		while (it1.hasNext())
		{
			MWClassAttribute pk = (MWClassAttribute) it1.next();
			accessors.remove(pk.standardSetMethod());
			accessors.remove(pk.standardValueSetMethod());
		}
		
		// exclude any accessors for EJB references
		Iterator it2 = this.getEjbDescriptor().tableReferenceMappings();
		while (it2.hasNext()) 
		{
			MWTableReferenceMapping mapping = (MWTableReferenceMapping) it2.next();
			// The null check skips mappings with no reference descriptor; for references to EJB
			// descriptors, every accessor of the mapped attribute is dropped, getters and setters
			// alike.
			if (mapping.getReferenceDescriptor() != null
			  && mapping.getReferenceDescriptor().isEjbDescriptor()) {
			  	MWClassAttribute attribute = mapping.getInstanceVariable();
				accessors.removeAll(attribute.allAccessors());
			}
		}
		
		// exclude any accessors for EJBLocalObjects.  It's an error to have a remote
		// interface that returns or accepts EJBLocalObjects as params.
		it2 = accessors.iterator();
		while (it2.hasNext()) 
		{
			MWMethod accessor = (MWMethod) it2.next();
			boolean remove = false;
			// Because of |=, any single match is enough: a getter returning an EJBLocalObject
			// subtype, or a setter taking one, is dropped even if its other types are fine.
			remove |= accessor.getReturnTypeDeclaration().getType().isAssignableTo(this.getClassNamed("javax.ejb.EJBLocalObject"));
			Iterator params = accessor.parameterTypeDeclarations();
			while (params.hasNext()) 
			{
				MWTypeDeclaration param = (MWTypeDeclaration) params.next();
				remove |= param.getType().isAssignableTo(this.getClassNamed("javax.ejb.EJBLocalObject"));
			}
			if (remove) {
				it2.remove();
			}
		}
		
		// add the matching accessors to the remote interface
		it2 = accessors.iterator();
		while (it2.hasNext())
		{
			MWMethod method = (MWMethod) it2.next();
			// Each surviving accessor becomes a new method on the remote interface with the same
			// name and return type, and its parameter types are then added in order.
			MWMethod localMethod = this.getEjbClass().addMethod(method.getName(), method.getReturnTypeDeclaration().getType());
			Iterator params = method.parameterTypeDeclarations();
			while (params.hasNext()) 
			{
				MWTypeDeclaration param = (MWTypeDeclaration) params.next();
				localMethod.addParameterTypeDeclaration(param.getType());
			}
			// Every promoted method declares java.rmi.RemoteException, as the home interface does
			// for its create and find methods.
			this.enforceCompliance_remoteMethod(localMethod);
		}
	}


	private void enforceCompliance_remoteMethod(MWMethod remoteMethod) {
		remoteMethod.addExceptionType(this.typeNamed("java.rmi.RemoteException"));
	}

	protected MWClass getEjbClass()
	{
		return this.getEjbDescriptor().getRemoteInterface();
	}

}
