// Stand-in for the IDE host's log manager: the log pages' context menu and the IDE log window (none in this stand-in).
package oracle.ide.log;

import oracle.ide.controller.ContextMenu;

public class LogManager
{
  private static final LogManager instance = new LogManager();

  private final ContextMenu contextMenu = new ContextMenu();

  public static LogManager getLogManager()
  {
    return instance;
  }

  /** The IDE log window, or null when there is none. */
  public static LogWindow getIdeLogWindow()
  {
    return null;
  }

  /** The context menu of the log pages. */
  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }
}
