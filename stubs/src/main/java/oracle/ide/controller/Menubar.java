// Stand-in for the IDE host's menu bar: the main window's menus, whose IdeAction items are updated each time a menu opens.
package oracle.ide.controller;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.Context;

public class Menubar extends MenuManager
{
  private final JMenuBar menuBar = new JMenuBar();

  public JMenuBar getGUI()
  {
    return menuBar;
  }

  public JMenuItem createMenuItem(IdeAction action)
  {
    return new JMenuItem(action);
  }

  public JMenuItem createMenuItem(IdeAction action, float section)
  {
    return createMenuItem(action);
  }

  public JMenu createSubMenu(String label, Integer mnemonic)
  {
    // an '&' in the label marks its mnemonic, as in an action's name
    int mark = IdeAction.mnemonicMark(label);
    JMenu menu = new JMenu(mark < 0 ? label : label.substring(0, mark) + label.substring(mark + 1));
    if (mnemonic != null)
      menu.setMnemonic(mnemonic);
    else if (mark >= 0)
      menu.setMnemonic(Character.toUpperCase(label.charAt(mark + 1)));
    return menu;
  }

  /** Adds item to menu; sections are kept in the order items are added. */
  public void add(JMenuItem item, JMenu menu, float section)
  {
    menu.add(item);
  }

  public void remove(JMenuItem item)
  {
    if (item.getParent() != null)
      item.getParent().remove(item);
  }

  /** The host's menu ids that name a menu of another label: the View menu's options section is the View menu's. */
  private static final java.util.Map<String, String> LABELS_OF_IDS = java.util.Map.of("ViewOptions", "View");

  /** The top-level menu labelled name (or named by the id name), added (before Help) when there is none. */
  JMenu menuNamed(String name)
  {
    name = LABELS_OF_IDS.getOrDefault(name, name);
    for (int i = 0; i < menuBar.getMenuCount(); i++)
    {
      JMenu m = menuBar.getMenu(i);
      if (m != null && name.equals(m.getText()))
        return m;
    }
    final JMenu menu = new JMenu(name);
    menu.addMenuListener(new MenuListener()
    {
      public void menuSelected(MenuEvent e)
      {
        ContextMenu.updateActions(menu.getMenuComponents(), Context.newIdeContext());
      }

      public void menuDeselected(MenuEvent e)
      {
      }

      public void menuCanceled(MenuEvent e)
      {
      }
    });
    int help = menuBar.getMenuCount();
    for (int i = 0; i < menuBar.getMenuCount(); i++)
      if ("Help".equals(menuBar.getMenu(i).getText()))
        help = i;
    menuBar.add(menu, help);
    return menu;
  }

  /** Adds a top-level menu to the bar, before Help; as the bar's own menus, it sets its actions' state for the IDE's context when it opens. */
  public void add(final JMenu menu)
  {
    menu.addMenuListener(new MenuListener()
    {
      public void menuSelected(MenuEvent e)
      {
        ContextMenu.updateActions(menu.getMenuComponents(), Context.newIdeContext());
      }

      public void menuDeselected(MenuEvent e)
      {
      }

      public void menuCanceled(MenuEvent e)
      {
      }
    });
    int help = menuBar.getMenuCount();
    for (int i = 0; i < menuBar.getMenuCount(); i++)
      if ("Help".equals(menuBar.getMenu(i).getText()))
        help = i;
    menuBar.add(menu, help);
  }

  /** A new top-level menu (not yet in the bar); weight and section only order menus in the host. */
  public JMenu createMenu(String label, Integer mnemonic, float weight, float section)
  {
    return createSubMenu(label, mnemonic);
  }

  /** Sorts the items of menu by their labels (the host keeps one section per menu). */
  public void sortSectionByName(JMenu menu, float section)
  {
    java.util.List<JMenuItem> items = new java.util.ArrayList<JMenuItem>();
    for (int i = 0; i < menu.getItemCount(); i++)
      if (menu.getItem(i) != null)
        items.add(menu.getItem(i));
    if (items.size() != menu.getItemCount())
      return;
    items.sort((a, b) -> String.valueOf(a.getText()).compareToIgnoreCase(String.valueOf(b.getText())));
    menu.removeAll();
    for (JMenuItem item : items)
      menu.add(item);
  }

  /** A submenu at weight in its parent's section. */
  public JMenu createSubMenu(String label, Integer mnemonic, float weight)
  {
    return createSubMenu(label, mnemonic);
  }

  /** A menu item for a plain action (a toggle action shows as a check box item). */
  public JMenuItem createMenuItem(javax.swing.Action action, float weight)
  {
    if (action instanceof IdeAction)
      return createMenuItem((IdeAction) action, weight);
    return action instanceof oracle.ide.controls.ToggleAction
      ? new javax.swing.JCheckBoxMenuItem(action) : new JMenuItem(action);
  }

  /** A submenu (for a context menu or a menu) at weight in section. */
  public JMenu createSubMenu(String label, Integer mnemonic, float weight, float section)
  {
    return createSubMenu(label, mnemonic, weight);
  }

  /** Sorts the items of menu by their text. */
  public void sortContainer(JMenu menu)
  {
    java.util.List<java.awt.Component> items = new java.util.ArrayList<java.awt.Component>(
      java.util.Arrays.asList(menu.getMenuComponents()));
    items.sort(java.util.Comparator.comparing(
      c -> c instanceof JMenuItem && ((JMenuItem) c).getText() != null ? ((JMenuItem) c).getText() : ""));
    menu.removeAll();
    for (java.awt.Component c : items)
      menu.add(c);
  }

  /** A menu item for a toggle action (an IDE action gets its plain item). */
  public JMenuItem createMenuItem(oracle.ide.controls.ToggleAction action)
  {
    return createMenuItem((javax.swing.Action) action, 0f);
  }

  /** Adds a component (an item or a submenu) to menu. */
  public void add(java.awt.Component component, JMenu menu, float section)
  {
    menu.add(component);
  }

  public void remove(JMenuItem item, JMenu menu)
  {
    menu.remove(item);
  }
}
