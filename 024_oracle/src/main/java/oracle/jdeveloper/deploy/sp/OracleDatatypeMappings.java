package oracle.jdeveloper.deploy.sp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This module provides default mappings between Java datatypes and Oracle
 * datatypes.
 */

public final class OracleDatatypeMappings
{

    /**
     * Only static members are used, so the class cannot be instantiated.
     */
    private OracleDatatypeMappings()
    {
    }

    /**
     * Maps a Java display name to the list of SQL type names it may bind to. Several keys share
     * one ArrayList instance, so changing a list changes the mapping of every key that shares it.
     */
    private static Map __javaToSql = new HashMap(47);
    /**
     * Maps a Java display name to its single default SQL type. Some keys, such as java.sql.Array
     * and java.sql.Struct, appear only here and have no entry in __javaToSql.
     */
    private static Map __defaultMappings = new HashMap(47);
    
    public final static String SQL_BFILE = "BFILE";
    public final static String SQL_BLOB = "BLOB";
    public final static String SQL_CHAR = "CHAR";
    public final static String SQL_CLOB = "CLOB";
    public final static String SQL_DATE = "DATE";
    public final static String SQL_LONG = "LONG";
    public final static String SQL_LONG_RAW = "LONG RAW";
    public final static String SQL_NCHAR = "NCHAR";
    public final static String SQL_NCLOB = "NCLOB";
    public final static String SQL_NUMBER = "NUMBER";
    public final static String SQL_NVARCHAR2 = "NVARCHAR2";
    public final static String SQL_OBJECT = "OBJECT";
    public final static String SQL_RAW = "RAW";
    public final static String SQL_REF = "REF";
    public final static String SQL_ROWID = "ROWID";
    public final static String SQL_TABLE = "TABLE";
    public final static String SQL_VARCHAR2 = "VARCHAR2";
    public final static String SQL_VARRAY = "VARRAY";
    /**
     * Returned for array shapes with no mapping. It cannot be a Java type name, so it never
     * collides with a real key.
     */
    public final static String UNDEFINED = ":::";
    
    public final static String BYTE = "byte";
    public final static String BYTE_ARRAY = "byte[]";
    public final static String DOUBLE = "double";
    public final static String FLOAT = "float";
    public final static String INT = "int";
    public final static String JAVA_LANG_BYTE = "java.lang.Byte";
    public final static String JAVA_LANG_DOUBLE = "java.lang.Double";
    public final static String JAVA_LANG_FLOAT = "java.lang.Float";
    public final static String JAVA_LANG_INTEGER = "java.lang.Integer";
    public final static String JAVA_LANG_LONG = "java.lang.Long";
    public final static String JAVA_LANG_SHORT = "java.lang.Short";
    public final static String JAVA_LANG_STRING = "java.lang.String";
    public final static String JAVA_MATH_BIGDECIMAL = "java.math.BigDecimal";
    public final static String JAVA_SQL_ARRAY = "java.sql.Array";
    public final static String JAVA_SQL_BLOB = "java.sql.Blob";
    public final static String JAVA_SQL_CLOB = "java.sql.Clob";
    public final static String JAVA_SQL_DATE = "java.sql.Date";
    public final static String JAVA_SQL_REF = "java.sql.Ref";
    public final static String JAVA_SQL_STRUCT = "java.sql.Struct";
    public final static String JAVA_SQL_TIME = "java.sql.Time";
    public final static String JAVA_SQL_TIMESTAMP = "java.sql.Timestamp";
    public final static String LONG = "long";
    public final static String ORACLE_JDBC2_ARRAY = "oracle.jdbc2.Array";
    public final static String ORACLE_JDBC2_BLOB = "oracle.jdbc2.Blob";
    public final static String ORACLE_JDBC2_CLOB = "oracle.jdbc2.Clob";
    public final static String ORACLE_JDBC2_REF = "oracle.jdbc2.Ref";
    public final static String ORACLE_JDBC2_STRUCT = "oracle.jdbc2.Struct";
    public final static String ORACLE_SQLJDATA = "oracle.SqljData";
    public final static String ORACLE_SQL_ARRAY = "oracle.sql.ARRAY";
    public final static String ORACLE_SQL_BFILE = "oracle.sql.BFILE";
    public final static String ORACLE_SQL_BLOB = "oracle.sql.BLOB";
    public final static String ORACLE_SQL_CHAR = "oracle.sql.CHAR";
    public final static String ORACLE_SQL_CLOB = "oracle.sql.CLOB";
    public final static String ORACLE_SQL_CUSTOMDATUM = "oracle.sql.CustomDatum";
    public final static String ORACLE_SQL_DATE = "oracle.sql.DATE";
    public final static String ORACLE_SQL_DATUM = "oracle.sql.Datum";
    public final static String ORACLE_SQL_NUMBER = "oracle.sql.NUMBER";
    public final static String ORACLE_SQL_RAW = "oracle.sql.RAW";
    public final static String ORACLE_SQL_REF = "oracle.sql.REF";
    public final static String ORACLE_SQL_ROWID = "oracle.sql.ROWID";
    public final static String ORACLE_SQL_STRUCT = "oracle.sql.STRUCT";
    public final static String SHORT = "short";
    
