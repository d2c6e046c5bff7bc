package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base bundle of the EJBArb family. Only the accessors the areas built so far call are here; its
 * entries come with the area that owns them (none shipped yet, so a lookup finds no entry and an
 * icon lookup gives no icon).
 */
public final class EJBArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(EJBArb.class.getName(), EJBArb.class.getClassLoader());

  private static final Object[] contents = {};

  protected Object[] getContents()
  {
    return contents;
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  // H53: the text of an entry (EjbMethodInfo names interfaces by it)
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  // H63: an entry's text with its argument filled in (the EJB engines' messages)
  public static String format(int key, Object arg)
  {
    return resources.formatImpl(key, arg);
  }

  // H63: an entry's text with two arguments filled in
  public static String format(int key, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg1, arg2);
  }

  // S5-H4: an entry as a number (the EJB menus' mnemonics)
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
}
