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
}
