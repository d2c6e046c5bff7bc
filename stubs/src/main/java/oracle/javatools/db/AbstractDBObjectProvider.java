// Stand-in for the IDE's database-model provider base (oracle.javatools.db): the registered object types with their validators, a cache of objects by id, listeners and the object manager.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDBObjectProvider implements DBObjectProvider
{
    private final Map _builders = new LinkedHashMap();
    private final Map _validators = new HashMap();
    private final Map _cache = new HashMap();
    private final List _providerListeners = new java.util.concurrent.CopyOnWriteArrayList();
    private SchemaObjectManager _manager;

    /** Registers an object type with the builder that makes its objects and the validator that checks them. */
    protected void registerType(String type, Object builder, DBObjectValidator validator)
    {
        _builders.put(type, builder);
        if (validator != null)
            _validators.put(type, validator);
        else
            _validators.remove(type);
    }

    /** The validator registered for the type; null when there is none. */
    public DBObjectValidator getValidatorForType(String type)
    {
        return (DBObjectValidator) _validators.get(type);
    }

    /** The registered object types other than SCHEMA, in the order they were registered. */
    public String[] listObjectTypes()
    {
        List types = new ArrayList(_builders.keySet());
        types.remove("SCHEMA");
        return (String[]) types.toArray(new String[types.size()]);
    }

    protected synchronized void cacheObject(SchemaObject object)
    {
        if (object != null && object.getID() != null)
            _cache.put(object.getID(), object);
    }

    protected synchronized void uncacheObject(SchemaObject object)
    {
        if (object != null && object.getID() != null)
            _cache.remove(object.getID());
    }

    /** Drops the cached objects (they were checked by validators that may be replaced now). */
    protected synchronized void destroyCache()
    {
        _cache.clear();
    }

    public void clearAllCaches()
    {
        destroyCache();
    }

    /** The cached object of that id, else the one createByIDImpl finds (which is cached then). */
    protected DBObject findByID(DBObjectID id) throws DBException
    {
        if (id == null)
            return null;
        synchronized (this)
        {
            DBObject cached = (DBObject) _cache.get(id);
            if (cached != null)
                return cached;
        }
        SchemaObject found = createByIDImpl(id);
        cacheObject(found);
        return found;
    }

    /** Finds the object of that id where the provider holds its objects; null when there is none. */
    protected SchemaObject createByIDImpl(DBObjectID id) throws DBException
    {
        return null;
    }

    /** The schema's objects of those types, all of them (name null) or the one of that name. */
    protected SchemaObject[] listObjectsImpl(String[] types, Schema schema, String name) throws DBException
    {
        return new SchemaObject[0];
    }

    public SchemaObject getObject(String type, Schema schema, String name) throws DBException
    {
        SchemaObject[] objs = listObjectsImpl(new String[] { type }, schema, name);
        for (int i = 0; i < objs.length; i++)
            if (objs[i] != null && type.equals(objs[i].getType()) && objs[i].getName() != null && objs[i].getName().equals(name))
                return objs[i];
        return null;
    }

    /** The names of the schema's objects of that type. */
    public String[] listObjects(String type, Schema schema) throws DBException
    {
        SchemaObject[] objs = listObjectsImpl(new String[] { type }, schema, null);
        String[] names = new String[objs.length];
        for (int i = 0; i < objs.length; i++)
            names[i] = objs[i].getName();
        return names;
    }

    public SchemaObject[] listObjects(String[] types, Schema schema) throws DBException
    {
        return listObjectsImpl(types, schema, null);
    }

    public Schema[] listSchemas() throws DBException
    {
        return new Schema[0];
    }

    public Schema getSchema(String name) throws DBException
    {
        Schema[] schemas = listSchemas();
        for (int i = 0; i < schemas.length; i++)
            if (schemas[i].getName().equalsIgnoreCase(name))
                return schemas[i];
        return null;
    }

    public SchemaObjectManager getObjectManager()
    {
        if (_manager == null)
            _manager = createObjectManager();
        return _manager;
    }

    protected SchemaObjectManager createObjectManager()
    {
        return new SchemaObjectManager(this);
    }

    public void addProviderListener(DBObjectProviderListener listener)
    {
        if (!_providerListeners.contains(listener))
            _providerListeners.add(listener);
    }

    public void removeProviderListener(DBObjectProviderListener listener)
    {
        _providerListeners.remove(listener);
    }

    public void fireObjectsAdded(Schema schema, SchemaObject[] objs)
    {
        for (int i = 0; i < _providerListeners.size(); i++)
            ((DBObjectProviderListener) _providerListeners.get(i)).schemaObjectsAdded(this, schema, objs);
    }

    public void fireObjectsRemoved(Schema schema, SchemaObject[] objs)
    {
        for (int i = 0; i < _providerListeners.size(); i++)
            ((DBObjectProviderListener) _providerListeners.get(i)).schemaObjectsRemoved(this, schema, objs);
    }

    protected void fireSchemaAdded(Schema schema)
    {
        for (int i = 0; i < _providerListeners.size(); i++)
            ((DBObjectProviderListener) _providerListeners.get(i)).schemaAdded(this, schema);
    }

    protected void fireSchemaRemoved(Schema schema)
    {
        for (int i = 0; i < _providerListeners.size(); i++)
            ((DBObjectProviderListener) _providerListeners.get(i)).schemaRemoved(this, schema);
    }

    protected void fireProviderOpened()
    {
        for (int i = 0; i < _providerListeners.size(); i++)
            ((DBObjectProviderListener) _providerListeners.get(i)).providerOpened(this);
    }

    protected void fireProviderReloaded()
    {
        for (int i = 0; i < _providerListeners.size(); i++)
            ((DBObjectProviderListener) _providerListeners.get(i)).providerReloaded(this);
    }

    /** A schema's own settings changed (see DBObjectChange.fireSchemaUpdated). */
    protected void schemaUpdated(DBObjectChange change)
    {
    }

    /** Checks the name as the database takes names. */
    public void validateName(String name) throws InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new InvalidNameException(null, DBArb.getString(0));
    }

    public void validateObject(DBObject object) throws ValidationException
    {
        validateObject(null, object);
    }

    /** Hands the object to the validator registered for its type (none: the object is taken). */
    public void validateObject(DBObject original, DBObject modified) throws ValidationException
    {
        DBObjectValidator v = getValidatorForType(modified.getType());
        if (v == null && modified instanceof Constraint)
            v = getValidatorForType("CONSTRAINT");
        if (v != null)
            v.validateObject(original, modified);
    }

    /** Checks the owned objects of that type of a new or changed object. */
    public void validateObject(DBObject original, DBObject modified, String childType) throws ValidationException
    {
        DBObject[] kids = modified.getOwnedObjects();
        for (int i = 0; i < kids.length; i++)
        {
            if (!childType.equals(kids[i].getType()) && !("CONSTRAINT".equals(childType) && kids[i] instanceof Constraint))
                continue;
            DBObjectValidator v = getValidatorForType(childType);
            if (v != null)
                v.validateObject(original == null ? null : original.findOwnedObject(kids[i].getType(), kids[i].getName()), kids[i]);
        }
    }

    /** How the provider stores names written without quotes: 0 as written, 1 in lower case, 2 in upper case. */
    protected int getCasePolicy()
    {
        return 2;
    }

    public String getInternalName(String name)
    {
        if (name == null)
            return null;
        if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\""))
            return name.substring(1, name.length() - 1);
        switch (getCasePolicy())
        {
            case 1: return name.toLowerCase();
            case 2: return name.toUpperCase();
            default: return name;
        }
    }

    public String getExternalName(String name)
    {
        if (name == null || name.equals(getInternalName(name)) && name.matches("[A-Za-z][A-Za-z0-9_$#]*"))
            return name;
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** name when the schema has no object of that type so named, else name with the first free number appended. */
    public String getUniqueName(String type, Schema schema, String name)
    {
        String base = name == null ? type : name;
        try
        {
            List taken = new ArrayList(Arrays.asList(listObjects(type, schema)));
            String candidate = base;
            for (int n = 1; taken.contains(candidate); n++)
                candidate = base + n;
            return candidate;
        }
        catch (DBException e)
        {
            return base;
        }
    }

    public oracle.javatools.db.datatypes.DataType getDataType(String name)
    {
        return null;
    }
}
