package oracle.toplink.workbench.model.desc;

import java.util.List;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.ejb.MWEntityBeanClassSpecification;
import oracle.toplink.workbench.model.generation.MWDescriptorGenerator;
import oracle.toplink.workbench.model.meta.MWClass;

/**
 * It is recommended that any client invoke the static method #instance-
 * to obtain the instance and then invoke the other methods off that 
 * returned value. #instance- returns the instance set with the 
 * #setFactory- method, or creates a default one.
 */
public class MWDescriptorFactory {


	// singleton
	private static MWDescriptorFactory INSTANCE = null;
		
	
	/** Answer the singleton instance of a builder of descriptors for project builders. */
	public static MWDescriptorFactory instance() {
		// A default factory is created only when none is set, so setFactory(null) makes the next
		// call build a new default.
		if (INSTANCE == null)
			INSTANCE = new MWDescriptorFactory();
		return INSTANCE;
	}
		
	/** Change the builder instance that will be used to build descriptors for the model */
	public static void setFactory(MWDescriptorFactory instance) {
		INSTANCE = instance;
	}
	
	
	public static MWClass cleanType(MWProject project, String typeName) {
		return project.getRepository().reInitializedTypeNamed(typeName);
	}


	public static MWClass cleanInterface(MWProject project, String typeName) {
		MWClass result = cleanType(project, typeName);
		// The type is reinitialized first and then marked as an interface.
		result.setInterface(true);
		return result;
	}
	
	

	public List getAllMappingDescriptors(MWProject project) {
		return project.getAllMappingDescriptors();
	}
	


	public List getAllDescriptors(MWProject project) {
		return project.getAllDescriptors();
	}
	


	public List getAllInterfaceDescriptors(MWProject project) {
		return project.getAllInterfaceDescriptors();
	}
	
	
	// **************** Toplink descriptors ************************************

	/** 
	 * This is a factory method that creates and initializes a class descriptor 
	 * for the table and returns it.
	 */
	public MWClassDescriptor newMWClassDescriptor(MWDescriptorGenerator generator, MWTable table) {
		String type = StringUtility.generateJavaClassNameFromDatabaseName(table.getShortName());
		String packageName = generator.getPackageName();

		// A null or empty package leaves the name unqualified, with no leading dot.
		if (packageName != null && packageName.length() != 0) {
			type = packageName + '.' + type;
		}

		MWClassDescriptor descriptor = newMWClassDescriptor(generator.getProject(), type);
		descriptor.setPrimaryTable(table);
		
		return descriptor;
	}


	/** 
	 * This is a factory method that creates and initializes a class descriptor 
	 * for the MWClass and returns it.
	 */
	private MWClassDescriptor newMWClassDescriptor(MWProject project, MWClass bldrClass) {
		bldrClass.addZeroArgumentConstructor();
		return project.getMWClassDescriptorForClass(bldrClass, true);
	}


	/** 
	 * This is a factory method that creates and initializes a class descriptor 
	 * for the typeName and returns it.
	 */
	public MWClassDescriptor newMWClassDescriptor(MWProject project, String typeName) {
		return newMWClassDescriptor(project,
									project.newTypeNamed(typeName));
	}
	

	// **************** EJB descriptors ****************************************
	
	/** 
	 * This is a factory method that creates and initializes an EJB descriptor 
	 * for the table, with its basic EJB classes, and returns it.
	 */
	public MWEjbDescriptor newMWEjbDescriptor(MWDescriptorGenerator generator, MWTable table) {
		String ejbName = StringUtility.generateJavaClassNameFromDatabaseName(table.getShortName());
		// The EJB name has no suffix, but the bean class gets "EJB": EJB name "Order" gives class
		// "OrderEJB".
		String type = ejbName + "EJB";	// with EJB suffix
		String packageName = generator.getPackageName();

		if ((packageName != null) &&
			(packageName.length() != 0)) {
			type = packageName + '.' + type;
		}

		MWEjbDescriptor descriptor = newMWEjbDescriptor(generator.getProject(), type);
		// The EJB name must be set before createBasicEjbClasses, which builds the PK and interface
		// names from it.
		descriptor.setEjbName(ejbName);
		descriptor.setPrimaryTable(table);
		createBasicEjbClasses(descriptor,
							  generator.shouldGenerateLocalInterfaces(),
							  generator.shouldGenerateRemoteInterfaces());
							  
		return descriptor;
	}


