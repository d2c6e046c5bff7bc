/*
 * Offline ID that holds four strings copied from an object: its id text, type, name and schema
 * name. resolveID finds the object through a provider by schema, type and name, and caches a
 * non-null result. The two equals overloads compare the id strings. When either id is null, the
 * DBObject overload compares all four fields instead.
 */
package oracle.jdeveloper.offlinedb.marshal;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;

/**
 * Offline ID that stores an object's id, type, name and schema name.
 */
public class DummyDBObjectID
  extends OfflineDBObjectID
{
  private String m_id;
  private String m_type;
  private String m_name;
  private String m_schemaName;
  /**
   * Transient, so the cached object is excluded from Java serialization and is looked up again
   * afterwards.
   */
  private transient DBObject m_realObj;

  /**
   * Creates an empty ID.
   */
  public DummyDBObjectID ()
  {
    // The superclass gets empty strings; this class's own fields start null.
    super("", "");
  }

  /**
   * Creates an ID for the given object.
   * 
   * @param obj DBObject to create the ID for.
   */
  public DummyDBObjectID (DBObject obj)
  {
    this();
    // Holds the text of the object's ID, or null when it has none. The schema name is read only
    // for schema objects, whose getSchema() must then be non-null.
    m_id = obj.getID() == null ? null : obj.getID().toString();
    m_type = obj.getType();
    m_name = obj.getName();
    if (obj instanceof SchemaObject)
      m_schemaName = ((SchemaObject)obj).getSchema().getName();
  }

  public String getName ()
  {
    return m_name;
  }

  public void setName (String name)
  {
    m_name = name;
  }

  public String getID ()
  {
    return m_id;
  }

  public void setID (String id)
  {
    m_id = id;
  }

  public String getType ()
  {
    return m_type;
  }

  public void setType (String type)
  {
    m_type = type;
  }

  public String getSchemaName ()
  {
    return m_schemaName;
  }

  public void setSchemaName (String schema)
  {
    m_schemaName = schema;
  }

  public DBObject resolveID ()
    throws DBException
  {
    if (m_realObj != null)
      return m_realObj;

    // Without a provider this returns null. A null result is not cached, so the lookup runs again
    // on the next call.
    if (getProvider() != null)
      m_realObj = resolveID(getProvider());
    return m_realObj;
  }

  public DBObject resolveID (DBObjectProvider pro)
    throws DBException
  {
    // An unknown schema yields null without any object lookup.
    Schema schema = pro.getSchema(getSchemaName());
    if (schema != null)
      return pro.getObject(getType(), schema, getName());
    return null;
  }

  /**
   * strict is ignored. An ID whose id string is null equals nothing, not even itself.
   */
  public boolean equals (DBObjectID id, boolean strict)
  {
    if (id instanceof DummyDBObjectID && m_id != null)
    {
      return (m_id.equals(((DummyDBObjectID)id).m_id));
    }
    return false;
  }

  public String toString ()
  {
    return m_id;
  }
  
  public boolean equals (DBObject obj, boolean strict)
  {
    // The cast through Object lets a DBObject that is also a DummyDBObjectID be compared. Example:
    // both ids null leads to comparing name, schema and type. One id null fails at once. Two
    // non-null ids are compared as strings.
    if ((Object) obj instanceof DummyDBObjectID)
    {
      DummyDBObjectID other = (DummyDBObjectID)(Object)obj;
      if (m_id == null || other.m_id == null)
      {
        return ModelUtil.areEqual(m_id, other.m_id) && ModelUtil.areEqual(m_name, other.m_name) &&
            ModelUtil.areEqual(m_schemaName, other.m_schemaName) && ModelUtil.areEqual(m_type, other.m_type);
      }
      return equals(other, true);
    }
    return false;
  }
}
