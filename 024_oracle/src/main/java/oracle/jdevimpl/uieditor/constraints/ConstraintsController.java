/*
 * Handles the constraints window's command for the IDE: one lazily made instance enables that
 * command whenever asked and, when it runs, activates the constraints window in the dock station,
 * returning false for any other command id.
 */
package oracle.jdevimpl.uieditor.constraints;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;

/**
 * View > Constraints: shows the constraints window and makes it the active view.
 */
final class ConstraintsController implements Controller
{
  private static ConstraintsController INSTANCE;

  private ConstraintsController()
  {
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  static synchronized ConstraintsController getInstance()
  {
    if (INSTANCE == null)
      INSTANCE = new ConstraintsController();
    return INSTANCE;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    if (action.getCommandId() != ConstraintsWindow.CONSTRAINTS_CMD_ID)
      return false;
    DockStation.getDockStation().activateDockable(ConstraintsWindow.getInstance());
    return true;
  }

  public boolean update(IdeAction action, Context context)
  {
    // Other command ids are left unhandled, as in handleEvent.
    if (action.getCommandId() != ConstraintsWindow.CONSTRAINTS_CMD_ID)
      return false;
    action.setEnabled(true);
    return true;
  }
}
