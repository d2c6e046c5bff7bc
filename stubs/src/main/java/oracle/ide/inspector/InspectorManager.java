// Stand-in for the IDE host's inspector manager: the property inspector windows the IDE docks (this IDE docks none of its own).
package oracle.ide.inspector;

import oracle.ide.docking.Dockable;

public class InspectorManager
{
  private static final InspectorManager INSTANCE = new InspectorManager();

  public static InspectorManager getInspectorManager()
  {
    return INSTANCE;
  }

  /** The inspector window used last, or null when none is docked. */
  public Dockable getLastView()
  {
    return null;
  }
}
