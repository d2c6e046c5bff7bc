// Stand-in for the IDE's database-model object (oracle.javatools.db): a named object of a given type.
package oracle.javatools.db;

public class DBObject
{
    private String _name;
    private final String _type;

    public DBObject(String type, String name)
    {
        _type = type;
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getType()
    {
        return _type;
    }

    public String toString()
    {
        return _name;
    }

    private DBObjectID _id;
    private final java.util.Map _properties = new java.util.HashMap();

    public DBObjectID getID()
    {
        return _id;
    }

    public void setID(DBObjectID id)
    {
        _id = id;
    }

    /** A named extra property of the object (e.g. a database's storage settings); null when unset. */
    public Object getProperty(String name)
    {
        return _properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        _properties.put(name, value);
    }

    /** The object that owns this one (a table for its columns and constraints); null for a top-level object. */
    public DBObject getParent()
    {
        return null;
    }

    /** The objects this one owns (a relation's columns and constraints); none by default. */
    public DBObject[] getOwnedObjects()
    {
        return new DBObject[0];
    }

    /** The owned objects of that type. */
    public DBObject[] getOwnedObjects(String type)
    {
        DBObject[] all = getOwnedObjects();
        java.util.List result = new java.util.ArrayList();
        for (int i = 0; i < all.length; i++)
            if (type == null || type.equals(all[i].getType()))
                result.add(all[i]);
        return (DBObject[]) result.toArray(new DBObject[result.size()]);
    }

    /** The owned object of that type and name; null when there is none. */
    public DBObject findOwnedObject(String type, String name)
    {
        DBObject[] kids = getOwnedObjects(type);
        for (int i = 0; i < kids.length; i++)
            if (name != null && name.equals(kids[i].getName()))
                return kids[i];
        return null;
    }

    /** The ids of the objects this one refers to (a synonym's object); none by default. */
    public DBObjectID[] getReferenceIDs()
    {
        return new DBObjectID[0];
    }

    /** Replaces each reference id that is a key of idMap by the id it maps to. */
    public void replaceReferenceIDs(java.util.Map idMap)
    {
    }

    /**
     * Copies the object's name, id and properties into target, a new object of the same class
     * when target is null; returns the copy.
     */
    public DBObject copyTo(DBObject target)
    {
        if (target == null)
        {
            try
            {
                java.lang.reflect.Constructor c = getClass().getDeclaredConstructor();
                c.setAccessible(true);
                target = (DBObject) c.newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("Can't copy a " + getType(), e);
            }
        }
        target._name = _name;
        target._id = _id;
        target._properties.clear();
        target._properties.putAll(_properties);
        return target;
    }

    /** All named properties (for writing the object out). */
    public java.util.Map getProperties()
    {
        return new java.util.HashMap(_properties);
    }

    public void setProperties(java.util.Map properties)
    {
        _properties.clear();
        if (properties != null)
            _properties.putAll(properties);
    }

    /** The named property, or def when it is unset. */
    public Object getProperty(String name, Object def)
    {
        Object value = _properties.get(name);
        return value == null ? def : value;
    }
}