	/** This is a factory method that creates and initializes a class descriptor 
	 * and returns it as an EJB descriptor.
	 */
	public MWEjbDescriptor newMWEjbDescriptor(MWProject project, MWClass bldrClass) {
		return project.getMWEjbDescriptorForClass(bldrClass, true);
	}


	/** This is a factory method that creates and initializes a class descriptor 
	 * and returns it as an EJB descriptor.
	 */
	public MWEjbDescriptor newMWEjbDescriptor(MWProject project, String typeName) {
		// Unlike the class-descriptor path, this uses cleanType, so a type already in the
		// repository under this name is reinitialized rather than newly created.
		return newMWEjbDescriptor(project,
								  cleanType(project, typeName));
	}


	// utility methods

	/** 
	 * Utility method to add EJB interfaces and a PK. Used to complete EJB 
	 * descriptors in the correct order before compliance enforcement is 
	 * requested. Caution, this is invoked when an EJB descriptor is created.
	 **/
	protected static void createBasicEjbClasses(MWEjbDescriptor descriptor,
												boolean generateLocalInterfaces,
												boolean generateRemoteInterfaces) {

		// Every PK and interface name is filled in first, so the compliance check at the end sees
		// the complete descriptor.
		String packageName = descriptor.getPackageName();
		String baseName = descriptor.getEjbName(); //without suffix

		// An empty or missing EJB name falls back to the descriptor's short name, stripping a
		// trailing "EJB" (checked first) or "Bean": "OrderEJB" and "OrderBean" both give "Order",
		// and any other name is used as is.
		if ((baseName == null) ||
			baseName.equals("")) {
			String descriptorName = descriptor.getShortName(); // just in case the ejbName has been cleared out
			if (descriptor.getShortName().endsWith("EJB")) {
				baseName = descriptorName.substring(0,
													descriptorName.length() - 3);
			} else if (descriptor.getShortName().endsWith("Bean")) {
				baseName = descriptorName.substring(0,
													descriptorName.length() - 4);
			} else {
				baseName = descriptorName;
			}
		}
		// The package prefix is added after the suffix is stripped: package "a.b" with base
		// "Order" gives "a.b.OrderPK" and "a.b.OrderLocalHome".
		if ((packageName != null) &&
			(packageName.length() != 0)) {
			baseName = packageName + '.' + baseName;
		}

		//PK
		if (descriptor.getPrimaryKeyClass() == null) {
			String pkName = baseName + "PK";
			cleanType(descriptor.getProject(), pkName);
			descriptor.setPrimaryKeyClassName(pkName);
		}

		//Local interfaces
		if (generateLocalInterfaces) {
			if (descriptor.getLocalHomeInterface() == null) {
				String localHomeName = baseName + "LocalHome";
				cleanInterface(descriptor.getProject(), localHomeName);
				descriptor.setLocalHomeInterfaceName(localHomeName);
			}
			if (descriptor.getLocalInterface() == null) {
				String localName = baseName + "Local";
				cleanInterface(descriptor.getProject(), localName);
				descriptor.setLocalInterfaceName(localName);
			}
		}
		
		//Remote interfaces
		if (generateRemoteInterfaces) {
			if (descriptor.getRemoteHomeInterface() == null) {
				String remoteHomeName = baseName + "RemoteHome";
				cleanInterface(descriptor.getProject(), remoteHomeName);
				descriptor.setRemoteHomeInterfaceName(remoteHomeName);
			}
			if (descriptor.getRemoteInterface() == null) {
				String remoteName = baseName + "Remote";
				cleanInterface(descriptor.getProject(), remoteName);
				descriptor.setRemoteInterfaceName(remoteName);
			}
		}		

		// enforce spec compliance
		MWEntityBeanClassSpecification.instance(descriptor).enforceCompliance();
	}
}
