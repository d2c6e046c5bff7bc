// Stand-in for the mapping runtime's class descriptor (oracle.toplink.publicinterface.Descriptor).
package oracle.toplink.publicinterface;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.mappings.DatabaseMapping;
import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.querykeys.QueryKey;

/**
 * Describes how the objects of one class are stored: the table(s), the primary
 * key fields and one mapping per attribute. An aggregate descriptor's objects
 * are stored inside the row of the object that holds them. A descriptor with
 * an inheritance policy shares the table and the mappings of its parent.
 * <p>
 * The descriptor builds a row from an object and an object from a row; the
 * settings only the deployment XML carries are kept in the order set.
 */
public class Descriptor implements java.io.Serializable, Cloneable
{
	private Class javaClass;
	private String javaClassName;
	private final Vector tableNames = new Vector();
	private final Vector primaryKeyFieldNames = new Vector();
	private final Vector mappings = new Vector();
	private final Vector queryKeys = new Vector();
	private boolean aggregate;
	private DescriptorEventManager eventManager;
	private InheritancePolicy inheritancePolicy;
	private DescriptorQueryManager queryManager;
	private InterfacePolicy interfacePolicy;
	private String alias;
	private int descriptorType;
	/** Deployment settings, by name, in the order set. */
	private final LinkedHashMap settings = new LinkedHashMap();
	/** Set when the descriptor is added to a project. */
	private oracle.toplink.sessions.Project project;

	public Descriptor()
	{
		super();
	}

	// ********** class and tables **********

	public void setJavaClass(Class javaClass)
	{
		this.javaClass = javaClass;
		this.javaClassName = javaClass.getName();
	}

	public Class getJavaClass()
	{
		return this.javaClass;
	}

	public void setJavaClassName(String name)
	{
		this.javaClassName = name;
	}

	public String getJavaClassName()
	{
		return this.javaClassName;
	}

	public void setJavaInterfaceName(String name)
	{
		this.javaClassName = name;
		this.descriptorType = 2;
	}

	public void setTableName(String tableName)
	{
		if (this.tableNames.isEmpty()) {
			this.tableNames.add(tableName);
		} else {
			this.tableNames.set(0, tableName);
		}
	}

	public String getTableName()
	{
		return this.tableNames.isEmpty() ? null : (String) this.tableNames.get(0);
	}

	public void addTableName(String tableName)
	{
		this.tableNames.add(tableName);
	}

	public Vector getTableNames()
	{
		return this.tableNames;
	}

	public void descriptorIsAggregate()
	{
		this.aggregate = true;
		this.descriptorType = 1;
	}

	public boolean isAggregateDescriptor()
	{
		return this.aggregate;
	}

	public void setDescriptorType(int type)
	{
		this.descriptorType = type;
		this.aggregate = (type == 1);
	}

	public int getDescriptorType()
	{
		return this.descriptorType;
	}

