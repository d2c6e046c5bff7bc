package oracle.jdevimpl.runner.debug;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of the debugger (its windows, menus, dialogs and messages), addressed by int
 * key. The code base holds no text of these entries (neither English nor a translation), so the
 * base bundle holds none: every key reads as absent.
 */
public final class DbgArb extends ArrayResourceBundle
{
  private static final Object[] contents = {};

  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(DbgArb.class.getName(), DbgArb.class.getClassLoader());

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static String format(int key, Object param1)
  {
    return resources.formatImpl(key, param1);
  }

  public static String format(int key, Object param1, Object param2)
  {
    return resources.formatImpl(key, param1, param2);
  }
}
