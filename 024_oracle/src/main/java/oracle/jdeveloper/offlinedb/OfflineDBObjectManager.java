package oracle.jdeveloper.offlinedb;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectManager;

/**
 * Schema object manager for the offline database. Unresolved references
 * are supported and represented by <code>DBReferenceID</code>s.
 */

class OfflineDBObjectManager extends SchemaObjectManager 
{
    OfflineDBObjectManager(OfflineDBObjectProvider pro)
    {
        super(pro);
    }

    /**
     * @see oracle.javatools.db.SchemaObjectManager#supportsUnresolvedReferences()
     */
    protected boolean supportsUnresolvedReferences()
    {
        return true;
    }

    /**
     * @see oracle.javatools.db.SchemaObjectManager#resolvesUnresolvedReference(
     *      oracle.javatools.db.DBObjectID, oracle.javatools.db.DBObjectID)
     */
    protected boolean resolvesUnresolvedReference(DBObjectID id,
                                                  DBObjectID unresolved)
    {
        // The unresolved ID decides the match, using its non-strict equality.
        return unresolved.equals(id, false);
    }

    /**
     * @see oracle.javatools.db.SchemaObjectManager#isUnresolvedReference(
     *      oracle.javatools.db.DBObjectID)
     */
    public boolean isUnresolvedReference(DBObjectID id)
    {
        // Only a DBReferenceID counts as an unresolved reference.
        return id instanceof DBReferenceID;
    }

    /**
     * Cascade the delete of an object to a referring object, then ensure
     * the referring object's ids
     * @param deleted     The object that was deleted
     * @param referer     The object referring to the deleted object
     */
    public void cascadeDelete(SchemaObject deleted, SchemaObject referer)
    {
        // The base cascade runs first. Ensuring the referer afterwards gives it an ID and rewrites
        // its temporary references to offline IDs.
        super.cascadeDelete(deleted, referer);
        OfflineDBObjectProvider pro=(OfflineDBObjectProvider)getProvider();
        pro.getObjectFactory()                        //get the factory
           .ensureID(referer);                         //make sure that we fix temporary ids
    }
}
