package oracle.jdevimpl.vcs.util.search;

import javax.swing.Action;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;

/**
 * The actions of a search's results window: Refresh (search again with the last arguments).
 */
final class SearchActions
{
  static final int REFRESH_CMD_ID = Ide.createCmdID("VCSSearch.Refresh");

  private final IdeAction _refresh;

  SearchActions(View view)
  {
    IdeAction.get(REFRESH_CMD_ID, null, "Refresh", null, null, null, null, true);
    _refresh = IdeAction.newLocalAction(REFRESH_CMD_ID, view);
  }

  Action[] getActionArray()
  {
    return new Action[] { _refresh };
  }
}
