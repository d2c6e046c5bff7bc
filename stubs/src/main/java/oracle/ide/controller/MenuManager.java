// Stand-in for the IDE host's menu manager: finds the main window's top-level menus by label.
package oracle.ide.controller;

import javax.swing.JMenu;

import oracle.ide.Ide;

public class MenuManager
{
  protected MenuManager()
  {
  }

  /** The top-level menu labelled name ("File", "View", "Tools", ...), created when missing. */
  public static JMenu getJMenu(String name)
  {
    return Ide.getMenubar().menuNamed(name);
  }

  /** A menu item for action (its section weight is a placement hint). */
  public javax.swing.JMenuItem createMenuItem(IdeAction action, float weight)
  {
    return new javax.swing.JMenuItem(action);
  }

  /** A toggle action's item: a check box showing its state. */
  public javax.swing.JMenuItem createMenuItem(oracle.ide.controls.ToggleAction action, float weight)
  {
    return new javax.swing.JCheckBoxMenuItem(action);
  }

  public javax.swing.JMenuItem createMenuItem(IdeAction action)
  {
    return createMenuItem(action, 0f);
  }

  private static final java.util.Map<String, JMenu> menusById = new java.util.HashMap<String, JMenu>();

  /** Records menu as the top-level menu of id (its label may differ from the id). */
  public static synchronized void putJMenu(String id, JMenu menu)
  {
    menusById.put(id, menu);
  }

  /** A submenu labelled label (weight: a placement hint). */
  public JMenu createSubMenu(String label, Integer mnemonic, float weight)
  {
    JMenu menu = new JMenu(label);
    if (mnemonic != null)
      menu.setMnemonic(mnemonic.intValue());
    return menu;
  }

  /** A submenu labelled label, with no placement hint. */
  public JMenu createSubMenu(String label, Integer mnemonic)
  {
    return createSubMenu(label, mnemonic, 0f);
  }

  /** Adds item to the submenu menu (section: a placement hint). */
  public void add(java.awt.Component item, JMenu menu, float section)
  {
    menu.add(item);
  }
}
