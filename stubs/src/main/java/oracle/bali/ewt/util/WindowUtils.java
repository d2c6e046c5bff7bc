// Stand-in for the shared window helpers: the windows the application registers and the active one.
package oracle.bali.ewt.util;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowUtils
{
  private static final List<Window> windows = new CopyOnWriteArrayList<Window>();

  private WindowUtils()
  {
  }

  public static void registerWindow(Window window)
  {
    if (window != null && !windows.contains(window))
      windows.add(window);
  }

  public static void unregisterWindow(Window window)
  {
    windows.remove(window);
  }

  /** The window that has the focus, or null. */
  public static Window getActiveWindow()
  {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
  }
}
