/*
 * Maps database object IDs to and from XML elements as a custom converter for the IDE's
 * object-to-DOM marshalling. Writing swaps a resolvable temporary ID for its real ID, and writes
 * constraint IDs by hand as a name, a type and a nested parent ID. Reading rebuilds reference IDs
 * from legacy dummy IDs, constraint IDs and offline IDs. Offline IDs read in sequence share two
 * static fields, so a table or view element must be read before any parentless column element that
 * belongs to it.
 */
package oracle.jdeveloper.offlinedb.marshal;

import java.util.Arrays;
import java.util.HashSet;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.marshal.xml.ObjectWrapper;
import oracle.ide.marshal.xml.ToDomConverter;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.ConstraintID;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.DMDBuilder;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.ora.ChildLevelObjectID;
import oracle.javatools.db.ora.NameBasedRefID;
import oracle.javatools.db.ora.TopLevelObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;

import org.w3c.dom.Element;

/**
 * Converts DBObjectIDs
 */

public class IDConverter implements ToDomConverter {

  /**
   * Attribute and child names shared by the writing and reading paths; CLASS_ATTR carries the
   * concrete ID class, used when choosing which class to rebuild.
   */
  public static final String CLASS_ATTR = "class";
  public static final String UID_ATTR = "uid";
  public static final String TYPE_ATTR = "type";
  public static final String NAME_ATTR = "name";
  public static final String RELATION_ATTR = "relation";
  public static final String RELATION_TYPE_ATTR = "relationType";
  public static final String SCHEMA_ATTR = "schema";
  public static final String CONNECTION_ATTR = "connection";

  public static final String PARENT_ELEM = "parentID";
  public static final String ID_ELEM = "id";


  /**
   * Returns true only when the element has been fully written here; false lets the default
   * marshalling write whatever object the wrapper holds afterwards.
   */
  @Override
  public boolean toElement(ObjectWrapper wrapper, Element element, 
                           Class type, Object2Dom object2Dom)
  {
    if (ConstraintID.class.isAssignableFrom(type)) {
      ConstraintID obj = (ConstraintID)wrapper.getObject();
      String name = obj.getConstraintName();
      String constype = obj.getConstraintType();
      DBObjectID parentID = obj.getParent();
      addStringElement(element, name, NAME_ATTR, object2Dom);
      addStringElement(element, constype, TYPE_ATTR, object2Dom);
      // The parent is written as a nested element under PARENT_ELEM, which is where toObject later
      // looks for it.
      element.appendChild(object2Dom.toElement(parentID, PARENT_ELEM, DBObjectID.class,
                                            element.getNamespaceURI()));
      return true;
    }
    DBObjectID replacementID = null;
    if (DBReferenceID.class.isAssignableFrom(type)) {
      DBReferenceID referenceID = (DBReferenceID)wrapper.getObject();
      referenceID.getOfflineID();
    }else if (TemporaryObjectID.class.isAssignableFrom(type)) {
      TemporaryObjectID id = (TemporaryObjectID)wrapper.getObject();
      // A DBException from resolving leaves replacementID null, so the temporary ID is written
      // unchanged by the default path.
      try {
        DBObject obj = id.resolveID();
        DBObjectID realID = obj.getID();
        if (!(realID instanceof TemporaryObjectID)) {
          replacementID = realID;
        }
      } catch (DBException dbe) {}
    }
    // Recording the real class lets the reader rebuild the resolved ID type rather than the
    // temporary one.
    if (replacementID != null) {
      element.setAttribute(CLASS_ATTR, replacementID.getClass().getName());
      wrapper.setObject(replacementID);
    }
    return false;
  }
 
    /**
     * Specific constraint kinds read from dummy constraint IDs; all four are stored as the single
     * type "CONSTRAINT".
     */
    private static HashSet s_constraintYypes = new HashSet(Arrays.asList(
                      new String[] {"PKConstraint", "CheckConstraint", 
                                    "UniqueConstraint", "FKConstraint"}));
    

