/*
 * Builds the TopLink object-to-XML descriptors that read workbench projects stored in the 3.5 file
 * layout, and opens sessions that read those files from a directory. buildProject collects one
 * descriptor per model class, most of them built here from a few standard builders. createSession
 * joins that project with a file login from buildLogin, sets up the accessor and logs in, after
 * which getMWProjectNamed reads a project by its name. Model and JDK classes are loaded by name
 * through classForName and kept in static cache fields that every builder method shares. A
 * singleton from instance() holds the resource bundle.
 */
package oracle.toplink.workbench.persistence;

import java.io.File;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.mappings.ObjectTypeMapping;
import oracle.toplink.mappings.OneToOneMapping;
import oracle.toplink.mappings.TransformationMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.InheritancePolicy;
import oracle.toplink.queryframework.ReadAllQuery;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.sdk.SDKDirectCollectionMapping;
import oracle.toplink.sdk.SDKObjectCollectionMapping;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.DatasourceLogin;
import oracle.toplink.sessions.DefaultSessionLog;
import oracle.toplink.sessions.Project;
import oracle.toplink.sessions.Session;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWLoginInfo;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.desc.MWUserDefinedQueryKey;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWModifier;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.FileTools;
import oracle.toplink.xml.XMLReadAllCall;

/**
 * A collection of utility methods used in managing persistence information
 * about TOPLink projects.
 */
public class PersistenceTools35 {
    /**
     * Set by initialize() while the constructor runs. ResourceBundle.getBundle throws
     * MissingResourceException when the bundle cannot be found, so in that case the constructor
     * fails, and instance() fails with it.
     */
    private ResourceBundle resBundle;
    public static final String SEQUENCE_DIRECTORY_NAME = "sequence";
    /**
     * Passed to MWAccessor35.setOverrideFileExtension in createSession, before login, for every
     * session this class opens.
     */
    public static final String PROJECT_FILE_EXTENSION = ".mwp";
    /**
     * Created lazily by instance() and cleared by resetInstance(). It is the only instance state
     * kept statically; the Class caches below are separate statics and survive a reset.
     */
    private static PersistenceTools35 INSTANCE;

