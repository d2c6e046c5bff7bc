// Stand-in for the IDE host's log window: a dockable other windows can be tabbed with.
package oracle.ide.log;

import oracle.ide.docking.Dockable;

public interface LogWindow extends Dockable
{
  /** The page messages are written to. */
  LogPage getPage();

  /** Writes the message to the window's page. */
  default void log(String message)
  {
    getPage().log(message);
  }

  /** Shows (or hides) the log window: the stand-in's log is standard output, always shown. */
  default void setDockableVisible(boolean visible)
  {
  }
}
