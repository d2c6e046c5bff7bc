// Stand-in for the IDE host's menu manager: finds the main window's top-level menus by label.
package oracle.ide.controller;

import javax.swing.JMenu;

import oracle.ide.Ide;

public final class MenuManager
{
  private MenuManager()
  {
  }

  /** The top-level menu labelled name ("File", "View", "Tools", ...), created when missing. */
  public static JMenu getJMenu(String name)
  {
    return Ide.getMenubar().getJMenu(name);
  }

  private static final java.util.Map<String, JMenu> menusById = new java.util.HashMap<String, JMenu>();

  /** Records menu as the top-level menu of id (its label may differ from the id). */
  public static synchronized void putJMenu(String id, JMenu menu)
  {
    menusById.put(id, menu);
  }
}
