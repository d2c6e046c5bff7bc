/*
 * Holds the English strings for the XDoclet configuration UI as an array resource bundle, read by
 * integer key. The static accessors delegate to one bundle instance, which BundleLoader loads
 * under this class's name and class loader.
 */
package oracle.jdevimpl.xdoclet.config;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XDocletArb extends ArrayResourceBundle
{
  protected Object[] getContents()
  {
    return contents;
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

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

  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
    BundleLoader.getBundle(XDocletArb.class.getName(),
                           XDocletArb.class.getClassLoader());
  /**
   * Positions in this array are the keys: each public constant below must equal the index of its
   * string. Adding an entry means appending it here and adding a constant with the next number.
   */
  private static final Object[] contents =
    {
      "XDoclet Configuration", //0 XDOC_CONFIG_NODE_XDOCLET_CONFIG_LABEL
      "XDoclet Modules", //1 XDOC_CONFIG_PANEL_XDOCLET_MODULES_LABEL
      "Property", //2 XDOC_CONFIG_PANEL_PROPERTY_LABEL
      "Value", //3 XDOC_CONFIG_PANEL_VALUE_LABEL
    };
  public static final int XDOC_CONFIG_NODE_XDOCLET_CONFIG_LABEL = 0;
  public static final int XDOC_CONFIG_PANEL_XDOCLET_MODULES_LABEL = 1;
  public static final int XDOC_CONFIG_PANEL_PROPERTY_LABEL = 2;
  public static final int XDOC_CONFIG_PANEL_VALUE_LABEL = 3;
}
