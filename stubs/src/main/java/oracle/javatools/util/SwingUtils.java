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
}
