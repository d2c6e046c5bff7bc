/*
 * Models an entity bean for the mapping workbench. It stores the names of the bean's primary key
 * class and its local, local home, remote and remote home interfaces, and resolves each name to an
 * MWClass through typeNamed only when that class is needed. It keeps a findByPrimaryKey query
 * whose single parameter matches the primary key class, re-adjusting it whenever the key class
 * name or the package changes. Specification singletons check and enforce EJB compliance, and
 * compliance is enforced before source code is written for the bean and its companion classes. It
 * also copies inherited EJB 2.0 attributes into inherited mappings when inheritance is mapped.
 */
package oracle.toplink.workbench.model.desc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.model.desc.ejb.MWEntityBeanClassSpecification;
import oracle.toplink.workbench.model.desc.ejb.MWLocalHomeInterfaceSpecification;
import oracle.toplink.workbench.model.desc.ejb.MWLocalInterfaceSpecification;
import oracle.toplink.workbench.model.desc.ejb.MWPrimaryKeyClassSpecification;
import oracle.toplink.workbench.model.desc.ejb.MWRemoteHomeInterfaceSpecification;
import oracle.toplink.workbench.model.desc.ejb.MWRemoteInterfaceSpecification;
import oracle.toplink.workbench.model.generation.MWSourceCodeGenerator;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWUnmappedMapping;
import oracle.toplink.workbench.model.meta.Ejb20MWClassRefreshPolicy;
import oracle.toplink.workbench.model.meta.MWBasicClassCodeGenPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassRefreshPolicy;
import oracle.toplink.workbench.model.meta.MWEntityBeanCodeGenPolicy;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * MWDescriptor
 * subclass for mapping EJBs
 */
 
public class MWEjbDescriptor extends MWClassDescriptor {
	
	/** Optional EJB name.	*/
	private String ejbName;
	/** Remote home interface name (optional).	*/
	private String remoteHomeInterfaceName;
	/** Remote interface name (optional).	*/
	private String remoteInterfaceName;
	/** Local home interface name (optional).	*/
	private String localHomeInterfaceName;
	/** Local interface name (optional).	*/
	private String localInterfaceName;
	/** The primary key class name.	*/
	private String primaryKeyClassName;
	
	/**
	 * Property names passed to firePropertyChange by the matching setters, so listeners can tell
	 * which field changed.
	 */
	public static final String EJB_NAME_PROPERTY = "ejbName";
	public static final String REMOTE_HOME_INTERFACE_NAME_PROPERTY = "remoteHomeInterfaceName";
	public static final String REMOTE_INTERFACE_NAME_PROPERTY = "remoteInterfaceName";
	public static final String LOCAL_HOME_INTERFACE_NAME_PROPERTY = "localHomeInterfaceName";
	public static final String LOCAL_INTERFACE_NAME_PROPERTY = "localInterfaceName";
	public static final String PRIMARY_KEY_CLASS_NAME_PROPERTY = "primaryKeyClassName";
	
