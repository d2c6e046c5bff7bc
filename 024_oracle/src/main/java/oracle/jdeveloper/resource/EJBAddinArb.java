/*
 * Holds English text for EJB add-in features: persistence manager choices, an overwrite
 * confirmation with its title, and a menu label. These are kept in an array bundle keyed by int
 * constants. During static initialization a shared resources instance is fetched from BundleLoader
 * under this class's own name, and every static getter delegates to it.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Class EJBAddinArb is a ResourceBundle.
 */
public final class EJBAddinArb extends ArrayResourceBundle
{
  /**
   * @param key int
   * @return String
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * @return ArrayResourceBundle
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * @param key int
   * @return char
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }

  private static Class ejbAddinArbClass = null;

  /**
   * loadClass runs while this class is still initializing. Class.forName treats that as a
   * recursive request from the same thread and returns the class without starting initialization
   * again.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(oracle.jdeveloper.resource.EJBAddinArb.class.getName(), (ejbAddinArbClass != null ? ejbAddinArbClass : (ejbAddinArbClass = loadClass("oracle.jdeveloper.resource.EJBAddinArb"))).getClassLoader());;

  private static final Object[] contents = {
    "Orion", //$NON-NLS-1$
    "TopLink", //$NON-NLS-1$
    "WebLogic", //$NON-NLS-1$
    "EJB 3.0", //$NON-NLS-1$
    "This operation will completely replace the contents of the orion-ejb" +
    "-jar.xml file.  Do you want to continue?", //$NON-NLS-1$
    "Confirm Overwrite", //$NON-NLS-1$
    "Run XDoclet (ejbdoclet)", //$NON-NLS-1$
  };

  /**
   * Each value must equal the position of its text in contents. Inserting an entry there shifts
   * every later index, and the _ja variant uses the same numbers.
   */
  public static final int CMP_WIZ_OPTIONS_OC4J_NATIVE_PERSISTENCE_MANAGER = 0;
  public static final int CMP_WIZ_OPTIONS_TOPLINK_PERSISTENCE_MANAGER = 1;
  public static final int CMP_WIZ_OPTIONS_WEBLOGIC_PERSISTENCE_MANAGER = 2;
  public static final int CMP_WIZ_OPTIONS_EJB30_PERSISTENCE_MANAGER = 3;
  public static final int WEBLOGIC_TO_OC4J_EXPORTER_OVERWRITE_ALERT = 4;
  public static final int WEBLOGIC_TO_OC4J_EXPORTER_OVERWRITE_ALERT_TITLE = 5;
  public static final int EJB_ADDIN_RUN_XDOCLET_MENU_TEXT = 6;

  /**
   * @param key int
   * @return Integer
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
  /**
   * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, which a static field
   * initializer is allowed to throw.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
	  } catch (ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }

}
