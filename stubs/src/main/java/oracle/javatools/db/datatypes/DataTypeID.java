// Stand-in for the IDE's database-model built-in type id (oracle.javatools.db.datatypes): the id of a type the database itself provides.
package oracle.javatools.db.datatypes;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;

public class DataTypeID implements DBObjectID
{
    private final String _name;

    public DataTypeID(String name)
    {
        _name = name;
    }

    public String getType()
    {
        return "TYPE";
    }

    public DBObject resolveID() throws DBException
    {
        throw new DBException("Built-in type " + _name + " is not a schema object");
    }

    public boolean equals(Object o)
    {
        return o instanceof DataTypeID && String.valueOf(_name).equals(((DataTypeID) o)._name);
    }

    public int hashCode()
    {
        return String.valueOf(_name).hashCode();
    }
}
