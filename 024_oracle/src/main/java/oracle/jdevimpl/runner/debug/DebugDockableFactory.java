package oracle.jdevimpl.runner.debug;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockableWindow;
import oracle.ide.layout.ViewId;

/**
 * Makes the debugger's windows for the IDE's docking (view type "Debugger"): a window id names the
 * window the debugger keeps (created on first request); an inspector id names an inspector.
 */
final class DebugDockableFactory implements DockableFactory
{
  static final String VIEW_TYPE = "Debugger";

  private final JDebugger debugger;

  DebugDockableFactory(JDebugger debugger)
  {
    this.debugger = debugger;
    DockStation.getDockStation().registerDockableFactory(VIEW_TYPE, this);
  }

  public Dockable getDockable(ViewId viewId)
  {
    String id = viewId.toString();
    if (id.equals(BreakpointsWindow.BREAKPOINTS_WINDOW_ID))
      return debugger.getBreakpointsWindow(true);
    if (id.equals(ThreadsWindow.THREADS_WINDOW_ID))
      return debugger.getThreadsWindow(true);
    if (id.equals(StackWindow.STACK_WINDOW_ID))
      return debugger.getStackWindow(true);
    if (id.equals(SmartWindow.SMART_WINDOW_ID))
      return debugger.getSmartWindow(true);
    if (id.equals(LocalsWindow.LOCALS_WINDOW_ID))
      return debugger.getLocalsWindow(true);
    if (id.equals(WatchWindow.WATCH_WINDOW_ID))
      return debugger.getWatchWindow(true);
    if (id.equals(ClassesWindow.CLASSES_WINDOW_ID))
      return debugger.getClassesWindow(true);
    if (id.equals(HeapWindow.HEAP_WINDOW_ID))
      return debugger.getHeapWindow(true);
    if (id.equals(MonitorsWindow.MONITORS_WINDOW_ID))
      return debugger.getMonitorsWindow(true);
    if (id.startsWith(InspectorWindow.INSPECTOR_WINDOW_ID))
      return debugger.getInspectorWindow(id);
    return null;
  }

  /** The debugger's windows are made when asked for; nothing is installed ahead. */
  public void install()
  {
  }

  /** Shows window on its own, outside the debugging layout's docked windows. */
  void floatWindow(DockableWindow window)
  {
    DockStation.getDockStation().dock(window, null);
    window.setVisible(true);
  }

  /** The docking keeps a window's place from the layout; nothing to record here. */
  static void updateSiteGeometry(DockableWindow window)
  {
  }
}
