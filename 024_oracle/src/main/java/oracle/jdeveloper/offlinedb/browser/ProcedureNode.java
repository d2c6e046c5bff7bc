package oracle.jdeveloper.offlinedb.browser;

/**
 * The PL/SQL procedure node
 *
 */
public class ProcedureNode extends BasePlsqlSchemaObjectNode {

  /**
   * Constructor
   */
  public ProcedureNode() {
    // The type getter is static, so it can run inside the super call before any instance field is
    // set.
    super("PROCEDURE", getProcedureType());
  }

  private static Class procedureType;
  /**
   * Loads the type on first use and caches it in the static field.
   */
  private static Class getProcedureType(){
    Class t = procedureType;
    if(t == null)
      t = procedureType = classForName("oracle.javatools.db.Procedure");

    return t;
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
