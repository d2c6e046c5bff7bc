package oracle.jdeveloper.vcs.spi;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;

/**
 * The dockable views of the version control systems (such as a pending-change list window),
 * registered by view id as their windows are made, and shown on request.
 */
public final class VCSDockableViewRegistry
{
  private static final Map _views = new LinkedHashMap();

  private VCSDockableViewRegistry()
  {
  }

  /** Records the view, with the kind of view its owner gives it. */
  public static synchronized void registerDockableView(String viewId, int kind)
  {
    _views.put(viewId, Integer.valueOf(kind));
  }

  public static synchronized boolean isDockableViewRegistered(String viewId)
  {
    return _views.containsKey(viewId);
  }

  /** Shows and activates the view's dockable, if the dock station has one. */
  public static void showDockableView(String viewId)
  {
    DockStation dockStation = DockStation.getDockStation();
    Dockable dockable = dockStation.getDockable(new ViewId(viewId));
    if (dockable == null)
      return;
    dockStation.setDockableVisible(dockable, true);
    dockStation.activateDockable(dockable);
  }
}