    // Cache for performance....
    private static Class cachedMWProject;
    /**
     * Each cache field starts null and is filled the first time a method needs that class. The
     * method copies the field into a local, calls classForName when it is null, and writes the
     * result back, so later calls skip the lookup. Because the fields are static, the cache is
     * shared by all instances and outlives resetInstance().
     */
    private static Class cachedMWAccessor35;
    private static Class cachedMWVariableOneToOneMapping;
    private static Class cachedMWReferenceMapping;
    private static Class cachedMWReference;
    private static Class cachedMWClassIndicatorPolicy;
    private static Class cachedMWIndirectionPolicy;
    private static Class cachedMWUnmappedMapping;
    private static Class cachedMWMapping;
    private static Class cachedMWTypeConversionMapping;
    private static Class cachedMWDirectToFieldMapping;
    private static Class cachedMWClass;
    private static Class cachedMWTransformationMapping;
    private static Class cachedMWMappedMapping;
    private static Class cachedMWFieldMethodPair;
    /**
     * JDK classes such as ArrayList, TreeSet, String and Vector are resolved through the same
     * classForName cache as the model classes, so a lookup failure for any of them surfaces the
     * same way.
     */
    private static Class cachedArrayList;
    private static Class cachedMWTableReferenceMapping;
    private static Class cachedMWTable;
    private static Class cachedMWTableGenerationPolicy;
    private static Class cachedMWDatabaseField;
    private static Class cachedTreeSet;
    private static Class cachedMWTableAssociation;
    private static Class cachedMWSerializedMapping;
    private static Class cachedMWSequencingPolicy;
    private static Class cachedMWMappingDescriptor;
    private static Class cachedMWFieldAssociation;
    private static Class cachedMWProjectDefaultsPolicy;
    private static Class cachedMWIdentityPolicy;
    private static Class cachedMWPackage;
    private static Class cachedMWDescriptor;
    private static Class cachedMWOneToOneMapping;
    private static Class cachedMWOneToManyMapping;
    private static Class cachedMWCollectionMapping;
    private static Class cachedMWObjectTypeMapping;
    private static Class cachedMWMultiTableInfoPolicy;
    private static Class cachedMWCopyPolicy;
    private static Class cachedMWInheritancePolicy;
    private static Class cachedMWInstantiationPolicy;
    private static Class cachedMWDescriptorEventsPolicy;
    private static Class cachedMWDescriptorAfterLoadingPolicy;
    private static Class cachedMWDirectCollectionMapping;
    private static Class cachedMWAggregateMapping;
    private static Class cachedMWManyToManyMapping;
    private static Class cachedMWInterfaceDescriptor;
    private static Class cachedMWClassDescriptor;
    private static Class cachedMWInterfaceAliasPolicy;
    private static Class cachedMWFieldQueryKeyAssociation;
    private static Class cachedMWFieldFieldAssociation;
    private static Class cachedMWDescriptorLockingPolicy;
    private static Class cachedMWAggregateDescriptor;
    private static Class cachedMWUserDefinedQueryKey;
    private static Class cachedMWDatabase;
    private static Class cachedMWLoginInfo;
    private static Class cachedMWCollectionOrderingCriteria;
    private static Class cachedMWCollectionIndirectionPolicy;
    private static Class cachedMWClassIndicatorValue;
    private static Class cachedString;
    private static Class cachedVector;
    private static Class cachedMWQueryManager;
    private static Class cachedMWAggregatePathToField;
/**
 * Protected, so outside code gets the shared object through instance(). The constructor calls
 * initialize(), which runs before any subclass constructor body. An overriding initialize() would
 * therefore see subclass fields that are still unset.
 */
protected PersistenceTools35() {
    super();
    this.initialize();
}
/**
 * Return the first class with the given name, or null if there is none.
 */
public static MWClass executeReadByNameQuery(Session session, String typeName) {
    // Static, so it needs no instance, only a session whose project carries the MWClass
    // descriptor. The resolved class selects which descriptor's named query the session looks up.
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    // Runs the query registered as readByName for MWClass, with typeName as its only argument. The
    // cast assumes the query returns a Vector, as a read-all query does in this API.
    Vector types = (Vector) session.executeQuery("readByName", mwClass, typeName);
    // No match gives null rather than an exception. When several classes match, only element 0 is
    // used, in the order the session returned them.
    if (types.isEmpty()) {
        return null;
    }
    return (MWClass) types.get(0);
}
/**
 * Read the mapping descriptor with the given legacy id.
 */
public static MWMappingDescriptor executeReadDescriptorByIdQuery(Session session, int id) {
    // Builds an otherwise empty example and sets only its legacy id. session.readObject(Object)
    // reads by the example's primary key; in the project built here, that key is the id field that
    // buildStandardDescriptor(Class, String) maps from legacy3XId. The result is null when no
    // stored descriptor has that id, and the cast expects the matched object to be an
    // MWMappingDescriptor.
    MWMappingDescriptor example = MWClassDescriptor.example();
    example.legacy3XSetId(id);
    return (MWMappingDescriptor) session.readObject(example);
}
/**
 * Adds the class indicators of the given array of concrete classes to
 * the inheritance policy.
 */
protected void addClassIndicatorsTo(InheritancePolicy inheritancePolicy, Class[] concreteClasses) {
    // Each indicator is Bldr followed by the class's short name minus its first two characters. If
    // shortNameFor returns MWClassDescriptor, the stored indicator is BldrClassDescriptor. Every
    // caller in this class passes classes whose names begin with MW. A short name under two
    // characters makes substring(2) throw StringIndexOutOfBoundsException. An empty array adds
    // nothing, and a null array throws NullPointerException when length is read.
    int length = concreteClasses.length;
    for (int i = 0; i < length; i++) {
        String className = ClassTools.shortNameFor(concreteClasses[i]);
        className = new StringBuffer().append("Bldr").append(className.substring(2)).toString();
        inheritancePolicy.addClassIndicator(concreteClasses[i], className);
    }
}
/**
 * Be sure any aggregate Builder descriptors do not expect to map to an actual table
 * (i.e. remove any table names) and otherwise prepare them for use.
 */
public void adjustAggregateDescriptors(Project runtimeProject) {
    // Walks every descriptor in the given project's descriptor map and changes, in place, only
    // those flagged as aggregates; all others are left alone.
    // removeAggregateDescriptorTableReferences does the same table clearing but leaves the
    // identity map setting as it was.
    Iterator descriptors = runtimeProject.getDescriptors().values().iterator();
    while (descriptors.hasNext()) {
        Descriptor desc = (Descriptor)descriptors.next();
        if (desc.isAggregateDescriptor()) {
            // Each aggregate receives its own new Vector, so no two descriptors end up sharing one
            // table list. Any table name that buildStandardAggregateDescriptor derived from the
            // class name is discarded.
            desc.setTables(new Vector());  // should make it think it has no tables
            desc.useSoftCacheWeakIdentityMap();  // set the same default as current descriptors
        }
    }
}
/**
 * Return a descriptor for the builder class MWAggregateDescriptor
 */
protected Descriptor buildMWAggregateDescriptorDescriptor() {
    // Describes MWAggregateDescriptor. It adds no mappings of its own and takes all of them,
    // through its parent MWMappingDescriptor and then MWDescriptor, by naming that parent. Its
    // stored indicator value comes from the list registered on the root in
    // buildMWDescriptorDescriptor.
    Descriptor descriptor = this.buildStandardDescriptor();
    Class mwAggregateDescriptor = cachedMWAggregateDescriptor;
    if (mwAggregateDescriptor == null) {
        mwAggregateDescriptor = classForName("oracle.toplink.workbench.model.desc.MWAggregateDescriptor");
        cachedMWAggregateDescriptor = mwAggregateDescriptor;
    }
    descriptor.setJavaClass(mwAggregateDescriptor);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMappingDescriptor = cachedMWMappingDescriptor;
    if (mwMappingDescriptor == null) {
        mwMappingDescriptor = classForName("oracle.toplink.workbench.model.desc.MWMappingDescriptor");
        cachedMWMappingDescriptor = mwMappingDescriptor;
    }
    // The parent named here has its own descriptor in the same project. At login, the child takes
    // on the parent's mappings in addition to its own, which here are none.
    inheritancePolicy.setParentClass(mwMappingDescriptor);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWAggregateMapping
 */
protected Descriptor buildMWAggregateMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Flagged as an aggregate after the standard descriptor is built, so instances are read nested
    // inside the owning MWMappingDescriptor's mappings collection. The chain runs
    // MWAggregateMapping, then MWReferenceMapping, then MWMappedMapping, then MWMapping, and
    // MWMapping's descriptor holds the class indicator field.
    descriptor.descriptorIsAggregate();
    Class mwAggregateMapping = cachedMWAggregateMapping;
    if (mwAggregateMapping == null) {
        mwAggregateMapping = classForName("oracle.toplink.workbench.model.mappings.MWAggregateMapping");
        cachedMWAggregateMapping = mwAggregateMapping;
    }
    descriptor.setJavaClass(mwAggregateMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwReferenceMapping = cachedMWReferenceMapping;
    if (mwReferenceMapping == null) {
        mwReferenceMapping = classForName("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
        cachedMWReferenceMapping = mwReferenceMapping;
    }
    inheritancePolicy.setParentClass(mwReferenceMapping);
    // allowsNull is a plain field-access mapping in which the attribute and the stored field share
    // one name.
    descriptor.addDirectMapping("allowsNull", "allowsNull");
    // pathsToFields keeps its MWAggregatePathToField entries nested under an element of the same
    // name. It rebuilds them into a java.util.Vector, which keeps stored order and allows repeats.
    SDKAggregateCollectionMapping pathsToFields = new SDKAggregateCollectionMapping();
    pathsToFields.setAttributeName("pathsToFields");
    Class mwAggregatePathToField = cachedMWAggregatePathToField;
    if (mwAggregatePathToField == null) {
        mwAggregatePathToField = classForName("oracle.toplink.workbench.model.mappings.MWAggregatePathToField");
        cachedMWAggregatePathToField = mwAggregatePathToField;
    }
    pathsToFields.setReferenceClass(mwAggregatePathToField);
    pathsToFields.setFieldName("pathsToFields");
    Class vector = cachedVector;
    if (vector == null) {
        vector = classForName("java.util.Vector");
        cachedVector = vector;
    }
    pathsToFields.useCollectionClass(vector);
    descriptor.addMapping(pathsToFields);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWAggregatePathToField
 */
protected Descriptor buildMWAggregatePathToFieldDescriptor() {
    Class mwAggregatePathToField = cachedMWAggregatePathToField;
    if (mwAggregatePathToField == null) {
        mwAggregatePathToField = classForName("oracle.toplink.workbench.model.mappings.MWAggregatePathToField");
        cachedMWAggregatePathToField = mwAggregatePathToField;
    }
    // The aggregate's table name is derived from the class name. No id field is looked for,
    // because buildStandardAggregateDescriptor starts from the argument-free
    // buildStandardDescriptor().
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwAggregatePathToField);
    descriptor.addDirectMapping("fieldDescription", "fieldDescription");
    descriptor.addDirectMapping("fieldName", "fieldName");
    // fieldTable loads the MWTable keyed by the fieldTable field. dontUseIndirection makes the
    // table load together with the path instead of on first access. Most one-to-one mappings in
    // this class are set up the same way.
    OneToOneMapping fieldTable = this.buildOneToOneMapping();
    fieldTable.setAttributeName("fieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    fieldTable.setReferenceClass(mwTable);
    fieldTable.setForeignKeyFieldName("fieldTable");
    fieldTable.dontUseIndirection();
    descriptor.addMapping(fieldTable);
    // mappingHandles is computed on read by calling legacy35BuildMappingNodesFromRow on the new
    // object with the row. No field transformation is added, so this mapping writes nothing back
    // and the attribute exists only as it was read.
    TransformationMapping mappingNodesMapping = new TransformationMapping();
    mappingNodesMapping.setAttributeName("mappingHandles");
    mappingNodesMapping.setAttributeTransformation("legacy35BuildMappingNodesFromRow");
    descriptor.addMapping(mappingNodesMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWClassDescriptor
 */
protected Descriptor buildMWClassDescriptorDescriptor() {
    // MWClassDescriptor inherits MWMappingDescriptor and adds primary key names, tables,
    // sequencing settings and five nested policies. Much of this data moves through legacy35
    // accessor methods rather than direct field access.
    Descriptor descriptor = this.buildStandardDescriptor();
    Class mwClassDescriptor = cachedMWClassDescriptor;
    if (mwClassDescriptor == null) {
        mwClassDescriptor = classForName("oracle.toplink.workbench.model.desc.MWClassDescriptor");
        cachedMWClassDescriptor = mwClassDescriptor;
    }
    descriptor.setJavaClass(mwClassDescriptor);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMappingDescriptor = cachedMWMappingDescriptor;
    if (mwMappingDescriptor == null) {
        mwMappingDescriptor = classForName("oracle.toplink.workbench.model.desc.MWMappingDescriptor");
        cachedMWMappingDescriptor = mwMappingDescriptor;
    }
    inheritancePolicy.setParentClass(mwMappingDescriptor);
    // Direct collection of primary key field names

    SDKDirectCollectionMapping pkNames = new SDKDirectCollectionMapping();
    pkNames.setAttributeName("primaryKeyFieldNames");
    pkNames.setGetMethodName("legacy35GetPrimaryKeyFieldNames");
    pkNames.setSetMethodName("legacy35SetPrimaryKeyFieldNames");
    Class string = cachedString;
    if (string == null) {
        string = classForName("java.lang.String");
        cachedString = string;
    }
    pkNames.setAttributeElementClass(string);
    pkNames.setFieldName("primaryKeyFieldNames");
    pkNames.setElementDataTypeName("primaryKeyFieldName");
    Class vector = cachedVector;
    if (vector == null) {
        vector = classForName("java.util.Vector");
        cachedVector = vector;
    }
    pkNames.useCollectionClass(vector);
    descriptor.addMapping(pkNames);

    // 1-1 mapping for primary table
    OneToOneMapping primaryTable = this.buildOneToOneMapping();
    primaryTable.setAttributeName("primaryTable");
    Class primaryTableClass = cachedMWTable;
    if (primaryTableClass == null) {
        primaryTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = primaryTableClass;
    }
    primaryTable.setReferenceClass(primaryTableClass);
    primaryTable.dontUseIndirection();
    primaryTable.setForeignKeyFieldName("primaryTable");
    descriptor.addMapping(primaryTable);

    // associatedTables uses the shared one-to-many builder, so its targets are fetched by the XML
    // read call, and each target is written as a table entry under associatedTables. The TreeSet
    // container orders the tables by natural ordering. MWTable must therefore be Comparable, and
    // tables that compare equal collapse into one.
    SDKObjectCollectionMapping associatedTablesMapping = buildOneToManyMapping();
    associatedTablesMapping.setAttributeName("associatedTables");
    Class associatedTablesClass = cachedMWTable;
    if (associatedTablesClass == null) {
        associatedTablesClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = associatedTablesClass;
    }
    associatedTablesMapping.setReferenceClass(associatedTablesClass);
    associatedTablesMapping.setFieldName("associatedTables");
    associatedTablesMapping.setReferenceDataTypeName("table");
    associatedTablesMapping.setSourceForeignKeyFieldName("table");
    associatedTablesMapping.dontUseIndirection();
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    associatedTablesMapping.useCollectionClass(treeSet);
    descriptor.addMapping(associatedTablesMapping);
    // The two-argument addDirectMapping(attribute, field) reads and writes the attribute's field
    // directly. The four-argument form, as on the sequenceNumberFieldName line, names a get method
    // and a set method before the field name and routes access through them.
    descriptor.addDirectMapping("sequenceNumberName", "sequenceNumberName");
    descriptor.addDirectMapping("usesSequencing", "usesSequencing");
    descriptor.addDirectMapping("sequenceNumberFieldName", "legacy35GetSequenceNumberFieldName", "legacy35SetSequenceNumberFieldName", "sequenceNumberFieldName");

    // sequenceNumberTable mapped red-handedly as oneToOne

    OneToOneMapping seqNumFieldTable = this.buildOneToOneMapping();
    // sequenceNumberFieldTable is read and assigned only through the legacy35 methods named below.
    // The referenced MWTable is loaded together with the descriptor.
    seqNumFieldTable.setAttributeName("sequenceNumberFieldTable");
    seqNumFieldTable.setGetMethodName("legacy35GetSequenceNumberFieldTable");
    seqNumFieldTable.setSetMethodName("legacy35SetSequenceNumberFieldTable");
    Class sequenceNumberFieldTableClass = cachedMWTable;
    if (sequenceNumberFieldTableClass == null) {
        sequenceNumberFieldTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = sequenceNumberFieldTableClass;
    }
    seqNumFieldTable.setReferenceClass(sequenceNumberFieldTableClass);
    seqNumFieldTable.setForeignKeyFieldName("sequenceNumberFieldTable");
    seqNumFieldTable.dontUseIndirection();
    descriptor.addMapping(seqNumFieldTable);

    // aggregate mapping for interface alias policy
    SDKAggregateObjectMapping interfaceAliasPolicy = new SDKAggregateObjectMapping();
    // Each policy below is an aggregate object held inside this descriptor's data under its own
    // element, and is built with that policy's descriptor from buildProject. The get and set
    // method names tell TopLink how to read and assign it.
    interfaceAliasPolicy.setAttributeName("interfaceAliasPolicy");
    interfaceAliasPolicy.setGetMethodName("getInterfaceAliasPolicy");
    interfaceAliasPolicy.setSetMethodName("setInterfaceAliasPolicy");
    Class mwInterfaceAliasPolicy = cachedMWInterfaceAliasPolicy;
    if (mwInterfaceAliasPolicy == null) {
        mwInterfaceAliasPolicy = classForName("oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy");
        cachedMWInterfaceAliasPolicy = mwInterfaceAliasPolicy;
    }
    interfaceAliasPolicy.setReferenceClass(mwInterfaceAliasPolicy);
    interfaceAliasPolicy.setFieldName("interfaceAliasPolicy");
    descriptor.addMapping(interfaceAliasPolicy);
    SDKAggregateObjectMapping lockingPolicy = new SDKAggregateObjectMapping();
    lockingPolicy.setAttributeName("lockingPolicy");
    lockingPolicy.setGetMethodName("getLockingPolicy");
    lockingPolicy.setSetMethodName("setLockingPolicy");
    Class mwDescriptorLockingPolicy = cachedMWDescriptorLockingPolicy;
    if (mwDescriptorLockingPolicy == null) {
        mwDescriptorLockingPolicy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy");
        cachedMWDescriptorLockingPolicy = mwDescriptorLockingPolicy;
    }
    lockingPolicy.setReferenceClass(mwDescriptorLockingPolicy);
    lockingPolicy.setFieldName("lockingPolicy");
    descriptor.addMapping(lockingPolicy);
    SDKAggregateObjectMapping multiTableInfoPolicy = new SDKAggregateObjectMapping();
    multiTableInfoPolicy.setAttributeName("multiTableInfoPolicy");
    multiTableInfoPolicy.setGetMethodName("getMultiTableInfoPolicy");
    multiTableInfoPolicy.setSetMethodName("setMultiTableInfoPolicy");
    Class mwMultiTableInfoPolicy = cachedMWMultiTableInfoPolicy;
    if (mwMultiTableInfoPolicy == null) {
        mwMultiTableInfoPolicy = classForName("oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy");
        cachedMWMultiTableInfoPolicy = mwMultiTableInfoPolicy;
    }
    multiTableInfoPolicy.setReferenceClass(mwMultiTableInfoPolicy);
    multiTableInfoPolicy.setFieldName("multiTableInfoPolicy");
    descriptor.addMapping(multiTableInfoPolicy);
    SDKAggregateObjectMapping queriesPolicy = new SDKAggregateObjectMapping();
    // The query manager is stored under the element queriesPolicy while the attribute is
    // queryManager. No method names are set, so the value is assigned straight to the field.
    queriesPolicy.setAttributeName("queryManager");
    Class mwQueryManager = cachedMWQueryManager;
    if (mwQueryManager == null) {
        mwQueryManager = classForName("oracle.toplink.workbench.model.query.MWQueryManager");
        cachedMWQueryManager = mwQueryManager;
    }
    queriesPolicy.setReferenceClass(mwQueryManager);
    queriesPolicy.setFieldName("queriesPolicy");
    descriptor.addMapping(queriesPolicy);
    SDKAggregateObjectMapping identityPolicy = new SDKAggregateObjectMapping();
    identityPolicy.setAttributeName("identityPolicy");
    identityPolicy.setGetMethodName("getIdentityPolicy");
    identityPolicy.setSetMethodName("setIdentityPolicy");
    Class mwIdentityPolicy = cachedMWIdentityPolicy;
    if (mwIdentityPolicy == null) {
        mwIdentityPolicy = classForName("oracle.toplink.workbench.model.desc.MWIdentityPolicy");
        cachedMWIdentityPolicy = mwIdentityPolicy;
    }
    identityPolicy.setReferenceClass(mwIdentityPolicy);
    identityPolicy.setFieldName("identityPolicy");
    descriptor.addMapping(identityPolicy);
    // refreshingCachePolicy is built by calling legacy35BuildRefreshingCacheOptions with the row,
    // then assigned through legacy35SetRefreshingCacheOptions. Like the other transformation
    // mappings in this class it has no field transformation, so nothing is written for it.
    TransformationMapping refreshingCachePolicy = new TransformationMapping();
    refreshingCachePolicy.setAttributeName("refreshingCachePolicy");
    refreshingCachePolicy.setSetMethodName("legacy35SetRefreshingCacheOptions");
    refreshingCachePolicy.setGetMethodName("legacy35GetRefreshingCacheOptions");
    refreshingCachePolicy.setAttributeTransformation("legacy35BuildRefreshingCacheOptions");
    descriptor.addMapping(refreshingCachePolicy);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWClassIndicatorPolicy
 */
protected Descriptor buildMWClassIndicatorPolicyDescriptor() {
    // Class indicator policies are aggregates nested inside the inheritance policy descriptor and
    // the variable one-to-one mapping descriptor; both reference this class.
    Class mwClassIndicatorPolicy = cachedMWClassIndicatorPolicy;
    if (mwClassIndicatorPolicy == null) {
        mwClassIndicatorPolicy = classForName("oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy");
        cachedMWClassIndicatorPolicy = mwClassIndicatorPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwClassIndicatorPolicy);
    descriptor.addDirectMapping("classNameIsIndicator", "classNameIsIndicator");
    descriptor.addDirectMapping("useClassExtractionMethod", "useClassExtractionMethod");

    descriptor.addDirectMapping("defaultFieldName", "defaultFieldName");

    // The stored indicatorType is an index into MWClassIndicatorPolicy.ALLOWED_INDICATOR_TYPES,
    // with index i paired to element i. A stored 0 reads as the first entry, and writing that
    // entry stores 0. Reordering the array, or inserting into it, changes the meaning of numbers
    // already in existing files.
    ObjectTypeMapping indicatorType = new ObjectTypeMapping();
    indicatorType.setAttributeName("indicatorType");
    indicatorType.setFieldName("indicatorType");
    indicatorType.setSetMethodName("legacy45SetIndicatorType");
    indicatorType.setGetMethodName("legacy45GetIndicatorType");
    for (int i = 0; i < MWClassIndicatorPolicy.ALLOWED_INDICATOR_TYPES.length; i++) {
        indicatorType.addConversionValue(new Integer(i), MWClassIndicatorPolicy.ALLOWED_INDICATOR_TYPES[i]);
    }
    descriptor.addMapping(indicatorType);
    // The indicator's field name moves through legacy35GetFieldName and legacy35SetFieldName. The
    // table below moves through the matching legacy35 table accessors.
    descriptor.addDirectMapping("fieldName", "legacy35GetFieldName", "legacy35SetFieldName", "fieldName");

    // field table mapped red-handledly as one-to-one    

    OneToOneMapping classIndicatorTable = this.buildOneToOneMapping();
    classIndicatorTable.setAttributeName("fieldTable");
    classIndicatorTable.setGetMethodName("legacy35GetFieldTable");
    classIndicatorTable.setSetMethodName("legacy35SetFieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    classIndicatorTable.setReferenceClass(mwTable);
    classIndicatorTable.setForeignKeyFieldName("fieldTable");
    classIndicatorTable.dontUseIndirection();
    descriptor.addMapping(classIndicatorTable);
    // 1-1 mapping to the class that declares the class extraction method
    OneToOneMapping classExtractionMethodClass = new OneToOneMapping();
    classExtractionMethodClass.setAttributeName("classExtractionMethodClass");
    classExtractionMethodClass.setGetMethodName("legacy3XGetClassExtractionMethodClass");
    classExtractionMethodClass.setSetMethodName("legacy3XSetClassExtractionMethodClass");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    classExtractionMethodClass.setReferenceClass(mwClass);
    classExtractionMethodClass.setForeignKeyFieldName("classExtractionMethodOwningClass");
    classExtractionMethodClass.dontUseIndirection();
    descriptor.addMapping(classExtractionMethodClass);
    // The attribute methodSignature is stored as classExtractionMethodSignature and moves through
    // legacy3X accessors. It sits beside the class that declares the method.
    descriptor.addDirectMapping("methodSignature", "legacy3XGetClassExtractionMethodSignature", "legacy3XSetClassExtractionMethodSignature", "classExtractionMethodSignature");
    // Indicator values are read and assigned through getIndicatorValuesForTopLink and
    // setIndicatorValuesForTopLink. No collection class is set here, so the mapping uses its
    // default container.
    SDKAggregateCollectionMapping classIndicatorValues = new SDKAggregateCollectionMapping();
    classIndicatorValues.setAttributeName("classIndicatorValues");
    classIndicatorValues.setGetMethodName("getIndicatorValuesForTopLink");
    classIndicatorValues.setSetMethodName("setIndicatorValuesForTopLink");
    Class mwClassIndicatorValue = cachedMWClassIndicatorValue;
    if (mwClassIndicatorValue == null) {
        mwClassIndicatorValue = classForName("oracle.toplink.workbench.model.desc.MWClassIndicatorValue");
        cachedMWClassIndicatorValue = mwClassIndicatorValue;
    }
    classIndicatorValues.setReferenceClass(mwClassIndicatorValue);
    classIndicatorValues.setFieldName("classIndicatorValues");
    descriptor.addMapping(classIndicatorValues);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWClassIndicatorValue
 */
protected Descriptor buildMWClassIndicatorValueDescriptor() {
    Class mwClassIndicatorValue = cachedMWClassIndicatorValue;
    if (mwClassIndicatorValue == null) {
        mwClassIndicatorValue = classForName("oracle.toplink.workbench.model.desc.MWClassIndicatorValue");
        cachedMWClassIndicatorValue = mwClassIndicatorValue;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwClassIndicatorValue);
    // The attribute indicatorValue is stored under the field name indicator.
    descriptor.addDirectMapping("indicatorValue", "indicator");

    // 1-1 mapping to MWDescriptor with one potential value
    OneToOneMapping descriptorValue = new OneToOneMapping();
    descriptorValue.setAttributeName("descriptorValue");
    Class mwDescriptor = cachedMWDescriptor;
    if (mwDescriptor == null) {
        mwDescriptor = classForName("oracle.toplink.workbench.model.desc.MWDescriptor");
        cachedMWDescriptor = mwDescriptor;
    }
    descriptorValue.setReferenceClass(mwDescriptor);
    descriptorValue.setForeignKeyFieldName("descriptor");
    descriptorValue.dontUseIndirection();
    descriptor.addMapping(descriptorValue);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWCollectionIndirectionPolicy
 */
protected Descriptor buildMWCollectionIndirectionPolicyDescriptor() {
    Class mwCollectionIndirectionPolicy = cachedMWCollectionIndirectionPolicy;
    if (mwCollectionIndirectionPolicy == null) {
        mwCollectionIndirectionPolicy = classForName("oracle.toplink.workbench.model.mappings.MWCollectionIndirectionPolicy");
        cachedMWCollectionIndirectionPolicy = mwCollectionIndirectionPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwCollectionIndirectionPolicy);
    // Both booleans use getters named like the attributes and setters named setUses…; the stored
    // field names equal the attribute names.
    descriptor.addDirectMapping("usesIndirection", "usesIndirection", "setUsesIndirection", "usesIndirection");
    descriptor.addDirectMapping("usesTransparentIndirection", "usesTransparentIndirection", "setUsesTransparentIndirection", "usesTransparentIndirection");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWCollectionOrderingCriteria
 */
protected Descriptor buildMWCollectionOrderingCriteriaDescriptor() {
    Class mwCollectionOrderingCriteria = cachedMWCollectionOrderingCriteria;
    if (mwCollectionOrderingCriteria == null) {
        mwCollectionOrderingCriteria = classForName("oracle.toplink.workbench.model.mappings.MWCollectionOrderingCriteria");
        cachedMWCollectionOrderingCriteria = mwCollectionOrderingCriteria;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwCollectionOrderingCriteria);
    // The method names differ from the stored names: useOrdering is read with usesOrdering and
    // ascending with isAscending, while queryKeyName uses plain get and set accessors.
    descriptor.addDirectMapping("useOrdering", "usesOrdering", "setUseOrdering", "useOrdering");
    descriptor.addDirectMapping("ascending", "isAscending", "setAscending", "ascending");
    descriptor.addDirectMapping("queryKeyName", "getQueryKeyName", "setQueryKeyName", "queryKeyName");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWCopyPolicy
 */
protected Descriptor buildMWCopyPolicyDescriptor() {
    Class mwCopyPolicy = cachedMWCopyPolicy;
    if (mwCopyPolicy == null) {
        mwCopyPolicy = classForName("oracle.toplink.workbench.model.desc.MWCopyPolicy");
        cachedMWCopyPolicy = mwCopyPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwCopyPolicy);
    // policyType holds one of two strings, stored unchanged. A null CP_policyType reads as
    // instantiation through setNullValue. A stored value outside the two conversions also falls
    // back to instantiation through setDefaultAttributeValue. So clone is the only stored value
    // that gives a different result.
    ObjectTypeMapping policyType = new ObjectTypeMapping();
    policyType.setAttributeName("policyType");
    policyType.addConversionValue("instantiation", "instantiation");
    policyType.addConversionValue("clone", "clone");
    policyType.setDefaultAttributeValue("instantiation");
    policyType.setFieldName("CP_policyType");
    policyType.setNullValue("instantiation");
    descriptor.addMapping(policyType);
    descriptor.addDirectMapping("methodSignature", "legacy3XGetMethodSignature", "legacy3XSetMethodSignature", "methodSignature");

    // 1-1 mapping to the class that declares the copy method
    OneToOneMapping methodClassMapping = this.buildOneToOneMapping();
    methodClassMapping.setAttributeName("methodClass");
    methodClassMapping.setGetMethodName("legacy3XGetMethodClass");
    methodClassMapping.setSetMethodName("legacy3XSetMethodClass");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    methodClassMapping.setReferenceClass(mwClass);
    methodClassMapping.setForeignKeyFieldName("copyPolicyMethodOwningClass");
    methodClassMapping.dontUseIndirection();
    descriptor.addMapping(methodClassMapping);

    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDatabase
 */
protected Descriptor buildMWDatabaseDescriptor() {
    Class mwDatabase = cachedMWDatabase;
    if (mwDatabase == null) {
        mwDatabase = classForName("oracle.toplink.workbench.model.db.MWDatabase");
        cachedMWDatabase = mwDatabase;
    }
    // A persistent object descriptor. Besides the name mapping, it gets the id primary key and
    // sequencing when MWDatabase or one of its superclasses declares legacy3XId, and its table
    // name becomes Database once MW is stripped.
    Descriptor descriptor = this.buildStandardPersistentObjectDescriptor(mwDatabase);
    descriptor.addDirectMapping("platformName", "platformName");
    descriptor.addDirectMapping("deploymentLoginInfoName", "deploymentLoginInfoName");
    descriptor.addDirectMapping("developmentLoginInfoName", "developmentLoginInfoName");
    // Login infos are aggregates nested inside the database data. MWLoginInfo's descriptor is
    // supplied by MWLoginInfo.legacy35BuildDescriptor in buildProject.
    SDKAggregateCollectionMapping loginInfos = new SDKAggregateCollectionMapping();
    loginInfos.setAttributeName("loginInfos");
    Class mwLoginInfo = cachedMWLoginInfo;
    if (mwLoginInfo == null) {
        mwLoginInfo = classForName("oracle.toplink.workbench.model.db.MWLoginInfo");
        cachedMWLoginInfo = mwLoginInfo;
    }
    loginInfos.setReferenceClass(mwLoginInfo);
    loginInfos.setFieldName("loginInfos");
    descriptor.addMapping(loginInfos);

    // Tables are separate objects, fetched by the XML one-to-many read and listed as table
    // entries. They are assigned through setTablesForTopLink into a TreeSet, so natural ordering
    // sets their order and tables that compare equal are dropped. With indirection off, they load
    // together with the database.
    SDKObjectCollectionMapping tables = this.buildOneToManyMapping();
    tables.setSetMethodName("setTablesForTopLink");
    tables.setGetMethodName("getTablesForTopLink");
    tables.setAttributeName("tables");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    tables.setReferenceClass(mwTable);
    tables.setFieldName("tables");
    tables.setReferenceDataTypeName("table");
    tables.setSourceForeignKeyFieldName("table");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    tables.useCollectionClass(treeSet);
    tables.dontUseIndirection();
    descriptor.addMapping(tables);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDatabaseField
 */
protected Descriptor buildMWDatabaseFieldDescriptor() {
    Class mwDatabaseField = cachedMWDatabaseField;
    if (mwDatabaseField == null) {
        mwDatabaseField = classForName("oracle.toplink.workbench.model.db.MWDatabaseField");
        cachedMWDatabaseField = mwDatabaseField;
    }
    // Database fields are named aggregates nested in their table. The six flags and sizes below
    // map one to one onto fields of the same name.
    Descriptor descriptor = this.buildStandardPersistentAggregateDescriptor(mwDatabaseField);
    descriptor.addDirectMapping("identity", "identity");
    descriptor.addDirectMapping("allowsNull", "allowsNull");
    descriptor.addDirectMapping("primaryKey", "primaryKey");
    descriptor.addDirectMapping("size", "size");
    descriptor.addDirectMapping("subSize", "subSize");
    descriptor.addDirectMapping("unique", "unique");
    // The field's type is computed on read by calling legacy45GetTypeFromRowForTopLink with the
    // row. No field transformation is added, so this mapping does not write the type.
    TransformationMapping typeMapping = new TransformationMapping();
    typeMapping.setAttributeName("type");
    typeMapping.setAttributeTransformation("legacy45GetTypeFromRowForTopLink");
    descriptor.addMapping(typeMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDescriptorAfterLoadingPolicy
 */
protected Descriptor buildMWDescriptorAfterLoadingPolicyDescriptor() {
    Class mwDescriptorAfterLoadingPolicy = cachedMWDescriptorAfterLoadingPolicy;
    if (mwDescriptorAfterLoadingPolicy == null) {
        mwDescriptorAfterLoadingPolicy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy");
        cachedMWDescriptorAfterLoadingPolicy = mwDescriptorAfterLoadingPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwDescriptorAfterLoadingPolicy);
    // Holds only the post-load method: the declaring MWClass, loaded at once, and the method's
    // signature, both moved through legacy3X accessors. The mapping is created with new rather
    // than through the one-to-one factory.
    OneToOneMapping postLoadMethodClassMapping = new OneToOneMapping();
    postLoadMethodClassMapping.setAttributeName("postLoadMethodClass");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    postLoadMethodClassMapping.setReferenceClass(mwClass);
    postLoadMethodClassMapping.setSetMethodName("legacy3XSetPostLoadMethodClass");
    postLoadMethodClassMapping.setGetMethodName("legacy3XGetPostLoadMethodClass");
    postLoadMethodClassMapping.setForeignKeyFieldName("postLoadMethodOwningClass");
    postLoadMethodClassMapping.dontUseIndirection();
    descriptor.addMapping(postLoadMethodClassMapping);
    descriptor.addDirectMapping("postLoadMethodSignature", "legacy3XGetPostLoadMethodSignature", "legacy3XSetPostLoadMethodSignature", "postLoadMethodSignature");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDescriptor
 */
protected Descriptor buildMWDescriptorDescriptor() {
    Class mwDescriptor = cachedMWDescriptor;
    if (mwDescriptor == null) {
        mwDescriptor = classForName("oracle.toplink.workbench.model.desc.MWDescriptor");
        cachedMWDescriptor = mwDescriptor;
    }
    // MWDescriptor is the root of the descriptor hierarchy. Its table is Descriptor, it carries
    // the id key when legacy3XId is declared, and the descriptorClass field tells the session
    // which subclass to build.
    Descriptor descriptor = this.buildStandardPersistentObjectDescriptor(mwDescriptor);
    InheritancePolicy ip = descriptor.getInheritancePolicy();
    ip.setClassIndicatorFieldName("descriptorClass");
    // A read against MWDescriptor returns the subclass that each row's indicator names. References
    // typed as MWDescriptor, as in packages, inheritance policies and class indicator values,
    // therefore resolve to the concrete descriptor class.
    ip.readSubclassesOnQueries();
    // Each array element resolves and caches its class inline through a conditional assignment. If
    // the short names are the MW class names, the indicators registered are BldrClassDescriptor,
    // BldrAggregateDescriptor and BldrInterfaceDescriptor.
    Class classes[] = 
        {cachedMWClassDescriptor == null ? cachedMWClassDescriptor = classForName("oracle.toplink.workbench.model.desc.MWClassDescriptor") : cachedMWClassDescriptor, 
         cachedMWAggregateDescriptor == null ? cachedMWAggregateDescriptor = classForName("oracle.toplink.workbench.model.desc.MWAggregateDescriptor") : cachedMWAggregateDescriptor, 
         cachedMWInterfaceDescriptor == null ? cachedMWInterfaceDescriptor = classForName("oracle.toplink.workbench.model.desc.MWInterfaceDescriptor") : cachedMWInterfaceDescriptor};
    this.addClassIndicatorsTo(ip, classes);
    descriptor.addDirectMapping("active", "active");

    // 1-1 mapping of Bldr class to be mapped

    OneToOneMapping classMapping = this.buildOneToOneMapping();
    // bldrClass is read with getMWClass and assigned with setMWClass_protected. The MWClass keyed
    // by the bldrClass field is loaded at once.
    classMapping.setAttributeName("bldrClass");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    classMapping.setReferenceClass(mwClass);
    classMapping.setForeignKeyFieldName("bldrClass");
    classMapping.dontUseIndirection();
    classMapping.setGetMethodName("getMWClass");
    classMapping.setSetMethodName("setMWClass_protected");
    descriptor.addMapping(classMapping);

    // aggregate collection for user-defined query keys

    SDKAggregateCollectionMapping userDefinedQueryKeys = new SDKAggregateCollectionMapping();
    // User-defined query keys are aggregates nested in the descriptor data and gathered into a
    // TreeSet. They need a natural ordering, and keys that compare equal merge into one.
    userDefinedQueryKeys.setAttributeName("userDefinedQueryKeys");
    Class mwUserDefinedQueryKey = cachedMWUserDefinedQueryKey;
    if (mwUserDefinedQueryKey == null) {
        mwUserDefinedQueryKey = classForName("oracle.toplink.workbench.model.desc.MWUserDefinedQueryKey");
        cachedMWUserDefinedQueryKey = mwUserDefinedQueryKey;
    }
    userDefinedQueryKeys.setReferenceClass(mwUserDefinedQueryKey);
    userDefinedQueryKeys.setFieldName("userDefinedQueryKeys");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    userDefinedQueryKeys.useCollectionClass(treeSet);
    descriptor.addMapping(userDefinedQueryKeys);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDescriptorEventsPolicy
 */
protected Descriptor buildMWDescriptorEventsPolicyDescriptor() {
    Class mwDescriptorEventsPolicy = cachedMWDescriptorEventsPolicy;
    if (mwDescriptorEventsPolicy == null) {
        mwDescriptorEventsPolicy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy");
        cachedMWDescriptorEventsPolicy = mwDescriptorEventsPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwDescriptorEventsPolicy);
    // All fourteen event method signatures follow one scheme: the attribute and the stored field
    // share a name, and access goes through matching legacy3XGet and legacy3XSet accessors.
    descriptor.addDirectMapping("postBuildMethodSignature", "legacy3XGetPostBuildMethodSignature", "legacy3XSetPostBuildMethodSignature", "postBuildMethodSignature");
    descriptor.addDirectMapping("postCloneMethodSignature", "legacy3XGetPostCloneMethodSignature", "legacy3XSetPostCloneMethodSignature", "postCloneMethodSignature");
    descriptor.addDirectMapping("postMergeMethodSignature", "legacy3XGetPostMergeMethodSignature", "legacy3XSetPostMergeMethodSignature", "postMergeMethodSignature");
    descriptor.addDirectMapping("postRefreshMethodSignature", "legacy3XGetPostRefreshMethodSignature", "legacy3XSetPostRefreshMethodSignature", "postRefreshMethodSignature");
    descriptor.addDirectMapping("preUpdateMethodSignature", "legacy3XGetPreUpdateMethodSignature", "legacy3XSetPreUpdateMethodSignature", "preUpdateMethodSignature");
    descriptor.addDirectMapping("aboutToUpdateMethodSignature", "legacy3XGetAboutToUpdateMethodSignature", "legacy3XSetAboutToUpdateMethodSignature", "aboutToUpdateMethodSignature");
    descriptor.addDirectMapping("aboutToInsertMethodSignature", "legacy3XGetAboutToInsertMethodSignature", "legacy3XSetAboutToInsertMethodSignature", "aboutToInsertMethodSignature");
    descriptor.addDirectMapping("postUpdateMethodSignature", "legacy3XGetPostUpdateMethodSignature", "legacy3XSetPostUpdateMethodSignature", "postUpdateMethodSignature");
    descriptor.addDirectMapping("postInsertMethodSignature", "legacy3XGetPostInsertMethodSignature", "legacy3XSetPostInsertMethodSignature", "postInsertMethodSignature");
    descriptor.addDirectMapping("preInsertMethodSignature", "legacy3XGetPreInsertMethodSignature", "legacy3XSetPreInsertMethodSignature", "preInsertMethodSignature");
    descriptor.addDirectMapping("preDeletingMethodSignature", "legacy3XGetPreDeletingMethodSignature", "legacy3XSetPreDeletingMethodSignature", "preDeletingMethodSignature");
    descriptor.addDirectMapping("preWritingMethodSignature", "legacy3XGetPreWritingMethodSignature", "legacy3XSetPreWritingMethodSignature", "preWritingMethodSignature");
    descriptor.addDirectMapping("postWritingMethodSignature", "legacy3XGetPostWritingMethodSignature", "legacy3XSetPostWritingMethodSignature", "postWritingMethodSignature");
    descriptor.addDirectMapping("postDeletingMethodSignature", "legacy3XGetPostDeletingMethodSignature", "legacy3XSetPostDeletingMethodSignature", "postDeletingMethodSignature");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDescriptorLockingPolicy
 */
protected Descriptor buildMWDescriptorLockingPolicyDescriptor() {
    Class mwDescriptorLockingPolicy = cachedMWDescriptorLockingPolicy;
    if (mwDescriptorLockingPolicy == null) {
        mwDescriptorLockingPolicy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy");
        cachedMWDescriptorLockingPolicy = mwDescriptorLockingPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwDescriptorLockingPolicy);

    // lockingType stores one of three strings, each read back as itself.
    ObjectTypeMapping lockingType = new ObjectTypeMapping();
    lockingType.addConversionValue("None", "None");
    lockingType.addConversionValue("Timestamp Locking", "Timestamp Locking");
    lockingType.addConversionValue("Version Locking", "Version Locking");
    lockingType.setAttributeName("lockingType");
    lockingType.setFieldName("lockingType");
    descriptor.addMapping(lockingType);
    descriptor.addDirectMapping("storeInCache", "storeInCache");
    // The lock field's name and its table use the same accessor names,
    // legacy35GetFieldName/SetFieldName and legacy35GetFieldTable/SetFieldTable, that the class
    // indicator policy and field method pair descriptors also use.
    descriptor.addDirectMapping("lockFieldName", "legacy35GetFieldName", "legacy35SetFieldName", "lockFieldName");

    // field table mapped red-handledly as one-to-one    

    OneToOneMapping lockFieldTable = this.buildOneToOneMapping();
    lockFieldTable.setAttributeName("lockFieldTable");
    lockFieldTable.setGetMethodName("legacy35GetFieldTable");
    lockFieldTable.setSetMethodName("legacy35SetFieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    lockFieldTable.setReferenceClass(mwTable);
    lockFieldTable.setForeignKeyFieldName("lockFieldTable");
    lockFieldTable.dontUseIndirection();
    descriptor.addMapping(lockFieldTable);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWDirectToFieldMapping
 */
protected Descriptor buildMWDirectToFieldMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Direct-to-field mappings are aggregates under MWMappedMapping. They add null-handling
    // settings and the mapped column, stored as a name plus a table.
    descriptor.descriptorIsAggregate();
    Class mwDirectToFieldMapping = cachedMWDirectToFieldMapping;
    if (mwDirectToFieldMapping == null) {
        mwDirectToFieldMapping = classForName("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping");
        cachedMWDirectToFieldMapping = mwDirectToFieldMapping;
    }
    descriptor.setJavaClass(mwDirectToFieldMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMappedMapping = cachedMWMappedMapping;
    if (mwMappedMapping == null) {
        mwMappedMapping = classForName("oracle.toplink.workbench.model.mappings.MWMappedMapping");
        cachedMWMappedMapping = mwMappedMapping;
    }
    inheritancePolicy.setParentClass(mwMappedMapping);
    descriptor.addDirectMapping("useWhenNull", "useWhenNull");
    descriptor.addDirectMapping("useWhenNullType", "useWhenNullType");
    descriptor.addDirectMapping("fieldName", "legacy35GetFieldName", "legacy35SetFieldName", "fieldName");

    // field table mapped red-handledly as one-to-one    

    OneToOneMapping fieldTable = this.buildOneToOneMapping();
    fieldTable.setAttributeName("fieldTable");
    fieldTable.setGetMethodName("legacy35GetFieldTable");
    fieldTable.setSetMethodName("legacy35SetFieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    fieldTable.setReferenceClass(mwTable);
    // The reference is stored under the element table, while the attribute is fieldTable.
    fieldTable.setForeignKeyFieldName("table");
    fieldTable.dontUseIndirection();
    descriptor.addMapping(fieldTable);

    return descriptor;
}
/**
 * Return a descriptor for the builder class MWFieldAssociation
 */
protected Descriptor buildMWFieldAssociationDescriptor() {
    Class mwFieldAssociation = cachedMWFieldAssociation;
    if (mwFieldAssociation == null) {
        mwFieldAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldAssociation");
        cachedMWFieldAssociation = mwFieldAssociation;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwFieldAssociation);
    // MWFieldAssociation is the root of the field associations, and its type field picks the
    // subclass. The two indicator strings are written out here instead of being built by
    // addClassIndicatorsTo, but they follow the same Bldr form.
    InheritancePolicy ip = descriptor.getInheritancePolicy();
    ip.setClassIndicatorFieldName("type");
    Class mwFieldFieldAssociation = cachedMWFieldFieldAssociation;
    if (mwFieldFieldAssociation == null) {
        mwFieldFieldAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldFieldAssociation");
        cachedMWFieldFieldAssociation = mwFieldFieldAssociation;
    }
    ip.addClassIndicator(mwFieldFieldAssociation, "BldrFieldFieldAssociation");
    Class mwFieldQueryKeyAssociation = cachedMWFieldQueryKeyAssociation;
    if (mwFieldQueryKeyAssociation == null) {
        mwFieldQueryKeyAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldQueryKeyAssociation");
        cachedMWFieldQueryKeyAssociation = mwFieldQueryKeyAssociation;
    }
    ip.addClassIndicator(mwFieldQueryKeyAssociation, "BldrFieldQueryKeyAssociation");
    // The source field's name and its table, below, move through legacy35 source-field accessors.
    descriptor.addDirectMapping("sourceFieldName", "legacy35GetSourceFieldName", "legacy35SetSourceFieldName", "sourceFieldName");

    // field table mapped red-handledly as one-to-one    

    OneToOneMapping sourceFieldTable = this.buildOneToOneMapping();
    sourceFieldTable.setAttributeName("sourceFieldTable");
    sourceFieldTable.setGetMethodName("legacy35GetSourceFieldTable");
    sourceFieldTable.setSetMethodName("legacy35SetSourceFieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    sourceFieldTable.setReferenceClass(mwTable);
    sourceFieldTable.setForeignKeyFieldName("sourceFieldTable");
    sourceFieldTable.dontUseIndirection();
    descriptor.addMapping(sourceFieldTable);

    return descriptor;
}
/**
 * Return a descriptor for the builder class MWFieldFieldAssociation
 */
protected Descriptor buildMWFieldFieldAssociationDescriptor() {
    Class mwFieldFieldAssociation = cachedMWFieldFieldAssociation;
    if (mwFieldFieldAssociation == null) {
        mwFieldFieldAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldFieldAssociation");
        cachedMWFieldFieldAssociation = mwFieldFieldAssociation;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwFieldFieldAssociation);
    // A child of MWFieldAssociation that adds the target side: a flag for which side writes, and
    // the target field as a name plus table through legacy35 accessors.
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwFieldAssociation = cachedMWFieldAssociation;
    if (mwFieldAssociation == null) {
        mwFieldAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldAssociation");
        cachedMWFieldAssociation = mwFieldAssociation;
    }
    inheritancePolicy.setParentClass(mwFieldAssociation);
    descriptor.addDirectMapping("targetResponsibleForWriting", "targetResponsibleForWriting");
    descriptor.addDirectMapping("targetFieldName", "legacy35GetTargetFieldName", "legacy35SetTargetFieldName", "targetFieldName");

    // field table mapped red-handledly as one-to-one    

    OneToOneMapping targetFieldTable = this.buildOneToOneMapping();
    targetFieldTable.setAttributeName("targetFieldtable");
    targetFieldTable.setGetMethodName("legacy35GetTargetFieldTable");
    targetFieldTable.setSetMethodName("legacy35SetTargetFieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    targetFieldTable.setReferenceClass(mwTable);
    targetFieldTable.setForeignKeyFieldName("targetFieldtable");
    targetFieldTable.dontUseIndirection();
    descriptor.addMapping(targetFieldTable);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWFieldMethodPair
 */
protected Descriptor buildMWFieldMethodPairDescriptor() {
    Class mwFieldMethodPair = cachedMWFieldMethodPair;
    if (mwFieldMethodPair == null) {
        mwFieldMethodPair = classForName("oracle.toplink.workbench.model.mappings.MWFieldMethodPair");
        cachedMWFieldMethodPair = mwFieldMethodPair;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwFieldMethodPair);
    descriptor.addDirectMapping("methodSignature", "legacy3XGetMethodSignature", "legacy3XSetMethodSignature", "methodSignature");
    descriptor.addDirectMapping("fieldName", "legacy35GetFieldName", "legacy35SetFieldName", "fieldName");

    // red-handed 1-1 mapping to the table

    OneToOneMapping fieldFieldTable = this.buildOneToOneMapping();
    fieldFieldTable.setAttributeName("fieldTable");
    fieldFieldTable.setGetMethodName("legacy35GetFieldTable");
    fieldFieldTable.setSetMethodName("legacy35SetFieldTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    fieldFieldTable.setReferenceClass(mwTable);
    fieldFieldTable.setForeignKeyFieldName("fieldTable");
    fieldFieldTable.dontUseIndirection();
    descriptor.addMapping(fieldFieldTable);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWFieldQueryKeyAssociation
 */
protected Descriptor buildMWFieldQueryKeyAssociationDescriptor() {
    Class mwFieldQueryKeyAssociation = cachedMWFieldQueryKeyAssociation;
    if (mwFieldQueryKeyAssociation == null) {
        mwFieldQueryKeyAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldQueryKeyAssociation");
        cachedMWFieldQueryKeyAssociation = mwFieldQueryKeyAssociation;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwFieldQueryKeyAssociation);
    // Adds only a queryKeyName to the source field inherited from MWFieldAssociation.
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwFieldAssociation = cachedMWFieldAssociation;
    if (mwFieldAssociation == null) {
        mwFieldAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldAssociation");
        cachedMWFieldAssociation = mwFieldAssociation;
    }
    inheritancePolicy.setParentClass(mwFieldAssociation);
    descriptor.addDirectMapping("queryKeyName", "queryKeyName");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWIdentityPolicy
 */
protected Descriptor buildMWIdentityPolicyDescriptor() {
    Class mwIdentityPolicy = cachedMWIdentityPolicy;
    if (mwIdentityPolicy == null) {
        mwIdentityPolicy = classForName("oracle.toplink.workbench.model.desc.MWIdentityPolicy");
        cachedMWIdentityPolicy = mwIdentityPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwIdentityPolicy);
    // existenceChecking keeps four strings unchanged. A null stored value reads as Check cache.
    ObjectTypeMapping existenceChecking = new ObjectTypeMapping();
    existenceChecking.addConversionValue("Check cache", "Check cache");
    existenceChecking.addConversionValue("Check database", "Check database");
    existenceChecking.addConversionValue("Assume existence", "Assume existence");
    existenceChecking.addConversionValue("Assume non-existence", "Assume non-existence");
    existenceChecking.setAttributeName("existenceChecking");
    existenceChecking.setFieldName("existenceChecking");
    existenceChecking.setNullValue("Check cache");
    descriptor.addMapping(existenceChecking);
    // identityMapSize is a plain field mapping, while identityMapClassName goes through
    // getIdentityMapClassName and setIdentityMapClassName.
    descriptor.addDirectMapping("identityMapSize", "identityMapSize");
    descriptor.addDirectMapping("identityMapClassName", "getIdentityMapClassName", "setIdentityMapClassName", "identityMapClassName");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWIndirectionPolicy
 */
protected Descriptor buildMWIndirectionPolicyDescriptor() {
    Class mwIndirectionPolicy = cachedMWIndirectionPolicy;
    if (mwIndirectionPolicy == null) {
        mwIndirectionPolicy = classForName("oracle.toplink.workbench.model.mappings.MWIndirectionPolicy");
        cachedMWIndirectionPolicy = mwIndirectionPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwIndirectionPolicy);
    // Only the usesIndirection flag. This descriptor serves the nested indirection policy of the
    // one-to-one, transformation and variable one-to-one mapping descriptors.
    descriptor.addDirectMapping("usesIndirection", "usesIndirection", "setUsesIndirection", "usesIndirection");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWInheritancePolicy
 */
protected Descriptor buildMWInheritancePolicyDescriptor() {
    Class mwInheritancePolicy = cachedMWInheritancePolicy;
    if (mwInheritancePolicy == null) {
        mwInheritancePolicy = classForName("oracle.toplink.workbench.model.desc.MWInheritancePolicy");
        cachedMWInheritancePolicy = mwInheritancePolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwInheritancePolicy);
    // isRoot and readSubclassesOnQuery are plain field mappings. parentDescriptor, below, loads
    // the parent MWDescriptor from the parent field. Because MWDescriptor reads subclasses, the
    // loaded object is the concrete descriptor subclass.
    descriptor.addDirectMapping("isRoot", "isRoot");
    descriptor.addDirectMapping("readSubclassesOnQuery", "readSubclassesOnQuery");

    // 1-1 mapping to MWDescriptor (parent)

    OneToOneMapping parentMapping = this.buildOneToOneMapping();
    parentMapping.setAttributeName("parentDescriptor");
    Class mwDescriptor = cachedMWDescriptor;
    if (mwDescriptor == null) {
        mwDescriptor = classForName("oracle.toplink.workbench.model.desc.MWDescriptor");
        cachedMWDescriptor = mwDescriptor;
    }
    parentMapping.setReferenceClass(mwDescriptor);
    parentMapping.setForeignKeyFieldName("parent");
    parentMapping.dontUseIndirection();
    descriptor.addMapping(parentMapping);

    // 1-1 mapping to the read all subclasses view
    OneToOneMapping rasMapping = this.buildOneToOneMapping();
    // The read-all-subclasses view table is loaded together with the policy. The class indicator
    // policy is nested below as an aggregate.
    rasMapping.setAttributeName("readAllSubclassesView");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    rasMapping.setReferenceClass(mwTable);
    rasMapping.setForeignKeyFieldName("readAllSubclassesView");
    rasMapping.dontUseIndirection();
    descriptor.addMapping(rasMapping);
    SDKAggregateObjectMapping classIndicatorPolicy = new SDKAggregateObjectMapping();
    classIndicatorPolicy.setAttributeName("classIndicatorPolicy");
    Class mwClassIndicatorPolicy = cachedMWClassIndicatorPolicy;
    if (mwClassIndicatorPolicy == null) {
        mwClassIndicatorPolicy = classForName("oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy");
        cachedMWClassIndicatorPolicy = mwClassIndicatorPolicy;
    }
    classIndicatorPolicy.setReferenceClass(mwClassIndicatorPolicy);
    classIndicatorPolicy.setFieldName("classIndicatorPolicy");
    descriptor.addMapping(classIndicatorPolicy);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWInstantiationPolicy
 */
protected Descriptor buildMWInstantiationPolicyDescriptor() {
    Class mwInstantiationPolicy = cachedMWInstantiationPolicy;
    if (mwInstantiationPolicy == null) {
        mwInstantiationPolicy = classForName("oracle.toplink.workbench.model.desc.MWInstantiationPolicy");
        cachedMWInstantiationPolicy = mwInstantiationPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwInstantiationPolicy);
    // policyType strings are stored unchanged, and a null reads as Default constructor. The three
    // method signatures and their three declaring classes each use their own legacy3X accessors.
    ObjectTypeMapping policyType = new ObjectTypeMapping();
    policyType.addConversionValue("Default constructor", "Default constructor");
    policyType.addConversionValue("Factory", "Factory");
    policyType.addConversionValue("Method", "Method");
    policyType.setAttributeName("policyType");
    policyType.setFieldName("policyType");
    policyType.setNullValue("Default constructor");
    descriptor.addMapping(policyType);
    descriptor.addDirectMapping("methodSignature", "legacy3XGetUseMethodSignature", "legacy3XSetUseMethodSignature", "methodSignature");
    descriptor.addDirectMapping("factoryMethodSignature", "legacy3XGetFactoryMethodSignature", "legacy3XSetFactoryMethodSignature", "factoryMethodSignature");
    descriptor.addDirectMapping("instantiationMethodSignature", "legacy3XGetInstantiationMethodSignature", "legacy3XSetInstantiationMethodSignature", "instantiationMethodSignature");

    // 1-1 mapping of Bldr method class
    OneToOneMapping methodClassMapping = this.buildOneToOneMapping();
    methodClassMapping.setAttributeName("methodClass");
    methodClassMapping.setGetMethodName("legacy3XGetUseMethodClass");
    methodClassMapping.setSetMethodName("legacy3XSetUseMethodClass");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    methodClassMapping.setReferenceClass(mwClass);
    methodClassMapping.setForeignKeyFieldName("instantiationPolicyMethodClass");
    methodClassMapping.dontUseIndirection();
    descriptor.addMapping(methodClassMapping);
    OneToOneMapping factoryMethodClassMapping = this.buildOneToOneMapping();
    factoryMethodClassMapping.setAttributeName("factoryMethodClass");
    factoryMethodClassMapping.setGetMethodName("legacy3XGetFactoryMethodClass");
    factoryMethodClassMapping.setSetMethodName("legacy3XSetFactoryMethodClass");
    // cachedMWClass was already filled by the block above, so this lookup and the next one only
    // reread it. Each one-to-one has its own foreign key field, so the three classes are stored
    // independently.
    Class factoryMethodClass = cachedMWClass;
    if (factoryMethodClass == null) {
        factoryMethodClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = factoryMethodClass;
    }
    factoryMethodClassMapping.setReferenceClass(factoryMethodClass);
    factoryMethodClassMapping.setForeignKeyFieldName("instantiationPolicyFactoryMethodClass");
    factoryMethodClassMapping.dontUseIndirection();
    descriptor.addMapping(factoryMethodClassMapping);
    OneToOneMapping instantiationMethodClassMapping = this.buildOneToOneMapping();
    instantiationMethodClassMapping.setAttributeName("instantiationMethodClass");
    instantiationMethodClassMapping.setGetMethodName("legacy3XGetInstantiationMethodClass");
    instantiationMethodClassMapping.setSetMethodName("legacy3XSetInstantiationMethodClass");
    Class instantiationMethodClass = cachedMWClass;
    if (instantiationMethodClass == null) {
        instantiationMethodClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = instantiationMethodClass;
    }
    instantiationMethodClassMapping.setReferenceClass(instantiationMethodClass);
    instantiationMethodClassMapping.setForeignKeyFieldName("instantiationPolicyInstantiationMethodClass");
    instantiationMethodClassMapping.dontUseIndirection();
    descriptor.addMapping(instantiationMethodClassMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWInterfaceAliasPolicy
 */
protected Descriptor buildMWInterfaceAliasPolicyDescriptor() {
    Class mwInterfaceAliasPolicy = cachedMWInterfaceAliasPolicy;
    if (mwInterfaceAliasPolicy == null) {
        mwInterfaceAliasPolicy = classForName("oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy");
        cachedMWInterfaceAliasPolicy = mwInterfaceAliasPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwInterfaceAliasPolicy);
    // The alias is one MWClass, loaded at once through the interfaceAlias field.
    OneToOneMapping interfaceAlias = this.buildOneToOneMapping();
    interfaceAlias.setAttributeName("interfaceAlias");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    interfaceAlias.setReferenceClass(mwClass);
    interfaceAlias.dontUseIndirection();
    interfaceAlias.setForeignKeyFieldName("interfaceAlias");
    descriptor.addMapping(interfaceAlias);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWInterfaceDescriptor
 */
protected Descriptor buildMWInterfaceDescriptorDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    Class mwInterfaceDescriptor = cachedMWInterfaceDescriptor;
    if (mwInterfaceDescriptor == null) {
        mwInterfaceDescriptor = classForName("oracle.toplink.workbench.model.desc.MWInterfaceDescriptor");
        cachedMWInterfaceDescriptor = mwInterfaceDescriptor;
    }
    descriptor.setJavaClass(mwInterfaceDescriptor);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwDescriptor = cachedMWDescriptor;
    if (mwDescriptor == null) {
        mwDescriptor = classForName("oracle.toplink.workbench.model.desc.MWDescriptor");
        cachedMWDescriptor = mwDescriptor;
    }
    inheritancePolicy.setParentClass(mwDescriptor);
    // Implementors are MWClassDescriptor objects fetched by the XML one-to-many read and stored as
    // implementor entries. They are kept in a TreeSet and loaded at once.
    SDKObjectCollectionMapping implementorsMapping = this.buildOneToManyMapping();
    implementorsMapping.setAttributeName("implementors");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    implementorsMapping.useCollectionClass(treeSet);
    Class mwClassDescriptor = cachedMWClassDescriptor;
    if (mwClassDescriptor == null) {
        mwClassDescriptor = classForName("oracle.toplink.workbench.model.desc.MWClassDescriptor");
        cachedMWClassDescriptor = mwClassDescriptor;
    }
    implementorsMapping.setReferenceClass(mwClassDescriptor);
    implementorsMapping.setFieldName("implementors");
    implementorsMapping.setReferenceDataTypeName("implementor");
    implementorsMapping.setSourceForeignKeyFieldName("implementor");
    implementorsMapping.dontUseIndirection();
    descriptor.addMapping(implementorsMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWManyToManyMapping
 */
protected Descriptor buildMWManyToManyMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Many-to-many adds a relation table and a target reference on top of MWCollectionMapping,
    // whose descriptor comes from MWCollectionMapping.legacy35BuildDescriptor.
    descriptor.descriptorIsAggregate();
    Class mwManyToManyMapping = cachedMWManyToManyMapping;
    if (mwManyToManyMapping == null) {
        mwManyToManyMapping = classForName("oracle.toplink.workbench.model.mappings.MWManyToManyMapping");
        cachedMWManyToManyMapping = mwManyToManyMapping;
    }
    descriptor.setJavaClass(mwManyToManyMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwCollectionMapping = cachedMWCollectionMapping;
    if (mwCollectionMapping == null) {
        mwCollectionMapping = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
        cachedMWCollectionMapping = mwCollectionMapping;
    }
    inheritancePolicy.setParentClass(mwCollectionMapping);

    // red-handed 1-1 mapping for relation table
    OneToOneMapping relationTable = this.buildOneToOneMapping();
    relationTable.dontUseIndirection();
    relationTable.setAttributeName("relationTable");
    Class relationTableClass = cachedMWTable;
    if (relationTableClass == null) {
        relationTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = relationTableClass;
    }
    relationTable.setReferenceClass(relationTableClass);
    relationTable.setForeignKeyFieldName("relationTable");
    descriptor.addMapping(relationTable);

    // The target reference is split into two attributes, a name and a table, and each moves
    // through its own legacy35 accessor pair.
    descriptor.addDirectMapping("targetReferenceName", "legacy35GetTargetReferenceName", "legacy35SetTargetReferenceName", "targetReferenceName");

    // red-handed 1-1 mapping for target reference table

    OneToOneMapping referenceTable = this.buildOneToOneMapping();
    referenceTable.setAttributeName("targetReferenceTable");
    referenceTable.setGetMethodName("legacy35GetTargetReferenceTable");
    referenceTable.setSetMethodName("legacy35SetTargetReferenceTable");
    Class referenceTableClass = cachedMWTable;
    if (referenceTableClass == null) {
        referenceTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = referenceTableClass;
    }
    referenceTable.setReferenceClass(referenceTableClass);
    referenceTable.setForeignKeyFieldName("targetReferenceTable");
    referenceTable.dontUseIndirection();
    descriptor.addMapping(referenceTable);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWMappedMapping
 */
protected Descriptor buildMWMappedMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // The shared middle layer for mapped mappings: method-access and read-only flags, plus the get
    // and set method signatures through legacy3X accessors.
    descriptor.descriptorIsAggregate();
    Class mwMappedMapping = cachedMWMappedMapping;
    if (mwMappedMapping == null) {
        mwMappedMapping = classForName("oracle.toplink.workbench.model.mappings.MWMappedMapping");
        cachedMWMappedMapping = mwMappedMapping;
    }
    descriptor.setJavaClass(mwMappedMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMapping = cachedMWMapping;
    if (mwMapping == null) {
        mwMapping = classForName("oracle.toplink.workbench.model.mappings.MWMapping");
        cachedMWMapping = mwMapping;
    }
    inheritancePolicy.setParentClass(mwMapping);
    descriptor.addDirectMapping("usesMethodAccessing", "usesMethodAccessing");
    descriptor.addDirectMapping("readOnly", "readOnly");
    descriptor.addDirectMapping("getMethodSignature", "legacy3XGetGetMethodSignature", "legacy3XSetGetMethodSignature", "getMethodSignature");
    descriptor.addDirectMapping("setMethodSignature", "legacy3XGetSetMethodSignature", "legacy3XSetSetMethodSignature", "setMethodSignature");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWMapping
 */
protected Descriptor buildMWMappingDescriptor() {
    Class mwMapping = cachedMWMapping;
    if (mwMapping == null) {
        mwMapping = classForName("oracle.toplink.workbench.model.mappings.MWMapping");
        cachedMWMapping = mwMapping;
    }
    // MWMapping is the root of every mapping kind. It is a named aggregate whose classIndicator
    // field picks the subclass, and as an aggregate it is read nested inside the owning
    // MWMappingDescriptor.
    Descriptor descriptor = this.buildStandardPersistentAggregateDescriptor(mwMapping);
    InheritancePolicy ip = descriptor.getInheritancePolicy();
    ip.setClassIndicatorFieldName("classIndicator");
    // Twelve concrete mapping classes get indicators; if a short name is MWOneToOneMapping, its
    // stored indicator is BldrOneToOneMapping. The intermediate parents MWReferenceMapping,
    // MWMappedMapping, MWTableReferenceMapping and MWCollectionMapping are not in the list. A new
    // mapping class needs an entry here to be stored and read with its own indicator.
    Class classes[] = 
        {cachedMWDirectCollectionMapping == null ? cachedMWDirectCollectionMapping = classForName("oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping") : cachedMWDirectCollectionMapping, 
         cachedMWDirectToFieldMapping == null ? cachedMWDirectToFieldMapping = classForName("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping") : cachedMWDirectToFieldMapping, 
         cachedMWObjectTypeMapping == null ? cachedMWObjectTypeMapping = classForName("oracle.toplink.workbench.model.mappings.MWObjectTypeMapping") : cachedMWObjectTypeMapping, 
         cachedMWSerializedMapping == null ? cachedMWSerializedMapping = classForName("oracle.toplink.workbench.model.mappings.MWSerializedMapping") : cachedMWSerializedMapping, 
         cachedMWTypeConversionMapping == null ? cachedMWTypeConversionMapping = classForName("oracle.toplink.workbench.model.mappings.MWTypeConversionMapping") : cachedMWTypeConversionMapping, 
         cachedMWAggregateMapping == null ? cachedMWAggregateMapping = classForName("oracle.toplink.workbench.model.mappings.MWAggregateMapping") : cachedMWAggregateMapping, 
         cachedMWManyToManyMapping == null ? cachedMWManyToManyMapping = classForName("oracle.toplink.workbench.model.mappings.MWManyToManyMapping") : cachedMWManyToManyMapping, 
         cachedMWOneToManyMapping == null ? cachedMWOneToManyMapping = classForName("oracle.toplink.workbench.model.mappings.MWOneToManyMapping") : cachedMWOneToManyMapping, 
         cachedMWOneToOneMapping == null ? cachedMWOneToOneMapping = classForName("oracle.toplink.workbench.model.mappings.MWOneToOneMapping") : cachedMWOneToOneMapping, 
         cachedMWVariableOneToOneMapping == null ? cachedMWVariableOneToOneMapping = classForName("oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping") : cachedMWVariableOneToOneMapping, 
         cachedMWTransformationMapping == null ? cachedMWTransformationMapping = classForName("oracle.toplink.workbench.model.mappings.MWTransformationMapping") : cachedMWTransformationMapping, 
         cachedMWUnmappedMapping == null ? cachedMWUnmappedMapping = classForName("oracle.toplink.workbench.model.mappings.MWUnmappedMapping") : cachedMWUnmappedMapping};
    this.addClassIndicatorsTo(ip, classes);
    descriptor.addDirectMapping("inherited", "inherited");
    descriptor.addDirectMapping("instanceVariableName", "getInstanceVariableName", "setInstanceVariableName", "instanceVariableName");
    // Default field names are Strings, read through getDefaultFieldNamesAsSortedSet and assigned
    // through setDefaultNamesAsSortedSet. Each is stored as a defaultFieldName entry, and the
    // TreeSet sorts them and drops duplicates.
    SDKDirectCollectionMapping defaultFieldNames = new SDKDirectCollectionMapping();
    defaultFieldNames.setAttributeName("defaultFieldNames");
    defaultFieldNames.setGetMethodName("getDefaultFieldNamesAsSortedSet");
    defaultFieldNames.setSetMethodName("setDefaultNamesAsSortedSet");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    defaultFieldNames.useCollectionClass(treeSet);
    defaultFieldNames.setFieldName("defaultFieldNames");
    defaultFieldNames.setElementDataTypeName("defaultFieldName");
    descriptor.addMapping(defaultFieldNames);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWMappingDescriptor
 */
protected Descriptor buildMWMappingDescriptorDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    Class mwMappingDescriptor = cachedMWMappingDescriptor;
    if (mwMappingDescriptor == null) {
        mwMappingDescriptor = classForName("oracle.toplink.workbench.model.desc.MWMappingDescriptor");
        cachedMWMappingDescriptor = mwMappingDescriptor;
    }
    // The parent for class descriptors and aggregate descriptors. It nests five policy aggregates
    // and the mappings collection under their own elements.
    descriptor.setJavaClass(mwMappingDescriptor);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwDescriptor = cachedMWDescriptor;
    if (mwDescriptor == null) {
        mwDescriptor = classForName("oracle.toplink.workbench.model.desc.MWDescriptor");
        cachedMWDescriptor = mwDescriptor;
    }
    inheritancePolicy.setParentClass(mwDescriptor);

    SDKAggregateObjectMapping copyPolicyMapping = new SDKAggregateObjectMapping();
    copyPolicyMapping.setAttributeName("copyPolicy");
    Class mwCopyPolicy = cachedMWCopyPolicy;
    if (mwCopyPolicy == null) {
        mwCopyPolicy = classForName("oracle.toplink.workbench.model.desc.MWCopyPolicy");
        cachedMWCopyPolicy = mwCopyPolicy;
    }
    copyPolicyMapping.setReferenceClass(mwCopyPolicy);
    copyPolicyMapping.setFieldName("copyPolicy");
    descriptor.addMapping(copyPolicyMapping);
    SDKAggregateObjectMapping inheritancePolicyMapping = new SDKAggregateObjectMapping();
    inheritancePolicyMapping.setAttributeName("inheritancePolicy");
    Class mwInheritancePolicy = cachedMWInheritancePolicy;
    if (mwInheritancePolicy == null) {
        mwInheritancePolicy = classForName("oracle.toplink.workbench.model.desc.MWInheritancePolicy");
        cachedMWInheritancePolicy = mwInheritancePolicy;
    }
    inheritancePolicyMapping.setReferenceClass(mwInheritancePolicy);
    inheritancePolicyMapping.setFieldName("inheritancePolicy");
    descriptor.addMapping(inheritancePolicyMapping);
    SDKAggregateObjectMapping instantiationPolicyMapping = new SDKAggregateObjectMapping();
    instantiationPolicyMapping.setAttributeName("instantiationPolicy");
    Class mwInstantiationPolicy = cachedMWInstantiationPolicy;
    if (mwInstantiationPolicy == null) {
        mwInstantiationPolicy = classForName("oracle.toplink.workbench.model.desc.MWInstantiationPolicy");
        cachedMWInstantiationPolicy = mwInstantiationPolicy;
    }
    instantiationPolicyMapping.setReferenceClass(mwInstantiationPolicy);
    instantiationPolicyMapping.setFieldName("instantiationPolicy");
    descriptor.addMapping(instantiationPolicyMapping);
    SDKAggregateObjectMapping eventsPolicyMapping = new SDKAggregateObjectMapping();
    eventsPolicyMapping.setAttributeName("eventsPolicy");
    Class mwDescriptorEventsPolicy = cachedMWDescriptorEventsPolicy;
    if (mwDescriptorEventsPolicy == null) {
        mwDescriptorEventsPolicy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy");
        cachedMWDescriptorEventsPolicy = mwDescriptorEventsPolicy;
    }
    eventsPolicyMapping.setReferenceClass(mwDescriptorEventsPolicy);
    eventsPolicyMapping.setFieldName("eventsPolicy");
    descriptor.addMapping(eventsPolicyMapping);
    SDKAggregateObjectMapping afterLoadingPolicyMapping = new SDKAggregateObjectMapping();
    afterLoadingPolicyMapping.setAttributeName("afterLoadingPolicy");
    Class mwDescriptorAfterLoadingPolicy = cachedMWDescriptorAfterLoadingPolicy;
    if (mwDescriptorAfterLoadingPolicy == null) {
        mwDescriptorAfterLoadingPolicy = classForName("oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy");
        cachedMWDescriptorAfterLoadingPolicy = mwDescriptorAfterLoadingPolicy;
    }
    afterLoadingPolicyMapping.setReferenceClass(mwDescriptorAfterLoadingPolicy);
    afterLoadingPolicyMapping.setFieldName("afterLoadingPolicy");
    descriptor.addMapping(afterLoadingPolicyMapping);

    // Mappings are nested MWMapping aggregates whose concrete classes come from the classIndicator
    // values. They are gathered into a TreeSet, so mappings that compare equal keep only one copy.
    SDKAggregateCollectionMapping mappingsMapping = new SDKAggregateCollectionMapping();
    mappingsMapping.setAttributeName("mappings");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    mappingsMapping.useCollectionClass(treeSet);
    Class mwMapping = cachedMWMapping;
    if (mwMapping == null) {
        mwMapping = classForName("oracle.toplink.workbench.model.mappings.MWMapping");
        cachedMWMapping = mwMapping;
    }
    mappingsMapping.setReferenceClass(mwMapping);
    mappingsMapping.setFieldName("mappings");
    descriptor.addMapping(mappingsMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWMultiTableInfoPolicy
 */
protected Descriptor buildMWMultiTableInfoPolicyDescriptor() {
    Class mwMultiTableInfoPolicy = cachedMWMultiTableInfoPolicy;
    if (mwMultiTableInfoPolicy == null) {
        mwMultiTableInfoPolicy = classForName("oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy");
        cachedMWMultiTableInfoPolicy = mwMultiTableInfoPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwMultiTableInfoPolicy);
    // Secondary table associations nest as MWTableAssociation aggregates. The associationType
    // indicator lets each entry be either a plain association or an MWReference.
    SDKAggregateCollectionMapping secondaryTableAssociations = new SDKAggregateCollectionMapping();
    secondaryTableAssociations.setAttributeName("secondaryTableAssociations");
    Class mwTableAssociation = cachedMWTableAssociation;
    if (mwTableAssociation == null) {
        mwTableAssociation = classForName("oracle.toplink.workbench.model.db.MWTableAssociation");
        cachedMWTableAssociation = mwTableAssociation;
    }
    secondaryTableAssociations.setReferenceClass(mwTableAssociation);
    secondaryTableAssociations.setFieldName("secondaryTableAssociations");
    descriptor.addMapping(secondaryTableAssociations);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWObjectTypeMapping
 */
protected Descriptor buildMWObjectTypeMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    descriptor.descriptorIsAggregate();
    Class mwObjectTypeMapping = cachedMWObjectTypeMapping;
    if (mwObjectTypeMapping == null) {
        mwObjectTypeMapping = classForName("oracle.toplink.workbench.model.mappings.MWObjectTypeMapping");
        cachedMWObjectTypeMapping = mwObjectTypeMapping;
    }
    descriptor.setJavaClass(mwObjectTypeMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwDirectToFieldMapping = cachedMWDirectToFieldMapping;
    if (mwDirectToFieldMapping == null) {
        mwDirectToFieldMapping = classForName("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping");
        cachedMWDirectToFieldMapping = mwDirectToFieldMapping;
    }
    inheritancePolicy.setParentClass(mwDirectToFieldMapping);
    // Object type mappings record two MWClass types, a database type and an object type, each
    // loaded at once through a field of the same name.
    OneToOneMapping databaseType = this.buildOneToOneMapping();
    databaseType.setAttributeName("databaseType");
    Class databaseTypeClass = cachedMWClass;
    if (databaseTypeClass == null) {
        databaseTypeClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = databaseTypeClass;
    }
    databaseType.setReferenceClass(databaseTypeClass);
    databaseType.setForeignKeyFieldName("databaseType");
    databaseType.dontUseIndirection();
    descriptor.addMapping(databaseType);
    OneToOneMapping objectType = this.buildOneToOneMapping();
    objectType.setAttributeName("objectType");
    Class objectTypeClass = cachedMWClass;
    if (objectTypeClass == null) {
        objectTypeClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = objectTypeClass;
    }
    objectType.setReferenceClass(objectTypeClass);
    objectType.setForeignKeyFieldName("objectType");
    objectType.dontUseIndirection();
    descriptor.addMapping(objectType);
    // Value pairs are stored as pair entries under valuePairs and read into a TreeSet, so equal
    // pairs merge and the order follows their natural ordering.
    SDKDirectCollectionMapping valuePairsMapping = new SDKDirectCollectionMapping();
    valuePairsMapping.setAttributeName("valuePairs");
    valuePairsMapping.setGetMethodName("getValuePairs");
    valuePairsMapping.setSetMethodName("setValuePairs");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    valuePairsMapping.useCollectionClass(treeSet);
    valuePairsMapping.setFieldName("valuePairs");
    valuePairsMapping.setElementDataTypeName("pair");
    descriptor.addMapping(valuePairsMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWOneToManyMapping
 */
protected Descriptor buildMWOneToManyMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Adds nothing to MWCollectionMapping. It gives this concrete class from MWMapping's indicator
    // list a descriptor of its own.
    descriptor.descriptorIsAggregate();
    Class mwOneToManyMapping = cachedMWOneToManyMapping;
    if (mwOneToManyMapping == null) {
        mwOneToManyMapping = classForName("oracle.toplink.workbench.model.mappings.MWOneToManyMapping");
        cachedMWOneToManyMapping = mwOneToManyMapping;
    }
    descriptor.setJavaClass(mwOneToManyMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwCollectionMapping = cachedMWCollectionMapping;
    if (mwCollectionMapping == null) {
        mwCollectionMapping = classForName("oracle.toplink.workbench.model.mappings.MWCollectionMapping");
        cachedMWCollectionMapping = mwCollectionMapping;
    }
    inheritancePolicy.setParentClass(mwCollectionMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWOneToOneMapping
 */
protected Descriptor buildMWOneToOneMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    descriptor.descriptorIsAggregate();
    Class mwOneToOneMapping = cachedMWOneToOneMapping;
    if (mwOneToOneMapping == null) {
        mwOneToOneMapping = classForName("oracle.toplink.workbench.model.mappings.MWOneToOneMapping");
        cachedMWOneToOneMapping = mwOneToOneMapping;
    }
    descriptor.setJavaClass(mwOneToOneMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwTableReferenceMapping = cachedMWTableReferenceMapping;
    if (mwTableReferenceMapping == null) {
        mwTableReferenceMapping = classForName("oracle.toplink.workbench.model.mappings.MWTableReferenceMapping");
        cachedMWTableReferenceMapping = mwTableReferenceMapping;
    }
    inheritancePolicy.setParentClass(mwTableReferenceMapping);
    // Adds usesJoining and a nested indirection policy on top of MWTableReferenceMapping.
    descriptor.addDirectMapping("usesJoining", "usesJoining");
    SDKAggregateObjectMapping indirectionPolicyMapping = new SDKAggregateObjectMapping();
    indirectionPolicyMapping.setAttributeName("indirectionPolicy");
    Class mwIndirectionPolicy = cachedMWIndirectionPolicy;
    if (mwIndirectionPolicy == null) {
        mwIndirectionPolicy = classForName("oracle.toplink.workbench.model.mappings.MWIndirectionPolicy");
        cachedMWIndirectionPolicy = mwIndirectionPolicy;
    }
    indirectionPolicyMapping.setReferenceClass(mwIndirectionPolicy);
    indirectionPolicyMapping.setFieldName("indirectionPolicy");
    descriptor.addMapping(indirectionPolicyMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWPackage
 */
protected Descriptor buildMWPackageDescriptor() {
    Class mwPackage = cachedMWPackage;
    if (mwPackage == null) {
        mwPackage = classForName("oracle.toplink.workbench.model.desc.MWPackage");
        cachedMWPackage = mwPackage;
    }
    Descriptor descriptor = this.buildStandardPersistentObjectDescriptor(mwPackage);
    // Packages list their descriptors: MWDescriptor objects fetched by the XML one-to-many read,
    // stored as descriptor entries, assigned through setDescriptors into a TreeSet, and loaded at
    // once. Because MWDescriptor reads subclasses, each entry is built as its concrete descriptor
    // class.
    SDKObjectCollectionMapping descriptorsMapping = this.buildOneToManyMapping();
    descriptorsMapping.setAttributeName("descriptors");
    descriptorsMapping.setGetMethodName("getDescriptors");
    descriptorsMapping.setSetMethodName("setDescriptors");
    Class mwDescriptor = cachedMWDescriptor;
    if (mwDescriptor == null) {
        mwDescriptor = classForName("oracle.toplink.workbench.model.desc.MWDescriptor");
        cachedMWDescriptor = mwDescriptor;
    }
    descriptorsMapping.setReferenceClass(mwDescriptor);
    descriptorsMapping.setFieldName("descriptors");
    descriptorsMapping.setReferenceDataTypeName("descriptor");
    descriptorsMapping.setSourceForeignKeyFieldName("descriptor");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    descriptorsMapping.useCollectionClass(treeSet);
    descriptorsMapping.dontUseIndirection();
    descriptor.addMapping(descriptorsMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWProjectDefaultsPolicy
 */
protected Descriptor buildMWProjectDefaultsPolicyDescriptor() {
    Class mwProjectDefaultsPolicy = cachedMWProjectDefaultsPolicy;
    if (mwProjectDefaultsPolicy == null) {
        mwProjectDefaultsPolicy = classForName("oracle.toplink.workbench.model.MWProjectDefaultsPolicy");
        cachedMWProjectDefaultsPolicy = mwProjectDefaultsPolicy;
    }
    // Project-wide defaults, kept as an aggregate. Stored field names here can differ from the
    // attribute names, and the identity policy nests under projectIdentityPolicy.
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwProjectDefaultsPolicy);

    // useMethodAccessing is a global defined on MWProjectDefaultsPolicy.
    descriptor.addDirectMapping("useMethodAccessing", "defaults_methodAccess");

    SDKAggregateObjectMapping projectIdentityPolicyMapping = new SDKAggregateObjectMapping();
    projectIdentityPolicyMapping.setAttributeName("projectIdentityPolicy");
    Class mwIdentityPolicy = cachedMWIdentityPolicy;
    if (mwIdentityPolicy == null) {
        mwIdentityPolicy = classForName("oracle.toplink.workbench.model.desc.MWIdentityPolicy");
        cachedMWIdentityPolicy = mwIdentityPolicy;
    }
    projectIdentityPolicyMapping.setReferenceClass(mwIdentityPolicy);
    projectIdentityPolicyMapping.setFieldName("projectIdentityPolicy");
    descriptor.addMapping(projectIdentityPolicyMapping);
    // Default descriptor policy classes travel as name Strings through
    // getDefaultDescriptorPolicyClassNames and setDefaultDescriptorPolicyClassNames. Each is
    // stored as a policyClass entry, and the TreeSet sorts the names and drops duplicates.
    SDKDirectCollectionMapping defaultDescriptorPolicyClasses = new SDKDirectCollectionMapping();
    defaultDescriptorPolicyClasses.setAttributeName("defaultDescriptorPolicyClasses");
    defaultDescriptorPolicyClasses.setGetMethodName("getDefaultDescriptorPolicyClassNames");
    defaultDescriptorPolicyClasses.setSetMethodName("setDefaultDescriptorPolicyClassNames");
    Class treeSet = cachedTreeSet;
    if (treeSet == null) {
        treeSet = classForName("java.util.TreeSet");
        cachedTreeSet = treeSet;
    }
    defaultDescriptorPolicyClasses.useCollectionClass(treeSet);
    defaultDescriptorPolicyClasses.setFieldName("defautlDescriptorPolicyClasses");
    defaultDescriptorPolicyClasses.setElementDataTypeName("policyClass");
    descriptor.addMapping(defaultDescriptorPolicyClasses);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWReference
 */
protected Descriptor buildMWReferenceDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    descriptor.descriptorIsAggregate();
    Class mwReference = cachedMWReference;
    if (mwReference == null) {
        mwReference = classForName("oracle.toplink.workbench.model.db.MWReference");
        cachedMWReference = mwReference;
    }
    descriptor.setJavaClass(mwReference);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwTableAssociation = cachedMWTableAssociation;
    if (mwTableAssociation == null) {
        mwTableAssociation = classForName("oracle.toplink.workbench.model.db.MWTableAssociation");
        cachedMWTableAssociation = mwTableAssociation;
    }
    inheritancePolicy.setParentClass(mwTableAssociation);
    // MWReference extends MWTableAssociation with an onDatabase flag and a nested list of field
    // associations.
    descriptor.addDirectMapping("onDatabase", "onDatabase");

    // 1-tomany mapping to field associations

    SDKAggregateCollectionMapping fieldAssociations = new SDKAggregateCollectionMapping();
    fieldAssociations.setAttributeName("fieldAssociations");
    Class mwFieldAssociation = cachedMWFieldAssociation;
    if (mwFieldAssociation == null) {
        mwFieldAssociation = classForName("oracle.toplink.workbench.model.db.MWFieldAssociation");
        cachedMWFieldAssociation = mwFieldAssociation;
    }
    // Entries are MWFieldAssociation aggregates. The type indicator on that root makes each entry
    // either a field-field or a field-query-key association.
    fieldAssociations.setReferenceClass(mwFieldAssociation);
    fieldAssociations.setFieldName("fieldAssociations");
    descriptor.addMapping(fieldAssociations);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWReferenceMapping
 */
protected Descriptor buildMWReferenceMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    descriptor.descriptorIsAggregate();
    Class mwReferenceMapping = cachedMWReferenceMapping;
    if (mwReferenceMapping == null) {
        mwReferenceMapping = classForName("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
        cachedMWReferenceMapping = mwReferenceMapping;
    }
    descriptor.setJavaClass(mwReferenceMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMappedMapping = cachedMWMappedMapping;
    if (mwMappedMapping == null) {
        mwMappedMapping = classForName("oracle.toplink.workbench.model.mappings.MWMappedMapping");
        cachedMWMappedMapping = mwMappedMapping;
    }
    inheritancePolicy.setParentClass(mwMappedMapping);
    // handwavingly map reference class as one-toone 

    OneToOneMapping referenceDescriptor = this.buildOneToOneMapping();
    // The target MWMappingDescriptor is loaded at once through the referenceDescriptor field.
    referenceDescriptor.setAttributeName("referenceDescriptor");
    referenceDescriptor.dontUseIndirection();
    Class mwMappingDescriptor = cachedMWMappingDescriptor;
    if (mwMappingDescriptor == null) {
        mwMappingDescriptor = classForName("oracle.toplink.workbench.model.desc.MWMappingDescriptor");
        cachedMWMappingDescriptor = mwMappingDescriptor;
    }
    referenceDescriptor.setReferenceClass(mwMappingDescriptor);
    referenceDescriptor.setForeignKeyFieldName("referenceDescriptor");
    descriptor.addMapping(referenceDescriptor);

    return descriptor;
}
/**
 * Return a descriptor for the builder class MWSequencingPolicy
 */
protected Descriptor buildMWSequencingPolicyDescriptor() {
    Class mwSequencingPolicy = cachedMWSequencingPolicy;
    if (mwSequencingPolicy == null) {
        mwSequencingPolicy = classForName("oracle.toplink.workbench.model.MWSequencingPolicy");
        cachedMWSequencingPolicy = mwSequencingPolicy;
    }
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwSequencingPolicy);
    // Project sequencing settings are stored under seq_-prefixed names: seq_preallocSize holds the
    // preallocation size, and seq_type holds one of three mode strings, each read back unchanged.
    descriptor.addDirectMapping("preallocationSize", "seq_preallocSize");
    ObjectTypeMapping sequencingType = new ObjectTypeMapping();
    sequencingType.setAttributeName("sequencingType");
    sequencingType.addConversionValue("Use default sequencing", "Use default sequencing");
    sequencingType.addConversionValue("Use native sequencing", "Use native sequencing");
    sequencingType.addConversionValue("Use sequencing table", "Use sequencing table");
    sequencingType.setFieldName("seq_type");
    descriptor.addMapping(sequencingType);
    // The name column and the counter column are each stored as a field name plus a table
    // reference, both through legacy35 accessors. The sequencing table itself is a field-access
    // reference kept under seq_table.
    descriptor.addDirectMapping("nameFieldName", "legacy35GetNameFieldName", "legacy35SetNameFieldName", "nameFieldName");

    // mapped as a one to one - really a string + table :(    

    OneToOneMapping nameFieldTable = this.buildOneToOneMapping();
    nameFieldTable.setAttributeName("nameFieldTable");
    nameFieldTable.setGetMethodName("legacy35GetNameFieldTable");
    nameFieldTable.setSetMethodName("legacy35SetNameFieldTable");
    Class nameFieldTableClass = cachedMWTable;
    if (nameFieldTableClass == null) {
        nameFieldTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = nameFieldTableClass;
    }
    nameFieldTable.setReferenceClass(nameFieldTableClass);
    nameFieldTable.setForeignKeyFieldName("nameFieldTable");
    nameFieldTable.dontUseIndirection();
    descriptor.addMapping(nameFieldTable);
    descriptor.addDirectMapping("counterFieldName", "legacy35GetCounterFieldName", "legacy35SetCounterFieldName", "counterfieldName");

    // mapped as a one to one - really a string + table :(   

    OneToOneMapping fieldCounterTable = this.buildOneToOneMapping();
    fieldCounterTable.setAttributeName("counterFieldTable");
    fieldCounterTable.setGetMethodName("legacy35GetCounterFieldTable");
    fieldCounterTable.setSetMethodName("legacy35SetCounterFieldTable");
    Class counterFieldTableClass = cachedMWTable;
    if (counterFieldTableClass == null) {
        counterFieldTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = counterFieldTableClass;
    }
    fieldCounterTable.setReferenceClass(counterFieldTableClass);
    fieldCounterTable.setForeignKeyFieldName("counterFieldTable");
    fieldCounterTable.dontUseIndirection();
    descriptor.addMapping(fieldCounterTable);

    // 1-1 mapping fot sequencing table
    OneToOneMapping table = this.buildOneToOneMapping();
    table.dontUseIndirection();
    table.setAttributeName("table");
    Class tableClass = cachedMWTable;
    if (tableClass == null) {
        tableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = tableClass;
    }
    table.setReferenceClass(tableClass);
    table.setForeignKeyFieldName("seq_table");
    descriptor.addMapping(table);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWSerializedMapping
 */
protected Descriptor buildMWSerializedMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Adds nothing to MWDirectToFieldMapping; it gives this indicator's class a descriptor of its
    // own.
    descriptor.descriptorIsAggregate();
    Class mwSerializedMapping = cachedMWSerializedMapping;
    if (mwSerializedMapping == null) {
        mwSerializedMapping = classForName("oracle.toplink.workbench.model.mappings.MWSerializedMapping");
        cachedMWSerializedMapping = mwSerializedMapping;
    }
    descriptor.setJavaClass(mwSerializedMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwDirectToFieldMapping = cachedMWDirectToFieldMapping;
    if (mwDirectToFieldMapping == null) {
        mwDirectToFieldMapping = classForName("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping");
        cachedMWDirectToFieldMapping = mwDirectToFieldMapping;
    }
    inheritancePolicy.setParentClass(mwDirectToFieldMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWTableAssociation
 */
protected Descriptor buildMWTableAssociationDescriptor() {
    Class mwTableAssociation = cachedMWTableAssociation;
    if (mwTableAssociation == null) {
        mwTableAssociation = classForName("oracle.toplink.workbench.model.db.MWTableAssociation");
        cachedMWTableAssociation = mwTableAssociation;
    }
    // MWTableAssociation is the root of the table associations: a named aggregate whose
    // associationType field picks the class.
    Descriptor descriptor = this.buildStandardPersistentAggregateDescriptor(mwTableAssociation);
    InheritancePolicy ip = descriptor.getInheritancePolicy();
    ip.setClassIndicatorFieldName("associationType");
    // The list includes the root itself, so a plain association is stored with its own indicator
    // (BldrTableAssociation if the short name is MWTableAssociation) next to MWReference. The
    // root's cache entry was filled a few lines up, so only the second entry can trigger a class
    // lookup.
    Class[] classes = {(cachedMWTableAssociation == null ? cachedMWTableAssociation = classForName("oracle.toplink.workbench.model.db.MWTableAssociation") : cachedMWTableAssociation), 
                       (cachedMWReference == null ? cachedMWReference = classForName("oracle.toplink.workbench.model.db.MWReference") : cachedMWReference)};
    this.addClassIndicatorsTo(ip, classes);

    // mapped in 3.5 as a red-handed one to one

    OneToOneMapping sourceTable = this.buildOneToOneMapping();
    sourceTable.dontUseIndirection();
    sourceTable.setAttributeName("sourceTable");
    Class sourceTableClass = cachedMWTable;
    if (sourceTableClass == null) {
        sourceTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = sourceTableClass;
    }
    sourceTable.setReferenceClass(sourceTableClass);
    // The source and target tables are keyed by the sourceTableId and targetTableId fields and
    // load together with the association.
    sourceTable.setForeignKeyFieldName("sourceTableId");
    descriptor.addMapping(sourceTable);

    // red handed one to one - see above

    OneToOneMapping targetTable = this.buildOneToOneMapping();
    targetTable.dontUseIndirection();
    targetTable.setAttributeName("targetTable");
    Class targetTableClass = cachedMWTable;
    if (targetTableClass == null) {
        targetTableClass = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = targetTableClass;
    }
    targetTable.setReferenceClass(targetTableClass);
    targetTable.setForeignKeyFieldName("targetTableId");
    descriptor.addMapping(targetTable);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWTable
 */
protected Descriptor buildMWTableDescriptor() {
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    // MWTable is a persistent object with table name Table, the id key when legacy3XId is
    // declared, and a name. Its schema goes through getSchemaForTopLink and setSchemaForTopLink,
    // and its catalog is a plain field.
    Descriptor descriptor = this.buildStandardPersistentObjectDescriptor(mwTable);
    descriptor.addDirectMapping("schema", "getSchemaForTopLink", "setSchemaForTopLink", "schema");
    descriptor.addDirectMapping("catalog", "catalog");
    // Database fields are nested aggregates assigned through setDatabaseFieldsForTopLink into a
    // TreeSet, so the set stays sorted and fields that compare equal collapse into one.
    SDKAggregateCollectionMapping databaseFields = new SDKAggregateCollectionMapping();
    databaseFields.setSetMethodName("setDatabaseFieldsForTopLink");
    databaseFields.setGetMethodName("getDatabaseFieldsForTopLink");
    databaseFields.setAttributeName("databaseFields");
    Class mwDatabaseField = cachedMWDatabaseField;
    if (mwDatabaseField == null) {
        mwDatabaseField = classForName("oracle.toplink.workbench.model.db.MWDatabaseField");
        cachedMWDatabaseField = mwDatabaseField;
    }
    databaseFields.setReferenceClass(mwDatabaseField);
    Class databaseFieldsCollectionClass = cachedTreeSet;
    if (databaseFieldsCollectionClass == null) {
        databaseFieldsCollectionClass = classForName("java.util.TreeSet");
        cachedTreeSet = databaseFieldsCollectionClass;
    }
    databaseFields.useCollectionClass(databaseFieldsCollectionClass);
    databaseFields.setFieldName("databaseFields");
    descriptor.addMapping(databaseFields);

    // red-handed 1-many - all following logically grouped into table features

    SDKAggregateCollectionMapping references = new SDKAggregateCollectionMapping();
    references.setSetMethodName("setReferencesForTopLink");
    references.setGetMethodName("getReferencesForTopLink");
    references.setAttributeName("references");
    Class mwReference = cachedMWReference;
    if (mwReference == null) {
        mwReference = classForName("oracle.toplink.workbench.model.db.MWReference");
        cachedMWReference = mwReference;
    }
    // References nest as MWReference aggregates, also through ForTopLink accessors and into a
    // TreeSet. As MWTableAssociation subclasses, they carry that root's association indicator.
    references.setReferenceClass(mwReference);
    references.setFieldName("references");
    Class referencesCollectionClass = cachedTreeSet;
    if (referencesCollectionClass == null) {
        referencesCollectionClass = classForName("java.util.TreeSet");
        cachedTreeSet = referencesCollectionClass;
    }
    references.useCollectionClass(referencesCollectionClass);
    descriptor.addMapping(references);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWTableGenerationPolicy
 */
protected Descriptor buildMWTableGenerationPolicyDescriptor() {
    Class mwTableGenerationPolicy = cachedMWTableGenerationPolicy;
    if (mwTableGenerationPolicy == null) {
        mwTableGenerationPolicy = classForName("oracle.toplink.workbench.model.MWTableGenerationPolicy");
        cachedMWTableGenerationPolicy = mwTableGenerationPolicy;
    }
    // Table generation defaults are an aggregate with two strings, stored as tabGen_defPKName and
    // tabGen_PKSearchPat.
    Descriptor descriptor = this.buildStandardAggregateDescriptor(mwTableGenerationPolicy);
    descriptor.addDirectMapping("defaultPrimaryKeyName", "tabGen_defPKName");
    descriptor.addDirectMapping("primaryKeySearchPattern", "tabGen_PKSearchPat");
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWTableReferenceMapping
 */
protected Descriptor buildMWTableReferenceMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Adds private ownership, batch reading and the referenced table, as a name plus table through
    // legacy35 accessors, on top of MWReferenceMapping. The one-to-one mapping descriptor builds
    // on this one.
    descriptor.descriptorIsAggregate();
    Class mwTableReferenceMapping = cachedMWTableReferenceMapping;
    if (mwTableReferenceMapping == null) {
        mwTableReferenceMapping = classForName("oracle.toplink.workbench.model.mappings.MWTableReferenceMapping");
        cachedMWTableReferenceMapping = mwTableReferenceMapping;
    }
    descriptor.setJavaClass(mwTableReferenceMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwReferenceMapping = cachedMWReferenceMapping;
    if (mwReferenceMapping == null) {
        mwReferenceMapping = classForName("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
        cachedMWReferenceMapping = mwReferenceMapping;
    }
    inheritancePolicy.setParentClass(mwReferenceMapping);

    descriptor.addDirectMapping("privateOwned", "privateOwned");
    descriptor.addDirectMapping("usesBatchReading", "usesBatchReading");
    descriptor.addDirectMapping("referenceName", "legacy35GetReferenceName", "legacy35SetReferenceName", "referenceName");

    // red-handed 1-1 mapping to the reference table

    OneToOneMapping referenceTable = this.buildOneToOneMapping();
    referenceTable.setAttributeName("referenceTable");
    referenceTable.setGetMethodName("legacy35GetReferenceTable");
    referenceTable.setSetMethodName("legacy35SetReferenceTable");
    Class mwTable = cachedMWTable;
    if (mwTable == null) {
        mwTable = classForName("oracle.toplink.workbench.model.db.MWTable");
        cachedMWTable = mwTable;
    }
    referenceTable.setReferenceClass(mwTable);
    referenceTable.setForeignKeyFieldName("referenceTable");
    referenceTable.dontUseIndirection();
    descriptor.addMapping(referenceTable);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWTransformationMapping
 */
protected Descriptor buildMWTransformationMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Transformation mappings keep the fields-to-attribute method signature, a nested indirection
    // policy and the field/method pairs.
    descriptor.descriptorIsAggregate();
    Class mwTransformationMapping = cachedMWTransformationMapping;
    if (mwTransformationMapping == null) {
        mwTransformationMapping = classForName("oracle.toplink.workbench.model.mappings.MWTransformationMapping");
        cachedMWTransformationMapping = mwTransformationMapping;
    }
    descriptor.setJavaClass(mwTransformationMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMappedMapping = cachedMWMappedMapping;
    if (mwMappedMapping == null) {
        mwMappedMapping = classForName("oracle.toplink.workbench.model.mappings.MWMappedMapping");
        cachedMWMappedMapping = mwMappedMapping;
    }
    inheritancePolicy.setParentClass(mwMappedMapping);
    descriptor.addDirectMapping("fieldsToAttributeMethodSignature", "legacy3XGetFieldsToAttributeMethodSignature", "legacy3XSetFieldsToAttributeMethodSignature", "fieldsToAttributeMethodSignature");

    // aggregate mapping for the indirection policy

    SDKAggregateObjectMapping indirectionPolicyMapping = new SDKAggregateObjectMapping();
    indirectionPolicyMapping.setAttributeName("indirectionPolicy");
    Class mwIndirectionPolicy = cachedMWIndirectionPolicy;
    if (mwIndirectionPolicy == null) {
        mwIndirectionPolicy = classForName("oracle.toplink.workbench.model.mappings.MWIndirectionPolicy");
        cachedMWIndirectionPolicy = mwIndirectionPolicy;
    }
    indirectionPolicyMapping.setReferenceClass(mwIndirectionPolicy);
    indirectionPolicyMapping.setFieldName("indirectionPolicy");
    descriptor.addMapping(indirectionPolicyMapping);

    // 1-many mapping to field method pairs

    SDKAggregateCollectionMapping fieldMethodPairsMapping = new SDKAggregateCollectionMapping();
    fieldMethodPairsMapping.setAttributeName("fieldMethodPairs");
    Class mwFieldMethodPair = cachedMWFieldMethodPair;
    if (mwFieldMethodPair == null) {
        mwFieldMethodPair = classForName("oracle.toplink.workbench.model.mappings.MWFieldMethodPair");
        cachedMWFieldMethodPair = mwFieldMethodPair;
    }
    fieldMethodPairsMapping.setReferenceClass(mwFieldMethodPair);
    fieldMethodPairsMapping.setFieldName("fieldMethodPairs");
    // Field method pairs go into an ArrayList, which keeps their stored order and any duplicates,
    // unlike the TreeSet collections used elsewhere in this class.
    Class arrayList = cachedArrayList;
    if (arrayList == null) {
        arrayList = classForName("java.util.ArrayList");
        cachedArrayList = arrayList;
    }
    fieldMethodPairsMapping.useCollectionClass(arrayList);
    descriptor.addMapping(fieldMethodPairsMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWTypeConversionMapping
 */
protected Descriptor buildMWTypeConversionMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Adds the database type: an MWClass loaded at once through the databaseType field.
    descriptor.descriptorIsAggregate();
    Class mwTypeConversionMapping = cachedMWTypeConversionMapping;
    if (mwTypeConversionMapping == null) {
        mwTypeConversionMapping = classForName("oracle.toplink.workbench.model.mappings.MWTypeConversionMapping");
        cachedMWTypeConversionMapping = mwTypeConversionMapping;
    }
    descriptor.setJavaClass(mwTypeConversionMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwDirectToFieldMapping = cachedMWDirectToFieldMapping;
    if (mwDirectToFieldMapping == null) {
        mwDirectToFieldMapping = classForName("oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping");
        cachedMWDirectToFieldMapping = mwDirectToFieldMapping;
    }
    inheritancePolicy.setParentClass(mwDirectToFieldMapping);

    // red-handed 1-1 mapping for database type
    OneToOneMapping databaseType = this.buildOneToOneMapping();
    databaseType.dontUseIndirection();
    databaseType.setAttributeName("databaseType");
    Class mwClass = cachedMWClass;
    if (mwClass == null) {
        mwClass = classForName("oracle.toplink.workbench.model.meta.MWClass");
        cachedMWClass = mwClass;
    }
    databaseType.setReferenceClass(mwClass);
    databaseType.setForeignKeyFieldName("databaseType");
    descriptor.addMapping(databaseType);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWUnmappedMapping
 */
protected Descriptor buildMWUnmappedMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Unmapped attributes add nothing to MWMapping; this descriptor gives that indicator's class a
    // descriptor of its own.
    descriptor.descriptorIsAggregate();
    Class mwUnmappedMapping = cachedMWUnmappedMapping;
    if (mwUnmappedMapping == null) {
        mwUnmappedMapping = classForName("oracle.toplink.workbench.model.mappings.MWUnmappedMapping");
        cachedMWUnmappedMapping = mwUnmappedMapping;
    }
    descriptor.setJavaClass(mwUnmappedMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwMapping = cachedMWMapping;
    if (mwMapping == null) {
        mwMapping = classForName("oracle.toplink.workbench.model.mappings.MWMapping");
        cachedMWMapping = mwMapping;
    }
    inheritancePolicy.setParentClass(mwMapping);
    return descriptor;
}
/**
 * Return a descriptor for the builder class MWVariableOneToOneMapping
 */
protected Descriptor buildMWVariableOneToOneMappingDescriptor() {
    Descriptor descriptor = this.buildStandardDescriptor();
    // Variable one-to-one mappings inherit from MWReferenceMapping and declare their own
    // privateOwned and usesBatchReading mappings. They also nest an MWReference, a class indicator
    // policy and an indirection policy.
    descriptor.descriptorIsAggregate();
    Class mwVariableOneToOneMapping = cachedMWVariableOneToOneMapping;
    if (mwVariableOneToOneMapping == null) {
        mwVariableOneToOneMapping = classForName("oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping");
        cachedMWVariableOneToOneMapping = mwVariableOneToOneMapping;
    }
    descriptor.setJavaClass(mwVariableOneToOneMapping);
    InheritancePolicy inheritancePolicy = descriptor.getInheritancePolicy();
    Class mwReferenceMapping = cachedMWReferenceMapping;
    if (mwReferenceMapping == null) {
        mwReferenceMapping = classForName("oracle.toplink.workbench.model.mappings.MWReferenceMapping");
        cachedMWReferenceMapping = mwReferenceMapping;
    }
    inheritancePolicy.setParentClass(mwReferenceMapping);
    descriptor.addDirectMapping("privateOwned", "privateOwned");
    descriptor.addDirectMapping("usesBatchReading", "usesBatchReading");
    SDKAggregateObjectMapping referenceMapping = new SDKAggregateObjectMapping();
    referenceMapping.setAttributeName("reference");
    Class mwReference = cachedMWReference;
    if (mwReference == null) {
        mwReference = classForName("oracle.toplink.workbench.model.db.MWReference");
        cachedMWReference = mwReference;
    }
    referenceMapping.setReferenceClass(mwReference);
    referenceMapping.setFieldName("reference");
    descriptor.addMapping(referenceMapping);
    SDKAggregateObjectMapping classIndicatorMapping = new SDKAggregateObjectMapping();
    classIndicatorMapping.setAttributeName("classIndicatorPolicy");
    Class mwClassIndicatorPolicy = cachedMWClassIndicatorPolicy;
    if (mwClassIndicatorPolicy == null) {
        mwClassIndicatorPolicy = classForName("oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy");
        cachedMWClassIndicatorPolicy = mwClassIndicatorPolicy;
    }
    classIndicatorMapping.setReferenceClass(mwClassIndicatorPolicy);
    classIndicatorMapping.setFieldName("classIndicatorPolicy");
    descriptor.addMapping(classIndicatorMapping);
    SDKAggregateObjectMapping indirectionPolicyMapping = new SDKAggregateObjectMapping();
    indirectionPolicyMapping.setAttributeName("indirectionPolicy");
    Class mwIndirectionPolicy = cachedMWIndirectionPolicy;
    if (mwIndirectionPolicy == null) {
        mwIndirectionPolicy = classForName("oracle.toplink.workbench.model.mappings.MWIndirectionPolicy");
        cachedMWIndirectionPolicy = mwIndirectionPolicy;
    }
    indirectionPolicyMapping.setReferenceClass(mwIndirectionPolicy);
    indirectionPolicyMapping.setFieldName("indirectionPolicy");
    descriptor.addMapping(indirectionPolicyMapping);
    return descriptor;
}
public DatasourceLogin buildLogin(File rootDirectory) {
    // The login roots all files at the directory's absolute path, so a relative directory is fixed
    // against the working directory when this runs.
    MWXMLFileLogin45 login = new MWXMLFileLogin45(rootDirectory.getAbsolutePath());
    Class mwAccessor35 = cachedMWAccessor35;
    if (mwAccessor35 == null) {
        mwAccessor35 = classForName("oracle.toplink.workbench.persistence.MWAccessor35");
        cachedMWAccessor35 = mwAccessor35;
    }
    // createSession casts the session's accessor to MWAccessor35, and that cast holds only because
    // of this setting.
    login.setAccessorClass(mwAccessor35);
    login.createDirectoriesAsNeeded();
    login.setUserName("yourUsername");
    login.setPassword("yourPassword");
    // A null read into an int or long attribute becomes 0 instead of a value that cannot fit a
    // primitive. No default is set here for other primitive types.
    login.setDefaultNullValue(int.class, new Integer(0));
    login.setDefaultNullValue(long.class, new Long(0));
    return login;
}
/**
 * Return a new one-to-many mapping using a custom read query that is XML-specific
 */
protected SDKObjectCollectionMapping buildOneToManyMapping() {
    // Every one-to-many mapping in this class reads its targets through a ReadAllQuery whose call
    // is an XMLReadAllCall bound to this same mapping object. That is why the call is created per
    // mapping and never shared.
    SDKObjectCollectionMapping mapping = new SDKObjectCollectionMapping();
    ReadAllQuery query = new ReadAllQuery();
    query.setCall(new XMLReadAllCall(mapping));
    mapping.setCustomSelectionQuery(query);
    return mapping;
}
/**
 * Return a new one-to-one mapping for this descriptor
 */
protected OneToOneMapping buildOneToOneMapping() {
    // Factory hook used by most one-to-one mappings here. The three created directly with new
    // OneToOneMapping, in the class indicator policy, class indicator value and after-loading
    // policy descriptors, do not pass through it.
    return new OneToOneMapping();
}
protected Project buildProject() {
    // Builds a fresh project named Builder with fifty-nine descriptors: eleven from static
    // legacy35BuildDescriptor methods on model classes, the rest from the builder methods above.
    // Every class this class names as an inheritance parent, indicator class, or aggregate or
    // reference target has its descriptor added here, so a new builder method needs a matching
    // addDescriptor line.
    Project project = new Project();
    project.setName("Builder");
    project.addDescriptor(this.buildMWAggregateDescriptorDescriptor());
    project.addDescriptor(this.buildMWAggregateMappingDescriptor());
    project.addDescriptor(this.buildMWAggregatePathToFieldDescriptor());
    project.addDescriptor(MWClassAttribute.legacy35BuildDescriptor());
    project.addDescriptor(MWClass.legacy35BuildDescriptor());
    project.addDescriptor(this.buildMWClassDescriptorDescriptor());
    project.addDescriptor(this.buildMWClassIndicatorValueDescriptor());
    project.addDescriptor(this.buildMWClassIndicatorPolicyDescriptor());
    project.addDescriptor(MWClassRepository.legacy35BuildDescriptor());
    project.addDescriptor(MWCollectionMapping.legacy35BuildDescriptor());
    project.addDescriptor(this.buildMWCollectionIndirectionPolicyDescriptor());
    project.addDescriptor(this.buildMWCollectionOrderingCriteriaDescriptor());
    project.addDescriptor(this.buildMWCopyPolicyDescriptor());
    project.addDescriptor(this.buildMWDatabaseDescriptor());
    project.addDescriptor(this.buildMWDatabaseFieldDescriptor());
    project.addDescriptor(this.buildMWDescriptorAfterLoadingPolicyDescriptor());
    project.addDescriptor(this.buildMWDescriptorDescriptor());
    project.addDescriptor(this.buildMWDescriptorEventsPolicyDescriptor());
    project.addDescriptor(this.buildMWDescriptorLockingPolicyDescriptor());
    project.addDescriptor(MWDirectCollectionMapping.legacy35BuildDescriptor());
    project.addDescriptor(this.buildMWInterfaceAliasPolicyDescriptor());
    project.addDescriptor(this.buildMWVariableOneToOneMappingDescriptor());
    project.addDescriptor(this.buildMWDirectToFieldMappingDescriptor());
    project.addDescriptor(this.buildMWFieldMethodPairDescriptor());
    project.addDescriptor(this.buildMWFieldAssociationDescriptor());
    project.addDescriptor(this.buildMWFieldFieldAssociationDescriptor());
    project.addDescriptor(this.buildMWFieldQueryKeyAssociationDescriptor());
    project.addDescriptor(this.buildMWIndirectionPolicyDescriptor());
    project.addDescriptor(this.buildMWInheritancePolicyDescriptor());
    project.addDescriptor(this.buildMWInstantiationPolicyDescriptor());
    project.addDescriptor(this.buildMWIdentityPolicyDescriptor());
    project.addDescriptor(this.buildMWInterfaceDescriptorDescriptor());
    project.addDescriptor(MWLoginInfo.legacy35BuildDescriptor());
    project.addDescriptor(this.buildMWManyToManyMappingDescriptor());
    project.addDescriptor(this.buildMWMappedMappingDescriptor());
    project.addDescriptor(this.buildMWMappingDescriptor());
    project.addDescriptor(this.buildMWMappingDescriptorDescriptor());
    project.addDescriptor(MWMethod.legacy35BuildDescriptor());
    project.addDescriptor(MWModifier.legacy35BuildDescriptor());
    project.addDescriptor(this.buildMWMultiTableInfoPolicyDescriptor());
    project.addDescriptor(this.buildMWOneToManyMappingDescriptor());
    project.addDescriptor(this.buildMWOneToOneMappingDescriptor());
    project.addDescriptor(this.buildMWObjectTypeMappingDescriptor());
    project.addDescriptor(this.buildMWPackageDescriptor());
    project.addDescriptor(this.buildMWProjectDefaultsPolicyDescriptor());
    project.addDescriptor(MWProject.legacy35BuildDescriptor());
    project.addDescriptor(MWQueryManager.legacy35BuildDescriptor());
    project.addDescriptor(this.buildMWReferenceDescriptor());
    project.addDescriptor(this.buildMWReferenceMappingDescriptor());
    project.addDescriptor(this.buildMWSequencingPolicyDescriptor());
    project.addDescriptor(this.buildMWSerializedMappingDescriptor());
    project.addDescriptor(this.buildMWTableAssociationDescriptor());
    project.addDescriptor(this.buildMWTableDescriptor());
    project.addDescriptor(this.buildMWTableGenerationPolicyDescriptor());
    project.addDescriptor(this.buildMWTableReferenceMappingDescriptor());
    project.addDescriptor(this.buildMWTransformationMappingDescriptor());
    project.addDescriptor(this.buildMWTypeConversionMappingDescriptor());
    project.addDescriptor(this.buildMWUnmappedMappingDescriptor());
    project.addDescriptor(MWUserDefinedQueryKey.legacy35BuildDescriptor());
    return project;
}
/**
 * Build a descriptor for any builder class that will be an aggregate descriptor
 */
protected Descriptor buildStandardAggregateDescriptor(Class javaClass) {
    // Aggregates built here take a table name from the class name minus MW; for example,
    // MWCopyPolicy gives CopyPolicy. They never receive the id key, because they start from the
    // argument-free buildStandardDescriptor().
    Descriptor descriptor = this.buildStandardDescriptor();
    descriptor.setJavaClass(javaClass);
    descriptor.setTableName(this.removeBldrPrefixFromName(ClassTools.shortNameFor(javaClass)));
    descriptor.descriptorIsAggregate();
    return descriptor;
}
/**
 * Return a default descriptor for any Builder class
 */
public Descriptor buildStandardDescriptor() {
    // Every builder method in this class starts from this call, so settings applied by
    // MWModelObject.legacy35BuildStandardDescriptor are shared by all of those descriptors.
    return MWModelObject.legacy35BuildStandardDescriptor();
}
/**
 * Return a default descriptor for any Builder class
 */
protected Descriptor buildStandardDescriptor(Class descriptorClass) {
    // Derives the table name from the class, so that MWTable gives Table, and then applies the id
    // lookup below.
    return this.buildStandardDescriptor(descriptorClass, this.removeBldrPrefixFromName(ClassTools.shortNameFor(descriptorClass)));
}
/**
 * Return a default descriptor for any Builder class
 */
protected Descriptor buildStandardDescriptor(Class descriptorClass, String tableName) {
    Descriptor descriptor = this.buildStandardDescriptor();
    descriptor.setJavaClass(descriptorClass);
    descriptor.setTableName(tableName);
    // The id key is added only when legacy3XId is declared on descriptorClass or on an ancestor.
    // getDeclaredField sees only the fields a class declares itself, of any visibility, so the
    // loop climbs getSuperclass until it finds the field or moves past Object to null.
    String keyAttributeName = "legacy3XId";
    boolean hasIdField = false;
    Class currentClass = descriptorClass;

    // look for the id field in the class hierarchy
    while (!hasIdField && currentClass != null) {
        try {
            currentClass.getDeclaredField(keyAttributeName);
            hasIdField = true;
        } catch (NoSuchFieldException nsfe) {
        }
        currentClass = currentClass.getSuperclass();
    }
    // For MWTable with the field declared somewhere in its hierarchy and table name Table, this
    // adds primary key field id, sequence name Table and sequence field id, and maps legacy3XId to
    // id. Without the field, this method adds no primary key.
    if (hasIdField) {
        String keyFieldName = "id";
        descriptor.addPrimaryKeyFieldName(keyFieldName);
        descriptor.setSequenceNumberName(tableName);
        descriptor.setSequenceNumberFieldName(keyFieldName);
        descriptor.addDirectMapping(keyAttributeName, keyFieldName);
    }
    return descriptor;
}
/**
 * Build a standard descriptor for inclusion in the builder model
 * that contains a name attribute
 */
protected Descriptor buildStandardPersistentAggregateDescriptor(Class javaClass) {
    // The aggregate variant that also maps name. It is used for database fields, mappings and
    // table associations.
    Descriptor descriptor = this.buildStandardAggregateDescriptor(javaClass);
    descriptor.addDirectMapping("name", "name");
    return descriptor;
}
/**
 * Build a standard descriptor for inclusion in the builder model
 */
protected Descriptor buildStandardPersistentObjectDescriptor(Class modelClass) {
    // The object variant with the default MW-stripped table name. It is used for the database,
    // descriptor, package and table descriptors.
    return this.buildStandardPersistentObjectDescriptor(modelClass, this.removeBldrPrefixFromName(ClassTools.shortNameFor(modelClass)));
}
/**
 * Build a standard descriptor for inclusion in the builder model
 */
protected Descriptor buildStandardPersistentObjectDescriptor(Class modelClass, String tableName) {
    // Unlike the aggregate path, this goes through buildStandardDescriptor(Class, String), so only
    // persistent objects can receive the id key and sequencing.
    Descriptor descriptor = this.buildStandardDescriptor(modelClass, tableName);
    descriptor.addDirectMapping("name", "name");
    return descriptor;
}
public void clearTemporarySession() {
    // getTemporarySessionDirectory recreates the directory if it is missing before the delete.
    // The contents are deleted first, as File.delete removes a directory only when it is empty.
    FileTools.deleteDirectory(getTemporarySessionDirectory());
}
/**
 * Creates a new session on a new project with an XML database
 * platform login.
 */
protected DatabaseSession createSession(File directory, boolean logMessages) {
    // Each call builds a new project, so sessions opened this way never share descriptor objects,
    // and the builder methods run again for every session.
    Project project = this.buildProject();
    return this.createSession(project, directory, logMessages);
}
/**
 * Creates a new session on the given project with a XML database
 * platform login.  The given project gets colonized by the session.
 */
protected DatabaseSession createSession(Project project, File directory, boolean logMessages) {
    // Installs the file login on the given project, changing that project, and the new session
    // then uses it.
    project.setLogin(this.buildLogin(directory));
    DatabaseSession session = project.createDatabaseSession();

    // Session output goes to System.out without session, connection, date or thread prefixes.
    // Whether anything is written at all depends on logMessages.
    DefaultSessionLog log = new DefaultSessionLog(new OutputStreamWriter(System.out));
    log.dontPrintSession();
    log.dontPrintConnection();
    log.dontPrintDate();
    log.dontPrintThread();
    session.setSessionLog(log);
    if (logMessages) {
        session.logMessages();
    } else {
        session.dontLogMessages();
    }
    // getAccessor is reached through the internal Session interface. The root element override and
    // the project file extension are set on the accessor before login() connects.
    MWAccessor35 accessor = (MWAccessor35)((oracle.toplink.publicinterface.Session)session).getAccessor();
    accessor.addRootElementNameOverride("BldrProject");
    accessor.setOverrideFileExtension(PROJECT_FILE_EXTENSION);

    session.login();
    return session;
}
/**
 * Return the project at the given location and with the given name.
 */
public MWProject getMWProjectNamed(File directory, String projectName) throws DescriptorException {
    MWProject project = null;
    try {
        Session session = getSessionForDirectory(directory);

        Class mwProject = cachedMWProject;
        if (mwProject == null) {
            mwProject = classForName("oracle.toplink.workbench.model.MWProject");
            cachedMWProject = mwProject;
        }
        
        // readObject returns a project whose name attribute equals projectName exactly, or null
        // when none matches.
        project = (MWProject) session.readObject(mwProject, new ExpressionBuilder().get("name").equal(projectName));
    } catch (DescriptorException de) {
        Throwable exception = de.getInternalException();
        if ((de.getErrorCode() == 106) && (exception instanceof InvocationTargetException)) {
            InvocationTargetException invocationException = (InvocationTargetException)exception;
            Throwable targetException = invocationException.getTargetException();
            targetException.getMessage();
        }
        // Whatever its error code, the DescriptorException reaches the caller unchanged.
        throw de;
    }
    if (project == null) {
        // A missing project becomes a NullPointerException without a message, so this method never
        // returns null.
        throw new NullPointerException();
    }
    return project;
}
/**
 * Returns a new session on a project with a XML database platform
 * and an attached datasourceLogin, without logging messages.
 */
public DatabaseSession getSessionForDirectory(File directory) {
    // Message logging is off for sessions opened through this overload.
    return getSessionForDirectory(directory, false);
}
/**
 * Returns a new session on a project with a XML database platform
 * and an attached datasourceLogin.
 */
public DatabaseSession getSessionForDirectory(File directory, boolean logMessages) {
    return createSession(directory, logMessages);
}
/**
 * Returns a new session on a project with a XML database platform
 * and an attached datasourceLogin.
 */
public DatabaseSession getTemporarySession() {
    // Opens a session without message logging over temporaryBuilderDatabase under java.io.tmpdir.
    // The directory is created first if it is absent.
    return getSessionForDirectory(getTemporarySessionDirectory());
}
/**
 * Return the file location of the temporary session.
 */
public File getTemporarySessionDirectory() {
    // For a temp directory T, the result is T/temporaryBuilderDatabase. mkdir creates only this
    // last level and its result is not checked, so the File is returned whether or not creation
    // succeeded.
    String directoryName = System.getProperty("java.io.tmpdir");
    File tempDir = new File(directoryName, "temporaryBuilderDatabase");
    if (!tempDir.exists()) {
        tempDir.mkdir();
    }
    return tempDir;
}
/**
 * Initialize member variables of the receiver.
 */
protected void initialize() {
    // Called once from the constructor. getBundle finds the bundle using the default locale and
    // this class's class loader.
    resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.persistence.PersistenceBundle");
}
public static PersistenceTools35 instance() {
    // The first call constructs the instance, and later calls return that same object until
    // resetInstance() clears it.
    if (INSTANCE == null) {
        INSTANCE = new PersistenceTools35();
    }
    return INSTANCE;
}
/**
 * Remove any table references from legacy35 aggregates
 */
public void removeAggregateDescriptorTableReferences(Project runtimeProject) {
    // The same walk as adjustAggregateDescriptors, but it only clears tables and leaves each
    // aggregate's identity map setting untouched.
    Iterator descriptors = runtimeProject.getDescriptors().values().iterator();
    while (descriptors.hasNext()) {
        Descriptor desc = (Descriptor)descriptors.next();
        if (desc.isAggregateDescriptor()) {
            desc.setTables(new Vector());  // should make it think it has no tables
        }
    }
}
/**
 * Remove the "MW" prefix from the given name.
 */
public String removeBldrPrefixFromName(String name) {
    // Strips a leading MW only when the name is longer than two characters: MWTable gives Table,
    // MW stays MW, and Table stays Table. The match is case sensitive, and a null name throws
    // NullPointerException.
    int length = "MW".length();
    if ((name.length() > length) && (name.substring(0, length).equals("MW"))) {
        name = name.substring(length, name.length());
    }
    return name;
}
public static void resetInstance() {
    // Only the singleton is dropped. The static Class caches keep their values, so the next
    // instance() reloads the bundle but repeats none of the class lookups.
    INSTANCE = null;
}
protected void setUpClassNameIsIndicatorConversions(ObjectTypeMapping classNameIsIndicator) {
}
protected void setUpReadSubclassesConversions(ObjectTypeMapping readSubClasses) {
}

    static Class classForName(String className)  {
        try {
            // Class.forName loads and initializes the class through this class's loader. A missing
            // class becomes NoClassDefFoundError, which carries the exception's message and need
            // not be declared, so any builder method can fail with it the first time it uses a
            // class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
