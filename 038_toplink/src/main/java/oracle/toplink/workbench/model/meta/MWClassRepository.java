package oracle.toplink.workbench.model.meta;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKDirectCollectionMapping;
import oracle.toplink.sdk.SDKObjectCollectionMapping;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.external.meta.ExternalClassRepositoryFactory;
import oracle.toplink.workbench.external.meta.classloader.DefaultExternalClassRepositoryFactory;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.ClasspathTools;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * The classes a project knows, by name, and the class path they are read
 * from. Asking for a class the repository does not know yet adds a stub of
 * that name. The core classes (the JDK's and the primitives) are never
 * stored; the others are stored each in its own document.
 */
public final class MWClassRepository
	extends MWModelObject
{
	/** class name -> MWClass */
	private Map types;
	/** class path entries, as given (absolute, or relative to the project's save directory) */
	private List classpathEntries;
	private transient ExternalClassRepository externalClassRepository;
	private transient ClassLoader classLoader;

	public static final String CLASSPATH_ENTRIES_LIST = "classpathEntries";

	private static final String[] FULLY_POPULATED_CORE_CLASS_NAMES = {
		"java.lang.Object", "java.lang.String", "java.lang.Boolean", "java.lang.Byte", "java.lang.Character",
		"java.lang.Double", "java.lang.Float", "java.lang.Integer", "java.lang.Long", "java.lang.Short",
		"java.lang.Number", "java.math.BigDecimal", "java.math.BigInteger", "java.util.Date", "java.sql.Date",
		"java.sql.Time", "java.sql.Timestamp", "java.util.Calendar"
	};

	private static final String[] CORE_CLASS_NAMES = {
		"boolean", "byte", "char", "double", "float", "int", "long", "short", "void",
		"java.io.Serializable", "java.lang.Class", "java.lang.Cloneable", "java.lang.Comparable",
		"java.util.ArrayList", "java.util.Collection", "java.util.HashMap", "java.util.HashSet",
		"java.util.Hashtable", "java.util.List", "java.util.Map", "java.util.Set", "java.util.SortedMap",
		"java.util.SortedSet", "java.util.TreeMap", "java.util.TreeSet", "java.util.Vector",
		"javax.ejb.EJBException", "javax.ejb.EntityContext", "javax.ejb.EntityBean", "javax.ejb.EJBLocalObject",
		"javax.ejb.EJBLocalHome", "javax.ejb.EJBObject", "javax.ejb.EJBHome", "javax.ejb.CreateException",
		"javax.ejb.FinderException", "java.rmi.RemoteException"
	};

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWClassRepository.class);
		descriptor.setTableName("class-repository");

		SDKDirectCollectionMapping classpathMapping = new SDKDirectCollectionMapping();
		classpathMapping.setAttributeName("classpathEntries");
		classpathMapping.setFieldName("classpath-entries");
		classpathMapping.setElementDataTypeName("entry");
		classpathMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(classpathMapping);

		SDKObjectCollectionMapping typesMapping = buildOneToManyMapping();
		typesMapping.setAttributeName("types");
		typesMapping.setGetMethodName("getTypesForTopLink");
		typesMapping.setSetMethodName("setTypesForTopLink");
		typesMapping.setReferenceClass(MWClass.class);
		typesMapping.setFieldName("classes");
		typesMapping.setReferenceDataTypeName("class");
		typesMapping.setSourceForeignKeyFieldName("name");
		typesMapping.useCollectionClass(ArrayList.class);
		descriptor.addMapping(typesMapping);

		return descriptor;
	}

	/** The names of the classes that are never stored. */
	public static Collection coreClassNames() {
		Collection result = new TreeSet(Arrays.asList(CORE_CLASS_NAMES));
		result.addAll(Arrays.asList(FULLY_POPULATED_CORE_CLASS_NAMES));
		return result;
	}

	/** The core classes whose members are read from the class path when first asked for. */
	public static Collection fullyPopulatedCoreClassNames() {
		return new TreeSet(Arrays.asList(FULLY_POPULATED_CORE_CLASS_NAMES));
	}

	private MWClassRepository() {
		super();
	}

	public MWClassRepository(MWProject project) {
		super(project);
	}

	protected void initialize() {
		super.initialize();
		this.types = new TreeMap();
		this.classpathEntries = new ArrayList();
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.types.values());
	}

	// ********** types **********

	/** The class of the name; a stub is added when the repository does not know it. */
	public MWClass typeNamedInternal(String typeName) {
		MWClass type = (MWClass) this.types.get(typeName);
		if (type == null) {
			type = new MWClass(this, typeName);
			this.types.put(typeName, type);
			if (fullyPopulatedCoreClassNames().contains(typeName)) {
				try {
					type.refresh();
				} catch (ExternalClassNotFoundException ex) {
					// stays a stub
				}
			}
		}
		return type;
	}

	/** A new class of the name, with no members, replacing any class of that name. */
	public MWClass newTypeNamedInternal(String typeName) {
		MWClass type = new MWClass(this, typeName);
		type.reInitialize();
		this.types.put(typeName, type);
		this.fireItemAdded("types", type);
		return type;
	}

	/** The class of the name, emptied of its members so it can be defined again. */
	public MWClass reInitializedTypeNamed(String typeName) {
		MWClass type = this.typeNamedInternal(typeName);
		type.reInitialize();
		return type;
	}

	/** A copy of the class under the new name; the old class stays as it is. */
	public MWClass renameType(MWClass type, String newName) {
		MWClass newType = this.newTypeNamedInternal(newName);
		try {
			newType.refresh();
		} catch (ExternalClassNotFoundException ex) {
			newType.setSuperclass(type.getSuperclass());
			newType.setInterface(type.isInterface());
			for (Iterator stream = type.attributes(); stream.hasNext(); ) {
				MWClassAttribute attribute = (MWClassAttribute) stream.next();
				newType.addAttribute(attribute.getName(), attribute.getType(), attribute.getDimensionality());
			}
		}
		return newType;
	}

	public Iterator types() {
		return new ArrayList(this.types.values()).iterator();
	}

	/** Refresh every class that is on the class path. */
	public void refreshExternalTypes() {
		for (Iterator stream = this.types(); stream.hasNext(); ) {
			MWClass type = (MWClass) stream.next();
			try {
				type.refresh();
			} catch (ExternalClassNotFoundException ex) {
				// the class is not on the class path
			}
		}
	}

	private Collection getTypesForTopLink() {
		return new ArrayList(this.types.values());
	}

	private void setTypesForTopLink(Collection types) {
		this.types = new TreeMap();
		for (Iterator stream = types.iterator(); stream.hasNext(); ) {
			MWClass type = (MWClass) stream.next();
			this.types.put(type.getName(), type);
		}
	}

	// ********** class path **********

	public Iterator classpathEntries() {
		return new ArrayList(this.classpathEntries).iterator();
	}

	public void addClasspathEntry(String entry) {
		this.classpathEntries.add(entry);
		this.externalClassRepository = null;
		this.classLoader = null;
		this.fireItemAdded(CLASSPATH_ENTRIES_LIST, entry);
	}

	/** The class path entries as absolute paths (relative ones taken from the project's save directory). */
	public String[] fullyQualifiedClasspathEntries() {
		String[] result = new String[this.classpathEntries.size()];
		File base = ((MWProject) this.getParent()).getSaveDirectory();
		for (int i = 0; i < result.length; i++) {
			File file = new File((String) this.classpathEntries.get(i));
			if ( ! file.isAbsolute() && base != null) {
				file = new File(base, file.getPath());
			}
			result[i] = file.getAbsolutePath();
		}
		return result;
	}

	private File[] classpathFiles() {
		String[] entries = this.fullyQualifiedClasspathEntries();
		File[] files = new File[entries.length];
		for (int i = 0; i < entries.length; i++) {
			files[i] = new File(entries[i]);
		}
		return files;
	}

	/** The loader of the class path, over the workbench's own. */
	ClassLoader getClassLoader() {
		if (this.classLoader == null) {
			File[] files = this.classpathFiles();
			URL[] urls = new URL[files.length];
			for (int i = 0; i < files.length; i++) {
				try {
					urls[i] = files[i].toURI().toURL();
				} catch (MalformedURLException ex) {
					throw new IllegalArgumentException(files[i].getPath());
				}
			}
			this.classLoader = new URLClassLoader(urls, MWClassRepository.class.getClassLoader());
		}
		return this.classLoader;
	}

	/** The external type of the name on the class path, or null when it cannot be loaded. */
	public ExternalType externalTypeNamed(String typeName) {
		ExternalType type = this.getExternalClassRepository().getExternalType(typeName);
		try {
			type.getExternalClass();
			return type;
		} catch (ExternalClassNotFoundException ex) {
			return null;
		} catch (RuntimeException ex) {
			return null;
		} catch (LinkageError ex) {
			return null;
		}
	}

	private ExternalClassRepository getExternalClassRepository() {
		if (this.externalClassRepository == null) {
			ExternalClassRepositoryFactory factory = (this.externalClassRepositoryFactory == null) ?
				DefaultExternalClassRepositoryFactory.instance() : this.externalClassRepositoryFactory;
			this.externalClassRepository = factory.buildExternalClassRepository(this.classpathFiles());
		}
		return this.externalClassRepository;
	}

	/** The names of the classes held by the class path entries. */
	private Collection classpathClassNames() {
		StringBuffer classpath = new StringBuffer();
		String[] entries = this.fullyQualifiedClasspathEntries();
		for (int i = 0; i < entries.length; i++) {
			if (i > 0) {
				classpath.append(File.pathSeparator);
			}
			classpath.append(entries[i]);
		}
		return CollectionTools.list(ClasspathTools.classNamesForClasspath(classpath.toString()));
	}

	private List externalTypesNamed(Collection typeNames) {
		List result = new ArrayList(typeNames.size());
		for (Iterator stream = typeNames.iterator(); stream.hasNext(); ) {
			result.add(this.getExternalClassRepository().getExternalType((String) stream.next()));
		}
		return result;
	}

	/** The classes on the class path, as ExternalTypes (the class chooser's choices). */
	public Iterator externalTypes() {
		return this.externalTypesNamed(this.classpathClassNames()).iterator();
	}

	/**
	 * The repository's own types together with the classes on the class path, each name once and
	 * sorted, as ExternalTypes (MetaTypes).
	 */
	public Iterator combinedTypes() {
		Collection typeNames = new TreeSet(this.types.keySet());
		typeNames.addAll(this.classpathClassNames());
		return this.externalTypesNamed(typeNames).iterator();
	}

	/** The repository's types and the class path's classes, each name once (as combinedTypes). */
	public Iterator uniqueCombinedTypes() {
		return this.combinedTypes();
	}

	/** The combined types less the primitives, each name once. */
	public Iterator uniqueCombinedReferenceTypes() {
		Collection typeNames = new TreeSet(this.types.keySet());
		typeNames.addAll(this.classpathClassNames());
		for (Iterator stream = typeNames.iterator(); stream.hasNext(); ) {
			if (MWClass.isPrimitiveName((String) stream.next())) {
				stream.remove();
			}
		}
		return this.externalTypesNamed(typeNames).iterator();
	}

	/** The names of the repository's types. */
	public Collection getTypeNames() {
		return new ArrayList(this.types.keySet());
	}

	public boolean containsTypeNamed(String typeName) {
		return this.types.containsKey(typeName);
	}

	/**
	 * Refresh the classes of the names from the class path; a class that can't be loaded is
	 * reported in the answer and stays as it was.
	 */
	public ExternalClassLoadFailureContainer refreshTypesNamed(Iterator typeNames) {
		ExternalClassLoadFailureContainer failures = new ExternalClassLoadFailureContainer();
		while (typeNames.hasNext()) {
			String typeName = (String) typeNames.next();
			try {
				this.typeNamedInternal(typeName).refresh();
			} catch (ExternalClassNotFoundException ex) {
				failures.externalClassLoadFailure(new ExternalClassLoadFailureEvent(this, typeName, ex.getCause()));
			}
		}
		return failures;
	}

	private transient ExternalClassRepositoryFactory externalClassRepositoryFactory;

	/**
	 * In the IDE, the classes come from the IDE project (see
	 * JDeveloperExternalClassRepositoryFactory) as well as the class path.
	 */
	public void setExternalClassRepositoryFactoryForJDevPlugIn(ExternalClassRepositoryFactory factory) {
		this.externalClassRepositoryFactory = factory;
		this.externalClassRepository = null;
	}
}
