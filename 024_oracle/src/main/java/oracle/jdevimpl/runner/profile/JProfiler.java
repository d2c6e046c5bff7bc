package oracle.jdevimpl.runner.profile;

import java.util.Map;

import oracle.ide.controller.ContextMenu;
import oracle.ide.docking.DockStation;

/**
 * The profiler: it owns the dock factory of the profiler's windows and the windows' shared
 * context menu, numbers the profiling runs and starts them (again, on restart, in the previous
 * run's window).
 */
class JProfiler
{
  /** The windows' context menu, shared by all profiler windows. */
  static final ContextMenu contextMenu = new ContextMenu();

  final ProfDockFactory dockFactory;
  private int runNumber;
  private boolean popupActive;

  JProfiler()
  {
    dockFactory = new ProfDockFactory();
    DockStation.getDockStation().registerDockableFactory(ProfDockFactory.VIEW_TYPE, dockFactory);
  }

  /** Starts the run again; its results go to the previous run's window (and detail windows). */
  void reStartProcess(int profType, ProfWindow lastWindow, Map detMap)
  {
    ProfilingProcess p = new ProfilingProcess(this, profType, ++runNumber, lastWindow, detMap);
    p.start();
  }

  /** Whether a window's context menu is showing (the shared menu's popup). */
  boolean isPopupActive()
  {
    return popupActive;
  }
}
