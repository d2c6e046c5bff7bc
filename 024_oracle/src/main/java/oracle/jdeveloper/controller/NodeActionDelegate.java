package oracle.jdeveloper.controller;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;

/**
 * Carries out an action on the nodes of one kind (registered with a NodeActionController for that
 * node class). status holds the editor's selection (start, end) when the action comes from an
 * editor.
 */
public abstract class NodeActionDelegate
{
  public abstract boolean isEnabled(IdeAction action, Context context, Element[] actionElements, int[] status);

  /** Does the action; returns the new editor selection, or null. */
  public abstract int[] doAction(Context menuContext, Element[] actionElements, int[] status, IdeAction action);

  public void undoAction(Context menuContext, Element[] actionElements, int[] status, IdeAction action)
  {
  }
}
