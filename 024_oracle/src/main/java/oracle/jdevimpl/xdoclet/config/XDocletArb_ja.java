/*
 * Holds the Japanese strings for the XDoclet configuration UI as an array resource bundle, using
 * the same keys and order as the English bundle. Its static accessors read through a single shared
 * bundle instance looked up with BundleLoader.
 */
package oracle.jdevimpl.xdoclet.config;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XDocletArb_ja extends ArrayResourceBundle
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
   * Entries are written as Unicode escapes and must stay index-aligned with the English array.
   * Each position here pairs with the key constant of the same number.
   */
  private static final Object[] contents =
    {
      "XDoclet\u69cb\u6210", //0 XDOC_CONFIG_NODE_XDOCLET_CONFIG_LABEL
      "XDoclet\u30e2\u30b8\u30e5\u30fc\u30eb", //1 XDOC_CONFIG_PANEL_XDOCLET_MODULES_LABEL
      "\u30d7\u30ed\u30d1\u30c6\u30a3", //2 XDOC_CONFIG_PANEL_PROPERTY_LABEL
      "\u5024", //3 XDOC_CONFIG_PANEL_VALUE_LABEL
    };
  public static final int XDOC_CONFIG_NODE_XDOCLET_CONFIG_LABEL = 0;
  public static final int XDOC_CONFIG_PANEL_XDOCLET_MODULES_LABEL = 1;
  public static final int XDOC_CONFIG_PANEL_PROPERTY_LABEL = 2;
  public static final int XDOC_CONFIG_PANEL_VALUE_LABEL = 3;
}
