// Stand-in for the IDE host's command controller: handles an IdeAction and decides its enabled state.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller
{
  /** Runs the action's command in the context; true when this controller handled it. */
  boolean handleEvent(IdeAction action, Context context);

  /** Sets the action's state (e.g. enabled) for the context; true when this controller answered. */
  boolean update(IdeAction action, Context context);
}
