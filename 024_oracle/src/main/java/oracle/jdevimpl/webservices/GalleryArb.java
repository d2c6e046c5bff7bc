/*
 * Supplies the gallery's item names and descriptions as an index-based resource bundle. contents
 * holds pairs, each item's name at an even index followed by its description at the next odd
 * index, and the int constants are those indexes. The bundle is loaded once, during class
 * initialisation, through BundleLoader using this class's name and class loader. The static
 * getters read from that shared bundle rather than from contents directly.
 */
package oracle.jdevimpl.webservices;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class GalleryArb extends ArrayResourceBundle
{
  /**
   * The class object is looked up with classForName and cached in galleryClass, which is tested
   * twice, once for the name and once for the loader. galleryClass is declared after this field,
   * so it is still null at the first test; the lookup runs and stores it, and the second test
   * reuses it.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(GalleryArb.galleryClass == null ? (GalleryArb.galleryClass = classForName("oracle.jdevimpl.webservices.GalleryArb")).getName() : GalleryArb.galleryClass.getName(), GalleryArb.galleryClass == null ? (GalleryArb.galleryClass = classForName("oracle.jdevimpl.webservices.GalleryArb")).getClassLoader() : GalleryArb.galleryClass.getClassLoader());
  /**
   * Each key is a position in contents, so key 2 gives "JAX-RPC Mapping File" and key 3 its
   * description. Adding an item means keeping its name and description adjacent and the constants
   * in step with the positions.
   */
  public static final int JAVA_WEB_SERVICE_ITEM_NAME = 0;
  public static final int JAVA_WEB_SERVICE_ITEM_DESC = 1;
  public static final int MAPPING_FILE_ITEM_NAME = 2;
  public static final int MAPPING_FILE_ITEM_DESC = 3;
  public static final int PLSQL_WEB_SERVICE_ITEM_NAME = 4;
  public static final int PLSQL_WEB_SERVICE_ITEM_DESC = 5;
  public static final int JMS_WEB_SERVICE_ITEM_NAME = 6;
  public static final int JMS_WEB_SERVICE_ITEM_DESC = 7;
  public static final int WEB_SERVICES_PROXY_ITEM_NAME = 8;
  public static final int WEB_SERVICES_PROXY_ITEM_DESC = 9;
  public static final int WSDL_DOCUMENT_ITEM_NAME = 10;
  public static final int WSDL_DOCUMENT_ITEM_DESC = 11;
  public static final int SOAP_SERVER_CONNECTION_ITEM_NAME = 12;
  public static final int SOAP_SERVER_CONNECTION_ITEM_DESC = 13;
  public static final int TD_WEB_SERVICE_ITEM_NAME = 14;
  public static final int TD_WEB_SERVICE_ITEM_DESC = 15;
  public static final int UDDI_REGISTRY_CONNECTION_ITEM_NAME = 16;
  public static final int UDDI_REGISTRY_CONNECTION_ITEM_DESC = 17;
  private static final Object[] contents = { "Java Web Service", "Launches the Create Java J2EE Web Service wizard, which allows you to publish methods available in a Java class as web services.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "JAX-RPC Mapping File", "Opens the Create JAX-RPC Mapping File dialog, where you specify a name and location for the mapping file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "PL/SQL Web Service", "Launches the Create PL/SQL J2EE Web Service wizard, which allows you to publish a web service based on PL/SQL program units stored in PL/SQL packages.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "JMS Web Service", "Launches the Create JMS J2EE Web Service wizard, which allows you to publish a web service that exposes JMS destinations.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "Web Service Proxy", "Launches the Create Web Service Proxy wizard, in which you generate a Java proxy for calling a web service.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "WSDL Document", "Opens the Create WSDL Document dialog, which allows you to create a WSDL document by hand. An outline of the WSDL document, including several useful XML namespace definitions, is created.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "SOAP Server Connection", "Launches the Create SOAP Server Connection wizard, in which you create a connection to an Oracle9iAS Release 2 SOAP server or an Apache V2.x SOAP server. This connection can then be used to browse the registered services on the SOAP server and to register/unregister additional services.\n\nThis option is always enabled.", "Java Web Service from WSDL", "Launches the Create J2EE 1.4 Java Web Service from WSDL wizard, which allows you to create a service implementation and its deployment descriptors from a WSDL document. \n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.", "UDDI Registry Connection", "Launches the Create UDDI Registry Connection wizard, in which you create a connection to an internal or external UDDI registry. This connection can then be used to browse for web services.\n\nThis option is always enabled." };
  private static Class galleryClass;

  /**
   * Returns the one bundle loaded at class initialisation, not a new instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Looks up the entry at index key, e.g. JMS_WEB_SERVICE_ITEM_NAME is 6, which in contents is
   * "JMS Web Service".
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Exposes contents in order, so each entry is addressed by its array position, the same numbers
   * as the constants above.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Turns a missing class into NoClassDefFoundError carrying the same message, an unchecked Error
   * that the static initialiser is allowed to propagate.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