  @Override
  public boolean toObject(ObjectWrapper wrapper, Element element, 
                          Class type, Object2Dom object2Dom) {
    // A dummy ID becomes an OracleDBReferenceID for a table or view, or, for a dummy constraint
    // ID, a GenericDBReferenceID whose parent is that relation; other object types leave the
    // wrapper untouched, yet true is still returned.
    if (DummyDBObjectID.class.isAssignableFrom(type)) {
      OracleDBReferenceID id = new OracleDBReferenceID();
      String onlineID = DBObjectConverter.getChildTextOrAttribute(element, 
                                                                  "ID");
      // Only positive values are applied, so a parse failure (-1) or zero leaves the database ID
      // unset.
      int dbID = getID(onlineID);
      if (dbID > 0) {
        id.setDatabaseID(dbID);
      }
      String schemaName = 
        DBObjectConverter.getChildTextOrAttribute(element, "schemaName");
      id.setSchemaName(schemaName);
      String name = DBObjectConverter.getChildTextOrAttribute(element, "name");
      String objType = DBObjectConverter.getChildTextOrAttribute(element, "type");
      String connectionName = 
        DBObjectConverter.getChildTextOrAttribute(element, "connectionName");

      if (DummyConstraintID.class.isAssignableFrom(type)) {
        String relationName = DBObjectConverter.getChildTextOrAttribute(element, 
                                                                        "relationName");
        String relationType = DBObjectConverter.getChildTextOrAttribute(element, 
                                                                        "relationType");
        id.setName(relationName);
        id.setType(relationType);
        id.setConnectionName(connectionName);
        GenericDBReferenceID childID = new GenericDBReferenceID();
        childID.setName(name);
        // For example "FKConstraint" becomes "CONSTRAINT", while a type outside the set is kept as
        // read.
        if (s_constraintYypes.contains(objType)) {
          objType = "CONSTRAINT";
        }
        childID.setType(objType);
        childID.setParent(id);
        wrapper.setObject(childID);
      } else if ("TABLE".equals(objType) || "VIEW".equals(objType)) {
        id.setType(objType);
        id.setName(name);
        wrapper.setObject(id);
      }
      return true;
    }
    // Without a parentID element nothing is set on the wrapper, but the element still counts as
    // handled.
    if (ConstraintID.class.isAssignableFrom(type)) {
      String name = DBObjectConverter.getChildTextOrAttribute(element, NAME_ATTR);
      String constype = DBObjectConverter.getChildTextOrAttribute(element, 
                                                                  TYPE_ATTR);
      Element parentIDElem = 
        DBObjectConverter.getChildElement(element, PARENT_ELEM);
      if (parentIDElem != null) {
        String clz = parentIDElem.getAttribute(CLASS_ATTR);
        Class clss = null;
        // A missing, empty or unloadable class name passes a null class to the nested conversion.
        if ((clz != null) && !clz.equals("")) {
          try {
            clss = Class.forName(clz);
          } catch (Exception e) {
            clss = null;
          }
        }
        DBObjectID parentID = (DBObjectID)object2Dom.toObject(parentIDElem, clss);
        ConstraintID obj = ConstraintID.createObjectID(parentID, name, constype);
        wrapper.setObject(obj);
      }
      return true;
    }
    // Both uid and type must be non-empty; otherwise false is returned and default handling reads
    // the element.
    if (OfflineDBObjectID.class.isAssignableFrom(type)) {
      // Elements carrying a discrete "ID" child are left to the default handling.
      if (DBObjectConverter.getChildElement(element, "ID") == null) {

        String uid = DBObjectConverter.getChildTextOrAttribute(element, UID_ATTR);
        String objType = DBObjectConverter.getChildTextOrAttribute(element, TYPE_ATTR);
        if (ModelUtil.hasLength(uid) && ModelUtil.hasLength(objType)) {
          OfflineDBObjectID objID = new OfflineDBObjectID(objType, uid);
          Element parentIDElem = DBObjectConverter.getChildElement(element, PARENT_ELEM);
          if (parentIDElem != null) {
            OfflineDBObjectID parentID =
              (OfflineDBObjectID)object2Dom.toObject(parentIDElem, OfflineDBObjectID.class);
            objID.setParent(parentID);
          } else if (objType.equals("TABLE") || objType.equals("VIEW")) {
            m_relationUid = uid;
            m_relationType = objType;
          } else if (objType.equals("COLUMN")) {
            OfflineDBObjectID parentID = new OfflineDBObjectID(m_relationType, 
                                                               m_relationUid);
            objID.setParent(parentID);
          }
          wrapper.setObject(objID);
          return true;
        } // id has length
      } // no discrete id      
      return false; 
    }
    // These ID and builder types are claimed as handled without setting an object, so no value is
    // read for them here.
    if (TopLevelObjectID.class.isAssignableFrom(type)) {
      return true;
    }
    if (ChildLevelObjectID.class.isAssignableFrom(type)) {
      return true;
    }
    if (DMDBuilder.class.isAssignableFrom(type)) {
      return true;
    }
    if (TemporaryObjectID.class.isAssignableFrom(type)) {
      return true;
    }
    return false;
  }

