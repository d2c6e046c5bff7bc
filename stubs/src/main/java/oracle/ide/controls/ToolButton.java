// Stand-in for the IDE host's tool-bar button: a button running an IdeAction.
package oracle.ide.controls;

import javax.swing.JButton;

import oracle.ide.controller.IdeAction;

public class ToolButton extends JButton
{
  public ToolButton(IdeAction action)
  {
    super(action);
    setHideActionText(shows((javax.swing.Icon) action.getValue(javax.swing.Action.SMALL_ICON)));
  }

  /** A button running a plain action (a toggle action of a menu-style button). */
  public ToolButton(javax.swing.Action action)
  {
    super(action);
    setHideActionText(action != null && shows((javax.swing.Icon) action.getValue(javax.swing.Action.SMALL_ICON)));
  }

  /**
   * Whether icon paints anything: a button shows its action's text in place of an icon that shows
   * nothing (the blank placeholder of a missing image).
   */
  private static boolean shows(javax.swing.Icon icon)
  {
    if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0)
      return false;
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                                                                          java.awt.image.BufferedImage.TYPE_INT_ARGB);
    java.awt.Graphics2D g = image.createGraphics();
    icon.paintIcon(null, g, 0, 0);
    g.dispose();
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if ((image.getRGB(x, y) >>> 24) != 0)
          return true;
    return false;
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
