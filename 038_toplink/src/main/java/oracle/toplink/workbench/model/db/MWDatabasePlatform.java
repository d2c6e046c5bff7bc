package oracle.toplink.workbench.model.db;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.xml.XMLDescriptor;

public class MWDatabasePlatform
	extends AbstractModel
	implements Displayable, Serializable
{
	private String name;
	private String runtimePlatformClassName;
	private boolean supportsNativeSequencing;
	private boolean supportsIdentity;

	/**
	 * maps String qualified type names to MWDatabaseType objects;
	 * maybe we should have a separate map for unknown database types?
	 */
	private Map databaseTypes;

	/**
	 * maps String JDBC type names to MWJdbcTypeAssociation objects
	 */
	private Map jdbcAssociations;

	/**
	 * maps Integer JDBC type codes to String JDBC type names
	 */
	private static Map jdbcTypeMap;

	/**
	 * maps String JavaType class names to String JDBC type names
	 */
	private static Map javaTypeToJdbcTypeMap;

	/**
	 * JDBC type name used when no other mapping applies
	 */
	static final String DEFAULT_JDBC_TYPE_NAME = "VARCHAR";


	// ********** TopLink meta-data **********

	public static final String TABLE_NAME = "platforms";

	/**
	 * Return the TopLink descriptor for this class.
	 */
	public static Descriptor buildDescriptor() {
		Descriptor descriptor = new XMLDescriptor();
		// The Class objects are resolved once and cached in static fields for later descriptor
		// builds.
		Class platformClass = MWDatabasePlatform.platformClass;
		if (platformClass == null) {
			platformClass = MWDatabasePlatform.classForName("oracle.toplink.workbench.model.db.MWDatabasePlatform");
			MWDatabasePlatform.platformClass = platformClass;
		}
		descriptor.setJavaClass(platformClass);
		descriptor.setTableName(TABLE_NAME);

		// Platforms are identified by name in the stored data.
		descriptor.setPrimaryKeyFieldName("name");
		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("runtimePlatformClassName", "runtimePlatformClassName");
		descriptor.addDirectMapping("supportsNativeSequencing", "supportsNativeSequencing");
		descriptor.addDirectMapping("supportsIdentity", "supportsIdentity");

		// databaseTypes collection
		SDKAggregateCollectionMapping databaseTypesMapping = new SDKAggregateCollectionMapping();
		databaseTypesMapping.setAttributeName("databaseTypes");
		// Access goes through these methods so that loading can set each element's platform
		// back-reference before the map is stored.
		databaseTypesMapping.setSetMethodName("setDatabaseTypesForTopLink");
		databaseTypesMapping.setGetMethodName("getDatabaseTypesForTopLink");
		Class databaseTypeClass = MWDatabasePlatform.databaseTypeClass;
		if (databaseTypeClass == null) {
			databaseTypeClass = MWDatabasePlatform.classForName("oracle.toplink.workbench.model.db.MWDatabaseType");
			MWDatabasePlatform.databaseTypeClass = databaseTypeClass;
		}
		databaseTypesMapping.setReferenceClass(databaseTypeClass);
		databaseTypesMapping.setFieldName("databaseTypes");
		Class hashMapClass = MWDatabasePlatform.hashMapClass;
		if (hashMapClass == null) {
			hashMapClass = MWDatabasePlatform.classForName("java.util.HashMap");
			MWDatabasePlatform.hashMapClass = hashMapClass;
		}
		// Entries are keyed by each type's getName(), which is the key databaseTypeNamed and
		// databaseTypeFor(MWDatabaseType) look up.
		databaseTypesMapping.useMapClass(hashMapClass, "getName");
		descriptor.addMapping(databaseTypesMapping);

		// jdbcAssociations collection
		SDKAggregateCollectionMapping jdbcAssociationsMapping = new SDKAggregateCollectionMapping();
		jdbcAssociationsMapping.setAttributeName("jdbcAssociations");
		jdbcAssociationsMapping.setSetMethodName("setJdbcAssociationsForTopLink");
		jdbcAssociationsMapping.setGetMethodName("getJdbcAssociationsForTopLink");
		Class jdbcTypeAssociationClass = MWDatabasePlatform.jdbcTypeAssociationClass;
		if (jdbcTypeAssociationClass == null) {
			jdbcTypeAssociationClass = MWDatabasePlatform.classForName("oracle.toplink.workbench.model.db.MWJdbcTypeAssociation");
			MWDatabasePlatform.jdbcTypeAssociationClass = jdbcTypeAssociationClass;
		}
		jdbcAssociationsMapping.setReferenceClass(jdbcTypeAssociationClass);
		jdbcAssociationsMapping.setFieldName("jdbcAssociations");
		Class hashMapClass2 = MWDatabasePlatform.hashMapClass;
		if (hashMapClass2 == null) {
			hashMapClass2 = MWDatabasePlatform.classForName("java.util.HashMap");
			MWDatabasePlatform.hashMapClass = hashMapClass2;
		}
		// Keyed by getJdbcTypeName(), so jdbcAssociations.get(jdbcTypeName) finds the association
		// for that JDBC name.
		jdbcAssociationsMapping.useMapClass(hashMapClass2, "getJdbcTypeName");
		descriptor.addMapping(jdbcAssociationsMapping);
		return descriptor;
	}


	// ********** static methods **********

	/**
	 * @see java.sql.Types
	 */
	private static String jdbcTypeNameFor(int jdbcTypeCode) {
		String result = (String) jdbcTypeMap().get(new Integer(jdbcTypeCode));
		if (result == null) {
			 // Codes missing from the table still get a name so the lookup chain never sees null.
			 // For example, code 12345 becomes "JDBC(12345)", which has no association and so ends
			 // up as the unknown type "JDBC:JDBC(12345)".
			 result = "JDBC(" + jdbcTypeCode + ")";
		}
		return result;
	}

	/**
	 * @see java.sql.Types
	 */
	private static Map jdbcTypeMap() {
		// Built on first use and then cached for all platforms.
		if (jdbcTypeMap == null) {
			jdbcTypeMap = buildJdbcTypeMap();
		}
		return jdbcTypeMap;
	}

	/**
	 * build a map between JDBC type codes and their corresponding names
	 * @see java.sql.Types
	 */
	private static Map buildJdbcTypeMap() {
		Map result = new HashMap();
		result.put(new Integer(java.sql.Types.BIT), "BIT");
		result.put(new Integer(java.sql.Types.TINYINT), "TINYINT");
		result.put(new Integer(java.sql.Types.SMALLINT), "SMALLINT");
		result.put(new Integer(java.sql.Types.INTEGER), "INTEGER");
		result.put(new Integer(java.sql.Types.BIGINT), "BIGINT");
		result.put(new Integer(java.sql.Types.FLOAT), "FLOAT");
		result.put(new Integer(java.sql.Types.REAL), "REAL");
		result.put(new Integer(java.sql.Types.DOUBLE), "DOUBLE");
		result.put(new Integer(java.sql.Types.NUMERIC), "NUMERIC");
		result.put(new Integer(java.sql.Types.DECIMAL), "DECIMAL");
		result.put(new Integer(java.sql.Types.CHAR), "CHAR");
		// Uses the constant so the default name and the table entry for VARCHAR cannot drift
		// apart.
		result.put(new Integer(java.sql.Types.VARCHAR), DEFAULT_JDBC_TYPE_NAME);
		result.put(new Integer(java.sql.Types.LONGVARCHAR), "LONGVARCHAR");
		result.put(new Integer(java.sql.Types.DATE), "DATE");
		result.put(new Integer(java.sql.Types.TIME), "TIME");
		result.put(new Integer(java.sql.Types.TIMESTAMP), "TIMESTAMP");
		result.put(new Integer(java.sql.Types.BINARY), "BINARY");
		result.put(new Integer(java.sql.Types.VARBINARY), "VARBINARY");
		result.put(new Integer(java.sql.Types.LONGVARBINARY), "LONGVARBINARY");
		result.put(new Integer(java.sql.Types.NULL), "NULL");
		result.put(new Integer(java.sql.Types.OTHER), "OTHER");
		result.put(new Integer(java.sql.Types.BLOB), "BLOB");
		result.put(new Integer(java.sql.Types.CLOB), "CLOB");
		return result;
	}

	/**
	 * Return whether the specified Java type name has a JDBC type mapping.
	 */
	public static boolean javaTypeNamedIsDatabaseType(String javaClassName) {
		// Primitive types are keyed by their Class.getName() form, e.g. "int", alongside wrapper
		// names.
		return MWDatabasePlatform.javaTypeToJdbcTypeMap().containsKey(javaClassName);
	}

	/**
	 * @see java.sql.Types
	 */
	private static String jdbcTypeNameFor(Class javaClass) {
		return MWDatabasePlatform.jdbcTypeNameForJavaTypeNamed(javaClass.getName());
	}

	/**
	 * @see java.sql.Types
	 */
	public static String jdbcTypeNameForJavaTypeNamed(String javaClassName) {
		String result = (String) MWDatabasePlatform.javaTypeToJdbcTypeMap().get(javaClassName);
		if (result == null) {
			// Any Java class name not in the table, including arrays such as "[B" and subclasses
			// of mapped types, falls back to VARCHAR. Matching is only by exact Class.getName()
			// text.
			result = DEFAULT_JDBC_TYPE_NAME;
		}
		return result;
	}

	/**
	 * @see java.lang.Class#getName()
	 * @see java.sql.Types
	 */
	private static Map javaTypeToJdbcTypeMap() {
		// Built on first use and then cached for all platforms.
		if (MWDatabasePlatform.javaTypeToJdbcTypeMap == null) {
			MWDatabasePlatform.javaTypeToJdbcTypeMap = MWDatabasePlatform.buildJavaTypeToJdbcTypeMap();
		}
		return MWDatabasePlatform.javaTypeToJdbcTypeMap;
	}

	private static Map buildJavaTypeToJdbcTypeMap() {
		Map result = new HashMap();

		result.put("char", "CHAR");
		result.put("java.lang.Character", "CHAR");
		result.put("java.lang.String", "VARCHAR");


		result.put("java.lang.Number", "NUMERIC");
		result.put("java.math.BigDecimal", "NUMERIC");
		result.put("java.math.BigInteger", "NUMERIC");

		result.put("boolean", "BIT");	// or is it BOOLEAN?
		result.put("java.lang.Boolean", "BIT");	// or is it BOOLEAN?

		result.put("byte", "TINYINT");
		result.put("java.lang.Byte", "TINYINT");
		result.put("short", "SMALLINT");
		result.put("java.lang.Short", "SMALLINT");
		result.put("int", "INTEGER");
		result.put("java.lang.Integer", "INTEGER");
		result.put("long", "BIGINT");
		result.put("java.lang.Long", "BIGINT");
		result.put("float", "REAL");
		result.put("java.lang.Float", "REAL");
		result.put("double", "DOUBLE");
		result.put("java.lang.Double", "DOUBLE");


		result.put("java.util.Date", "DATE");
		result.put("java.sql.Date", "DATE");
		result.put("java.util.Calendar", "DATE");
		result.put("java.sql.Time", "TIME");
		result.put("java.sql.Timestamp", "TIMESTAMP");

		// BINARY, VARBINARY, LONGVARBINARY?
		result.put("java.sql.Blob", "BLOB");
		result.put("java.sql.Clob", "CLOB");

		return result;
	}
	

	// ********** constructor **********

	/**
	 * constructor for TopLink
	 */
	private MWDatabasePlatform() {
		super();
	}


	// ********** public API **********

	public String getName() {
		return this.name;
	}

	public String getRuntimePlatformClassName() {
		return this.runtimePlatformClassName;
	}

	public boolean supportsNativeSequencing() {
		return this.supportsNativeSequencing;
	}

	public boolean supportsIdentity() {
		return this.supportsIdentity;
	}

	public Iterator databaseTypes() {
		return this.databaseTypes.values().iterator();
	}

	public Iterator jdbcAssociations() {
		return this.jdbcAssociations.values().iterator();
	}

	/**
	 * Return the database type with the specified name, building an
	 * unknown one if none exists; store it so it can be reused.
	 * @param qualifiedName a <em>qualified</em> type name that includes
	 *     the platform name as a prefix (e.g. "Oracle9i:VARCHAR2")
	 */
	private MWDatabaseType unknownDatabaseType(String qualifiedName) {
		MWDatabaseType type = (MWDatabaseType) this.databaseTypes.get(qualifiedName);
		if (type == null) {
			type = MWDatabaseType.unknownDatabaseType(this, qualifiedName);
			this.databaseTypes.put(qualifiedName, type);
		}
		return type;
	}

	/**
	 * Return the database type with the specified name (e.g. "VARCHAR2").
	 * If no database type found, create one (e.g. "Oracle9i:VARCHAR2").
	 */
	public MWDatabaseType databaseTypeNamed(String databaseSpecificTypeName) {
		MWDatabaseType type = (MWDatabaseType) this.databaseTypes.get(databaseSpecificTypeName);
		if (type == null) {
			// Unknown types are stored under the qualified key, so a second lookup of the same
			// plain name misses the first get but hits the stored entry here. For example, a
			// platform named "Oracle9i" asked for "VARCHAR2" stores and reuses
			// "Oracle9i:VARCHAR2".
			type = this.unknownDatabaseType(this.getName() + ":" + databaseSpecificTypeName);
		}
		return type;
	}

	/**
	 * JDBC type name -> database-specific type name
	 */
	protected MWDatabaseType databaseTypeForJdbcTypeNamed(String jdbcTypeName) {
		MWJdbcTypeAssociation assoc = (MWJdbcTypeAssociation) this.jdbcAssociations.get(jdbcTypeName);
		// A JDBC name with no association on this platform yields a stored unknown type keyed
		// "JDBC:" plus the name, never null.
		return (assoc == null) ? this.unknownDatabaseType("JDBC:" + jdbcTypeName) : assoc.getDatabaseSpecificType();
	}

	/**
	 * JDBC type code -> database-specific type (e.g. "Oracle9i:NUMBER") 
	 * @see java.sql.Types
	 */
	public MWDatabaseType databaseTypeForJdbcTypeCode(int jdbcTypeCode) {
		return this.databaseTypeForJdbcTypeNamed(MWDatabasePlatform.jdbcTypeNameFor(jdbcTypeCode));
	}

	/**
	 * return the database type for the JDBC type "VARCHAR"
	 */
	public MWDatabaseType defaultDatabaseType() {
		return this.databaseTypeForJdbcTypeNamed(DEFAULT_JDBC_TYPE_NAME);
	}

	private Integer defaultSizeForJdbcTypeNamed(String jdbcTypeName) {
		MWJdbcTypeAssociation assoc = (MWJdbcTypeAssociation) this.jdbcAssociations.get(jdbcTypeName);
		return (assoc == null) ? null : assoc.getDefaultSize();
	}

	/**
	 * Java class -> database-specific type (e.g. "Oracle9i:VARCHAR2")
	 */
	public MWDatabaseType databaseTypeFor(Class javaClass) {
		return this.databaseTypeForJavaTypeNamed(javaClass.getName());
	}

	/**
	 * Java type name -> database-specific type (e.g. "Oracle9i:VARCHAR2")
	 */
	public MWDatabaseType databaseTypeForJavaTypeNamed(String javaClassName) {
		return this.databaseTypeForJdbcTypeNamed(MWDatabasePlatform.jdbcTypeNameForJavaTypeNamed(javaClassName));
	}

	/**
	 * Find or build a corresponding type for a database type
	 * from another platform.
	 */
	public MWDatabaseType databaseTypeFor(MWDatabaseType otherType) {
		// the database type might have the same name...
		MWDatabaseType newType = (MWDatabaseType) this.databaseTypes.get(otherType.getName());
		// A type of the same name is reused first; otherwise the other type's JDBC name picks this
		// platform's type, which may be a stored unknown one.
		if (newType == null) {
			// if not, fall back on JDBC type
			newType = this.databaseTypeForJdbcTypeNamed(otherType.getJdbcTypeName());
		}
		return newType;
	}

	/**
	 *  Translate the specified field into a field compatible with the
	 *  receiver platform.
	 */
	public MWDatabaseField convert(MWDatabaseField oldField) {
		MWDatabaseField newField = new MWDatabaseField(oldField);

		// if the types (and size) are appropriate, do nothing
		if (oldField.getType().getPlatform() == this) {
			return newField;
		}

		MWDatabaseType oldType = oldField.getType();
		MWDatabaseType newType = this.databaseTypeFor(oldType);
		newField.setType(newType);
		if (newType.allowsSize()) {
			// Size is chosen in this order: the old field's size, then this platform's default for
			// the old type's JDBC name, then the new type's own default. It can still end up null.
			Integer newSize = oldField.getSize();
			if (newSize == null) {
				newSize = this.defaultSizeForJdbcTypeNamed(oldType.getJdbcTypeName());
			}
			if (newSize == null) {
				newSize = newType.getDefaultSize();
			}
			newField.setSize(newSize);
			// A sub-size is only set where a size is allowed. It comes from the old field, or else
			// from the new type's default.
			if (newType.allowsSubSize()) {
				Integer newSubSize = oldField.getSubSize();
				if (newSubSize == null) {
					newSubSize = newType.getDefaultSubSize();
				}
				newField.setSubSize(newSubSize);
			}
		}
		// The identity flag is copied only when this platform supports identity. Otherwise it
		// stays as the copy constructor left it.
		if (this.supportsIdentity()) {
			newField.setIdentity(oldField.isIdentity());
		}
		
		return newField;
	}


	// ********** TopLink methods **********

	private Map getDatabaseTypesForTopLink() {
		return this.databaseTypes;
	}

	private void setDatabaseTypesForTopLink(Map map) {
		for (Iterator stream = map.values().iterator(); stream.hasNext(); ) {
			MWDatabaseType type = (MWDatabaseType) stream.next();
			// Every loaded type must point back to this platform, because convert() uses
			// getPlatform() == this to decide that a field needs no translation.
			type.setPlatform(this);
		}
		this.databaseTypes = map;
	}

	private Map getJdbcAssociationsForTopLink() {
		return this.jdbcAssociations;
	}

	private void setJdbcAssociationsForTopLink(Map map) {
		for (Iterator stream = map.values().iterator(); stream.hasNext(); ) {
			MWJdbcTypeAssociation assoc = (MWJdbcTypeAssociation) stream.next();
			// Same back-reference rule as for database types.
			assoc.setPlatform(this);
		}
		this.jdbcAssociations = map;
	}


	// ********** Comparable Implementation **********

	/**
	 * Implement the <code>Comparable</code> interface.
	 */
	public int compareTo(Object o) {
		return Displayable.COMPARATOR.compare(this, o);
	}


	// ********** Displayable implementation **********

	/**
	 * Implement the <code>Displayable</code> interface.
	 */
	public String displayString() {
		return this.getName();
	}

	/**
	 * Implement the <code>Displayable</code> interface.
	 */
	public String iconKey() {
		return "";
	}


	// ********** behavior **********

	/**
	 * Append a human-readable representation of the
	 * receiver to the specified buffer.
	 */
	protected void toString(StringBuffer sb) {
		sb.append(this.getName());
	}


	// ********** static initialization helper **********

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error so that static callers need no throws
			// clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	// ********** Class variables **********

	private static Class platformClass;

	private static Class databaseTypeClass;

	private static Class hashMapClass;

	private static Class jdbcTypeAssociationClass;

	
}
