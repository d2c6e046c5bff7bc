/*
 * Wraps one database object as a Transferable for drag-and-drop or the clipboard. Eleven
 * DataFlavors, one per object type, share a representation class and differ only by their
 * human-presentable name, which is the type string. The flavor list is built on first request and
 * cached: normally it holds the single flavor of the object's type, but with includeChildren a
 * Table or View also offers column and constraint flavors, and a Table an index flavor too.
 * getTransferData returns the object itself when the flavor names its type, and otherwise the
 * matching child collection.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;

/**
 * Wraps Connection Model objects, listing possible DataFlavors.
 */
public class DBObjectTransferable
implements Transferable {
  private DBObject             m_obj;
  /**
   * When null, getPath fills this in with a one-element path holding the wrapped object.
   */
  private DBObject[]           m_path;
  private boolean              m_incKids;
  /**
   * Cache filled by the first call to getTransferDataFlavors and never rebuilt.
   */
  private DataFlavor[]         m_flavors;

  /**
   * The DataFlavor(Class, String) constructor gives every flavor the same serialized-object MIME
   * type and representation class, so equals cannot tell them apart; the second argument becomes
   * the presentable name that does.
   */
  public static final
  DataFlavor TABLE      = new DataFlavor(DBObjectTransferable.class, "TABLE");
  public static final
  DataFlavor CONSTRAINT = new DataFlavor(DBObjectTransferable.class,
                                         "CONSTRAINT");
  public static final
  DataFlavor INDEX      = new DataFlavor(DBObjectTransferable.class, "INDEX");
  public static final
  DataFlavor COLUMN     = new DataFlavor(DBObjectTransferable.class, "COLUMN");
  public static final
  DataFlavor VIEW       = new DataFlavor(DBObjectTransferable.class, "VIEW");
  public static final
  DataFlavor TYPE       = new DataFlavor(DBObjectTransferable.class, "TYPE");
  public static final
  DataFlavor PACKAGE    = new DataFlavor(DBObjectTransferable.class,
                                         "PACKAGE");
  public static final
  DataFlavor PROCEDURE  = new DataFlavor(DBObjectTransferable.class,
                                         "PROCEDURE");
  public static final
  DataFlavor FUNCTION   = new DataFlavor(DBObjectTransferable.class,
                                         "FUNCTION");
  public static final
  DataFlavor SEQUENCE   = new DataFlavor(DBObjectTransferable.class,
                                         "SEQUENCE");
  public static final
  DataFlavor SYNONYM    = new DataFlavor(DBObjectTransferable.class,
                                         "SYNONYM");
  public static final
  DataFlavor [] FLAVORS = new DataFlavor[]
    { TABLE, CONSTRAINT, COLUMN, INDEX, VIEW, TYPE, PACKAGE, PROCEDURE, FUNCTION, SEQUENCE, SYNONYM };

  /**
   * Maps getType strings to flavors for getDataFlavor and for validating requests in
   * getTransferData; a type that is not a key maps to null.
   */
  private static Map s_flavors = new HashMap(); // <String, DataFlavor>
  static {
    s_flavors.put("TABLE", TABLE);
    s_flavors.put("COLUMN", COLUMN);
    s_flavors.put("INDEX", INDEX);
    s_flavors.put("CONSTRAINT", CONSTRAINT);
    s_flavors.put("VIEW", VIEW);
    s_flavors.put("TYPE", TYPE);
    s_flavors.put("PACKAGE", PACKAGE);
    s_flavors.put("PROCEDURE", PROCEDURE);
    s_flavors.put("FUNCTION", FUNCTION);
    s_flavors.put("SEQUENCE", SEQUENCE);
    s_flavors.put("SYNONYM", SYNONYM);
  }

  /**
   * @param obj must be non-null
   */
  public DBObjectTransferable(DBObject obj) {
    this(obj, null, false);
  }

  public DBObjectTransferable(DBObject obj, boolean includeChildren) {
    this(obj, null, includeChildren);
  }

  public DBObjectTransferable(DBObject obj, DBObject[] path) {
    this(obj, path, false);
  }

  public DBObjectTransferable(DBObject obj, DBObject[] path, boolean includeChildren) {
    m_obj = obj;
    m_path = path;
    m_incKids = includeChildren;
  }

  public DBObject getDBObject() { return m_obj; }

  public DBObject[] getPath() {
    if (m_path == null)
      m_path = new DBObject[]{ m_obj };
    return m_path;
  }

  /**
   * Null when the object's type is not one of the eleven keys.
   */
  public DataFlavor getPrimaryFlavor() { return getDataFlavor(m_obj.getType());  }

  public DataFlavor[] getTransferDataFlavors() {
    if( m_flavors == null ) {
      // With children, a table offers TABLE, COLUMN, CONSTRAINT and INDEX, and a view offers VIEW,
      // COLUMN and CONSTRAINT.
      if (m_incKids && m_obj instanceof Relation) { // does imply m_obj != null
        if (m_obj instanceof Table) {
          m_flavors = new DataFlavor[]{TABLE, COLUMN, CONSTRAINT, INDEX};          
        }
        else if(m_obj instanceof View){
          m_flavors = new DataFlavor[]{VIEW, COLUMN, CONSTRAINT};
        }
      }
      else
        m_flavors = new DataFlavor[] { getDataFlavor(m_obj.getType()) };
    }
    return m_flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    // All the flavors share one MIME type, so equals alone matches any of them; the presentable
    // name (the type) tells them apart.
    DataFlavor[] flavors = getTransferDataFlavors();
    // The null checks skip the null entry left by an unmapped type.
    for (int i = 0; flavors != null && i < flavors.length; i++)
      if (flavors[i] != null && flavors[i].equals(flavor) &&
          ModelUtil.areEqual(flavors[i].getHumanPresentableName(), flavor.getHumanPresentableName()))
        return true;
    return false;
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException,
                                                          IOException {
    // containsValue relies on equals, so any of the eleven flavors passes; the presentable name
    // then selects what is returned.
    if( !s_flavors.containsValue(flavor)) { throw new UnsupportedFlavorException(flavor); }
    String type = flavor.getHumanPresentableName();
    String objType = m_obj.getType();
    // With includeChildren, a table returns getColumns() for the COLUMN flavor and getIndexes()
    // for INDEX; a view asked for INDEX, or an object without includeChildren asked for another
    // type, returns null.
    if (ModelUtil.areEqual(type, objType)) {
      return m_obj;
    }
    else if (m_obj instanceof Relation && m_incKids) { // then m_obj != null
      if ("COLUMN".equals(type)) {
        return ((Relation)m_obj).getColumns();
      }
      else if ("CONSTRAINT".equals(type)) {
        return ((Relation)m_obj).getConstraints();
      }
      else if ((m_obj instanceof Table) && "INDEX".equals(type)) {
        return ((Table)m_obj).getIndexes();
      }
    }
    return null;
  }

  public static DataFlavor getDataFlavor(String type) {

    return (DataFlavor)s_flavors.get(type);
  }

  /**
   * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, keeping
   * only the message.
   */
  static Class class$(String className) {
    Class result = null;
    try {
      result = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return result;
  }
}
