package oracle.jdevimpl.runner.profile;

import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenu;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.runner.Runner;

/**
 * The profiler add-in: it puts the Profile submenu in the Run menu (execution, event and memory
 * profiling of the active project, and loading saved results), owns the dock factory of the
 * profiler's windows and the windows' shared context menu, numbers the profiling runs and starts
 * them (again, on restart, in the previous run's window).
 */
class JProfiler implements Addin, Controller
{
  /** The profile types of the submenu's items: execution (samples), events, memory, saved results. */
  private static final int[] PROFILE_TYPES = { 0, 1, 2, 10 };
  private static final int[] LABELS = {
    ProfArb.PROFILE_START_SAMPLE_MENUITEM, ProfArb.PROFILE_START_EVENT_MENUITEM,
    ProfArb.PROFILE_START_MEMORY_MENUITEM, ProfArb.PROFILE_START_FROMFILE_MENUITEM };
  private static final int[] MNEMONICS = {
    ProfArb.PROFILE_START_SAMPLE_MENUITEM_MNEMONIC, ProfArb.PROFILE_START_EVENT_MENUITEM_MNEMONIC,
    ProfArb.PROFILE_START_MEMORY_MENUITEM_MNEMONIC, ProfArb.PROFILE_START_FROMFILE_MENUITEM_MNEMONIC };
  static final int[] PROFILE_CMD_IDS = {
    Ide.findOrCreateCmdID("Profiler.Execution"), Ide.findOrCreateCmdID("Profiler.Event"),
    Ide.findOrCreateCmdID("Profiler.Memory"), Ide.findOrCreateCmdID("Profiler.LoadResults") };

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

  public void initialize()
  {
    Menubar menubar = Ide.getMenubar();
    JMenu menu = menubar.createSubMenu(ProfArb.getString(ProfArb.PROFILE_MENU).trim(),
      mnemonic(ProfArb.PROFILE_MENU_MNEMONIC));
    for (int i = 0; i < PROFILE_TYPES.length; i++)
    {
      IdeAction action = IdeAction.get(PROFILE_CMD_IDS[i], ProfArb.getString(LABELS[i]).trim(), mnemonic(MNEMONICS[i]));
      action.addController(this);
      menubar.add(menubar.createMenuItem(action), menu, 0.0f);
    }
    menubar.add(menu, Runner.getRunner().getRunMenu(), 0.0f);
  }

  private static Integer mnemonic(int key)
  {
    return Integer.valueOf(ProfArb.getString(key).charAt(0));
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    for (int i = 0; i < PROFILE_CMD_IDS.length; i++)
      if (action.getCommandId() == PROFILE_CMD_IDS[i])
      {
        startProcess(PROFILE_TYPES[i]);
        return true;
      }
    return false;
  }

  /** Profiling runs the active project; saved results can always be loaded. */
  public boolean update(IdeAction action, Context context)
  {
    for (int i = 0; i < PROFILE_CMD_IDS.length; i++)
      if (action.getCommandId() == PROFILE_CMD_IDS[i])
      {
        action.setEnabled(PROFILE_TYPES[i] == 10 || Ide.getActiveProject() != null);
        return true;
      }
    return false;
  }

  /**
   * Starts a profiling run of the active project in a window of its own. A local run needs a
   * target and starter the Java starter factories accept; when there is none, the reasons go to
   * the run's log page.
   */
  void startProcess(int profType)
  {
    ProfilingProcess p = new ProfilingProcess(this, profType, ++runNumber);
    if (profType != 10 && !p.getRunConfiguration().isRemoteDebuggingProfiling()
        && !p.findTargetAndStarter(p.getStarterFactorySubClass()))
    {
      for (Iterator it = p.getErrors().iterator(); it.hasNext(); )
        p.log(it.next() + "\n");
      return;
    }
    p.start();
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
