/*
 * Decides whether merge-related actions are enabled for the current view, on top of the compare
 * controller's own actions. update first offers each action to the compare controller, then
 * handles the save-merge and restart-merge commands itself, and disables any action handled either
 * way once the merge editor reports its complete state.
 */
package oracle.jdeveloper.merge;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.javatools.compare.CompareView;
import oracle.jdevimpl.compare.CompareController;

/**
 * Controller for the merge actions, adding the save and restart merge
 * commands to those of the compare controller.
 */
public class MergeController extends CompareController
{
  /**
   * Lazily creates one shared controller on the first call and returns that same instance
   * afterwards.
   */
  public static final MergeController getDefaultMergeController()
  {
    if (_singleton == null)
    {
      _singleton = new MergeController();
    }

    return _singleton;
  }

  public boolean update(IdeAction ideAction, Context context)
  {
    if (_update(ideAction, context))
    {
      // Disable the handled actions once the merge is complete.
      if (context.getView() instanceof AbstractMergeEditor && 
          ((AbstractMergeEditor)context.getView()).isCompleteState())
      {
        ideAction.setEnabled(false);
      }
      
      return true;
    }
    else
    {
      return false;
    }
  }
  
  private boolean _update(IdeAction ideAction, Context context)
  {
    if (super.update(ideAction, context))
    {
      return true;
    }

    CompareView compareView = getCompareView(context);

    // Save is enabled only when there is at least one conflict and every conflict is resolved: 3
    // conflicts with 3 resolved enables it, 3 with 2 does not, and 0 conflicts never does.
    if (ideAction.getCommandId() == SaveMergeCommand.SAVE_MERGE_CMD_ID)
    {
      if (compareView == null)
      {
        ideAction.setEnabled(false);
      }
      else
      {
        int conflicts = compareView.getModel().getConflictCount();

        ideAction.setEnabled(((conflicts > 0) &&
          (conflicts <= compareView.getModel().getResolvedCount())));
      }

      return true;
    }
    
    if (ideAction.getCommandId() == RestartMergeCommand.RESTART_MERGE_CMD_ID)
    {
      ideAction.setEnabled(compareView != null);
            
      return true;
    }

    return false;
  }

  public boolean handleEvent(oracle.ide.controller.IdeAction ideAction,
                             oracle.ide.Context context)
  {
    if (super.handleEvent(ideAction, context))
    {
      return true;
    }

    // No operation here.
    return false;
  }
  
  private static MergeController _singleton;
}
