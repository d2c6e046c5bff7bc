/*
 * Toggles the comments panel of the ChangeListWindow in context and, when the window is visible,
 * moves focus to the comments or to the list. It returns 1 without doing anything when the context
 * view is some other kind of view.
 */
package oracle.jdeveloper.vcs.changelist;

import oracle.ide.controller.Command;

public class ToggleCommentsCommand extends Command
{
  public ToggleCommentsCommand()
  {
    super(ChangeListWindow.TOGGLE_COMMENTS_CMD_ID, 1);
  }

  public int doit() throws Exception
  {
    if (!(getContext().getView() instanceof ChangeListWindow))
      return 1;

    ChangeListWindow window = (ChangeListWindow) getContext().getView();
      boolean isOptionsVisible = window.getChangeList().isOptionsVisible();

      // Toggle the comments option panel visibility
      window.setCommentsVisible(! isOptionsVisible);
      if (window.isVisible())
      {
        // Reads the option state again after setCommentsVisible, so focus follows the state that
        // resulted.
        if (window.getChangeList().isOptionsVisible())
          window.requestFocusInComments();
        else
          window.requestFocusInChangeList();
      }

    return 0;
  }
}
