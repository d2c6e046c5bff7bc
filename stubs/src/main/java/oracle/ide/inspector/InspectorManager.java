// Stand-in for the IDE host's property inspector manager: the Property Inspector window the main window docks.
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

  /** The view id of the default inspector window, the Property Inspector. */
  public ViewId getDefaultViewId()
  {
    return new ViewId(oracle.ideimpl.inspector.PropertyInspectorWindow.VIEW_ID);
  }

  /** The inspector window used last: the Property Inspector once it is docked, else null. */
  public Dockable getLastView()
  {
    return oracle.ide.docking.DockStation.getDockStation().getDockable(getDefaultViewId());
  }
}
