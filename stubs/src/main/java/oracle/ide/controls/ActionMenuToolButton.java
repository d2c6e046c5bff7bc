// Stand-in for the IDE host's tool button with a drop-down: a click runs its action; the menu lists further actions.
package oracle.ide.controls;

import oracle.ide.controller.IdeAction;

public class ActionMenuToolButton extends MenuToolButton
{
  public ActionMenuToolButton(IdeAction action)
  {
    super(action);
    removeAllPopupItems();
  }

  protected boolean clickRunsAction()
  {
    return true;
  }

  /** The actions of the drop-down menu. */
  public void setMenuActions(IdeAction[] actions)
  {
    removeAllPopupItems();
    for (IdeAction a : actions)
      addPopupItem(a);
  }
}
