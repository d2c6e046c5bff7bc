/*
 * Browser node for an offline table that resolves the Table class reflectively once and reads the
 * table from its wrapper. It returns the table's indexes, or a shared empty list when no table is
 * loaded. It also repoints foreign-key constraints whose reference is still a DBReferenceID to the
 * resolved offline ID.
 */
package oracle.jdeveloper.offlinedb.browser;

import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.Table;

/**
 * Tree node that represents an offline db table
 *
 */
public class TableNode extends RelationNode {

  /**
   * Constructor
   */
  public TableNode() {
    super("TABLE", getTableType());
  }

  private static Class tableType;
  private static Class getTableType(){
    // The first call loads the class and caches it, and later calls reuse the cached value.
    Class t = tableType;
    if(t == null)
      t = tableType = classForName("oracle.javatools.db.Table");

    return t;
  }

  /**
   * Access the offline db table for this node
   */
  public Table getTable () {
    return (Table) getWrapper().getDBObject();
  }

  //implements abstract base class method
  public Index[] getIndicies() {
    // Returned unchanged when the wrapper holds no table.
    Index[] indexes = RelationNode.EMPTY_INDEX_LIST;
    Table table = getTable();
    if (table != null) {
      indexes = table.getIndexes();
    }
    return indexes;
  }

  protected void replaceDanglingRefs() {
    Table t = getTable();
    Constraint[] cs = (t==null? null : t.getConstraints());
    // A null table or a null constraint array gives zero iterations.
    for (int i = 0; cs != null && i < cs.length; i++){
      if (cs[i] instanceof FKConstraint){
        DBObjectID refID = ((FKConstraint) cs[i]).getReferenceID();
        if (refID instanceof DBReferenceID){
          DBObjectID realID = ((DBReferenceID) refID).getOfflineID();
          // References that have no offline ID yet are left as they are.
          if (realID != null){
            ((FKConstraint) cs[i]).setReferenceID(realID);
          }
        }
      }
    }
  }

  //Loads a class by name, rethrowing a missing class as NoClassDefFoundError
  static Class classForName(String className){
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe){
      // Being an Error, this escapes callers that catch only Exception.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
