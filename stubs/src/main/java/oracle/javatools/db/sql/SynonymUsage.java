// Stand-in for the IDE's database-model synonym usage (oracle.javatools.db.sql): a synonym used in a FROM clause, standing for the object it names.
package oracle.javatools.db.sql;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;

public class SynonymUsage extends DBObjectUsage
{
    public SynonymUsage(DBObjectID id)
    {
        super(id);
    }

    /** The object the synonym names; null when it does not resolve. */
    public SchemaObject getReferencedObject()
    {
        try
        {
            DBObject syn = getObjectID() == null ? null : getObjectID().resolveID();
            DBObjectID ref = syn instanceof Synonym ? ((Synonym) syn).getReference() : null;
            DBObject obj = ref == null ? null : ref.resolveID();
            return obj instanceof SchemaObject ? (SchemaObject) obj : null;
        }
        catch (DBException e)
        {
            return null;
        }
    }
}
