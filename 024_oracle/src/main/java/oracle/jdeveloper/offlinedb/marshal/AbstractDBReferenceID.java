package oracle.jdeveloper.offlinedb.marshal;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectListener;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * Base class for reference IDs that resolve an object both against a
 * database and against the offline provider.
 */
public abstract class AbstractDBReferenceID
  extends OfflineDBObjectID
  implements SchemaObjectListener, DBReferenceID
{
  /**
   * Both resolved objects are transient, so they are lost on serialization and looked up again on
   * first use.
   */
  private transient DBObject m_obj;
  private transient DBObject m_offlineObj;

  /**
   * Default.
   */
  protected AbstractDBReferenceID ()
  {
    super();
  }

  /**
   * Creates a reference ID for the given object.
   * 
   * @param id DBObjectID of the referenced object.
   */
  protected AbstractDBReferenceID (DBObjectID id)
  {
    // The name is left null here; subclasses set their own identifying fields. A DBException
    // leaves m_obj null, so resolveReference tries again later.
    super(id.getType(), (String)null);

    try
    {
      m_obj = id.resolveID();
      // Listening lets schemaObjectUpdated drop the cached object when it changes.
      if (m_obj instanceof SchemaObject)
        ((SchemaObject)m_obj).addObjectListener(this);
    }
    catch (DBException dbe) {}
  }

  /**
   * Resolves the referenced object in the given database, caching the result.
   */
  public final DBObject resolveReference (Database db)
    throws DBException
  {
    if (m_obj == null)
    {
      m_obj = resolveReferenceImpl(db);
      if (m_obj instanceof SchemaObject)
        ((SchemaObject)m_obj).addObjectListener(this);
    }

    // Returns the result of resolving the cached object's own ID, not the cached instance.
    return (m_obj == null) ? null : m_obj.getID().resolveID();
  }

  protected final DBObject getResolvedObject ()
  {
    return m_obj;
  }

  protected abstract DBObject resolveReferenceImpl (Database db)
    throws DBException;

  /**
   * Resolves and caches the offline object.
   */
  public final DBObject resolveID ()
    throws DBException
  {
    // Only a non-null result is cached; a null result is looked up again on every call.
    if (m_offlineObj == null)
      m_offlineObj = resolveIDImpl();
    return m_offlineObj;
  }

  protected DBObject resolveIDImpl ()
    throws DBException
  {
    // Only the provider's imported-object lookup is tried here. Without a provider the result is
    // null.
    DBObject retval = null;
    // try one last thing: maybe we imported the object?
    if (retval == null)
    {
      OfflineDBObjectProvider pro = getProvider();
      if (pro != null)
        retval = pro.findImportedObject(this);
    }

    return retval;
  }

  /**
   * Returns the id of the resolved offline object, or null if it has not
   * been resolved.
   */
  public final DBObjectID getOfflineID ()
  {
    return (m_offlineObj != null) ? m_offlineObj.getID() : null;
  }

  public void schemaObjectUpdated (DBObjectChange change)
  {
    // An update drops the cached object and stops listening, so the next resolveReference fetches
    // it again.
    if (m_obj != null && change.getDBObject() == m_obj)
    {
      ((SchemaObject)m_obj).removeObjectListener(this);
      m_obj = null;
    }
  }

  /**
   * Only a non-strict comparison can match. It matches an offline ID that is not itself a
   * reference when that ID's object was imported from this reference. A strict comparison always
   * returns false.
   */
  public boolean equals (DBObjectID id, boolean strict)
  {
    if (!strict)
    {
      if (id instanceof OfflineDBObjectID && !(id instanceof DBReferenceID))
      {
        try
        {
          DBObject offlineObj = id.resolveID();
          if (offlineObj != null)
            return isImportedVersion(offlineObj);
        }
        catch (DBException e) {}
      }
    }
    return false;
  }

  /**
   * Matches when the offline object's import-source property equals this ID under a non-strict
   * comparison.
   */
  protected boolean isImportedVersion (DBObject offlineObj)
  {
    DBObjectID importedID =
        (DBObjectID)offlineObj.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
    if (equals(importedID, false))
      return true;

    return false;
  }
}
