/*
 * Gives the Japanese counterpart of EJBAddinArb's seven entries; the four persistence manager
 * names stay as in English and the other three are translated. As in the base class, the static
 * getters all go through one shared bundle obtained from BundleLoader under the EJBAddinArb name.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class EJBAddinArb_ja extends ArrayResourceBundle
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
   * Class.forName on EJBAddinArb initializes that class, and so runs its own bundle lookup, before
   * this one completes.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(EJBAddinArb.class.getName(), (ejbAddinArbClass != null ? ejbAddinArbClass : (ejbAddinArbClass = loadClass("oracle.jdeveloper.resource.EJBAddinArb"))).getClassLoader());;

  /**
   * Entries must stay in the same order as EJBAddinArb's contents, since both classes use index
   * constants of equal value. Index 4 is the overwrite warning joined from two literals.
   */
  private static final Object[] contents = {
	"Orion",
	"TopLink",
	"WebLogic",
	"EJB 3.0",
	"この操作により、orion-ejb-jar.xmlファイルの内容が完全に置換され" +
	"ます。継続しますか。",
	"上書きの確認",
	"XDocletの実行(ejbdoclet)"
  };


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
   * Converts the checked exception so this can be used inside the static resources initializer.
   */
  static Class loadClass(String name) {
	try {
	  return Class.forName(name);
	} catch (ClassNotFoundException ex) {
	  throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
  }
}
