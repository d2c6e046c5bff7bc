// Stand-in for the IDE host's docking helpers: showing a dockable window (docked first when it is not yet, brought to the front).
package oracle.ide.docking;

public class DockUtil
{
  public static void showDockableWindow(DockableWindow window)
  {
    DockStation station = DockStation.getDockStation();
    if (!station.isDocked(window))
      station.dock(window, null);
    window.setVisible(true);
    if (oracle.ide.Ide.getMainWindow() != null)
      oracle.ide.Ide.getMainWindow().selectDockable(window);
  }
}
