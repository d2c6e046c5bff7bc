/*
 * Reference ID that identifies an object by name, type, schema name and a chain of parent
 * reference IDs. The constructor resolves the source ID through the superclass, copies name, type
 * and schema from the result, and converts the source's parent through IDConverter. Both lookups
 * walk up the parent chain and ask the resolved parent for its owned object of this type and name:
 * resolveReferenceImpl does this in a live Database, resolveIDImpl through the offline provider.
 * Top-level IDs go to the schema or to findImportedObject. equals matches other reference IDs
 * field by field and, when not strict, several other ID kinds.
 */
package oracle.jdeveloper.offlinedb.marshal;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.ConstraintID;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.DMDObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ora.ChildLevelObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * Reference ID that identifies an object by type, name, schema name and parent.
 */
public class GenericDBReferenceID
  extends AbstractDBReferenceID
  implements DBReferenceID
{
  /**
   * Null for objects that are not schema objects, for an object without a schema, or when the
   * source ID did not resolve.
   */
  private String m_schemaName;
  private String m_name;

  public GenericDBReferenceID ()
  {
    super();
  }

  public GenericDBReferenceID (DBObjectID id)
  {
    super(id);
    // When resolution failed in the superclass this is null; name and schema stay null, and the
    // type stays the one taken from the source ID.
    DBObject obj = getResolvedObject();
    if (obj != null)
    {
      m_name = obj.getName();
      setType(obj.getType());
      if (obj instanceof SchemaObject)
      {
        Schema s = ((SchemaObject)obj).getSchema();
        m_schemaName = (s == null) ? null : s.getName();
      }
    }
    // The parent is converted whether or not resolution succeeded. setParent requires the
    // converted parent to be a GenericDBReferenceID.
    DBObjectID parid = id.getParent();
    if (parid != null)
      setParent(IDConverter.createReferenceID(parid));
  }

  protected DBObject resolveReferenceImpl (Database db)
    throws DBException
  {
    DBObject retval = null;
    // cast the parent into a reference ID so we can get the real object.
    DBReferenceID parent = (DBReferenceID)getParent();
    if (parent == null)
    {
      // A null database gives null. The schema from getSchema is passed on even if null.
      if (db != null)
      {
        Schema schema = db.getSchema(m_schemaName);
        retval = db.getObject(getType(), schema, m_name);
      }
    }
    else
    {
      // Recursive: the parent resolves its own parent first. Example: a column reference under a
      // table reference resolves the table, then asks it for the owned object with the column's
      // type and name.
      DBObject obj = parent.resolveReference(db);
      if (obj != null)
        retval = obj.findOwnedObject(getType(), m_name);
    }

    return retval;
  }

  protected DBObject resolveIDImpl ()
    throws DBException
  {
    DBObject retval = null;
    // cast the parent into a reference ID so we can get the real object.
    DBReferenceID parent = (DBReferenceID)getParent();
    if (parent == null)
    {
      // Unlike the live lookup, a top-level offline reference does not consult a schema; it relies
      // only on findImportedObject.
      OfflineDBObjectProvider pro = getProvider();
      if (pro != null)
        retval = pro.findImportedObject(this);
    }
    else
    {
      DBObject obj = parent.resolveID();
      if (obj != null)
        retval = obj.findOwnedObject(getType(), m_name);
    }

    return retval;
  }

  public boolean equals (DBObjectID id, boolean strict)
  {
    // Whatever strict is, two reference IDs match only when parent, type, name and schema name all
    // match.
    if (id instanceof GenericDBReferenceID)
    {
      // check for regular reference ID
      return (ModelUtil.areEqual(getParent(), id.getParent()) &&
              ModelUtil.areEqual(getType(), id.getType()) &&
              ModelUtil.areEqual(m_name, ((GenericDBReferenceID)id).m_name) &&
              ModelUtil.areEqual(m_schemaName, ((GenericDBReferenceID)id).m_schemaName));
    }

    // Loose matching needs parents that are both null or loosely equal. DMD IDs then match on
    // name, type and schema. ChildLevel and constraint IDs match on name and type only. Any other
    // ID falls to the superclass check against an imported offline object.
    if (!strict && id != null && looseParentCompare(this, id))
    {
      // check for DMDObjectID
      if (id instanceof DMDObjectID)
      {
        Schema schema = ((DMDObjectID)id).getSchema();
        String schemaName = (schema == null) ? null : schema.getName();
        return (ModelUtil.areEqual(m_name, ((DMDObjectID)id).getName()) &&
                ModelUtil.areEqual(getType(), id.getType()) &&
                ModelUtil.areEqual(m_schemaName, schemaName));
      }

      // check for ChildLevelObjectID
      if (id instanceof ChildLevelObjectID)
      {
        return (ModelUtil.areEqual(m_name, ((ChildLevelObjectID)id).getName()) &&
                ModelUtil.areEqual(getType(), ((ChildLevelObjectID)id).getType()));
      }

      // check for ConstraintID
      if (id instanceof ConstraintID)
      {
        return (ModelUtil.areEqual(m_name, ((ConstraintID)id).getConstraintName()) &&
                ModelUtil.areEqual(getType(), ((ConstraintID)id).getType()));
      }

      // check for super
      return super.equals(id, strict);
    }

    return false;
  }

  private boolean looseParentCompare (DBObjectID id, DBObjectID other)
  {
    // Example: two top-level IDs pass. One with a parent and one without fails, as do two parents
    // that are not equal under non-strict comparison.
    DBObjectID p1 = id.getParent();
    DBObjectID p2 = other.getParent();

    return ((p1 == null && p2 == null) ||
            (p1 != null && p2 != null && p1.equals(p2, false)));
  }

  protected boolean isImportedVersion (DBObject offlineObj)
  {
    // If the import source does not match, any offline object with the same name and type counts,
    // regardless of schema or parent.
    if (super.isImportedVersion(offlineObj))
      return true;

    String type = offlineObj.getType();
    String name = offlineObj.getName();
    return (ModelUtil.areEqual(name, getName()) &&
            ModelUtil.areEqual(type, getType()));
  }

  public String getName ()
  {
    return m_name;
  }

  public void setName (String name)
  {
    m_name = name;
  }

  public String getSchemaName ()
  {
    return m_schemaName;
  }

  public void setSchemaName (String schemaName)
  {
    m_schemaName = schemaName;
  }

  public void setParent (DBObjectID parent)
  {
    // The cast makes a parent of any other ID kind throw ClassCastException; null passes.
    super.setParent((GenericDBReferenceID)parent);
  }

  public String toString ()
  {
    // Example: "TABLE: EMP". Unset fields print as "null".
    return getType() + ": " + getName();
  }
}
