package oracle.jdevimpl.runner.debug;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle of the debugger (its windows, menus, dialogs and messages), addressed by int
 * key. The code base holds no text of these entries (neither English nor a translation), so the
 * base bundle holds none but the names of the debugger's settings pages (the preferences tree and
 * the run configuration's pages, which the IDE lists by name): each is named after the window or
 * settings its page edits. The icons of the debugger are not in the code base either: each icon
 * entry names the debugger's image of that key, which the IDE shows blank when it is missing.
 * Every other key reads as absent.
 */
public final class DbgArb extends ArrayResourceBundle
{
  private static final Object[] contents = new Object[875];

  static
  {
    contents[357] = "Remote";
    contents[369] = "PL/SQL";
    contents[701] = "Debugger";
    contents[718] = "Breakpoints";
    contents[719] = "Scope";
    contents[734] = "Threads";
    contents[741] = "Stack";
    contents[747] = "Data";
    contents[766] = "Watches";
    contents[767] = "Smart Data";
    contents[771] = "Inspector";
    contents[772] = "Classes";
    contents[792] = "Heap";
    contents[797] = "Monitors";
    contents[798] = "Threads";
    contents[874] = "Debugger";
    int[] icons = { 60, 63, 66, 69, 74, 79, 82, 189, 392, 393, 395, 396, 397, 552, 590, 591, 592 };
    for (int i = 0; i < icons.length; i++)
      contents[icons[i]] = "images/debugger" + icons[i] + ".gif";
  }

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
