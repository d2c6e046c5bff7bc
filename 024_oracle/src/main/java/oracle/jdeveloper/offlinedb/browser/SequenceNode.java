package oracle.jdeveloper.offlinedb.browser;

import oracle.javatools.db.Sequence;

/**
 * Tree node that represents an offline db sequence
 *
 */
public class SequenceNode extends BaseSchemaObjectNode implements oracle.jdeveloper.cm.dt.browser.SequenceNode {

  /**
   * Constructor
   */
  public SequenceNode() {
    // The type getter is static, so it can run inside the super call before any instance field is
    // set.
    super("SEQUENCE", getSequenceType());
  }
  private static Class sequenceType;
  /**
   * Loads the type on first use and caches it in the static field.
   */
  private static Class getSequenceType(){
    Class t = sequenceType;
    if(t == null)
      t = sequenceType = classForName("oracle.javatools.db.Sequence");

    return t;
  }

  /**
   * Access the offline db sequence for this node
   */

  public Sequence getSequence () {
    // Throws ClassCastException if the stored object is not a Sequence.
    return (Sequence) getSchemaObject();
  }

  /**
   * Refresh the sequence properties from the database;
   * Not implemented
   */
  public void refresh() {
    //not implemented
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
