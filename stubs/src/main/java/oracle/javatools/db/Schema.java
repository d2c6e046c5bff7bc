// Stand-in for the IDE's database-model schema (oracle.javatools.db): a named schema of a database.
package oracle.javatools.db;

public class Schema extends DBObject
{
    public Schema(String name)
    {
        super("SCHEMA", name);
    }

    public boolean equals(Object o)
    {
        return o instanceof Schema && String.valueOf(getName()).equals(((Schema) o).getName());
    }

    public int hashCode()
    {
        return String.valueOf(getName()).hashCode();
    }

    public Schema()
    {
        this(null);
    }
}