	public boolean isInterfaceDescriptor()
	{
		return this.descriptorType == 2;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public String getAlias()
	{
		return this.alias;
	}

	// ********** primary key **********

	public void setPrimaryKeyFieldName(String fieldName)
	{
		this.primaryKeyFieldNames.clear();
		this.primaryKeyFieldNames.add(fieldName);
	}

	public void addPrimaryKeyFieldName(String fieldName)
	{
		this.primaryKeyFieldNames.add(fieldName);
	}

	/** The primary key fields; a child takes its root's. */
	public Vector getPrimaryKeyFieldNames()
	{
		Descriptor root = this.getRootDescriptor();
		return (root == this) ? this.primaryKeyFieldNames : root.getPrimaryKeyFieldNames();
	}

	// ********** mappings **********

	public DatabaseMapping addMapping(DatabaseMapping mapping)
	{
		mapping.setDescriptor(this);
		this.mappings.add(mapping);
		return mapping;
	}

	public DatabaseMapping addDirectMapping(String attributeName, String fieldName)
	{
		DirectToFieldMapping mapping = new DirectToFieldMapping();
		mapping.setAttributeName(attributeName);
		mapping.setFieldName(fieldName);
		return this.addMapping(mapping);
	}

	public DatabaseMapping addDirectMapping(String attributeName, String getMethodName, String setMethodName, String fieldName)
	{
		DirectToFieldMapping mapping = new DirectToFieldMapping();
		mapping.setAttributeName(attributeName);
		mapping.setGetMethodName(getMethodName);
		mapping.setSetMethodName(setMethodName);
		mapping.setFieldName(fieldName);
		return this.addMapping(mapping);
	}

	/** This descriptor's own mappings. */
	public Vector getMappings()
	{
		return this.mappings;
	}

	/** The mappings of this descriptor and of its parents, parents' first. */
	public List getAllMappings()
	{
		List result = new ArrayList();
		Descriptor parent = this.getParentDescriptor();
		if (parent != null) {
			result.addAll(parent.getAllMappings());
		}
		result.addAll(this.mappings);
		return result;
	}

	public DatabaseMapping getMappingForAttributeName(String attributeName)
	{
		for (Iterator stream = this.getAllMappings().iterator(); stream.hasNext(); ) {
			DatabaseMapping mapping = (DatabaseMapping) stream.next();
			if (mapping.getAttributeName().equals(attributeName)) {
				return mapping;
			}
		}
		return null;
	}

	public void addQueryKey(QueryKey queryKey)
	{
		this.queryKeys.add(queryKey);
	}

	public void addDirectQueryKey(String queryKeyName, String fieldName)
	{
		QueryKey queryKey = new QueryKey();
		queryKey.setName(queryKeyName);
		queryKey.setFieldName(fieldName);
		this.addQueryKey(queryKey);
	}

	public Vector getQueryKeys()
	{
		return this.queryKeys;
	}

	// ********** policies **********

	public DescriptorEventManager getEventManager()
	{
		if (this.eventManager == null) {
			this.eventManager = new DescriptorEventManager();
		}
		return this.eventManager;
	}

	public InheritancePolicy getInheritancePolicy()
	{
		if (this.inheritancePolicy == null) {
			this.inheritancePolicy = new InheritancePolicy(this);
		}
		return this.inheritancePolicy;
	}

	public boolean hasInheritance()
	{
		return this.inheritancePolicy != null;
	}

	public DescriptorQueryManager getQueryManager()
	{
		if (this.queryManager == null) {
			this.queryManager = new DescriptorQueryManager();
		}
		return this.queryManager;
	}

	public boolean hasQueryManager()
	{
		return this.queryManager != null;
	}

	public InterfacePolicy getInterfacePolicy()
	{
		if (this.interfacePolicy == null) {
			this.interfacePolicy = new InterfacePolicy();
		}
		return this.interfacePolicy;
	}

	public boolean hasInterfacePolicy()
	{
		return this.interfacePolicy != null;
	}

	// ********** deployment settings **********

	private void setSetting(String name, Object value)
	{
		// The policies set through the methods below are only recorded here for the deployment XML
		// and change nothing this stub does. The runtime applies them: version or timestamp
		// locking checks and updates the locking field on each write, the identity map class and
		// size govern its object cache, read-only descriptors are never written, and the amendment
		// method is invoked when the project is loaded.
		this.settings.put(name, value);
	}

	/** The deployment settings, by name, in the order set. */
	public Map getSettings()
	{
		return this.settings;
	}

	public Map getAdditionalTablePrimaryKeyFields()
	{
		Map fields = (Map) this.settings.get("multiple-table-primary-key-fields");
		if (fields == null) {
			fields = new LinkedHashMap();
			this.setSetting("multiple-table-primary-key-fields", fields);
		}
		return fields;
	}

	public void addMultipleTablePrimaryKeyFieldName(String sourceFieldName, String targetFieldName)
	{
		this.getAdditionalTablePrimaryKeyFields().put(sourceFieldName, targetFieldName);
	}

	public void addMultipleTableForeignKeyFieldName(String sourceFieldName, String targetFieldName)
	{
		Map fields = (Map) this.settings.get("multiple-table-foreign-key-fields");
		if (fields == null) {
			fields = new LinkedHashMap();
			this.setSetting("multiple-table-foreign-key-fields", fields);
		}
		fields.put(sourceFieldName, targetFieldName);
	}

	public void setShouldBeReadOnly(boolean value)
	{
		this.setSetting("read-only", Boolean.valueOf(value));
	}

	public void setShouldAlwaysConformResultsInUnitOfWork(boolean value)
	{
		this.setSetting("always-conform-results-in-unit-of-work", Boolean.valueOf(value));
	}

	public void setShouldAlwaysRefreshCache(boolean value)
	{
		this.setSetting("always-refresh-cache", Boolean.valueOf(value));
	}

	public void setShouldDisableCacheHits(boolean value)
	{
		this.setSetting("disable-cache-hits", Boolean.valueOf(value));
	}

	public void setShouldOnlyRefreshCacheIfNewerVersion(boolean value)
	{
		this.setSetting("only-refresh-cache-if-newer-version", Boolean.valueOf(value));
	}

	public void setIdentityMapClass(Class identityMapClass)
	{
		this.setSetting("identity-map-class", (identityMapClass == null) ? null : identityMapClass.getName());
	}

	public void setIdentityMapSize(int size)
	{
		this.setSetting("identity-map-size", new Integer(size));
	}

	public void setSequenceNumberName(String name)
	{
		this.setSetting("sequence-number-name", name);
	}

	public void setSequenceNumberField(oracle.toplink.internal.helper.DatabaseField field)
	{
		this.setSetting("sequence-number-field", (field == null) ? null : field.getQualifiedName());
	}

	public void setAmendmentClassName(String name)
	{
		this.setSetting("amendment-class", name);
	}

	public void setAmendmentMethodName(String name)
	{
		this.setSetting("amendment-method", name);
	}

	public void useVersionLocking(String fieldName, boolean storeInCache)
	{
		this.setSetting("locking", "version");
		this.setSetting("locking-field", fieldName);
		this.setSetting("locking-store-in-cache", Boolean.valueOf(storeInCache));
	}

	public void useTimestampLocking(String fieldName, boolean storeInCache)
	{
		this.setSetting("locking", "timestamp");
		this.setSetting("locking-field", fieldName);
		this.setSetting("locking-store-in-cache", Boolean.valueOf(storeInCache));
	}

	public void useCloneCopyPolicy(String methodName)
	{
		this.setSetting("copy-policy", "clone");
		this.setSetting("copy-method", methodName);
	}

	public void useInstantiationCopyPolicy()
	{
		this.setSetting("copy-policy", "instantiation");
	}

	public void useDefaultConstructorInstantiationPolicy()
	{
		this.setSetting("instantiation-policy", "default-constructor");
	}

	public void useMethodInstantiationPolicy(String methodName)
	{
		this.setSetting("instantiation-policy", "method");
		this.setSetting("instantiation-method", methodName);
	}

	public void useFactoryInstantiationPolicy(String factoryClassName, String methodName)
	{
		this.setSetting("instantiation-policy", "factory");
		this.setSetting("instantiation-factory-class", factoryClassName);
		this.setSetting("instantiation-method", methodName);
	}

	public void useFactoryInstantiationPolicy(String factoryClassName, String methodName, String factoryMethodName)
	{
		this.useFactoryInstantiationPolicy(factoryClassName, methodName);
		this.setSetting("instantiation-factory-method", factoryMethodName);
	}

	// ********** the project and the inheritance tree **********

	public void setProject(oracle.toplink.sessions.Project project)
	{
		this.project = project;
	}

	public oracle.toplink.sessions.Project getProject()
	{
		return this.project;
	}

	/** The descriptor of the parent class, or null for a root. */
	public Descriptor getParentDescriptor()
	{
		if (this.inheritancePolicy == null || this.inheritancePolicy.getParentClass() == null) {
			return null;
		}
		Descriptor parent = this.project.getDescriptor(this.inheritancePolicy.getParentClass());
		if (parent == null) {
			throw new DescriptorException("No descriptor for the parent class " + this.inheritancePolicy.getParentClass().getName() + " of " + this.javaClassName);
		}
		return parent;
	}

	public Descriptor getRootDescriptor()
	{
		Descriptor parent = this.getParentDescriptor();
		return (parent == null) ? this : parent.getRootDescriptor();
	}

	/** The name of the element each object is written as. */
	public String getRootElementName()
	{
		return this.getRootDescriptor().getTableName();
	}

	// ********** objects and rows **********

	/** Answer a new instance of the descriptor's class, through its no-argument constructor (of any visibility). */
	public Object buildNewInstance()
	{
		// This stub always calls the no-argument constructor and ignores the instantiation policy
		// recorded in the settings. The runtime builds instances through the chosen policy,
		// calling the named method, or the factory class and its method, when one of those
		// policies is set.
		try {
			Constructor constructor = this.javaClass.getDeclaredConstructor(new Class[0]);
			constructor.setAccessible(true);
			return constructor.newInstance(new Object[0]);
		} catch (Exception ex) {
			throw new DescriptorException("Could not instantiate " + this.javaClassName, ex);
		}
	}

	/** Answer the row holding the object: its class indicator and every mapped attribute. */
	public DatabaseRow buildRow(Object object, Session session)
	{
		DatabaseRow row = new DatabaseRow();
		Descriptor root = this.getRootDescriptor();
		if (root.hasInheritance() && root.getInheritancePolicy().getClassIndicatorFieldName() != null) {
			row.put(root.getInheritancePolicy().getClassIndicatorFieldName(), root.getInheritancePolicy().classIndicatorFor(object.getClass()));
		}
		for (Iterator stream = this.getAllMappings().iterator(); stream.hasNext(); ) {
			((DatabaseMapping) stream.next()).writeFromObjectIntoRow(object, row, session);
		}
		return row;
	}

	/** Answer the descriptor of the class the row's indicator names (this one when there is none). */
	public Descriptor descriptorForRow(DatabaseRow row)
	{
		Descriptor root = this.getRootDescriptor();
		if ( ! root.hasInheritance() || root.getInheritancePolicy().getClassIndicatorFieldName() == null) {
			return this;
		}
		Object indicator = row.get(root.getInheritancePolicy().getClassIndicatorFieldName());
		if (indicator == null) {
			return this;
		}
		Class javaClass = root.getInheritancePolicy().classForIndicator(indicator);
		if (javaClass == null) {
			throw new DescriptorException("Unknown class indicator [" + indicator + "] for " + root.getJavaClassName());
		}
		return this.project.getDescriptor(javaClass);
	}

	/** Fill the object's attributes from the row, then tell it it was built. */
	public void buildAttributesIntoObject(Object object, DatabaseRow row, Session session)
	{
		for (Iterator stream = this.getAllMappings().iterator(); stream.hasNext(); ) {
			((DatabaseMapping) stream.next()).readFromRowIntoObject(row, object, session);
		}
		session.postBuild(this, object, row);
	}

	/** The events of the concrete descriptor, falling back on the parents'. */
	public DescriptorEventManager getEffectiveEventManager()
	{
		if (this.eventManager != null || this.getParentDescriptor() == null) {
			return this.getEventManager();
		}
		return this.getParentDescriptor().getEffectiveEventManager();
	}

	/** The key that names the object's file: the primary key values joined with '-'. */
	public String buildPrimaryKeyString(DatabaseRow row)
	{
		StringBuffer sb = new StringBuffer();
		for (Iterator stream = this.getPrimaryKeyFieldNames().iterator(); stream.hasNext(); ) {
			Object value = row.get(stream.next());
			sb.append(value);
			if (stream.hasNext()) {
				sb.append('-');
			}
		}
		return sb.toString();
	}

	public String toString()
	{
		return "Descriptor(" + this.javaClassName + ")";
	}
}
