// Stand-in for the IDE's database-model type registry (oracle.javatools.db.datatypes): the built-in SQL types of each kind of database.
package oracle.javatools.db.datatypes;

import java.util.HashMap;
import java.util.Map;

public class DataTypeRegistry
{
    private static final DataTypeRegistry INSTANCE = new DataTypeRegistry();

    /** Type names by the database class that knows them. */
    private final Map _types = new HashMap();

    private DataTypeRegistry()
    {
    }

    public static DataTypeRegistry getInstance()
    {
        return INSTANCE;
    }

    /** Registers the built-in type names of a kind of database. */
    public synchronized void registerTypes(Class databaseClass, String[] names)
    {
        Map byName = new HashMap();
        for (int i = 0; i < names.length; i++)
            byName.put(names[i].toUpperCase(), new DataType(names[i].toUpperCase()));
        _types.put(databaseClass, byName);
    }

    /** The type of that name known to that kind of database (or a kind it derives from); null when there is none. */
    public synchronized DataType findDataType(String name, Class databaseClass)
    {
        if (name == null)
            return null;
        ensureBuiltIns();
        for (Class c = databaseClass; c != null; c = c.getSuperclass())
        {
            Map byName = (Map) _types.get(c);
            if (byName != null && byName.containsKey(name.toUpperCase()))
                return (DataType) byName.get(name.toUpperCase());
        }
        return null;
    }

    /** The types of the SQL standard, which a plain JDBC database offers. */
    public DataType[] getAnsiTypes()
    {
        String[] names = { "CHARACTER", "CHARACTER VARYING", "NUMERIC", "DECIMAL", "INTEGER", "SMALLINT",
                           "FLOAT", "REAL", "DOUBLE PRECISION", "DATE", "TIME", "TIMESTAMP" };
        DataType[] types = new DataType[names.length];
        for (int i = 0; i < names.length; i++)
            types[i] = new DataType(names[i]);
        return types;
    }

    /** The built-in types of that kind of database (and the kinds it derives from), by name. */
    public synchronized DataType[] listDataTypes(Class databaseClass)
    {
        ensureBuiltIns();
        java.util.Map byName = new java.util.TreeMap();
        for (Class c = databaseClass; c != null; c = c.getSuperclass())
        {
            Map types = (Map) _types.get(c);
            if (types != null)
                for (java.util.Iterator it = types.entrySet().iterator(); it.hasNext(); )
                {
                    Map.Entry e = (Map.Entry) it.next();
                    if (!byName.containsKey(e.getKey()))
                        byName.put(e.getKey(), e.getValue());
                }
        }
        return (DataType[]) byName.values().toArray(new DataType[byName.size()]);
    }

    /** The schemas that hold built-in complex types of that kind of database: the stand-in knows none. */
    public String[] listComplexTypeSchemas(Class databaseClass)
    {
        return new String[0];
    }

    /** The built-in complex types of the schema: the stand-in knows none. */
    public ComplexType[] listComplexTypes(String schemaName, Class databaseClass)
    {
        return new ComplexType[0];
    }

    /** The built-in complex type of that name and schema; null, as the stand-in knows none. */
    public ComplexType findComplexType(String name, String schemaName, Class databaseClass)
    {
        return null;
    }

    private boolean _builtIns;

    /** The vendor database's own types, known without a connection (an offline database's default kind). */
    private synchronized void ensureBuiltIns()
    {
        if (_builtIns)
            return;
        _builtIns = true;
        if (!_types.containsKey(oracle.javatools.db.ora.Oracle10gR2.class))
            registerTypes(oracle.javatools.db.ora.Oracle10gR2.class,
                          new String[] { "VARCHAR2", "NVARCHAR2", "CHAR", "NCHAR", "NUMBER", "FLOAT", "DATE",
                                         "TIMESTAMP", "CLOB", "NCLOB", "BLOB", "RAW", "LONG", "INTEGER" });
    }

    /** Whether the type is one the registry knows as a database's built-in type. */
    public synchronized boolean isRegisteredType(DataType type)
    {
        ensureBuiltIns();
        for (java.util.Iterator it = _types.values().iterator(); it.hasNext(); )
            if (((Map) it.next()).containsValue(type))
                return true;
        return false;
    }
}
