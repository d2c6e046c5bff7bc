// Stand-in for the IDE host's tool-bar button: a button running an IdeAction.
package oracle.ide.controls;

import javax.swing.JButton;

import oracle.ide.controller.IdeAction;

public class ToolButton extends JButton
{
  public ToolButton(IdeAction action)
  {
    super(action);
    setHideActionText(action.getValue(javax.swing.Action.SMALL_ICON) != null);
  }

  /** A button running a plain action (a toggle action of a menu-style button). */
  public ToolButton(javax.swing.Action action)
  {
    super(action);
    setHideActionText(action != null && action.getValue(javax.swing.Action.SMALL_ICON) != null);
  }

  /** The drop-down menu of a menu-style button, made by createPopupMenu. */
  protected javax.swing.JPopupMenu popup;
  private boolean menuStyle;

  /** A menu-style button opens its popup menu when pressed. */
  public void setMenuStyle(boolean menuStyle)
  {
    this.menuStyle = menuStyle;
  }

  protected void createPopupMenu()
  {
    popup = new javax.swing.JPopupMenu();
    addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(java.awt.event.MouseEvent e)
      {
        if (menuStyle && popup.getComponentCount() > 0)
          popup.show(ToolButton.this, 0, getHeight());
      }
    });
  }

  /** Lays out the tool bar holding the button again (its popup changed). */
  protected void layoutToolbar()
  {
    java.awt.Container parent = getParent();
    if (parent != null)
    {
      parent.invalidate();
      parent.validate();
    }
  }
}
