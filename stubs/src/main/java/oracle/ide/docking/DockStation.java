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

  /** Registers factory for viewType; with the IDE window open, the factory installs its dockables. */
  public void registerDockableFactory(String viewType, DockableFactory factory)
  {
    synchronized (this)
    {
      factories.put(viewType, factory);
    }
    if (oracle.ide.Ide.getMainWindow() != null)
      factory.install();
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

  /** Docks dockable; with the IDE window open, it is shown there. */
  public void dock(Dockable dockable, DockingParam param)
  {
    synchronized (this)
    {
      if (docked.contains(dockable))
        return;
      docked.add(dockable);
    }
    if (oracle.ide.Ide.getMainWindow() != null)
      oracle.ide.Ide.getMainWindow().addDockable(dockable);
  }

  /** The docked window whose GUI holds the component c, or null. */
  public synchronized Dockable findDockable(java.awt.Component c)
  {
    for (Dockable d : docked)
      if (c != null && d.getGUI() != null && javax.swing.SwingUtilities.isDescendingFrom(c, d.getGUI()))
        return d;
    return null;
  }

  public synchronized boolean isDocked(Dockable dockable)
  {
    return docked.contains(dockable);
  }

  /** Shows or hides a dockable: shown ones are docked first and brought to the front. */
  public void setDockableVisible(Dockable dockable, boolean visible)
  {
    if (visible)
      dock(dockable, new DockingParam());
    if (dockable instanceof DockableWindow)
      ((DockableWindow) dockable).setVisible(visible);
    if (visible && oracle.ide.Ide.getMainWindow() != null)
      oracle.ide.Ide.getMainWindow().selectDockable(dockable);
  }

  /** The docked window of viewId, or null. */
  public synchronized Dockable getDockable(ViewId viewId)
  {
    for (Dockable d : docked)
      if (d instanceof DockableWindow && ((DockableWindow) d).dockViewId().equals(viewId))
        return d;
    return null;
  }

  /** Shows the dockable and makes it the active view. */
  public void activateDockable(Dockable dockable)
  {
    setDockableVisible(dockable, true);
    if (oracle.ide.Ide.getMainWindow() != null)
      oracle.ide.Ide.getMainWindow().selectDockable(dockable);
    if (dockable instanceof oracle.ide.view.View)
      ((oracle.ide.view.View) dockable).activate();
  }

  /** Drops the factory registered for viewType. */
  public synchronized void unregisterDockableFactory(String viewType)
  {
    factories.remove(viewType);
  }

  /** Shows or hides the dockable of the view id, made by its view type's factory. */
  public void setDockableVisible(String viewId, boolean visible)
  {
    Dockable d = findDockable(new ViewId(viewId));
    if (d != null)
      setDockableVisible(d, visible);
  }

  /** Takes the dockable out of the station (hidden). */
  public void undock(Dockable dockable)
  {
    synchronized (this)
    {
      docked.remove(dockable);
    }
    if (dockable instanceof DockableWindow)
      ((DockableWindow) dockable).setVisible(false);
  }

  // whether the dockable is docked and shown
  public synchronized boolean isDockableVisible(Dockable dockable)
  {
    return docked.contains(dockable) && (!(dockable instanceof DockableWindow) || ((DockableWindow) dockable).isVisible());
  }

  // the dockable's status bits: 1 docked, 8 showing
  public synchronized int getDockableStatus(Dockable dockable)
  {
    int status = 0;
    if (dockable != null && docked.contains(dockable))
      status |= 1;
    if (dockable instanceof DockableWindow && ((DockableWindow) dockable).isVisible())
      status |= 8;
    return status;
  }
}
