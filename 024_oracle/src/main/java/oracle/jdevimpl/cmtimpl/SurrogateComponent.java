/*
 * Draws a placeholder panel that fills its visible area red and writes a name over it in black. It
 * answers the RootPaneContainer methods from a private JRootPane that it creates itself.
 */
package oracle.jdevimpl.cmtimpl;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

import oracle.javatools.util.SwingUtils;

final class SurrogateComponent extends JPanel implements RootPaneContainer
{
  String name;
  JRootPane root;

  SurrogateComponent(String n)
  {
    name = n;
    root = new JRootPane();
    // Turns on delivery of component and window events to this panel's own processEvent handling,
    // even when no listeners are registered.
    enableEvents(AWTEvent.COMPONENT_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK);
  }

  /**
   * Calls paint directly, so the background is not cleared first; paint then covers the clip area
   * anyway.
   */
  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    g.setColor(Color.red);
    Rectangle r = g.getClipBounds();
    g.fillRect(r.x, r.y, r.width, r.height);
    FontMetrics fm = g.getFontMetrics();
    g.setColor(Color.black);
    // The baseline sits one leading below the top plus the max ascent; with leading 2 and ascent
    // 12, the text starts at (2, 14).
    SwingUtils.drawString(g, name, fm.getLeading(), fm.getLeading()
        + fm.getMaxAscent());
  }

  /**
   * This and the other pane accessors all forward to root.
   */
  public Container getContentPane()
  {
    return root.getContentPane();
  }

  public Component getGlassPane()
  {
    return root.getGlassPane();
  }

  public JLayeredPane getLayeredPane()
  {
    return root.getLayeredPane();
  }

  public JRootPane getRootPane()
  {
    return root;
  }

  public void setContentPane(Container contentPane)
  {
    root.setContentPane(contentPane);
  }

  public void setGlassPane(Component glassPane)
  {
    root.setGlassPane(glassPane);
  }

  public void setLayeredPane(JLayeredPane layeredPane)
  {
    root.setLayeredPane(layeredPane);
  }
}
