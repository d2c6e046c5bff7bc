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

  /** A click (or the keyboard's press) opens the menu; where the click runs the button's action, it runs it. */
  protected void fireActionPerformed(java.awt.event.ActionEvent e)
  {
    if (clickRunsAction())
      super.fireActionPerformed(e);
    else
      menu.show(this, 0, getHeight());
  }

  /** Whether a click runs the button's action rather than opening its menu. */
  protected boolean clickRunsAction()
  {
    return false;
  }

  /** Adds action as an item of the button's menu (an action marked "Check" as a check box, checked by its "State"). */
  public void addPopupItem(javax.swing.Action action)
  {
    javax.swing.JMenuItem item = Boolean.TRUE.equals(action.getValue("Check"))
      ? new javax.swing.JCheckBoxMenuItem(action) : new javax.swing.JMenuItem(action);
    item.setSelected(Boolean.TRUE.equals(action.getValue("State")));
    getMenu().add(item);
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
