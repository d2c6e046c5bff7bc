// Stand-in for the IDE host's property inspector manager (no inspector window in this stand-in).
package oracle.ide.inspector;

import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;

public class InspectorManager
{
  private static final InspectorManager inspectorManager = new InspectorManager();

  /** The inspector manager (one per IDE). */
  public static InspectorManager getInspectorManager()
  {
    return inspectorManager;
  }

  /** The view id of the default inspector window: none is docked in this stand-in. */
  public ViewId getDefaultViewId()
  {
    return null;
  }

  /** The inspector window used last, or null when none is docked. */
  public Dockable getLastView()
  {
    return null;
  }
}
