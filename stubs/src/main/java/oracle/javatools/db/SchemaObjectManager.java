// Stand-in for the IDE's database-model object manager (oracle.javatools.db): finds which of a provider's objects refer to an object and cascades a deletion to them.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class SchemaObjectManager
{
    private final DBObjectProvider _provider;

    public SchemaObjectManager(DBObjectProvider provider)
    {
        _provider = provider;
    }

    public DBObjectProvider getProvider()
    {
        return _provider;
    }

    /** Whether ref (a reference held by some object) stands for id. */
    protected boolean isReference(DBObjectID ref, DBObjectID id)
    {
        if (ref == null || id == null)
            return false;
        if (supportsUnresolvedReferences() && isUnresolvedReference(ref))
            return resolvesUnresolvedReference(id, ref);
        return ref.equals(id);
    }

    /**
     * The ids of the provider's objects that refer to the object (deep: also to what it owns),
     * found among every object of every schema.
     */
    public DBObjectID[] getSchemaObjectReferers(SchemaObject object, boolean deep)
    {
        List targets = new ArrayList();
        targets.add(object);
        if (deep)
            addOwned(object, targets);
        List result = new ArrayList();
        if (!(_provider instanceof AbstractDBObjectProvider))
            return new DBObjectID[0];
        AbstractDBObjectProvider pro = (AbstractDBObjectProvider) _provider;
        try
        {
            Schema[] schemas = pro.listSchemas();
            String[] types = pro.listObjectTypes();
            for (int s = 0; s < schemas.length; s++)
            {
                SchemaObject[] objs = pro.listObjects(types, schemas[s]);
                for (int o = 0; o < objs.length; o++)
                {
                    if (objs[o] == object)
                        continue;
                    List holders = new ArrayList();
                    holders.add(objs[o]);
                    addOwned(objs[o], holders);
                    for (int h = 0; h < holders.size(); h++)
                        if (refersTo((DBObject) holders.get(h), targets) && objs[o].getID() != null && !result.contains(objs[o].getID()))
                            result.add(objs[o].getID());
                }
            }
        }
        catch (DBException e)
        {
            // no referers to offer
        }
        return (DBObjectID[]) result.toArray(new DBObjectID[result.size()]);
    }

    /** The ids of the objects (or owned objects) that refer to the object itself. */
    public DBObjectID[] getReferers(DBObject object)
    {
        DBObject top = object;
        while (top.getParent() != null)
            top = top.getParent();
        if (!(top instanceof SchemaObject))
            return new DBObjectID[0];
        List result = new ArrayList();
        List targets = new ArrayList();
        targets.add(object);
        DBObjectID[] owners = getSchemaObjectReferers((SchemaObject) top, true);
        for (int i = 0; i < owners.length; i++)
        {
            try
            {
                DBObject owner = owners[i].resolveID();
                List holders = new ArrayList();
                holders.add(owner);
                addOwned(owner, holders);
                for (int h = 0; h < holders.size(); h++)
                    if (refersTo((DBObject) holders.get(h), targets) && ((DBObject) holders.get(h)).getID() != null)
                        result.add(((DBObject) holders.get(h)).getID());
            }
            catch (DBException e)
            {
                // an owner that no longer resolves refers to nothing
            }
        }
        return (DBObjectID[]) result.toArray(new DBObjectID[result.size()]);
    }

    /**
     * Takes out of referer what refers to the deleted object (or to what it owns): a relation's
     * constraints that refer to it are removed, and the referer's listeners are told.
     */
    public void cascadeDelete(SchemaObject deleted, SchemaObject referer)
    {
        if (!(referer instanceof Relation))
            return;
        List targets = new ArrayList();
        targets.add(deleted);
        addOwned(deleted, targets);
        Relation rel = (Relation) referer;
        Constraint[] cons = rel.getConstraints();
        List removed = new ArrayList();
        for (int i = 0; i < cons.length; i++)
            if (refersTo(cons[i], targets))
            {
                rel.removeConstraint(cons[i]);
                removed.add(cons[i]);
            }
        if (!removed.isEmpty())
            DBObjectChange.fireChildrenRemoved(rel, removed);
    }

    /** Whether the provider keeps references to objects it does not hold (see isUnresolvedReference). */
    protected boolean supportsUnresolvedReferences()
    {
        return false;
    }

    /** Whether the unresolved reference stands for id. */
    protected boolean resolvesUnresolvedReference(DBObjectID id, DBObjectID unresolved)
    {
        return false;
    }

    public boolean isUnresolvedReference(DBObjectID id)
    {
        return false;
    }

    private void addOwned(DBObject object, List into)
    {
        DBObject[] kids = object.getOwnedObjects();
        for (int i = 0; i < kids.length; i++)
        {
            into.add(kids[i]);
            addOwned(kids[i], into);
        }
    }

    private boolean refersTo(DBObject holder, List targets)
    {
        DBObjectID[] refs = holder.getReferenceIDs();
        for (int r = 0; r < refs.length; r++)
            for (int t = 0; t < targets.size(); t++)
                if (isReference(refs[r], ((DBObject) targets.get(t)).getID()))
                    return true;
        return false;
    }
}
