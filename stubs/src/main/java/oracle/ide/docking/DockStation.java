// Stand-in for the IDE host's dock station: the dockable factories by view type and the dockables docked now.
package oracle.ide.docking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.layout.ViewId;

public class DockStation
{
  private static final DockStation instance = new DockStation();

  private final Map<String, DockableFactory> factories = new HashMap<String, DockableFactory>();
  private final List<Dockable> docked = new ArrayList<Dockable>();

  public static DockStation getDockStation()
  {
    return instance;
  }

  public synchronized void registerDockableFactory(String viewType, DockableFactory factory)
  {
    factories.put(viewType, factory);
  }

  /** The factory registered for viewType, or null. */
  public synchronized DockableFactory getDockableFactory(String viewType)
  {
    return factories.get(viewType);
  }

  /** The dockable of viewId its view type's factory gives, or null. */
  public Dockable findDockable(ViewId viewId)
  {
    DockableFactory f = viewId == null ? null : getDockableFactory(viewId.getType());
    return f == null ? null : f.getDockable(viewId);
  }

  public synchronized void dock(Dockable dockable, DockingParam param)
  {
    if (!docked.contains(dockable))
      docked.add(dockable);
  }

  public synchronized boolean isDocked(Dockable dockable)
  {
    return docked.contains(dockable);
  }
}
