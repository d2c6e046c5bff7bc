package oracle.jdevimpl.runner.debug;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.editor.EditorListener;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.Runner;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.JDeveloperMenuConstants;

/**
 * The debugger addin. It listens to IDE, editor, build, view and menu events and keeps breakpoint
 * icons, menus and process toolbars in step with the active project and the Debugger preferences.
 */
public final class JDebugger
  extends Debugger
  implements BuildSystemListener, ViewSelectionListener, IdeListener,
             ShutdownHook, Addin, CursorListener, Observer, MenuListener,
             CEToolTipProvider, GutterClickListener, EditorListener, 
             Controller, ContextMenuListener, ActiveViewListener
{
  // Remember settings from Debugger tab in Preferences
  private DebugWindowSettings dbgSettings;
  // Active project and workspace
  private Workspace activeWorkspace;
  private Project activeProject;
  
  /**
   * Must be non-null before activeProjectChanged runs. An empty array there forces a reload.
   */
  private List[] activeBreakpoints;
  
  private List debuggingProcesses;
  /**
   * Processes whose connection is not yet complete. They are kept apart from debuggingProcesses
   * but receive the same setting updates.
   */
  private List debuggingProcessesConnecting;

  private BreakpointsWindow breakpointsWindow;

  // Context-sensitive "View | Debugger" menu
  private static JMenu viewDebuggerSubMenu;
  // "Debug" menu
  private static JMenu debugMenu;
  /**
   * Static and shared by all instances. It guards adding the context submenu to the Debug menu.
   */
  private static boolean debugMenuBuilt = false;

  private static JMenu debugContextSubMenu;
  /**
   * Tracks whether debugContextSubMenu is currently inside debugMenu, so add and remove are each
   * done at most once in a row.
   */
  private static boolean debugContextSubMenuAdded = false;
  
  // actions in the context-sensitive "View | Debugger" menu
  private static List viewDebuggerActions = new ArrayList();
  
  // --- Cached classes, resolved lazily by name ---

  private static Class class$oracle$jdevimpl$runner$debug$DebugWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel2;
  private static Class class$oracle$jdevimpl$runner$debug$ThreadsWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$StackWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$SmartWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$LocalsWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$WatchWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$InspectorWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$ClassesWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$HeapWindowSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$MonitorsWindowDataSettingsPanel;
  private static Class class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel;

  private static Class class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel;
  private static Class class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel;

  private static Class class$oracle$jdevimpl$runner$debug$JDebugger;

  /**
   * Creates the "View | Debugger" submenu
   */
  private void addViewDebuggerSubMenu()
  {
    Menubar  mbar = Ide.getMenubar();

    // add the "View | Debugger" submenu
    viewDebuggerSubMenu = mbar.createSubMenu(DbgArb.getString(56),
                                             DbgArb.getInteger(57),
                                             JDeveloperMenuConstants.WEIGHT_VIEW_DEBUGGER);
    // Contents are filled lazily in menuSelected, the first time the submenu opens.
    viewDebuggerSubMenu.addMenuListener(this);

    // Add a place holder menu item so that the sub-menu is enabled.
    if (viewDebuggerActions.size() > 0)
    {
      viewDebuggerSubMenu.add(mbar.createMenuItem((IdeAction) viewDebuggerActions.get(0)));
    }

    // Placed in the View menu under the debug and run section.
    mbar.add(viewDebuggerSubMenu, MenuManager.getJMenu("View"), JDeveloperMenuConstants.SECTION_VIEW_DEBUG_RUN);
  }
  
  private void addDebugMenu()
  {
    Menubar mbar = Ide.getMenubar();

    debugMenu = mbar.createMenu(DbgArb.getString(0),
                                DbgArb.getInteger(1),
                                JDeveloperMenuConstants.WEIGHT_DEBUG_MENU,
                                JDeveloperMenuConstants.SECTION_DEBUG_ADDINS);
    // The Debug menu is built on its first opening, through menuSelected.
    debugMenu.addMenuListener(this);
    
    mbar.add(debugMenu);
  }
  
  private void declareShortcuts()
  {
    KeyStrokeContextRegistry k = Ide.getKeyStrokeContextRegistry();
    // The path is resolved through this class's own loader, so it is relative to the root of the
    // classpath that loaded this addin.
    k.addAcceleratorDefinitionFile(getClass().getClassLoader(), "oracle/jdevimpl/runner/debug/accelerators.xml");
  }

  /**
   * The class object is looked up by name on the first call and cached in the static field for
   * later calls.
   */
  static String getExtensionID()
  {
    return AddinManager.getAddinManager().getExtensionIDForAddin(
      class$oracle$jdevimpl$runner$debug$JDebugger != null ? class$oracle$jdevimpl$runner$debug$JDebugger :
      (class$oracle$jdevimpl$runner$debug$JDebugger =
       class$("oracle.jdevimpl.runner.debug.JDebugger")));
  }

  private void initializeIDESettings()
  {
    String extensionID =
      AddinManager.getAddinManager().getExtensionForAddin(this).getID();

    ClientSetting data =
      ClientSetting.findOrCreate(extensionID);

    // Defaults are only stored for keys that have no data yet, so settings that already exist are
    // never overwritten.
    if (!data.hasData("DebugWindowOptions"))
      data.putData("DebugWindowOptions", new DebugWindowSettings());
    if (!data.hasData("BreakpointsWindowOptions"))
      data.putData("BreakpointsWindowOptions", new BreakpointsWindowSettings());
    if (!data.hasData("ClassesWindowOptions"))
      data.putData("ClassesWindowOptions", new ClassesWindowSettings());
    if (!data.hasData("HeapWindowOptions"))
      data.putData("HeapWindowOptions", new HeapWindowSettings());
    if (!data.hasData("InspectorWindowOptions"))
      data.putData("InspectorWindowOptions", new InspectorWindowSettings());
    if (!data.hasData("LocalsWindowOptions"))
      data.putData("LocalsWindowOptions", new LocalsWindowSettings());
    if (!data.hasData("MonitorsWindowOptions"))
      data.putData("MonitorsWindowOptions", new MonitorsWindowSettings());
    if (!data.hasData("SmartWindowOptions"))
      data.putData("SmartWindowOptions", new SmartWindowSettings());
    if (!data.hasData("StackWindowOptions"))
      data.putData("StackWindowOptions", new StackWindowSettings());
    if (!data.hasData("ThreadsWindowOptions"))
      data.putData("ThreadsWindowOptions", new ThreadsWindowSettings());
    if (!data.hasData("WatchWindowOptions"))
      data.putData("WatchWindowOptions", new WatchWindowSettings());
  }

  /**
   * Builds two trees. The Debugger preferences tree has Breakpoints and Monitors nodes, each with
   * one child panel, plus leaf panels for the other windows. The run configuration tree is a Debug
   * panel with a Remote child.
   */
  private static void registerPanels()
  {
    // Register general root panel
    Navigable navigable;
    String ext = DbgArb.getString(701);
    Class clazz = class$oracle$jdevimpl$runner$debug$DebugWindowSettingsPanel != null ?
    class$oracle$jdevimpl$runner$debug$DebugWindowSettingsPanel :  (class$oracle$jdevimpl$runner$debug$DebugWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.DebugWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    Navigable topLevelNavigable = navigable;

    ext = DbgArb.getString(718);
    clazz = class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel : (class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.BreakpointsWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);

    ext = DbgArb.getString(719);
    clazz =  class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel2 != null ?
      class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel2 : (class$oracle$jdevimpl$runner$debug$BreakpointsWindowSettingsPanel2 =
        class$("oracle.jdevimpl.runner.debug.BreakpointsWindowSettingsPanel2"));
    final Navigable childNav = new Navigable(ext, clazz);
    navigable.addChildNavigable(childNav);
    // navigable still refers to the Breakpoints node here. Its child was attached first, then the
    // node itself joins the top level.
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(734);
    clazz = class$oracle$jdevimpl$runner$debug$ThreadsWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$ThreadsWindowSettingsPanel : (class$oracle$jdevimpl$runner$debug$ThreadsWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.ThreadsWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(741);
    clazz = class$oracle$jdevimpl$runner$debug$StackWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$StackWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$StackWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.StackWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(767);
    clazz = class$oracle$jdevimpl$runner$debug$SmartWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$SmartWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$SmartWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.SmartWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(747);
    clazz = class$oracle$jdevimpl$runner$debug$LocalsWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$LocalsWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$LocalsWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.LocalsWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(766);
    clazz = class$oracle$jdevimpl$runner$debug$WatchWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$WatchWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$WatchWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.WatchWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(771);
    clazz = class$oracle$jdevimpl$runner$debug$InspectorWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$InspectorWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$InspectorWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.InspectorWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(772);
    clazz = class$oracle$jdevimpl$runner$debug$ClassesWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$ClassesWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$ClassesWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.ClassesWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(792);
    clazz = class$oracle$jdevimpl$runner$debug$HeapWindowSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$HeapWindowSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$HeapWindowSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.HeapWindowSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    ext = DbgArb.getString(797);
    clazz =  class$oracle$jdevimpl$runner$debug$MonitorsWindowDataSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$MonitorsWindowDataSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$MonitorsWindowDataSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.MonitorsWindowDataSettingsPanel"));
    // navigable is the Monitors data node until it is added below with its threads child.
    navigable = new Navigable(ext, clazz);

    ext = DbgArb.getString(798);
    clazz = class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.MonitorsWindowThreadsSettingsPanel"));
    final Navigable childNav2 = new Navigable(ext, clazz);
    navigable.addChildNavigable(childNav2);

    topLevelNavigable.addChildNavigable(navigable);

    // Registered only after every child is attached, so the whole tree is in place at
    // registration.
    IdeSettings.registerUI(topLevelNavigable);

    // Register run configuration sub panels
    ext = DbgArb.getString(874);
    clazz = class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel != null ?
      class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel :
      (class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel =
      class$("oracle.jdevimpl.runner.debug.DebugConfigurationPanel"));
    navigable = new Navigable(ext, clazz);
    // Reassigned only after the preferences tree is registered. Moving this above the registerUI
    // call would register the wrong tree.
    topLevelNavigable = navigable;

    ext = DbgArb.getString(357);
    clazz = class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.RemoteDebugSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    // The Debug node and its Remote child go to the runner's run configuration dialog, not to the
    // preferences.
    Runner.getRunner().addRunConfigurationToolNavigable(topLevelNavigable);
  }

  private void activeProjectChanged()
  {
    // Detach from the previous workspace and project before switching, so this observer stays
    // registered only on the active pair. Either one may be null when nothing is open.
    if(activeWorkspace != null)
      activeWorkspace.detach(this);
    if(activeProject != null)
      activeProject.detach(this);
    Workspace oldW = activeWorkspace;
    Project   oldP = activeProject;
    activeWorkspace = Ide.getActiveWorkspace();
    activeProject   = Ide.getActiveProject();
    if(activeWorkspace != null)
      activeWorkspace.attach(this);
    if(activeProject != null)
      activeProject.attach(this);

    // The run configuration list is refreshed before the commands are rechecked, so the command
    // check sees the new project's configurations.
    updateRunConfigurationList();

    checkCommandsBecauseActiveProjectChanged();

    // A zero-length array counts as "not loaded yet", so breakpoints are reloaded even when
    // neither the workspace nor the project changed. The array is dereferenced here, so it must be
    // non-null before the first call.
    if(activeWorkspace != oldW || activeProject != oldP ||
       activeBreakpoints.length == 0)
    {
      // Hide icons for the old set before the array is replaced. After the reassignment, nothing
      // here refers to those breakpoints any more.
      Breakpoint.hideBreakpointIcons(activeBreakpoints);
      activeBreakpoints = Breakpoint.getBreakpoints(activeWorkspace,
                                                    activeProject);
      Breakpoint.showBreakpointIcons(activeBreakpoints);
      if(breakpointsWindow != null)
        breakpointsWindow.
          setBreakpoints(activeWorkspace, activeProject, activeBreakpoints);
    }
  }

  /**
   * Applies the current Debugger preferences to the menus, the tool tip provider and the log
   * window toolbars of every debugging process.
   */
  private void debugWindowSettingsChanged()
  {
    // The context submenu is only attached once the Debug menu has been built. The added flag
    // keeps this idempotent, so repeated settings changes never add it twice or remove it when
    // absent.
    if (debugMenuBuilt)
    {
      if (dbgSettings.isContextMenusOnMainMenu())
      {
        if (!debugContextSubMenuAdded)
        {
          debugMenu.add(debugContextSubMenu);
          debugContextSubMenuAdded = true;
        }
      }
      else
      {
        if (debugContextSubMenuAdded)
        {
          debugMenu.remove(debugContextSubMenu);
          debugContextSubMenuAdded = false;
        }
      }
    }

    updateToolTipProvider();

    boolean showToolbarInLogWindow = dbgSettings.isShowToolbarInLogWindow();

    // Both lists may still be null, meaning no processes are tracked. Processes that are still
    // connecting get the same toolbar setting as connected ones.
    if (debuggingProcessesConnecting != null)
    {
      for (int i = debuggingProcessesConnecting.size() - 1; i >= 0; i--)
      {
        DebuggingProcess dp =
          (DebuggingProcess)debuggingProcessesConnecting.get(i);
        dp.updateToolbarVisibility(showToolbarInLogWindow);
      }
    }
    if (debuggingProcesses != null)
    {
      for (int i = debuggingProcesses.size() - 1; i >= 0; i--)
      {
        DebuggingProcess dp = (DebuggingProcess)debuggingProcesses.get(i);
        dp.updateToolbarVisibility(showToolbarInLogWindow);
      }
    }
  }

  void tracingChanged()
  {
    // Pause the debuggee, apply the tracing setting to each live process,
    // then update the commands afterwards.
    RunWhilePaused runWhilePaused =
      new RunWhilePaused()
      {
        public void run(DebuggingProcess debuggingProcess,
                        boolean live)
        {
          // Processes that are null or not live are skipped, so tracing is only pushed to running
          // debuggees.
          if(debuggingProcess != null && live)
            debuggingProcess.setTracing();
        }
      };
    Runnable runOnceLater =
      new Runnable()
      {
        public void run()
        {
          JDebugger.mav$checkCommandsBecauseTracingChanged(JDebugger.this);
        }
      };
    pauseAndInvoke(runWhilePaused, runOnceLater);

    ClassesWindow classesWindow = getClassesWindow(false);
    // A null window means there is nothing to refresh.
    if(classesWindow != null)
      classesWindow.tracingChanged();
  }

  // --- MenuListener ---
  public void menuCanceled(MenuEvent e)
  {
    // don't care
  }

  public void menuDeselected(MenuEvent e)
  {
    // don't care
  }

  /**
   * Each menu removes this listener before building itself. Its contents are then built once, on
   * the first opening, and later selections do nothing here.
   */
  public void menuSelected(MenuEvent e)
  {
    Object source = e.getSource();

    if (source == debugMenu)
    {
      debugMenu.removeMenuListener(this);
      buildDebugMenu();
    }
    else if (source == viewDebuggerSubMenu)
    {
      viewDebuggerSubMenu.removeMenuListener(this);
      buildViewDebuggerSubMenu();
    }
    else if (source == debugContextSubMenu)
    {
      debugContextSubMenu.removeMenuListener(this);
      buildDebugContextSubMenu();
    }
  }
}
