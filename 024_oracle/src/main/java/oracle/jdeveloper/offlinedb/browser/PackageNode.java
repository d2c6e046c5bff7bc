package oracle.jdeveloper.offlinedb.browser;

/**
 * The PL/SQL package node
 *
 */
public class PackageNode extends BasePlsqlFolder {

  /**
   * Constructor
   */
  public PackageNode() {
    // The type getter is static, so it can run inside the super call before any instance field is
    // set.
    super("PACKAGE", getPackageType());
  }

  private static Class packageType;
  /**
   * Loads the type on first use and caches it. Two threads racing only repeat the lookup.
   */
  private static Class getPackageType(){
    Class t = packageType;
    if(t == null)
      t = packageType = classForName("oracle.javatools.db.Package");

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
