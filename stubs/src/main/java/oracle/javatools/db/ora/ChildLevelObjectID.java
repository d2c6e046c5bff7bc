// Stand-in for the IDE's database-model vendor id of an owned object (oracle.javatools.db.ora): a column or constraint of a live database's object, by its owner's id, type and name.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;

public class ChildLevelObjectID implements DBObjectID
{
    private final DBObjectID _parent;
    private final String _type;
    private final String _name;

    public ChildLevelObjectID(DBObjectID parent, String type, String name)
    {
        _parent = parent;
        _type = type;
        _name = name;
    }

    public DBObjectID getParent()
    {
        return _parent;
    }

    public String getType()
    {
        return _type;
    }

    public String getName()
    {
        return _name;
    }

    /** The owned object of that type and name of the object the parent id resolves to. */
    public DBObject resolveID() throws DBException
    {
        DBObject parent = _parent == null ? null : _parent.resolveID();
        return parent == null ? null : parent.findOwnedObject(_type, _name);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ChildLevelObjectID))
            return false;
        ChildLevelObjectID id = (ChildLevelObjectID) o;
        return java.util.Objects.equals(_parent, id._parent) && java.util.Objects.equals(_type, id._type)
               && java.util.Objects.equals(_name, id._name);
    }

    public int hashCode()
    {
        return java.util.Objects.hash(_type, _name);
    }
}
