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
        for (Class c = databaseClass; c != null; c = c.getSuperclass())
        {
            Map byName = (Map) _types.get(c);
            if (byName != null && byName.containsKey(name.toUpperCase()))
                return (DataType) byName.get(name.toUpperCase());
        }
        return null;
    }
}
