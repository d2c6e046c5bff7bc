/*
 * Identifies a constraint offline by its name, its constraint type, its inherited schema name, the
 * name and type of the relation that owns it, and a connection name. findOnlineObject looks the
 * constraint up in the live database named by the connection. resolveID looks it up through the
 * offline provider and caches a non-null result. referenceMatches decides whether a given
 * constraint is the one this ID stands for.
 */
package oracle.jdeveloper.offlinedb.marshal;

import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.dt.ui.DatabaseFinder;

public class DummyConstraintID
  extends DummyDBObjectID
{
  /**
   * Set before the lookup starts, so findOnlineObject searches at most once even when the lookup
   * throws or finds nothing; later calls return m_onlineObj as it stands, possibly null.
   */
  private boolean m_weLookedAlready;
  private Constraint m_onlineObj;
  private Constraint m_offlineObj;
  private String m_connectionName;
  private String m_relName;
  private String m_relType;

  /**
   * Leaves connection, relation name and relation type null; the setters fill them in.
   */
  public DummyConstraintID ()
  {
    super();
  }

  public DummyConstraintID (Constraint con, String connection)
  {
    super(con);
    // Replaces the object type that the superclass recorded with the constraint's own type.
    setType(con.getConstraintType());

    // The constraint must belong to a relation here, since its name and type are read at once.
    Relation rel = con.getRelation();
    m_relName = rel.getName();
    m_relType = rel.getType();

    m_connectionName = connection;
  }

  public String getConnectionName ()
  {
    return m_connectionName;
  }

  public void setConnectionName (String conn)
  {
    m_connectionName = conn;
  }

  public String getRelationName ()
  {
    return m_relName;
  }

  public void setRelationName (String rel)
  {
    m_relName = rel;
  }

  public String getRelationType ()
  {
    return m_relType;
  }

  public void setRelationType (String type)
  {
    m_relType = type;
  }

  public Constraint findOnlineObject ()
  {
    if (!m_weLookedAlready && m_connectionName != null)
    {
      try
      {
        m_weLookedAlready = true;
        Database db = DatabaseFinder.findDatabase(m_connectionName);
        if (db != null)
        {
          Schema schema = db.getSchema(getSchemaName());
          if (schema != null)
          {
            // The relation is found by its stored type and name in the schema named by the
            // inherited schema name. The first constraint on it whose name equals this ID's name
            // becomes the cached online object.
            SchemaObject obj = db.getObject(m_relType, schema, m_relName);
            if (obj != null && obj instanceof Relation)
            {
              Constraint cons[] = ((Relation)obj).getConstraints();
              for (int i = 0; i < cons.length; i ++)
              {
                if (cons[i].getName().equals(getName()))
                {
                  m_onlineObj = cons[i];
                  break;
                }
              }
            }
          }
        }
      }
      catch (DBException dbe) {}
    }
    return m_onlineObj;
  }

  public boolean referenceMatches (Constraint con)
  {
    // If the constraint records the ID it was imported from, compare that first.
    DBObjectID sourceID = (DBObjectID)con.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
    // A source id is compared by its id string; a match returns true at once, but a mismatch falls
    // through to the name comparison below.
    if (sourceID != null && sourceID instanceof DummyDBObjectID)
    {
      if (getID().equals(((DummyDBObjectID)sourceID).getID()))
        return true;
    }

    // Otherwise compare the constraint name and its relation's name and type
    // with those stored in this ID.
    String name = con.getName();
    // A constraint without a relation never matches. Example: an ID naming constraint PK_EMP on
    // relation EMP of type TABLE matches PK_EMP on table EMP, but not PK_EMP on a view EMP.
    Relation rel = con.getRelation();
    if (rel != null)
    {
      String relName = rel.getName();
      String relType = rel.getType();
      return getName().equals(name) && m_relName.equals(relName) && m_relType.equals(relType);
    }
    return false;
  }

  public DBObject resolveID ()
    throws DBException
  {
    // Only a found constraint is cached, so a null result is looked up again on the next call.
    if (m_offlineObj != null)
      return m_offlineObj;

    if (getProvider() != null)
    {
      Schema schema = getProvider().getSchema(getSchemaName());
      if (schema != null)
      {
        // The cast requires the provider to return a Relation for the stored relation type.
        Relation rel = (Relation)getProvider().getObject(m_relType, schema, m_relName);
        if (rel != null)
          m_offlineObj = rel.getConstraint(getName());
      }
    }
    return m_offlineObj;
  }
}
