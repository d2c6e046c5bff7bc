// Stand-in for the IDE's Swing helpers (oracle.javatools.util): the window dialogs are opened over.
package oracle.javatools.util;

import java.awt.Frame;

public final class SwingUtils
{
  private SwingUtils()
  {
  }

  /** The IDE's main window, or null while none is open. */
  public static Frame getMainWindow()
  {
    return oracle.ide.Ide.getMainWindow();
  }

  /** The frame holding the component (or the component itself), or null. */
  public static java.awt.Frame getAncestorFrame(java.awt.Component c)
  {
    if (c instanceof java.awt.Frame)
      return (java.awt.Frame) c;
    java.awt.Window w = (c == null) ? null : javax.swing.SwingUtilities.getWindowAncestor(c);
    return (w instanceof java.awt.Frame) ? (java.awt.Frame) w : null;
  }

  /** Draws text with its baseline at (x, y) (nothing for no text). */
  public static void drawString(java.awt.Graphics g, String text, int x, int y)
  {
    if (text != null)
      g.drawString(text, x, y);
  }
}
