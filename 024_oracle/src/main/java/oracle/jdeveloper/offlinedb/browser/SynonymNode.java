package oracle.jdeveloper.offlinedb.browser;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.Synonym;

/**
 * Tree node that represents an offline db synonym
 *
 */
public class SynonymNode extends BaseSchemaObjectNode implements oracle.jdeveloper.cm.dt.browser.SynonymNode {

  /**
   * Constructor
   */
  public SynonymNode() {
     // The type getter is static, so it can run inside the super call before any instance field is
     // set.
     super("SYNONYM", getSynonymType());
   }
  private static Class synonymType;
  /**
   * Loads the type on first use and caches it in the static field.
   */
  private static Class getSynonymType(){
    Class t = synonymType;
    if(t == null)
      t = synonymType = classForName("oracle.javatools.db.Synonym");

    return t;
  }

  /**
   * Access the offline db synonym for this node
   */
  public Synonym getSynonym () {
    return (Synonym) getSchemaObject();
  }

  /**
   * Refresh the synonym properties from the database;
   * Not implemented
   */
  public void refresh() {
    //not implemented
  }

  //Replaces the DBReferenceID with the real reference
  protected void replaceDanglingRefs() {
    Synonym s = (Synonym) getSchemaObject();
    DBObjectID refID = s.getReference();

    // Only a DBReferenceID is swapped. If it has no offline ID, the reference is left as it is, so
    // calling this again is harmless.
    if (refID instanceof DBReferenceID) {
      DBObjectID realID = ((DBReferenceID) refID).getOfflineID();
      if (realID != null){
        s.setReference(realID);
      }
    }
  }

  //Loads a class by name, rethrowing a missing class as NoClassDefFoundError
  static Class classForName(String className){
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe){
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
