// Stand-in for the IDE host's drop-down tool button: shows and runs one of its actions; a click opens the menu of all of them.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuToolButton extends JButton
{
  private final JPopupMenu menu = new JPopupMenu();

  public MenuToolButton(Action[] actions)
  {
    super(actions.length > 0 ? actions[0] : null);
    for (Action a : actions)
      menu.add(new JMenuItem(a));
    addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(java.awt.event.MouseEvent e)
      {
        if (e.isPopupTrigger() || e.getClickCount() == 1 && e.isShiftDown())
          menu.show(MenuToolButton.this, 0, getHeight());
      }
    });
  }

  public JPopupMenu getMenu()
  {
    return menu;
  }

  /** Adds action as an item of the button's menu. */
  public void addPopupItem(javax.swing.Action action)
  {
    getMenu().add(new javax.swing.JMenuItem(action));
  }

  public void removeAllPopupItems()
  {
    getMenu().removeAll();
  }

  public void addPopupMenuListener(javax.swing.event.PopupMenuListener l)
  {
    getMenu().addPopupMenuListener(l);
  }

  public MenuToolButton(Action action)
  {
    this(new Action[] { action });
  }
}
