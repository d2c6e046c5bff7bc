package oracle.jdevimpl.vcs.util.search;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * The controller of a search's results window: Refresh searches again with the last arguments,
 * and is enabled while no search runs.
 */
final class SearchController implements Controller
{
  private final SearchControl _control;

  SearchController(SearchControl control)
  {
    _control = control;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    if (action.getCommandId() != SearchActions.REFRESH_CMD_ID)
      return false;
    _control.refresh(_control.getArguments());
    return true;
  }

  public boolean update(IdeAction action, Context context)
  {
    if (action.getCommandId() != SearchActions.REFRESH_CMD_ID)
      return false;
    action.setEnabled(!_control.isBusy());
    return true;
  }
}
