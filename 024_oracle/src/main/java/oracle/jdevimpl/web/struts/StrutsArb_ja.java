/*
 * Locale variant of StrutsArb whose contents array keeps the same index layout, so
 * STRUTS_CONFIG_NODE (0) picks the matching localized label.
 */
package oracle.jdevimpl.web.struts;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Wrapper class for StrutsArb_<lang> to avoid hardcoding strings
 *
 */
public final class StrutsArb_ja extends ArrayResourceBundle
{


  /**
   * Loads the bundle under StrutsArb's name, not this class's, so the static getters here return
   * the same entries as StrutsArb's getters.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(StrutsArb.class.getName(), StrutsArb.class.getClassLoader());

  public static final int STRUTS_CONFIG_NODE = 0;

  private static final Object[] contents =
    {
        /* 0 */ "Struts\u69cb\u6210",
    };

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int index)
  {
    return resources.getStringImpl(index);
  }

  public static char getChar(int index)
  {
    return resources.getCharImpl(index);
  }

  public static Integer getInteger(int index)
  {
    return resources.getIntegerImpl(index);
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
