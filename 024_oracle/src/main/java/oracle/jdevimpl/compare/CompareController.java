/*
 * Routes the compare window's navigation commands (first, next, previous and last difference) and
 * the select-all and copy commands to the compare view behind the active IDE view. update decides
 * whether each command is enabled, and handleEvent carries it out. Both find the view through
 * getCompareView, which yields one only when the context's view is a CompareViewOwner. Returning
 * true claims the command, while false leaves it to other controllers. Next and previous can wrap
 * around to the other end once the user confirms.
 */
package oracle.jdevimpl.compare;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.view.EditorPaneView;
import oracle.javatools.compare.view.NavigableView;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.resource.CompareArb;

public class CompareController
  implements Controller
{
  /**
   * Shared instance, created on the first call to getDefaultController and reused after that.
   */
  private static CompareController _singleton;

  public static final CompareController getDefaultController()
  {
    if (_singleton == null)
      _singleton = new CompareController();
    return _singleton;
  }
  
  protected CompareView getCompareView(Context context)
  {
    // Yields null for any view that is not a CompareViewOwner, which makes both update and
    // handleEvent return false for every command.
    if (context.getView() instanceof CompareViewOwner)
      return ((CompareViewOwner)context.getView()).getCompareView();
    return null;
  }
  
  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    CompareView compareView = getCompareView(context);
    
    if (context.getView() instanceof CompareViewOwner)
    {
      if (cmdId == CompareAddin.GO_FIRST_CMD_ID ||
          cmdId == CompareAddin.GO_LAST_CMD_ID)
      {
        // First and last need at least one difference, and the NavigableView check also rules out
        // a null view before getModel is called.
        action.setEnabled(compareView instanceof NavigableView &&
            compareView.getModel().getDifferenceCount() > 0);
        return true;
      }
      else if (cmdId == CompareAddin.GO_NEXT_CMD_ID)
      {
        action.setEnabled(compareView instanceof NavigableView &&
            ((NavigableView)compareView).hasNextDifference());
        return true;
      }
      else if (cmdId == CompareAddin.GO_PREVIOUS_CMD_ID)
      {
        action.setEnabled(compareView instanceof NavigableView &&
            ((NavigableView)compareView).hasPreviousDifference());
        return true;
      }
    }
    
    if (compareView == null)
      return false;
    
    if (compareView instanceof EditorPaneView)
    {
      BasicEditorPane editorPane = ((EditorPaneView)compareView).getCurrentEditorPane();
      // Without a current editor pane there is nothing to select or copy, so the command is left
      // to other controllers.
      if (editorPane == null)
        return false;
      
      // 22: select all
      if (cmdId == 22)
      {
        action.setEnabled(true);
        return true;
      }
      // 18: copy
      else if (cmdId == 18)
      {
        action.setEnabled(editorPane.canCopy());
        return true;
      }
    }
    
    return false;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    CompareView compareView = getCompareView(context);

    if (compareView == null)
      return false;

    if (compareView instanceof EditorPaneView)
    {
      BasicEditorPane editorPane = ((EditorPaneView)compareView).getCurrentEditorPane();
      if (editorPane != null && cmdId == 22)
      {
        editorPane.selectAll();
        return true;
      }
      else if (editorPane != null && cmdId == 18)
      {
        editorPane.copy();
        return true;
      }
    }
    
    if (compareView instanceof NavigableView)
    {
      NavigableView navigableView = (NavigableView)compareView;
      if (cmdId == CompareAddin.GO_FIRST_CMD_ID)
      {
        navigableView.goToFirstDifference();
        return true;
      }
      else if (cmdId == CompareAddin.GO_NEXT_CMD_ID)
      {
        // With no next difference the command is still claimed but does nothing; if the move fails
        // even though hasNextDifference was true, the user is asked whether to wrap to the first
        // difference.
        if (!navigableView.hasNextDifference())
          return true;
        boolean gotNext = navigableView.goToNextDifference();
        if (!gotNext)
        {
          if (MessageDialog.confirm(Ide.getMainWindow(),CompareArb.getString(CompareArb.COMPARE_NEXT_NO_MORE),
                                  CompareArb.getString(CompareArb.COMPARE_NEXT_NO_MORE_TITLE), null))
            navigableView.goToFirstDifference();
        }
        return true;
      }
      else if (cmdId == CompareAddin.GO_PREVIOUS_CMD_ID)
      {
        if (!navigableView.hasPreviousDifference())
          return true;
        // Mirrors the next case: a failed move offers to wrap round to the last difference.
        boolean gotPrev = navigableView.goToPreviousDifference();
        if (!gotPrev)
        {
          if (MessageDialog.confirm(Ide.getMainWindow(),CompareArb.getString(CompareArb.COMPARE_PREV_NO_MORE),
                                  CompareArb.getString(CompareArb.COMPARE_PREV_NO_MORE_TITLE), null))
            navigableView.goToLastDifference();
        }
        return true;
      }
      else if (cmdId == CompareAddin.GO_LAST_CMD_ID)
      {
        navigableView.goToLastDifference();
        return true;
      }
    }
    
    return false;
  }
}