    static
    {
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_CHAR);
            sqlTypes.add(SQL_LONG);
            sqlTypes.add(SQL_NCHAR);
            sqlTypes.add(SQL_NVARCHAR2);
            sqlTypes.add(SQL_ROWID);
            sqlTypes.add(SQL_VARCHAR2);
            __javaToSql.put(ORACLE_SQL_CHAR, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_CHAR);
            sqlTypes.add(SQL_DATE);
            sqlTypes.add(SQL_LONG);
            sqlTypes.add(SQL_NCHAR);
            sqlTypes.add(SQL_NVARCHAR2);
            sqlTypes.add(SQL_VARCHAR2);
            __javaToSql.put(JAVA_SQL_DATE, sqlTypes);
            // Date, Time and Timestamp share this one list instance.
            __javaToSql.put(JAVA_SQL_TIME, sqlTypes);
            __javaToSql.put(JAVA_SQL_TIMESTAMP, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_CHAR);
            sqlTypes.add(SQL_DATE);
            sqlTypes.add(SQL_LONG);
            sqlTypes.add(SQL_NCHAR);
            sqlTypes.add(SQL_NVARCHAR2);
            sqlTypes.add(SQL_ROWID);
            sqlTypes.add(SQL_VARCHAR2);
            __javaToSql.put(JAVA_LANG_STRING, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_CHAR);
            sqlTypes.add(SQL_LONG);
            sqlTypes.add(SQL_NCHAR);
            sqlTypes.add(SQL_NUMBER);
            sqlTypes.add(SQL_NVARCHAR2);
            sqlTypes.add(SQL_VARCHAR2);
            __javaToSql.put(JAVA_LANG_BYTE, sqlTypes);
            __javaToSql.put(JAVA_LANG_SHORT, sqlTypes);
            __javaToSql.put(JAVA_LANG_INTEGER, sqlTypes);
            __javaToSql.put(JAVA_LANG_LONG, sqlTypes);
            __javaToSql.put(JAVA_LANG_FLOAT, sqlTypes);
            __javaToSql.put(JAVA_LANG_DOUBLE, sqlTypes);
            __javaToSql.put(JAVA_MATH_BIGDECIMAL, sqlTypes);
            // Primitive names are keyed exactly as written, e.g. "int", because the String lookups
            // strip only trailing "[]".
            __javaToSql.put(BYTE, sqlTypes);
            __javaToSql.put(SHORT, sqlTypes);
            __javaToSql.put(INT, sqlTypes);
            __javaToSql.put(LONG, sqlTypes);
            __javaToSql.put(FLOAT, sqlTypes);
            __javaToSql.put(DOUBLE, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_DATE);
            __javaToSql.put(ORACLE_SQL_DATE, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_NUMBER);
            __javaToSql.put(ORACLE_SQL_NUMBER, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_RAW);
            sqlTypes.add(SQL_LONG_RAW);
            __javaToSql.put(ORACLE_SQL_RAW, sqlTypes);
            // byte[] shares the RAW list. Both byte[] and byte[][] normalize to "byte[]", so both
            // reach this entry.
            __javaToSql.put(BYTE_ARRAY, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_ROWID);
            __javaToSql.put(ORACLE_SQL_ROWID, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_BFILE);
            __javaToSql.put(ORACLE_SQL_BFILE, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_BLOB);
            __javaToSql.put(JAVA_SQL_BLOB, sqlTypes);
            __javaToSql.put(ORACLE_SQL_BLOB, sqlTypes);
            __javaToSql.put(ORACLE_JDBC2_BLOB, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_CLOB);
            sqlTypes.add(SQL_NCLOB);
            __javaToSql.put(JAVA_SQL_CLOB, sqlTypes);
            __javaToSql.put(ORACLE_SQL_CLOB, sqlTypes);
            __javaToSql.put(ORACLE_JDBC2_CLOB, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_REF);
            __javaToSql.put(JAVA_SQL_REF, sqlTypes);
            __javaToSql.put(ORACLE_SQL_REF, sqlTypes);
            __javaToSql.put(ORACLE_JDBC2_REF, sqlTypes);
        }
        {
            ArrayList sqlTypes = new ArrayList();
            sqlTypes.add(SQL_BFILE);
            sqlTypes.add(SQL_BLOB);
            sqlTypes.add(SQL_CHAR);
            sqlTypes.add(SQL_CLOB);
            sqlTypes.add(SQL_DATE);
            sqlTypes.add(SQL_LONG);
            sqlTypes.add(SQL_LONG_RAW);
            sqlTypes.add(SQL_NCHAR);
            sqlTypes.add(SQL_NCLOB);
            sqlTypes.add(SQL_NUMBER);
            sqlTypes.add(SQL_NVARCHAR2);
            sqlTypes.add(SQL_RAW);
            sqlTypes.add(SQL_REF);
            sqlTypes.add(SQL_ROWID);
            sqlTypes.add(SQL_VARCHAR2);
            // OBJECT, TABLE and VARRAY are not in this list, even though the default for these two
            // types is OBJECT.
            __javaToSql.put(ORACLE_SQL_CUSTOMDATUM, sqlTypes);
            __javaToSql.put(ORACLE_SQL_DATUM, sqlTypes);
        }
        
        // Same string as UNDEFINED, mapped to null, so nested arrays give no default, just as
        // unknown names do.
        __defaultMappings.put(":::", null);
        __defaultMappings.put(BYTE, SQL_NUMBER);
        // The default for byte[] is LONG RAW, not RAW, which comes first in its list of allowed
        // types.
        __defaultMappings.put(BYTE_ARRAY, SQL_LONG_RAW);
        __defaultMappings.put(DOUBLE, SQL_NUMBER);
        __defaultMappings.put(FLOAT, SQL_NUMBER);
        __defaultMappings.put(INT, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_BYTE, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_DOUBLE, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_FLOAT, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_INTEGER, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_LONG, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_SHORT, SQL_NUMBER);
        __defaultMappings.put(JAVA_LANG_STRING, SQL_VARCHAR2);
        __defaultMappings.put(JAVA_MATH_BIGDECIMAL, SQL_NUMBER);
        __defaultMappings.put(JAVA_SQL_ARRAY, SQL_VARRAY);
        __defaultMappings.put(JAVA_SQL_BLOB, SQL_BLOB);
        __defaultMappings.put(JAVA_SQL_CLOB, SQL_CLOB);
        __defaultMappings.put(JAVA_SQL_DATE, SQL_DATE);
        __defaultMappings.put(JAVA_SQL_REF, SQL_REF);
        __defaultMappings.put(JAVA_SQL_STRUCT, SQL_OBJECT);
        __defaultMappings.put(JAVA_SQL_TIME, SQL_DATE);
        __defaultMappings.put(JAVA_SQL_TIMESTAMP, SQL_DATE);
        __defaultMappings.put(LONG, SQL_NUMBER);
        __defaultMappings.put(ORACLE_JDBC2_ARRAY, SQL_VARRAY);
        __defaultMappings.put(ORACLE_JDBC2_BLOB, SQL_BLOB);
        __defaultMappings.put(ORACLE_JDBC2_CLOB, SQL_CLOB);
        __defaultMappings.put(ORACLE_JDBC2_REF, SQL_REF);
        __defaultMappings.put(ORACLE_JDBC2_STRUCT, SQL_OBJECT);
        __defaultMappings.put(ORACLE_SQLJDATA, SQL_OBJECT);
        __defaultMappings.put(ORACLE_SQL_ARRAY, SQL_VARRAY);
        __defaultMappings.put(ORACLE_SQL_BFILE, SQL_BFILE);
        __defaultMappings.put(ORACLE_SQL_BLOB, SQL_BLOB);
        __defaultMappings.put(ORACLE_SQL_CHAR, SQL_CHAR);
        __defaultMappings.put(ORACLE_SQL_CLOB, SQL_CLOB);
        __defaultMappings.put(ORACLE_SQL_CUSTOMDATUM, SQL_OBJECT);
        __defaultMappings.put(ORACLE_SQL_DATE, SQL_DATE);
        __defaultMappings.put(ORACLE_SQL_DATUM, SQL_OBJECT);
        __defaultMappings.put(ORACLE_SQL_NUMBER, SQL_NUMBER);
        __defaultMappings.put(ORACLE_SQL_RAW, SQL_LONG_RAW);
        __defaultMappings.put(ORACLE_SQL_REF, SQL_REF);
        __defaultMappings.put(ORACLE_SQL_ROWID, SQL_ROWID);
        __defaultMappings.put(ORACLE_SQL_STRUCT, SQL_OBJECT);
        __defaultMappings.put(SHORT, SQL_NUMBER);
    }

    /**
     * Provides the default PL/SQL mapping for the designated Java type.
     * The type can be either a primitive type or a class name.
     *
     * @param javaName The name of the Java class or primitive.
     *
     * @return The name of the PL/SQL datatype that has been mapped
     * to the Java name, or null if there is none.
     */
    
    public static String getDefaultPlsqlMapping(String javaName)
    {
        // extract the component name, then fetch the associated SQL name
        javaName = __classComponentDisplayName(javaName);
        // A null name throws NullPointerException during normalization. For example, "int[]"
        // becomes "int" and yields NUMBER, "byte[][]" becomes "byte[]" and yields LONG RAW, and
        // "java.lang.String[][]" yields null.
        return (String)__defaultMappings.get(javaName);
    }

    /**
     * Provides the default PL/SQL mapping for the designated Java type.
     *
     * @param javaClass The Java class or primitive.
     *
     * @return The name of the PL/SQL datatype that has been mapped
     * to the Java type, or null if there is none.
     */

    public static String getDefaultPlsqlMapping(Class javaClass)
    {
        // extract the component name, then fetch the associated
        // PL/SQL datatype

        String javaName = __classComponentDisplayName(javaClass);
        // The name is normalized a second time, and the result stays stable. For byte[].class the
        // first pass gives "byte[]", and the second pass strips one "[]" and returns "byte[]"
        // again. A nested array gives ":::", which passes through unchanged.
        return getDefaultPlsqlMapping(javaName);
    }

    /**
     * Provides the list of possible PL/SQL mappings for the designated Java
     * class.
     *
     * @param javaClass The Java class or primitive.
     *
     * @return The list of PL/SQL datatypes that map to the Java type,
     * or null if there is none.
     */

    public static List getPlsqlMappings(Class javaClass)
    {
        // extract the component name, then fetch the associated list
        // of PL/SQL datatypes

        String javaName = __classComponentDisplayName(javaClass);
        // Returns the shared map list itself, not a copy.
        return (List)__javaToSql.get(javaName);
    }

    /**
     * Tells whether there are PL/SQL mappings for the designated Java
     * class.
     *
     * @param javaClass The Java class or primitive.
     *
     * @return true if the Java type has PL/SQL mappings; otherwise, false.
     */

    public static boolean hasPlsqlMapping(Class javaClass)
    {
        // extract the component name and look it up

        String javaName = __classComponentDisplayName(javaClass);
        // Checks only __javaToSql. A type that has only a default mapping, such as
        // oracle.sql.STRUCT, reports false here.
        return __javaToSql.containsKey(javaName);
    }

    /**
     * Mirrors the String overload for Class objects. Only byte is allowed two array levels. A null
     * class throws NullPointerException.
     */
    private static String __classComponentDisplayName(Class javaClass)
    {
        // byte[] and byte[][] both map to byte[]; other arrays map to
        // their component type, nested arrays to UNDEFINED

        if (byteArrayClass == null)
        {
            // Loaded by name on first use. The test below compares by identity, which works
            // because Class.forName returns the Class object for the array type.
            byteArrayClass = loadClass("[B");
        }
        if (byteArrayArrayClass == null)
        {
            byteArrayArrayClass = loadClass("[[B");
        }

        // byte[] and byte[][] skip array stripping and both become "byte[]".
        if ((javaClass != byteArrayClass) && (javaClass != byteArrayArrayClass))
        {
            if (javaClass.isArray())
            {
                // One level is stripped, so String[] maps as String. A second level left over
                // means the type is unmapped.
                javaClass = javaClass.getComponentType();
                if (javaClass.isArray())
                {
                    return UNDEFINED;
                }
            }
            return JavaTypes.toDisplayName(javaClass);
        }
        
        return BYTE_ARRAY;
    }

   /**
     * Provides the list of possible PL/SQL mappings for the designated Java
     * type.  The type can be either a primitive type or a class name.
     *
     * @param javaName The name of the Java class or primitive.
     *
     * @return The list of PL/SQL datatypes that map to the Java type,
     * or null if there is none.
     */

    public static List getPlsqlMappings(String javaName)
    {
        // extract the component name, then fetch the associated list
        // of PL/SQL datatypes

        javaName = __classComponentDisplayName(javaName);
        return (List)__javaToSql.get(javaName);
    }

    /**
     * Tells whether there are PL/SQL mappings for the designated Java
     * type.
     *
     * @param javaName The name of the Java class or primitive.
     *
     * @return true if the Java type has PL/SQL mappings; otherwise, false.
     */

    public static boolean hasPlsqlMapping(String javaName)
    {
        // extract the component name and look it up

        javaName = __classComponentDisplayName(javaName);
        return __javaToSql.containsKey(javaName);
    }

    /**
     * Accepts display names such as "int[]", not internal names such as "[I". Only exact trailing
     * "[]" pairs count, with no spaces allowed. The input is not trimmed, and null throws
     * NullPointerException.
     */
    private static String __classComponentDisplayName(String javaName)
    {
        // extract the component name of the class

        // NOTE: This string is the display name of the class,
        //       not the internal name

        int arrayDepth = 0;
        // nameLen tracks the shrinking name as each two-character suffix is removed.
        int nameLen = javaName.length();
        while ((javaName.endsWith("[]")))
        {
            ++arrayDepth;
            nameLen -= 2;
            javaName = javaName.substring(0, nameLen);
        }
        // Three or more levels are always unmapped, byte included: "byte[][][]" gives ":::".
        if (arrayDepth > 2)
        {
            return UNDEFINED;
        }

        if (arrayDepth > 0)
        {
            if (javaName.equals(BYTE))
            {
                return BYTE_ARRAY;
            }

            // Reached only by a non-byte name with two levels, e.g. "int[][]".
            if (arrayDepth > 1)
            {
                return UNDEFINED;
            }
        }

        return javaName;
    }
    
    private static Class byteArrayClass;
    private static Class byteArrayArrayClass;

    /**
     * Turns the checked ClassNotFoundException into an Error, so callers need no catch.
     */
    static Class loadClass(String name)
    {
        Class klass;

        try
        {
            klass = Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return klass;
    }

}