	/**
	 * Lazily filled caches shared by all instances: the first use loads the class through
	 * classForName, and later uses reuse the stored Class.
	 */
	private static Class objectClass;
	private static Class readObjectQueryClass;
	
/**
 * MWEjbDescriptor zero-argument constructor
 * this constructor should *not* be used
 * @see #MWEjbDescriptor(MWClass bldrClass)
 */
private MWEjbDescriptor() {

	super();

}

/**
 * The given class is the one this descriptor maps; it is handed to the superclass unchanged.
 */
protected MWEjbDescriptor(MWClass bldrClass) {
	super(bldrClass);
}

/**
 * Keeps the primary key finder consistent with the current key class, creating the finder if no
 * query reports isFindByPrimaryKey. For example, a finder with three parameters loses the one at
 * index 1 twice, leaving one parameter whose type is then set to the key class. A finder with no
 * parameters gains one named "pk".
 */
private void adjustFindByPrimaryKeyFinder() {
	MWQuery findByPK = this.getFindByPrimaryKeyFinder();
	if (findByPK == null) {
		findByPK = this.createFindByPrimaryKeyFinder();
	} else {
		if (findByPK.parametersSize() != 0) {
			while (findByPK.parametersSize() > 1) {
				findByPK.removeParameter(findByPK.getParameter(1));
			}
		} else {
			findByPK.addParameter(this.getPrimaryKeyClass()).setName("pk");
		}
		findByPK.getParameter(0).setType(this.getPrimaryKeyClass());
		// Only an existing finder has its query type switched here; a newly created finder keeps
		// whatever type addQuery gave it.
		findByPK.setQueryType(readObjectQueryClass == null ? readObjectQueryClass = classForName("oracle.toplink.queryframework.ReadObjectQuery") : readObjectQueryClass);
	}
	// Both branches mark the finder as listed in the deployment descriptor.
	findByPK.setHasEntryInEjbJarXML(true);
}

public MWClassDescriptor asMWClassDescriptor() {
	// Morphs this descriptor into a plain class descriptor for the same class, copying shared
	// state into the new object.
	MWClassDescriptor newDescriptor = this.getPackage().createMWClassDescriptor(this.getMWClass());
	this.initializeDescriptorAfterMorphingOrRenaming(newDescriptor);
	return newDescriptor;
}

public MWEjbDescriptor asMWEjbDescriptor() {
	return this;
}

/**
 * Resets the EJB name and the key class name to empty strings rather than null; the interface
 * names are left as they are.
 */
public void clear() {
	super.clear();
	this.ejbName = "";
	this.primaryKeyClassName = "";
}
 
public boolean checkEntityBeanCompliance() {
	return MWEntityBeanClassSpecification.instance(this).checkCompliance();
}
 
/**
 * Reports whether the bean's companion classes form a legal set. The key class must resolve, and
 * any interface present must have its partner. For example, a local interface without a local home
 * makes hasLocal true and hasBothLocals false, so the result is false. At least one complete pair
 * is required in every case.
 */
public boolean checkRequiredClassesPresent() {
	boolean present = true;
	present &= this.getPrimaryKeyClass() != null;

	boolean hasLocalHome = this.getLocalHomeInterface() != null;
	boolean hasLocal = this.getLocalInterface() != null;
	boolean hasRemoteHome = this.getRemoteHomeInterface() != null;
	boolean hasRemote = this.getRemoteInterface() != null;

	boolean hasBothLocals = hasLocal && hasLocalHome;
	boolean hasBothRemotes = hasRemote && hasRemoteHome;

	if (hasLocal || hasLocalHome) present &= hasBothLocals;
	if (hasRemote || hasRemoteHome) present &= hasBothRemotes;

	present &= hasBothLocals || hasBothRemotes;
	
	// Under EJB 2.0 CMP, a bean referenced by any EJB descriptor in the project must also have the
	// full local pair.
	if (this.getProject().getEjbPolicy().is20Cmp()) {
		present &= hasBothLocals || !this.isReferencedBy(this.getProject().getAllEjbDescriptors());
	}
	
	return present;
}
 
/**
 * Companion classes are created first when asked for, so the bean compliance step can see them.
 */
public void complyToEjbSpec(boolean createAssociatedClasses) {
	if (createAssociatedClasses) this.complyToEjbSpec_createAssociatedClasses();
	MWEntityBeanClassSpecification.instance(this).enforceCompliance();
}

/**
 * Decides which interface pairs the factory must create from the pairs that already exist and the
 * project's EJB policy. For example, a local home alone sets createLocals. Any local interface
 * also sets it, even when its home exists.
 */
private void complyToEjbSpec_createAssociatedClasses() {
	boolean createLocals = false;
	boolean createRemotes = false;

	boolean hasLocalHome = this.getLocalHomeInterface() != null;
	boolean hasLocal = this.getLocalInterface() != null;
	boolean hasRemoteHome = this.getRemoteHomeInterface() != null;
	boolean hasRemote = this.getRemoteInterface() != null;

	boolean hasBothLocals = hasLocal && hasLocalHome;
	boolean hasBothRemotes = hasRemote && hasRemoteHome;

	if (hasLocal || (hasLocalHome && !hasBothLocals)) createLocals = true;
	if (hasRemote || (hasRemoteHome && !hasBothRemotes)) createRemotes = true;

	// EJB 1.1 descriptors with no remotes announce that
	// they will implement them now
	if (this.getProject().getEjbPolicy().is11Cmp() && !hasBothRemotes) {
		// With EJB 1.1 CMP, an incomplete remote pair always leads to remotes being requested.
		createRemotes = true;
	}

	// EJB 2.0 descriptors default to Local
	if ((this.getProject().getEjbPolicy().is20Cmp() || (this.getProject().getEjbPolicy().is20Cmp())) && !hasBothLocals && !hasBothRemotes) {
		// A bean with neither pair complete gets locals requested.
		createLocals = true;
	}
	
	// EJBs referenced by EJB 1.1 descriptor's ejb-links must be Local 
	// so create them now
	if (this.getProject().getEjbPolicy().is20Cmp() && this.isReferencedBy(this.getProject().getAllEjbDescriptors()) && !hasBothLocals) {
		// An EJB 2.0 bean referenced by other EJB descriptors gets locals requested when its local
		// pair is incomplete.
		createLocals = true;
	}
	
	// Only the two flags are passed; the factory decides what to build from them.
	MWDescriptorFactory.createBasicEjbClasses(this, createLocals, createRemotes);
}

/**
 * The key class is brought into compliance first. Then each interface that resolves is
 * re-initialised before its own specification enforces compliance on it.
 */
private void complyToEjbSpec_fillInAssociatedClasses() {
	MWPrimaryKeyClassSpecification.instance(this).enforceCompliance();
	if (this.getLocalHomeInterface() != null) {
		this.getLocalHomeInterface().reInitialize();
		MWLocalHomeInterfaceSpecification.instance(this).enforceCompliance();
	}
	if (this.getLocalInterface() != null) {
		this.getLocalInterface().reInitialize();
		MWLocalInterfaceSpecification.instance(this).enforceCompliance();
	}
	if (this.getRemoteHomeInterface() != null) {
		this.getRemoteHomeInterface().reInitialize();
		MWRemoteHomeInterfaceSpecification.instance(this).enforceCompliance();
	}
	if (this.getRemoteInterface() != null) {
		this.getRemoteInterface().reInitialize();
		MWRemoteInterfaceSpecification.instance(this).enforceCompliance();
	}
}

/**
 * Create a Find by Primary key finder.
 */
public MWQuery createFindByPrimaryKeyFinder() {
	// Adds a new query with this name to the query manager and returns it.
	return this.getQueryManager().addQuery("findByPrimaryKey");
}

protected MWDescriptor createNewDescriptor(MWClass type) {
	return this.getPackage().createMWEjbDescriptor(type);
}
 
/**
 * generate the source code for the EJB class descriptor
 * and its associated classes.
 */
public void generateSourceCode(MWSourceCodeGenerator generator, MWSourceCodeGenerator.OutputStreamDelegate delegate) {
	// Compliance is enforced first so that the written class definitions reflect the corrected
	// classes.
	this.complyToEjbSpec_fillInAssociatedClasses();

	// The bean class is written first, then the key class without a null check, then each
	// interface that resolves: local home, local, remote home, remote.
	generator.writeClassDefinition(new MWEntityBeanCodeGenPolicy(this).classDefinition(), delegate);
	generator.writeClassDefinition(new MWBasicClassCodeGenPolicy(this.getPrimaryKeyClass()).classDefinition(), delegate);
	if (this.getLocalHomeInterface() != null) {
		generator.writeClassDefinition(new MWBasicClassCodeGenPolicy(this.getLocalHomeInterface()).classDefinition(), delegate);
	}
	if (this.getLocalInterface() != null) {
		generator.writeClassDefinition(new MWBasicClassCodeGenPolicy(this.getLocalInterface()).classDefinition(), delegate);
	}
	if (this.getRemoteHomeInterface() != null) {
		generator.writeClassDefinition(new MWBasicClassCodeGenPolicy(this.getRemoteHomeInterface()).classDefinition(), delegate);
	}
	if (this.getRemoteInterface() != null) {
		generator.writeClassDefinition(new MWBasicClassCodeGenPolicy(this.getRemoteInterface()).classDefinition(), delegate);
	}
}

/**
 * Return the FindByPrimaryKey query if it exists.
 */
public MWQuery getFindByPrimaryKeyFinder() {
	// Linear scan that returns the first query reporting isFindByPrimaryKey, or null when none
	// does.
	Iterator it = this.getQueryManager().queries();
	while(it.hasNext()) {
		MWQuery nextQuery = (MWQuery) it.next();
		if (nextQuery.isFindByPrimaryKey()) {
			return nextQuery;
		}
	}
	return null;
}

public String getEjbName() {
	return this.ejbName;
}

/**
 * Suffix used to tell this descriptor's file name apart from those of other descriptor kinds.
 */
protected String getUniqueFilenameExtension() {
	return "EJBDescriptor";
}
 
/**
 * Initialize the given descriptor from this MWEjbDescriptor.
 * Double dispatch here so we know both the Source and Target.
 */
 public void initializeOn(MWDescriptor newDescriptor) {
 	// Double dispatch: the target receives this object, so it knows both its own type and the
 	// source's type.
 	newDescriptor.initializeFromMWEjbDescriptor(this);
 }
 
/**
 * Initialize the new MWEjbDescriptor using attribute values from 
 * the old MWMappingDescriptor.
 */
protected void initializeFromMWMappingDescriptor(MWMappingDescriptor oldDescriptor) {
	super.initializeFromMWMappingDescriptor(oldDescriptor);
	// Descriptors morphed into EJB descriptors are set to conform results in the unit of work.
	this.setConformResultsInUnitOfWork(true);
}

/**
 * Map all of the EJB 2.0 attribute names to unmapped mappings initially.
 */
protected void initializeMappings() {
	// After the superclass mappings are built, every EJB 2.0 attribute of the class starts with an
	// unmapped mapping.
	super.initializeMappings();
	Iterator i = this.getMWClass().ejb20Attributes();
	while (i.hasNext()) {
		MWClassAttribute attr = (MWClassAttribute)i.next();
		this.addMapping(new MWUnmappedMapping(this, attr));
	}
}

public void initialize() {
	super.initialize();
	// Interface names are not set here and keep their default of null, while the EJB name and key
	// class name start as empty strings.
	this.setConformResultsInUnitOfWork(true);
	this.ejbName = "";
	this.primaryKeyClassName = "";
}

/**
 * An MWEjbDescriptor is an EJB descriptor.
 */
public boolean isEjbDescriptor() {
	return true;
}

/**
 * An MWEjbDescriptor is an EJB 2.0 descriptor if the project's EJB policy persistence type is set to EJB 2.0 CMP.
 */
public boolean isEjb20Descriptor() {
	// Exact string comparison with the policy's persistence type; any other value, including null,
	// gives false.
	return "EJB 2.0 CMP".equals(this.getProject().getEjbPolicy().getEjbPersistenceType());
}

/**
 * Each inheritance-mapping entry point does the superclass's work first, then copies the EJB 2.0
 * fields to the same target.
 */
public void mapInheritedAttributesToClass(MWClass mwClass) throws ClassNotFoundException {
	super.mapInheritedAttributesToClass(mwClass);
	this.mapInheritedCMFieldsToClass(mwClass);
}

public void mapInheritedAttributesToRootMinusOne() throws ClassNotFoundException {
	super.mapInheritedAttributesToRootMinusOne();
	this.mapInheritedCMFieldsToRootMinusOne();
}

public void mapInheritedAttributesToSuperclass() throws ClassNotFoundException {
	super.mapInheritedAttributesToSuperclass();
	this.mapInheritedCMFieldsToSuperclass();
}

/**
 * Walks up from this descriptor's class to the selected class, collecting the EJB 2.0 attributes
 * of every class passed, including the selected one. For example, with A extends B extends C and C
 * selected, the attributes of B and then C are gathered. If the walk reaches java.lang.Object
 * first, the method returns before touching the inheritance policy or the mappings.
 */
public void mapInheritedCMFieldsToClass(MWClass selectedClass) throws ClassNotFoundException {
	Collection inheritedFields = new ArrayList();
	MWClass hierarchyClass = this.getMWClass();
	while (hierarchyClass != selectedClass) {
		hierarchyClass = hierarchyClass.getSuperclass();
		if (hierarchyClass == this.typeFor((objectClass == null) ? objectClass = classForName("java.lang.Object") : objectClass)) {
			return;
		}
		CollectionTools.addAll(inheritedFields, hierarchyClass.ejb20Attributes());
	}
	// Each gathered attribute that has no mapping of its own gets an inherited copy of the mapping
	// found for it higher up.
	this.intializeInheritancePolicy(selectedClass);
	Iterator it = inheritedFields.iterator();
	while (it.hasNext()) {
		MWClassAttribute field = (MWClassAttribute)it.next();
		//if the field has not been copied yet it must be copied.
		MWMapping existingMapping = this.getMappingNamed(field.getName());
		if (existingMapping == null) {
			MWMapping parentMapping = this.getInheritedMappingNamed(field.getName());
			MWMapping inheritedMapping = parentMapping.asInheritedMapping(this, field);
			this.addMapping(inheritedMapping);
		}
	}
}

/**
 * Finds the class directly below java.lang.Object. For example, with A extends B, and B directly
 * extending Object, the loop moves to B, sees Object above it, and maps to B.
 */
public void mapInheritedCMFieldsToRootMinusOne() throws ClassNotFoundException {
	MWClass bldrClass = this.getMWClass();
	while (true) {
		MWClass superclass = bldrClass.getSuperclass();
		if (superclass == this.typeFor((objectClass == null) ? objectClass = classForName("java.lang.Object") : objectClass)) {
			break;
		}
		bldrClass = bldrClass.getSuperclass();
	}
	this.mapInheritedCMFieldsToClass(bldrClass);
}

public void mapInheritedCMFieldsToSuperclass() throws ClassNotFoundException {
	this.mapInheritedCMFieldsToClass(this.getMWClass().getSuperclass());
}

/**
 * After the object is built, empty interface names are turned into null through the setters, which
 * also fire change events.
 */
public void postBuild(DescriptorEvent event) {
	super.postBuild(event);
	if ((this.getLocalInterfaceName() != null) && this.getLocalInterfaceName().equals("")) {
		this.setLocalInterfaceName(null);
	}
	if ((this.getLocalHomeInterfaceName() != null) && this.getLocalHomeInterfaceName().equals("")) {
		this.setLocalHomeInterfaceName(null);
	}
	if ((this.getRemoteInterfaceName() != null) && this.getRemoteInterfaceName().equals("")) {
		this.setRemoteInterfaceName(null);
	}
	if ((this.getRemoteHomeInterfaceName() != null) && this.getRemoteHomeInterfaceName().equals("")) {
		this.setRemoteHomeInterfaceName(null);
	}
}

/**
 * Return an instance of MWClassRefreshPolicy based on the variant of this object
 */
public MWClassRefreshPolicy buildMWClassRefreshPolicy() {
	// EJB 2.0 descriptors get a refresh policy specific to EJB 2.0; all others fall back to the
	// superclass policy.
	if (this.isEjb20Descriptor()) {
		return new Ejb20MWClassRefreshPolicy();
	} else {
		return super.buildMWClassRefreshPolicy();
	}
}

public void refreshEjb20Information() {
	if (this.isEjb20Descriptor()) {
		// For EJB 2.0 descriptors, the class reloads its EJB 2.0 attributes; otherwise the
		// superclass's version runs.
		this.getMWClass().refreshEjb20Attributes();
	} else {
		super.refreshEjb20Information();
	}
}

/**
 * The old value is captured before assignment so the event carries both old and new values.
 */
public void setEjbName(String newValue) {
	String oldValue =this.ejbName;
	this.ejbName =newValue;
	this.firePropertyChange(EJB_NAME_PROPERTY, oldValue, newValue);
}
 
public String getPrimaryKeyClassName() {
	return this.primaryKeyClassName;
}
 
/**
 * Once the package changes, the finder is adjusted again so its parameter type is re-resolved
 * against the new package.
 */
public void setPackage(MWPackage pkg) {
	super.setPackage(pkg);
	this.adjustFindByPrimaryKeyFinder();
}
 
public void setPrimaryKeyClassName(String className) {
	String oldPKClassName = this.primaryKeyClassName;
	this.primaryKeyClassName = className;
	// The finder is adjusted before the event fires, so listeners see a finder that already
	// matches the new key class.
	this.adjustFindByPrimaryKeyFinder();
	this.firePropertyChange(PRIMARY_KEY_CLASS_NAME_PROPERTY, oldPKClassName, this.primaryKeyClassName);
}

/**
 * Throws when no remote home name is set. Otherwise it resolves the class and refreshes it before
 * returning it.
 */
public MWClass refreshedRemoteHomeInterface() throws ExternalClassNotFoundException {
	if (this.getRemoteHomeInterfaceName() != null) {
		MWClass result = this.typeNamed(this.getRemoteHomeInterfaceName());
		result.refresh();
		return result;
	}
	throw new ExternalClassNotFoundException();
}

/**
 * Same contract as the remote home variant, applied to the local home interface.
 */
public MWClass refreshedLocalHomeInterface() throws ExternalClassNotFoundException {
	if (this.getLocalHomeInterfaceName() != null) {
		MWClass result = this.typeNamed(this.getLocalHomeInterfaceName());
		result.refresh();
		return result;
	}
	throw new ExternalClassNotFoundException();
}

/**
 * Returns null when no name is set, and resolves the name through typeNamed otherwise.
 */
public MWClass getLocalHomeInterface() {
	if (this.getLocalHomeInterfaceName() != null) {
		return this.typeNamed(this.getLocalHomeInterfaceName());
	} else {
		return null;
	}
}

public MWClass getLocalInterface() {
	if (this.getLocalInterfaceName() != null) {
		return this.typeNamed(this.getLocalInterfaceName());
	} else {
		return null;
	}
}

/**
 * Unlike the interface names, the key class name is not normalised, so it may hold an empty string
 * after clear, initialize or unmap.
 */
public MWClass getPrimaryKeyClass() {
	if (this.getPrimaryKeyClassName() != null) {
		return this.typeNamed(this.getPrimaryKeyClassName());
	} else {
		return null;
	}
}
 
public MWClass getRemoteHomeInterface() {
	if (this.getRemoteHomeInterfaceName() != null) {
		return this.typeNamed(this.getRemoteHomeInterfaceName());
	} else {
		return null;
	}
}

public MWClass getRemoteInterface() {
	if (this.getRemoteInterfaceName() != null) {
		return this.typeNamed(this.getRemoteInterfaceName());
	} else {
		return null;
	}
}

public String getLocalInterfaceName() {
	return this.localInterfaceName;
}

public String getLocalHomeInterfaceName() {
	return this.localHomeInterfaceName;
}

public String getRemoteInterfaceName() {
	return this.remoteInterfaceName;
}

public String getRemoteHomeInterfaceName() {
	return this.remoteHomeInterfaceName;
}

/**
 * An empty string is stored as null, so the matching getter reports the interface as absent.
 */
public void setLocalInterfaceName(String newValue) {
	String oldValue = this.localInterfaceName;
	if ((newValue != null) && newValue.equals("")) {
		newValue = null;
	}
	this.localInterfaceName = newValue;
	this.firePropertyChange(LOCAL_INTERFACE_NAME_PROPERTY, oldValue, newValue);
}

public void setLocalHomeInterfaceName(String newValue) {
	String oldValue = this.localHomeInterfaceName;
	if ((newValue != null) && newValue.equals("")) {
		newValue = null;
	}
	this.localHomeInterfaceName = newValue;
	this.firePropertyChange(LOCAL_HOME_INTERFACE_NAME_PROPERTY, oldValue, newValue);
}

public void setRemoteInterfaceName(String newValue) {
	String oldValue = this.remoteInterfaceName;
	if ((newValue != null) && newValue.equals("")) {
		newValue = null;
	}
	this.remoteInterfaceName = newValue;
	this.firePropertyChange(REMOTE_INTERFACE_NAME_PROPERTY, oldValue, newValue);
}
         
/**
 * Uses the same normalisation from empty string to null as the other interface setters.
 */
public void setRemoteHomeInterfaceName(String newValue) {
	String oldValue =this.remoteHomeInterfaceName;
	if((newValue !=null) && newValue.equals("")) {
	newValue =null;
	}
	this.remoteHomeInterfaceName =newValue;
	this.firePropertyChange(REMOTE_HOME_INTERFACE_NAME_PROPERTY, oldValue, newValue);
}
         
/**
 * Each value is reset through its setter, so every change fires an event. The interface names end
 * up null through the setters' normalisation, and the key class reset also re-adjusts the finder.
 */
public void unmap() {
	super.unmap();
	this.setConformResultsInUnitOfWork(true);
	this.setEjbName("");
	this.setPrimaryKeyClassName("");
	this.setRemoteHomeInterfaceName("");
	this.setRemoteInterfaceName("");
	this.setLocalHomeInterfaceName("");
	this.setLocalInterfaceName("");
}

/**
 * Wrap Class.forName(String), converting the checked exception
 * into an unchecked error.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
