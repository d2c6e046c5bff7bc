package oracle.jdeveloper.offlinedb.marshal;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ora.TopLevelObjectID;

/**
 * A reference to a top-level object of a live database (a table or view an offline object refers
 * to), kept by the database's connection name, the object's schema, type and name, and the
 * database's own number for it where known.
 */
public class OracleDBReferenceID extends AbstractDBReferenceID
{
  private int m_databaseID;
  private String m_schemaName;
  private String m_name;
  private String m_connectionName;

  public OracleDBReferenceID()
  {
    super();
  }

  public OracleDBReferenceID(TopLevelObjectID id)
  {
    super(id);
    m_name = id.getName();
    Schema schema = id.getSchema();
    m_schemaName = schema == null ? null : schema.getName();
    if (id.getProvider() instanceof Database)
      m_connectionName = ((Database) id.getProvider()).getConnectionName();
  }

  public int getDatabaseID()
  {
    return m_databaseID;
  }

  public void setDatabaseID(int id)
  {
    m_databaseID = id;
  }

  public String getSchemaName()
  {
    return m_schemaName;
  }

  public void setSchemaName(String schemaName)
  {
    m_schemaName = schemaName;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getConnectionName()
  {
    return m_connectionName;
  }

  public void setConnectionName(String connectionName)
  {
    m_connectionName = connectionName;
  }

  protected DBObject resolveReferenceImpl(Database db) throws DBException
  {
    if (db == null)
      return null;
    Schema schema = db.getSchema(m_schemaName);
    return schema == null ? null : db.getObject(getType(), schema, m_name);
  }

  /** Another reference to the same object, or (not strict) the imported copy of it. */
  public boolean equals(DBObjectID id, boolean strict)
  {
    if (id instanceof OracleDBReferenceID)
    {
      OracleDBReferenceID other = (OracleDBReferenceID) id;
      return ModelUtil.areEqual(getType(), other.getType()) &&
        ModelUtil.areEqual(m_name, other.m_name) &&
        ModelUtil.areEqual(m_schemaName, other.m_schemaName);
    }
    if (id instanceof TopLevelObjectID)
    {
      TopLevelObjectID other = (TopLevelObjectID) id;
      Schema schema = other.getSchema();
      return ModelUtil.areEqual(getType(), other.getType()) &&
        ModelUtil.areEqual(m_name, other.getName()) &&
        ModelUtil.areEqual(m_schemaName, schema == null ? null : schema.getName());
    }
    return super.equals(id, strict);
  }

  public String toString()
  {
    return getType() + ":" + m_schemaName + "." + m_name;
  }
}
