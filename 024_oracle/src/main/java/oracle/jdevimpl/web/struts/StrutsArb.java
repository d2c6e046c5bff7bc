/*
 * Resource bundle holding the English Struts display strings as an indexed array. The static
 * getters look entries up by index constants such as STRUTS_CONFIG_NODE in the bundle that
 * BundleLoader loads under this class name.
 */
package oracle.jdevimpl.web.struts;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Wrapper class for StrutsArb_<lang> to avoid hardcoding strings
 *
 */
public final class StrutsArb extends ArrayResourceBundle
{


  /**
   * Loaded once when the class initialises; every static getter below reads from this bundle
   * rather than from contents.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(StrutsArb.class.getName(), StrutsArb.class.getClassLoader());

  public static final int STRUTS_CONFIG_NODE = 0;

  private static final Object[] contents =
    {
        /* 0 */ "Struts Configuration",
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