  private void addStringElement(Element parent, String string, String elemName, 
                                Object2Dom object2Dom) {
    parent.appendChild(object2Dom.toElement(string, elemName, 
                                            String.class, parent.getNamespaceURI()));
  }
  
  /**
   * Top-level IDs are wrapped as OracleDBReferenceID, existing reference IDs are returned as is,
   * null yields null, and any other ID is wrapped as a GenericDBReferenceID.
   */
  public static DBReferenceID createReferenceID(DBObjectID id)
  {
    if (id instanceof TopLevelObjectID)
    {
        return new OracleDBReferenceID((TopLevelObjectID)id);
    }
    if (id instanceof DBReferenceID)
    {
      return (DBReferenceID)id;
    }
    return id == null ? null: new GenericDBReferenceID(id);
  }

  
  /**
   * Only NameBasedRefID instances are rejected; null passes because instanceof is false for null.
   */
  public static boolean canCreateReferenceID(DBObjectID id)
  {
    return !(id instanceof NameBasedRefID);
  }

  /**
   * Finds obj, or an object owned under it, that matches importSourceID's contents
   */
  public static DBObject findImportedObject(DBObjectID importSourceID, 
                                            DBObject obj) {
    // Matching uses equals(id, false) on the object's own ID first.
    DBObjectID id = obj.getID();
    if (id != null) {
      if (importSourceID.equals(id, false)) {
        return obj;
      }
    }
    // Otherwise the source's parent is located recursively under obj; e.g. for a column ID whose
    // parent is a table ID, the table ID matches obj itself, and the column is then sought among
    // that table's owned objects.
    DBObjectID parID = importSourceID.getParent();
    if (parID != null) {
      DBObject parent = findImportedObject(parID, obj);
      if (parent != null) {
        // Only owned objects of the source ID's type are compared; a null array skips the loop and
        // the result is null.
        DBObject [] kids = parent.getOwnedObjects(importSourceID.getType());
        for (int i=0; kids != null && i < kids.length; ++i) {
          DBObjectID kidsID = kids[i].getID();
          if (kidsID != null) {
            if (importSourceID.equals(kidsID, false)) {
              return kids[i];
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Takes the text between the last "(" and the last ")", e.g. "EMP(42)" gives 42; text without
   * ")" is parsed whole, e.g. "42" gives 42; anything non-numeric gives -1.
   */
  private int getID(String stringID) {
    int end = stringID.lastIndexOf(")");
    if (end >= 0) {
      int start = stringID.lastIndexOf("(");
      stringID = stringID.substring(start+1, end);
    }
    try {
      return Integer.parseInt(stringID);
    }
    catch (NumberFormatException nfe) {
      return -1;
    }
  }
  
  /**
   * Static, so this state is shared by every converter instance and persists between separate
   * reads.
   */
  private static String m_relationUid = "";
  private static String m_relationType = "";

}
