package oracle.jdeveloper.vcs.util;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import oracle.ide.Ide;

/**
 * Window helpers of the version-control commands: the window their dialogs are parented to.
 */
public final class VCSWindowUtils
{
  private VCSWindowUtils()
  {
  }

  /**
   * The window that has the focus now (a dialog open over the IDE, say), else the IDE's main
   * window; null when neither exists (headless).
   */
  public static Window getCurrentWindow()
  {
    Window focused =
      KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    return focused != null ? focused : Ide.getMainWindow();
  }
}
