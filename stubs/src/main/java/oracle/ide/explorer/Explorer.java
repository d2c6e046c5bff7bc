// Stand-in for the IDE host's explorer: a structure view of the node in its context (the context's node and project are kept for the subclass).
package oracle.ide.explorer;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public abstract class Explorer extends oracle.ide.view.View
{
  private Context context;
  protected Node defaultNode;
  protected Project defaultProject;

  public Context getContext()
  {
    return context;
  }

  /** Shows the context's node. */
  public void setContext(Context context)
  {
    this.context = context;
    defaultNode = context != null ? context.getNode() : null;
    defaultProject = context != null ? context.getProject() : null;
  }

  /** Called when the explorer's window closes. */
  public void close()
  {
  }

  /** Called when the explorer's window loses the focus. */
  public void deactivate()
  {
  }

  /** Told that the explorer's container was activated (0), deactivated (1) or closed (2). */
  public void stateChanged(int state)
  {
  }
}
