/*
 * Describes one column type of a database platform: its name, whether a size and a sub-size are
 * allowed or required, their defaults, and a JDBC type name, all read in through the XML
 * descriptor that buildDescriptor maps. javaType chooses a Java class for a column of this type in
 * four steps. It applies size rules for CHAR, NUMBER and FLOAT, looks the upper-cased name up in a
 * static table built on first use, matches TIMESTAMP inside the name, and otherwise falls back to
 * String. Class objects are cached in static fields that are filled through loadClass the first
 * time each is needed.
 */
package oracle.toplink.workbench.model.db;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.xml.XMLDescriptor;

/**
 * MWDatabaseType is a wrapper for the supplied Toplink db platform
 * type() classes.
 * The type name is platform-specific.
 */

public class MWDatabaseType
	extends AbstractModel
	implements Displayable, Serializable
{
	//reference to the parent platform
	private MWDatabasePlatform platform;

	/**
	 * Platform-specific type name; javaType compares it ignoring case, and displayString shows it
	 * upper-cased.
	 */
	private String name;
	/**
	 * Size rules for columns of this type; unknownDatabaseType gives placeholders a default of 20,
	 * with size both allowed and required.
	 */
	private Integer defaultSize;
	private boolean allowsSize;
	private boolean requiresSize;

	/**
	 * Sub-size rules; placeholders get a default of 0 and neither allow nor require a sub-size.
	 */
	private Integer defaultSubSize;
	private boolean allowsSubSize;
	private boolean requiresSubSize;

	/**
	 * JDBC type name, printed after a colon by toString; placeholders use VARCHAR.
	 */
	private String jdbcTypeName;
	
	/**
	 * True only for placeholders built by unknownDatabaseType; displayString then wraps the name
	 * in braces.
	 */
	private boolean wasGeneratedDynamically = false;



//*********** Class methods ***********

	/**
	 * Return the TOPLink descriptor for this class.
	 */
	public static Descriptor buildDescriptor() {
		// Marked aggregate, so instances are read and written as part of an owning object rather
		// than on their own.
		Descriptor descriptor = new XMLDescriptor();
		descriptor.descriptorIsAggregate();
		// The class is resolved by name once and then reused from mwDatabaseTypeClass.
		descriptor.setJavaClass((mwDatabaseTypeClass == null ? mwDatabaseTypeClass = loadClass("oracle.toplink.workbench.model.db.MWDatabaseType") : mwDatabaseTypeClass));
		descriptor.setTableName("DatabaseType");
		// Each mapping pairs a field with an XML element name; for example, allowsSize is stored
		// as isSizeAllowed.
		descriptor.addDirectMapping("name","typeName");
		descriptor.addDirectMapping("defaultSize","defaultSize");
		descriptor.addDirectMapping("allowsSize","isSizeAllowed");
		descriptor.addDirectMapping("requiresSize","isSizeRequired");
		descriptor.addDirectMapping("defaultSubSize","defaultSubSize");		
		descriptor.addDirectMapping("allowsSubSize","isSubSizeAllowed");
		descriptor.addDirectMapping("requiresSubSize","isSubSizeRequired");
		descriptor.addDirectMapping("jdbcTypeName","jdbcTypeName");
		return descriptor;
	}

	/**
	 * Built on the first lookup and kept for as long as the class is loaded.
	 */
	private static Map sqlTypeToJavaTypeMap; 

	private static Map sqlTypeToJavaTypeMap() {
		if (sqlTypeToJavaTypeMap == null) {
			sqlTypeToJavaTypeMap = buildSqlTypeToJavaTypeMap();
		}
		return sqlTypeToJavaTypeMap;
	}

	private static Map buildSqlTypeToJavaTypeMap() {
		// Keys are upper-case, since javaType upper-cases the name before looking it up, and
		// several dialect spellings share one class. Any failure while loading is rethrown as an
		// Error, so a half-built table is never stored in the cache.
		Map result = new HashMap();
		try {
			result.put("VARCHAR", (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)); 
			// oracle alternate
			result.put("VARCHAR2", (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)); 
			result.put("TEXT", (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)); 
			// msAccess alternate
			result.put("MEMO", (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)); 
			result.put("CHAR", (characterClass == null ? characterClass = loadClass("java.lang.Character") : characterClass)); 

			// NUMERIC maps to BigDecimal while NUMBER maps to Double; javaType may still choose
			// Integer or Long for NUMBER before it reaches this table.
			result.put("NUMERIC", (bigDecimalClass == null ? bigDecimalClass = loadClass("java.math.BigDecimal") : bigDecimalClass));
			// oracle alternate
			result.put("NUMBER", (doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass)); 

			result.put("BIT", (booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass)); 
			result.put("TINYINT", (byteClass == null ? byteClass = loadClass("java.lang.Byte") : byteClass)); 

			result.put("SMALLINT", (shortClass == null ? shortClass = loadClass("java.lang.Short") : shortClass)); 
			result.put("INTEGER", (integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass)); 
			// sybase alternate
			result.put("INT", (integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass)); 

			result.put("BIGINT", (longClass == null ? longClass = loadClass("java.lang.Long") : longClass)); 
			// msAccess alternate
			result.put("LONG", (longClass == null ? longClass = loadClass("java.lang.Long") : longClass)); 

			result.put("REAL", (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass)); 
			result.put("FLOAT", (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass)); 
			result.put("FLOAT16", (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass)); 
			result.put("FLOAT32", (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass)); 

			result.put("DOUBLE", (doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass)); 
			// oracle alternate
			result.put("DOUBLE PRECIS", (doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass)); 

			result.put("DATE", (dateClass == null ? dateClass = loadClass("java.util.Date") : dateClass)); 

			result.put("DATETIME", (dateClass == null ? dateClass = loadClass("java.util.Date") : dateClass)); 
			result.put("TIME", (timeClass == null ? timeClass = loadClass("java.sql.Time") : timeClass)); 
			result.put("TIMESTAMP", (timestampClass == null ? timestampClass = loadClass("java.sql.Timestamp") : timestampClass)); 

			result.put("BLOB", (byteArrayClass == null ? byteArrayClass = loadClass("[B") : byteArrayClass)); 
			result.put("CLOB", (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)); 
			result.put("FLOAT(16)",  (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass)); 

			result.put("FLOAT(32)", (doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass));

			result.put("SHORT", (shortClass == null ? shortClass = loadClass("java.lang.Short") : shortClass)); 

			result.put("BYTE", (byteClass == null ? byteClass = loadClass("java.lang.Byte") : byteClass)); 

			result.put("SMALLINT", (shortClass == null ? shortClass = loadClass("java.lang.Short") : shortClass)); 

			// These entries use arrays of boxed Byte or Character and call Class.forName directly,
			// so they bypass the cached class fields.
			result.put("LONGVARBINARY", Class.forName("[Ljava.lang.Byte;")); 

			result.put("LONGTEXT", Class.forName("[Ljava.lang.Character;")); 

			result.put("BINARY", Class.forName("[Ljava.lang.Byte;")); 

			result.put("LONG RAW", Class.forName("[Ljava.lang.Byte;")); 

			result.put("IMAGE", Class.forName("[Ljava.lang.Byte;")); 

			result.put("LONGVARCHAR", Class.forName("[Ljava.lang.Character;")); 

			result.put("VARBINARY", Class.forName("[Ljava.lang.Byte;")); 


			// Full declarations that include a default are keys too; they match only when the type
			// name is exactly that text.
			result.put("NUMBER(1) DEFAULT 0", (booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass));
			result.put("SMALLINT DEFAULT 0", (booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass));
			return result;
		} catch (Throwable t) {
			throw new Error(t);
		}
	}

	/**
	 * Build a placeholder type, marked as generated dynamically,
	 * for a type name the platform does not know.
	 */
	static MWDatabaseType unknownDatabaseType(MWDatabasePlatform link, String theTypeName) {
		// fields are set directly
		MWDatabaseType unknownDatabaseType = new MWDatabaseType(link, theTypeName);
		// Example: an unknown name such as XML gets size 20, sub-size 0 and JDBC name VARCHAR,
		// while javaType still goes by the name, so it yields String unless the table or the
		// TIMESTAMP rule matches.
		unknownDatabaseType.defaultSize = DEFAULT_SIZE;
		unknownDatabaseType.defaultSubSize = DEFAULT_SUB_SIZE;
		unknownDatabaseType.allowsSize = true;
		unknownDatabaseType.allowsSubSize = false;
		unknownDatabaseType.requiresSize = true;
		unknownDatabaseType.requiresSubSize = false;
		unknownDatabaseType.jdbcTypeName = "VARCHAR";
		unknownDatabaseType.wasGeneratedDynamically = true;

		return unknownDatabaseType;
	}

	/**
	 * Integer values are immutable, so every placeholder can share these two instances.
	 */
	private static final Integer DEFAULT_SIZE = new Integer(20);
	private static final Integer DEFAULT_SUB_SIZE = new Integer(0);



//*********** Instance methods ***********

	//no one has any business getting inside and changing stuff
	//calling this constructor.
	private MWDatabaseType() {
		//this constructor is used by TOPLink during read-in
		super();
	}

	/**
	 * Called only by unknownDatabaseType, which fills in the remaining fields afterwards.
	 */
	private MWDatabaseType(MWDatabasePlatform aLink, String theTypeName) {
		this();
		platform = aLink;
		name = theTypeName;
	}


	/**
	 * Setter used by the parent platform to set the back pointer.
	 */
	void setPlatform(MWDatabasePlatform link) {
		// Instances made by the no-argument constructor start with no platform until this back
		// pointer is set.
		platform = link;
	}



	/**
	 * accessor methods
	 */

	public MWDatabasePlatform getPlatform() {
		return this.platform;
	}

	public String getName() {
		return this.name;
	}


	public Integer getDefaultSize() {
		return this.defaultSize;
	}

	public boolean allowsSize() {
		return this.allowsSize;
	}

	public boolean requiresSize() {
		return this.requiresSize;
	}

	public Integer getDefaultSubSize() {
		return this.defaultSubSize;
	}

	public boolean allowsSubSize() {
		return this.allowsSubSize;
	}

	public boolean requiresSubSize() {
		return this.requiresSubSize;
	}

	public String getJdbcTypeName() {
		return this.jdbcTypeName;
	}

	/**
	 * Return whether this type was generated for an unknown type name
	 * rather than loaded with the platform.
	 */
	public boolean wasGeneratedDynamically() {
		return wasGeneratedDynamically;
	}

	/**
	 * Map this type, with the given field size and sub-size, to a Java class.
	 */
	public Class javaType(Integer fieldSize,
												Integer fieldSubsize) {
		// CHAR longer than 1 gives String, so CHAR(1) falls through to Character from the table.
		// NUMBER with sub-size 0 gives Integer below 10 and Long below 19; NUMBER(12,0) gives
		// Long, and NUMBER(12,2) reaches the table's Double. FLOAT gives Float below 23, Double
		// below 52 and BigDecimal otherwise. fieldSize must be non-null for these three names, and
		// fieldSubsize must be non-null for NUMBER, or intValue throws NullPointerException.
		Class result = null;
	    if (this.getName().equalsIgnoreCase("CHAR") 
	        && (fieldSize.intValue() > 1)) {
			result = (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
		} else if (this.getName().equalsIgnoreCase("NUMBER")) {
			if (fieldSubsize.intValue() == 0) {
				if (fieldSize.intValue() < 10) { 
					result = (integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass); 
				} else if (fieldSize.intValue() < 19) { 
					result = (longClass == null ? longClass = loadClass("java.lang.Long") : longClass); 
				}
			}
		} else if (this.getName().equalsIgnoreCase("FLOAT")) {
			if (fieldSize.intValue() < 23) { 
				result = (floatClass == null ? floatClass = loadClass("java.lang.Float") : floatClass); 
			} else if (fieldSize.intValue() < 52) { 
				result = (doubleClass == null ? doubleClass = loadClass("java.lang.Double") : doubleClass); 
			} else {
				result = (bigDecimalClass == null ? bigDecimalClass = loadClass("java.math.BigDecimal") : bigDecimalClass); 
			}					
		}
		
		if (result == null) {
			// Upper-casing lets a name such as varchar2 match the VARCHAR2 key.
			result = (Class)(this.sqlTypeToJavaTypeMap().get(this.getName().toUpperCase()));
		}
		
		// unmapped type names containing "TIMESTAMP" map to Timestamp
		if (result == null 
		    && this.getName().toUpperCase().indexOf("TIMESTAMP") > -1) {
		    result = (timestampClass == null ? timestampClass = loadClass("java.sql.Timestamp") : timestampClass);
		}
		
		// Anything still unmatched becomes String, so the result is never null.
		if (result == null) {
			result = (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
		}
		
		return result;
	}

	 /**
	 * Displayable implementation
	 */

	public int compareTo(Object o) {
		return COMPARATOR.compare(this, o);
	}

	public String displayString() {
		// Example: a placeholder named xml shows as {XML}, and a loaded type named varchar2 shows
		// as VARCHAR2.
		String displayName = this.getName().toUpperCase();
		if (this.wasGeneratedDynamically())
			return "{" + displayName + "}";

		return displayName;
	}

	public String iconKey() {
		return "";
	}

	protected void toString(StringBuffer sb) {
		// Example: a type named number with JDBC name NUMERIC prints as NUMBER:NUMERIC.
		sb.append(displayString());
		sb.append(':');
		sb.append(this.getJdbcTypeName());
	}

	/**
	 * A missing class becomes a NoClassDefFoundError, which is unchecked, so the lazy ?: lookups
	 * need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/*************** Static classes ****************/
	private static Class stringClass;
	
	/**
	 * Each field is filled on first use by the ?: pattern with loadClass and reused afterwards.
	 */
	private static Class integerClass;
	private static Class longClass;
	private static Class floatClass;
	private static Class doubleClass;
	private static Class bigDecimalClass;
	private static Class timestampClass;
	private static Class characterClass;
	private static Class booleanClass;
	private static Class byteClass;
	private static Class shortClass;
	private static Class dateClass;
	private static Class timeClass;
	private static Class byteArrayClass;
	
	private static Class mwDatabaseTypeClass;
}
