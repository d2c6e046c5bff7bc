package oracle.toplink.workbench.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.sdk.SDKObjectCollectionMapping;
import oracle.toplink.tools.workbench.XMLProjectWriter;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.desc.MWIdentityPolicy;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.generation.MWSourceCodeGenerator;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.persistence.MWDatabasePlatformManager;
import oracle.toplink.workbench.persistence.MWProjectToRuntimeProjectConverter;
import oracle.toplink.workbench.persistence.PersistenceTools;

/**
 * A mapping project: the classes it knows (its class repository), its
 * database (tables, logins, platform), its descriptors (grouped in packages
 * by the package of their class) and its project-wide policies. It is stored
 * as a project file ("name.mwp") in its save directory, each descriptor and
 * class in a document of its own below it. From it the runtime's deployment
 * XML and the Java source of its classes can be generated.
 */
public class MWProject
	extends MWPersistentObject
{
	private MWClassRepository repository;
	private MWDatabase database;
	/** package name -> MWPackage */
	private Map packages;
	private MWProjectDefaultsPolicy defaultsPolicy;
	private MWProjectEjbPolicy ejbPolicy;
	/** where the deployment XML is written, relative to the output or source path, e.g. "META-INF/" */
	private String projectDeploymentXmlDirectory;
	private String projectDeploymentXmlFileName;
	private MWSequencingPolicy sequencingPolicy;
	private MWTableGenerationPolicy tableGenerationPolicy;
	private boolean bpel;
	private transient File saveDirectory;

	public static final String PACKAGES_COLLECTION = "packages";

	// ********** persistence **********

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.setJavaClass(MWProject.class);
		descriptor.setTableName("project");
		descriptor.setPrimaryKeyFieldName("name");

		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("schemaVersion", "getSchemaVersionForTopLink", "setSchemaVersionForTopLink", "schemaVersion");
		descriptor.addDirectMapping("bpel", "bpel");
		descriptor.addDirectMapping("projectDeploymentXmlDirectory", "deployment-xml-directory");
		descriptor.addDirectMapping("projectDeploymentXmlFileName", "deployment-xml-file-name");

		descriptor.addMapping(aggregate("repository", MWClassRepository.class, "class-repository"));
		descriptor.addMapping(aggregate("database", MWDatabase.class, "database"));
		descriptor.addMapping(aggregate("defaultsPolicy", MWProjectDefaultsPolicy.class, "defaults-policy"));
		descriptor.addMapping(aggregate("ejbPolicy", MWProjectEjbPolicy.class, "ejb-policy"));
		descriptor.addMapping(aggregate("sequencingPolicy", MWSequencingPolicy.class, "sequencing-policy"));
		descriptor.addMapping(aggregate("tableGenerationPolicy", MWTableGenerationPolicy.class, "table-generation-policy"));

		SDKObjectCollectionMapping descriptorsMapping = buildOneToManyMapping();
		descriptorsMapping.setAttributeName("descriptors");
		descriptorsMapping.setGetMethodName("getDescriptorsForTopLink");
		descriptorsMapping.setSetMethodName("setDescriptorsForTopLink");
		descriptorsMapping.setReferenceClass(MWDescriptor.class);
		descriptorsMapping.setFieldName("descriptors");
		descriptorsMapping.setReferenceDataTypeName("descriptor");
		descriptorsMapping.setSourceForeignKeyFieldName("unique-filename");
		descriptorsMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(descriptorsMapping);

		return descriptor;
	}

	private static SDKAggregateObjectMapping aggregate(String attributeName, Class referenceClass, String fieldName) {
		SDKAggregateObjectMapping mapping = new SDKAggregateObjectMapping();
		mapping.setAttributeName(attributeName);
		mapping.setReferenceClass(referenceClass);
		mapping.setFieldName(fieldName);
		return mapping;
	}

	private String getSchemaVersionForTopLink() {
		return PersistenceTools.getSchemaVersion();
	}

	private void setSchemaVersionForTopLink(String schemaVersion) {
		// the version of a file read is checked before it is read
	}

	// ********** construction **********

	private MWProject() {
		super();
	}

	/** A new project of the name, with the default database platform. */
	public MWProject(String name) {
		super(null, name);
		this.repository = new MWClassRepository(this);
		this.database = new MWDatabase(this, name, MWDatabasePlatformManager.instance().defaultPlatform());
		this.defaultsPolicy = new MWProjectDefaultsPolicy(this);
		this.ejbPolicy = new MWProjectEjbPolicy(this);
		this.sequencingPolicy = new MWSequencingPolicy(this);
		this.tableGenerationPolicy = new MWTableGenerationPolicy(this);
	}

	protected void initialize() {
		super.initialize();
		this.packages = new TreeMap();
	}

	/** The database comes before the descriptors, so that tables exist when descriptors look for them. */
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		if (this.repository != null) children.add(this.repository);
		if (this.database != null) children.add(this.database);
		if (this.defaultsPolicy != null) children.add(this.defaultsPolicy);
		if (this.ejbPolicy != null) children.add(this.ejbPolicy);
		if (this.sequencingPolicy != null) children.add(this.sequencingPolicy);
		if (this.tableGenerationPolicy != null) children.add(this.tableGenerationPolicy);
		children.addAll(this.packages.values());
	}

	// ********** the parts **********

	public MWClassRepository getRepositoryInternal() {
		return this.repository;
	}

	public MWDatabase getDatabaseInternal() {
		return this.database;
	}

	public MWProjectDefaultsPolicy getDefaultsPolicy() {
		return this.defaultsPolicy;
	}

	public MWProjectEjbPolicy getEjbPolicy() {
		return this.ejbPolicy;
	}

	public void setEjbPersistenceType(String type) {
		this.ejbPolicy.setEjbPersistenceType(type);
	}

	public MWSequencingPolicy getSequencingPolicy() {
		return this.sequencingPolicy;
	}

	public MWTableGenerationPolicy getTableGenerationPolicy() {
		return this.tableGenerationPolicy;
	}

	public boolean isBpel() {
		return this.bpel;
	}

	/** The directory the project is saved in (where relative class path entries start), or null. */
	public File getSaveDirectory() {
		return this.saveDirectory;
	}

	public void setSaveDirectory(File saveDirectory) {
		this.saveDirectory = saveDirectory;
	}

	// ********** packages **********

	public Iterator packages() {
		return new ArrayList(this.packages.values()).iterator();
	}

	public Collection getPackagesCopy() {
		return new ArrayList(this.packages.values());
	}

	public MWPackage packageNamed(String name) {
		return (MWPackage) this.packages.get(name);
	}

	/** The package of the name, added when the project has none. */
	public MWPackage packageNamedAddIfAbsent(String name) {
		MWPackage mwPackage = this.packageNamed(name);
		if (mwPackage == null) {
			mwPackage = new MWPackage(this, name);
			this.packages.put(name, mwPackage);
			this.fireItemAdded(PACKAGES_COLLECTION, mwPackage);
		}
		return mwPackage;
	}

	// ********** descriptors **********

	/** The descriptor of the class, made (in the class's package) when there is none. */
	public MWDescriptor addDescriptorForType(MWClass type) {
		return this.packageNamedAddIfAbsent(type.packageName()).addDescriptorForType(type);
	}

	public List getAllDescriptors() {
		List result = new ArrayList();
		for (Iterator stream = this.packages.values().iterator(); stream.hasNext(); ) {
			for (Iterator descriptors = ((MWPackage) stream.next()).descriptors(); descriptors.hasNext(); ) {
				result.add(descriptors.next());
			}
		}
		return result;
	}

	private List descriptorsOfKind(Class kind, boolean activeOnly) {
		List result = new ArrayList();
		for (Iterator stream = this.getAllDescriptors().iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			if (kind.isInstance(descriptor) && ( ! activeOnly || descriptor.isActive())) {
				result.add(descriptor);
			}
		}
		return result;
	}

	public List getAllMappingDescriptors() {
		return this.descriptorsOfKind(MWMappingDescriptor.class, false);
	}

	public List getAllActiveMappingDescriptors() {
		return this.descriptorsOfKind(MWMappingDescriptor.class, true);
	}

	public List getAllClassDescriptors() {
		return this.descriptorsOfKind(MWClassDescriptor.class, false);
	}

	public List getAllEjbDescriptors() {
		return this.descriptorsOfKind(MWEjbDescriptor.class, false);
	}

	public List getAllInterfaceDescriptors() {
		return this.descriptorsOfKind(MWInterfaceDescriptor.class, false);
	}

	public MWDescriptor getDescriptorForClassNamed(String className) {
		for (Iterator stream = this.getAllDescriptors().iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			if (className.equals(descriptor.getName())) {
				return descriptor;
			}
		}
		return null;
	}

	public MWInterfaceDescriptor getDescriptorForInterface(MWClass interfaceClass) {
		for (Iterator stream = this.getAllInterfaceDescriptors().iterator(); stream.hasNext(); ) {
			MWInterfaceDescriptor descriptor = (MWInterfaceDescriptor) stream.next();
			if (descriptor.getMWClass() == interfaceClass) {
				return descriptor;
			}
		}
		return null;
	}

	/** The class descriptor of the class; with add, made when there is none. */
	public MWClassDescriptor getMWClassDescriptorForClass(MWClass type, boolean add) {
		MWDescriptor descriptor = this.getDescriptorForClassNamed(type.getName());
		if (descriptor == null && add) {
			MWPackage mwPackage = this.packageNamedAddIfAbsent(type.packageName());
			descriptor = mwPackage.addDescriptor(mwPackage.createMWClassDescriptor(type));
		}
		return (MWClassDescriptor) descriptor;
	}

	public MWEjbDescriptor getMWEjbDescriptorForClass(MWClass type, boolean add) {
		MWDescriptor descriptor = this.getDescriptorForClassNamed(type.getName());
		if (descriptor == null && add) {
			MWPackage mwPackage = this.packageNamedAddIfAbsent(type.packageName());
			descriptor = mwPackage.addDescriptor(mwPackage.createMWEjbDescriptor(type));
		}
		return (MWEjbDescriptor) descriptor;
	}

	public void removeDescriptorForClass(MWClass type) {
		MWDescriptor descriptor = this.getDescriptorForClassNamed(type.getName());
		if (descriptor != null) {
			descriptor.getPackage().removeDescriptor(descriptor);
		}
	}

	/** Give the new descriptor the project's default policies. */
	public void applyDefaults(MWDescriptor descriptor) {
		if (descriptor instanceof MWMappingDescriptor) {
			this.defaultsPolicy.applyDefaults((MWMappingDescriptor) descriptor);
		}
	}

	/** Give a new identity policy the project's identity defaults. */
	public void applyDefaults(MWIdentityPolicy identityPolicy) {
		identityPolicy.setExistenceChecking(this.defaultsPolicy.getProjectIdentityPolicy().getExistenceChecking());
		identityPolicy.setIdentityMapClass(this.defaultsPolicy.getProjectIdentityPolicy().getIdentityMapClass());
		identityPolicy.setIdentityMapSize(this.defaultsPolicy.getProjectIdentityPolicy().getIdentityMapSize());
	}

	public void removedDescriptor(MWDescriptor descriptor) {
		super.removedDescriptor(descriptor);
	}

	/** The descriptors read, put in the packages of their classes. */
	private Collection getDescriptorsForTopLink() {
		return this.getAllDescriptors();
	}

	private void setDescriptorsForTopLink(Collection descriptors) {
		this.packages = new TreeMap();
		for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			String packageName = descriptor.getPackageNameFromTypeName();
			MWPackage mwPackage = (MWPackage) this.packages.get(packageName);
			if (mwPackage == null) {
				mwPackage = new MWPackage(this, packageName);
				this.packages.put(packageName, mwPackage);
			}
			mwPackage.addDescriptorForTopLink(descriptor);
			descriptor.setPackage(mwPackage);
		}
	}

	public void implementorsChangedFor(MWInterfaceDescriptor interfaceDescriptor) {
		this.firePropertyChange("implementors", interfaceDescriptor);
	}

	public void notifyExpressionsToRecalculateQueryables() {
		for (Iterator stream = this.getAllClassDescriptors().iterator(); stream.hasNext(); ) {
			((MWClassDescriptor) stream.next()).notifyExpressionsToRecalculateQueryables();
		}
	}

	/** Forget the descriptors that were replaced or removed, now that they are saved away. */
	public void deleteZombies() {
		for (Iterator stream = this.packages(); stream.hasNext(); ) {
			((MWPackage) stream.next()).deleteZombies();
		}
	}

	// ********** tables and mappings **********

	public List getAllTables() {
		return this.database.getTablesCopy();
	}

	/** The tables no class descriptor has as its primary table. */
	public Collection getAllUnmappedToTables() {
		Collection result = new ArrayList(this.getAllTables());
		for (Iterator stream = this.getAllClassDescriptors().iterator(); stream.hasNext(); ) {
			result.remove(((MWClassDescriptor) stream.next()).getPrimaryTable());
		}
		return result;
	}

	/** The tables no class descriptor is associated with in any way. */
	public Collection getUnassignedTables() {
		Collection result = new ArrayList(this.getAllTables());
		for (Iterator stream = this.getAllClassDescriptors().iterator(); stream.hasNext(); ) {
			result.removeAll(((MWClassDescriptor) stream.next()).getAssociatedTablesCopy());
		}
		return result;
	}

	/** The many-to-many mappings that are not read-only. */
	public Collection getAllWritableMMMappings() {
		Collection result = new ArrayList();
		for (Iterator stream = this.getAllMappingDescriptors().iterator(); stream.hasNext(); ) {
			for (Iterator mappings = ((MWMappingDescriptor) stream.next()).mappings(); mappings.hasNext(); ) {
				MWMapping mapping = (MWMapping) mappings.next();
				if (mapping instanceof MWManyToManyMapping && ! mapping.isReadOnly()) {
					result.add(mapping);
				}
			}
		}
		return result;
	}

	// ********** neediness **********

	/** Recalculate the neediness of the project and of everything in it; answer the project's. */
	public synchronized boolean recalculateNeediness() {
		boolean needy = super.recalculateNeediness();
		for (Iterator stream = this.getAllDescriptors().iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			needy |= descriptor.recalculateNeediness();
			if (descriptor instanceof MWMappingDescriptor) {
				for (Iterator mappings = ((MWMappingDescriptor) descriptor).mappings(); mappings.hasNext(); ) {
					needy |= ((MWMapping) mappings.next()).recalculateNeediness();
				}
			}
		}
		for (Iterator stream = this.database.tables(); stream.hasNext(); ) {
			needy |= ((MWTable) stream.next()).recalculateNeediness();
		}
		this.setNeedy(needy);
		return needy;
	}

	// ********** generation **********

	/** The names of the active descriptors' classes that cannot be loaded from the class path. */
	public Collection classesNotOnClassPath() {
		Collection result = new ArrayList();
		for (Iterator stream = this.getAllActiveMappingDescriptors().iterator(); stream.hasNext(); ) {
			MWDescriptor descriptor = (MWDescriptor) stream.next();
			if (descriptor.getMWClass() != null && ! descriptor.getMWClass().isOnClassPath()) {
				result.add(descriptor.getMWClass().getName());
			}
		}
		return result;
	}

	/** Write the runtime's deployment XML of the project to the file. */
	public void exportDeploymentXml(File file) {
		MWProjectToRuntimeProjectConverter converter = new MWProjectToRuntimeProjectConverter();
		converter.setMWProject(this);
		converter.convert();
		XMLProjectWriter.write(file.getPath(), converter.getRuntimeProject());
	}

	/** Write the Java source of the active descriptors' classes to the file, one after another. */
	public void exportJavaSource(File file) {
		OutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
			final OutputStream out = stream;
			MWSourceCodeGenerator generator = new MWSourceCodeGenerator();
			MWSourceCodeGenerator.OutputStreamDelegate delegate = new MWSourceCodeGenerator.OutputStreamDelegate() {
				public java.io.OutputStreamWriter buildOutputStreamWriter(File classFile) throws Exception {
					return new java.io.OutputStreamWriter(out, "UTF-8");
				}
			};
			for (Iterator descriptors = this.getAllActiveMappingDescriptors().iterator(); descriptors.hasNext(); ) {
				((MWDescriptor) descriptors.next()).generateSourceCode(generator, delegate);
			}
		} catch (IOException ex) {
			throw new RuntimeException(ex.getMessage());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ex) {
					// written already
				}
			}
		}
	}

	// ********** model events **********

	/** Resolve the references between the parts once everything is read. */
	protected void postBuild(oracle.toplink.publicinterface.DescriptorEvent event) {
		super.postBuild(event);
		oracle.toplink.sessions.DatasourceLogin login = event.getSession().getProject().getDatasourceLogin();
		if (login instanceof oracle.toplink.xml.XMLFileLogin) {
			this.saveDirectory = new File(((oracle.toplink.xml.XMLFileLogin) login).getBaseDirectoryName());
		}
	}

	public void postProjectBuild() {
		super.postProjectBuild();
	}

	/** Resolve the references between the parts of a project just read, and mark it clean. */
	public void finishProjectBuild() {
		this.postProjectBuild();
		this.cleanBranch();
	}

	/** The data sources of the project: its database. */
	public Iterator dataSources() {
		java.util.List result = new ArrayList();
		result.add(this.database);
		return result.iterator();
	}

	public Iterator descriptors() {
		return this.getAllDescriptors().iterator();
	}

	public List getAllAggregateDescriptors() {
		return this.descriptorsOfKind(oracle.toplink.workbench.model.desc.MWAggregateDescriptor.class, false);
	}

	/** The folder of the deployment XML, relative to the output or source path (ending with "/"). */
	public String getProjectDeploymentXmlDirectory() {
		return this.projectDeploymentXmlDirectory;
	}

	public void setProjectDeploymentXmlDirectory(String directory) {
		Object old = this.projectDeploymentXmlDirectory;
		this.projectDeploymentXmlDirectory = directory;
		this.firePropertyChange("projectDeploymentXmlDirectory", old, directory);
	}

	/**
	 * The file name of the deployment XML; a name set without the ".xml" suffix
	 * answers with it, as the file is written under that name.
	 */
	public String getProjectDeploymentXmlFileName() {
		String name = this.projectDeploymentXmlFileName;
		return (name == null || name.endsWith(".xml")) ? name : name + ".xml";
	}

	public void setProjectDeploymentXmlFileName(String fileName) {
		Object old = this.projectDeploymentXmlFileName;
		this.projectDeploymentXmlFileName = fileName;
		this.firePropertyChange("projectDeploymentXmlFileName", old, fileName);
	}

	/** Whether the project maps entity beans (BMP or CMP). */
	public boolean isEjbProject() {
		return ! MWProjectEjbPolicy.NON_EJB.equals(this.ejbPolicy.getEjbPersistenceType());
	}

	/** Whether the project maps EJB 2.0 container managed entities (which have relationships). */
	public boolean isEjb20Project() {
		return this.ejbPolicy.is20Cmp();
	}

	/** The project file, "name.mwp" in the save directory. */
	public java.net.URL getMWPLocation() throws java.net.MalformedURLException {
		return new File(this.saveDirectory, this.getName() + ".mwp").toURI().toURL();
	}

	public Collection getPackages() {
		return this.getPackagesCopy();
	}

	public MWPackage getPackageNamed(String name) {
		return this.packageNamed(name);
	}

	/** Remove the package with its descriptors. */
	public void removePackage(MWPackage mwPackage) {
		mwPackage.removeAllDescriptors();
		if (this.packages.remove(mwPackage.getName()) != null) {
			this.fireItemRemoved(PACKAGES_COLLECTION, mwPackage);
		}
	}

	/** The descriptor of the class of the name, or null. */
	public MWDescriptor getDescriptorForTypeNamed(String typeName) {
		return this.getDescriptorForClassNamed(typeName);
	}

	/**
	 * Update the project (its EJB persistence type and its EJB descriptors) from the ejb-jar.xml
	 * through the EJB policy's translator; answer the errors found.
	 */
	public oracle.toplink.workbench.tools.ListMap updateFromEjbXmlReturnErrors() {
		oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator translator = this.ejbPolicy.getTranslator();
		translator.updateProject();
		return translator.getErrors();
	}

	// ********** changes of the Java source (the IDE's refactorings) **********

	/** The class's source changed: its description is read again. */
	public void classModified(String className) {
		oracle.toplink.workbench.model.meta.MWClass type = this.knownTypeNamed(className);
		if (type != null) {
			this.refreshType(type);
		}
	}

	/** The class was renamed or moved to another package: its descriptor now describes the class of the new name. */
	public void classMoved(String oldClassName, String newClassName) {
		MWDescriptor descriptor = this.getDescriptorForClassNamed(oldClassName);
		if (descriptor == null) {
			return;
		}
		MWClass newType = this.typeNamed(newClassName);
		this.refreshType(newType);
		descriptor.setMWClass(newType);
	}

	/** The class was deleted: its descriptor goes too. */
	public void classRemoved(String className) {
		MWDescriptor descriptor = this.getDescriptorForClassNamed(className);
		if (descriptor != null) {
			descriptor.getPackage().removeDescriptor(descriptor);
		}
	}

	/** A field was deleted: the class's attribute goes (the rules then report mappings of it). */
	public void fieldRemoved(String declaringClassName, String fieldName) {
		MWClass type = this.knownTypeNamed(declaringClassName);
		oracle.toplink.workbench.model.meta.MWClassAttribute attribute = (type == null) ? null : type.attributeNamed(fieldName);
		if (attribute != null) {
			type.removeAttribute(attribute);
		}
	}

	/** A field was renamed: so is the class's attribute (its mappings follow it). */
	public void fieldRenamed(String declaringClassName, String oldFieldName, String newFieldName) {
		MWClass type = this.knownTypeNamed(declaringClassName);
		oracle.toplink.workbench.model.meta.MWClassAttribute attribute = (type == null) ? null : type.attributeNamed(oldFieldName);
		if (attribute != null) {
			attribute.setName(newFieldName);
		}
	}

	/** A method's signature changed: the class's description is read again. */
	public void methodChanged(String declaringClassName, String oldMethodName, String newMethodName, String oldReturnType,
			String newReturnType, String[] oldParameterTypes, String[] newParameterTypes, int oldModifier, int newModifier) {
		this.classModified(declaringClassName);
	}

	/** A method was renamed: so is the class's method (the policies naming it follow it). */
	public void methodRenamed(String declaringClassName, String oldMethodName, String[] parameterTypes, String newMethodName) {
		MWClass type = this.knownTypeNamed(declaringClassName);
		oracle.toplink.workbench.model.meta.MWMethod method = (type == null) ? null : type.methodNamedWithParameters(oldMethodName, parameterTypes);
		if (method != null) {
			method.setName(newMethodName);
		}
	}

	/** A method was deleted: the class's method goes. */
	public void methodRemoved(String declaringClassName, String methodName, String[] parameterTypes) {
		MWClass type = this.knownTypeNamed(declaringClassName);
		oracle.toplink.workbench.model.meta.MWMethod method = (type == null) ? null : type.methodNamedWithParameters(methodName, parameterTypes);
		if (method != null) {
			type.removeMethod(method);
		}
	}

	/** The class of the name when the project's repository holds it, else null. */
	private MWClass knownTypeNamed(String className) {
		return this.getRepository().containsTypeNamed(className) ? this.typeNamed(className) : null;
	}

	private void refreshType(MWClass type) {
		try {
			type.refresh();
		} catch (oracle.toplink.workbench.external.meta.ExternalClassNotFoundException ex) {
			// the class is not on the class path (yet): what is known of it stays
		}
	}
}
