package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorListener;
import oracle.ide.exception.SingletonClassException;
import oracle.ide.layout.IdeLayout;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.runner.Debugger;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;

/**
 * One final object serves as the IDE's Debugger and also receives build, view, cursor, editor,
 * gutter, menu, context-menu and shutdown callbacks. Every handler shares the same active
 * workspace, project, view and editor fields.
 */
public final class JDebugger extends Debugger
  implements BuildSystemListener, ViewSelectionListener , IdeListener, ShutdownHook,
             Addin, CursorListener, Observer, MenuListener, CEToolTipProvider,
             GutterClickListener, EditorListener, Controller,
             ContextMenuListener , ActiveViewListener {

  /**
   * Set once, by the first constructor call that passes the check. It is never cleared in this
   * class.
   */
  private static JDebugger instance;

  private DebugDockableFactory debugDockableFactory;


  private IdeLayout debugLayout;
  private DebugWindowSettings dbgSettings;

  /**
   * Static, so it outlives any single JDebugger object.
   */
  private static ContextMenu contextMenu;



  /**
   * Package-visible and static; it stays null until assigned.
   */
  static URL lastSavedFile = null;

  private Workspace activeWorkspace;

  private Project activeProject;

  private View activeView;

  private CodeEditor activeCodeEditor;

  /**
   * An array of raw Lists; elements are untyped, so readers must cast what they take out.
   */
  private List[] activeBreakpoints;

  private InspectorWindow activeInspector;

  private DebuggingProcess activeDebuggingProcess;

  /**
   * Declared volatile so a write from one thread is seen by reads on another without further
   * locking.
   */
  private volatile int duringClassRedefinition;

  private boolean isToolTipProvider;

  private ToolTipEvaluator toolTipEvaluator;

  private Map breakpointForDebugBreakpoint;


  private List debuggingProcesses;
  private List debuggingProcessesConnecting;
  private List debuggingListeners;

  private List debuggerListeners;

  private BreakpointsWindow breakpointsWindow;
  private ThreadsWindow threadsWindow;
  private StackWindow stackWindow;
  private SmartWindow smartWindow;
  private LocalsWindow localsWindow;
  private WatchWindow watchWindow;
  private ClassesWindow classesWindow;
  private HeapWindow heapWindow;
  private MonitorsWindow monitorsWindow;
  private List inspectorWindows;
  private ObjectPreferences objectPreferences;

  /**
   * Sets per-instance defaults. It only writes fields of this object, so calling it before the
   * singleton check leaves the registered instance untouched.
   */
  void init() {
    // Starts as a zero-length array, not null, so code can read its length before any breakpoints
    // are set.
    activeBreakpoints = new List[0];




    // Starts true for every new instance. The field is volatile, so threads other than the
    // constructing one see the latest write.
    firstDebuggingProcessCreated = true;
  }


  /**
   * The constructor enforces a single JDebugger. init() runs before the check, so a rejected
   * second object still gets its own fields initialized before the SingletonClassException is
   * thrown. The static instance keeps pointing at the first object.
   */
  public JDebugger() throws SingletonClassException {
    super();

    init();

    if (instance != null)
      throw new SingletonClassException
        ("oracle.jdevimpl.runner.debug.JDebugger");

    // The instance is published before debuggerListeners is created, so the list is still null
    // while the constructor finishes.
    instance = this;

    debuggerListeners = new ArrayList();
  }

  /**
   * Returns null until the constructor has run. Nothing here creates an instance on demand.
   */
  public static JDebugger getInstance() {
    return instance;
  }



  /**
   * The menus and their flags are static, so they are shared by the class rather than owned by the
   * singleton object.
   */
  private static JMenu viewDebuggerSubMenu;
  private static boolean viewDebuggerSubMenuBuilt = false;


  private static JMenu debugMenu;
  private static boolean debugMenuBuilt = false;

  private static JMenu debugContextSubMenu;
  /**
   * Added and built are tracked separately, so the submenu can be in one state without the other.
   */
  private static boolean debugContextSubMenuAdded = false;
  private static boolean debugContextSubMenuBuilt = false;



  /**
   * Created when the class loads, so the list is empty but never null before any provider is
   * added.
   */
  private static List smartDataProviders = new ArrayList();

  private static List toolTipExpressionProviders = new ArrayList();


  private static List viewDebuggerActions = new ArrayList();


  private static IdeAction actionViewBreakpoints;
  private static IdeAction actionViewThreads;
  private static IdeAction actionViewStack;
  private static IdeAction actionViewSmart;
  private static IdeAction actionViewLocals;
  private static IdeAction actionViewWatches;
  private static IdeAction actionViewClasses;
  private static IdeAction actionViewHeap;
  private static IdeAction actionViewMonitors;

  private static IdeAction actionDebugProject;




  private static IdeAction actionEmpty;


  private static IdeAction actionDebugSelection;
  private static IdeAction actionDebugToggleBreakpoint;
  private static IdeAction actionDebugPause;
  private static IdeAction actionDebugResume;
  private static IdeAction actionDebugDetach;
  private static IdeAction actionDebugReset;
  private static IdeAction actionDebugStepOver;
  private static IdeAction actionDebugStepOverBC;
  private static IdeAction actionDebugStepInto;
  private static IdeAction actionDebugStepIntoBC;
  private static IdeAction actionDebugStepOut;
  private static IdeAction actionDebugStepToEndOfMethod;
  private static IdeAction actionDebugContinueStep;
  private static IdeAction actionDebugRunToCursor;
  private static IdeAction actionDebugSetNextStatement;
  private static IdeAction actionDebugShowIP;
  private static IdeAction actionDebugGC;

  private static IdeAction actionContextMenuDebug;

  public static Component debugContextMenu;

  private static IdeAction actionNavigatorStopListening;
  private static IdeAction actionNavigatorDetachDebugger;

  private static JMenuItem menuitemNavigatorStopListening;
  private static JMenuItem menuitemNavigatorDetachDebugger;

  private static IdeAction actionCodeEditorGutterToggleBreakpoint;
  private static IdeAction actionCodeEditorToggleWatchpoint;
  private static IdeAction actionCodeEditorGutterEnableBreakpoint;
  private static IdeAction actionCodeEditorGutterDisableBreakpoint;
  private static IdeAction actionCodeEditorGutterEditBreakpoint;
  private static IdeAction actionCodeEditorWatch;
  private static IdeAction actionCodeEditorInspect;

  private static JMenuItem menuitemCodeEditorGutterToggleBreakpoint;
  private static JMenuItem menuitemCodeEditorToggleWatchpoint;
  private static JMenuItem menuitemCodeEditorGutterEnableBreakpoint;
  private static JMenuItem menuitemCodeEditorGutterDisableBreakpoint;
  private static JMenuItem menuitemCodeEditorGutterEditBreakpoint;
  private static JMenuItem menuitemCodeEditorRunToCursor;
  private static JMenuItem menuitemCodeEditorSetNextStatement;
  private static JMenuItem menuitemCodeEditorWatch;
  private static JMenuItem menuitemCodeEditorInspect;


  private static IdeAction actionStructureCreateWatchpoint;

  private static JMenuItem menuitemStructureCreateWatchpoint;

  private static IdeAction actionLogWindowCancelDebugConnection;
  private static IdeAction actionLogWindowShowIP;
  private static IdeAction actionLogWindowResume;
  private static IdeAction actionLogWindowStepOver;
  private static IdeAction actionLogWindowStepInto;
  private static IdeAction actionLogWindowStepOut;
  private static IdeAction actionLogWindowStepToEndOfMethod;
  private static IdeAction actionLogWindowPause;
  private static IdeAction actionLogWindowReset;
  private static IdeAction actionLogWindowGC;

  private static JMenuItem menuitemLogWindowCancelDebugConnection;


  // commands
  private static final int VIEW_BREAKPOINTS_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugBreakpointsCommand");
  /**
   * These IDs are resolved from their command names when the class initializes. Renaming a string
   * changes which command the constant refers to.
   */
  private static final int VIEW_THREADS_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugThreadsCommand");
  private static final int VIEW_STACK_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugStackCommand");
  private static final int VIEW_SMART_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugSmartCommand");
  private static final int VIEW_LOCALS_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugLocalsCommand");
  private static final int VIEW_WATCHES_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugWatchesCommand");
  private static final int VIEW_CLASSES_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugClassesCommand");
  private static final int VIEW_HEAP_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugHeapCommand");
  private static final int VIEW_MONITORS_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugMonitorsCommand");

  /**
   * The prefix text is the same as the base command name used for DEBUG_PROJECT_CMD_ID below.
   * Changing one without the other makes them differ.
   */
  private static final String DEBUG_PROJECT_CMD_PREFIX =
    "DebugProjectCommand";
  private static final int DEBUG_PROJECT_CMD_ID =
    Ide.findOrCreateCmdID("DebugProjectCommand");
  /**
   * Starts empty. No per-project command IDs exist until something replaces this array.
   */
  private static int[] debugProjectCmdIds = new int[0];
  private static final int DEBUG_SELECTION_CMD_ID =
    Ide.findOrCreateCmdID("DebugSelectionCommand");
  private static final int DEBUG_PAUSE_CMD_ID =
    Ide.findOrCreateCmdID("DebugPauseCommand");
  private static final int DEBUG_RESUME_CMD_ID =
    Ide.findOrCreateCmdID("DebugResumeCommand");
  private static final int DEBUG_DETACH_CMD_ID =
    Ide.findOrCreateCmdID("DebugDetachCommand");
  private static final int DEBUG_RESET_CMD_ID =
    Ide.findOrCreateCmdID("DebugResetCommand");
  private static final int DEBUG_STEPOVER_CMD_ID =
    Ide.findOrCreateCmdID("DebugStepOverCommand");
  private static final int DEBUG_STEPOVERBC_CMD_ID =
    Ide.findOrCreateCmdID("DebugStepOverBCCommand");
  private static final int DEBUG_STEPINTO_CMD_ID =
    Ide.findOrCreateCmdID("DebugStepIntoCommand");
  private static final int DEBUG_STEPINTOBC_CMD_ID =
    Ide.findOrCreateCmdID("DebugStepIntoBCCommand");
  private static final int DEBUG_STEPOUT_CMD_ID =
    Ide.findOrCreateCmdID("DebugStepOutCommand");
  private static final int DEBUG_STEPTOENDOFMETHOD_CMD_ID =
    Ide.findOrCreateCmdID("DebugStepToEndOfMethodCommand");
  private static final int DEBUG_CONTINUESTEP_CMD_ID =
    Ide.findOrCreateCmdID("DebugContinueStepCommand");
  private static final int DEBUG_RUNTOCURSOR_CMD_ID =
    Ide.findOrCreateCmdID("DebugRunToCursorCommand");
  private static final int DEBUG_SETNEXTSTATEMENT_CMD_ID =
    Ide.findOrCreateCmdID("DebugSetNextStatementCommand");
  private static final int DEBUG_SHOWIP_CMD_ID =
    Ide.findOrCreateCmdID("DebugShowIPCommand");
  private static final int DEBUG_GC_CMD_ID =
    Ide.findOrCreateCmdID("DebugGCCommand");

  private static final int CONTEXTMENU_DEBUG_CMD_ID =
    Ide.findOrCreateCmdID("ContextMenuDebug");

  private static final int NAVIGATOR_STOPLISTENING_CMD_ID =
    Ide.findOrCreateCmdID("NavigatorStopListening");
  private static final int NAVIGATOR_DETACHDEBUGGER_CMD_ID =
    Ide.findOrCreateCmdID("NavigatorDetachDebugger");

  private static final int CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorToggleBreakpointCommand");
  private static final int CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorToggleWatchpointCommand");
  private static final int CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorEnableBreakpointCommand");
  private static final int CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorDisableBreakpointCommand");
  private static final int CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorEditBreakpointCommand");
  private static final int CODE_EDITOR_WATCH_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorWatchCommand");
  private static final int CODE_EDITOR_INSPECT_CMD_ID =
    Ide.findOrCreateCmdID("DebugCodeEditorInspectCommand");

  private static final int STRUCTURE_CREATEWATCHPOINT_CMD_ID =
    Ide.findOrCreateCmdID("DebugStructureCreateWatchpointCommand");

  private static final int LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowCancelDebugConnectionCommand");
  private static final int LOG_WINDOW_SHOWIP_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowShowIPCommand");
  private static final int LOG_WINDOW_RESUME_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowResumeCommand");
  private static final int LOG_WINDOW_STEPOVER_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowStepOverCommand");
  private static final int LOG_WINDOW_STEPINTO_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowStepIntoCommand");
  private static final int LOG_WINDOW_STEPOUT_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowStepOutCommand");
  private static final int LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowStepToEndOfMethodCommand");
  private static final int LOG_WINDOW_PAUSE_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowPauseCommand");
  private static final int LOG_WINDOW_RESET_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowResetCommand");
  private static final int LOG_WINDOW_GC_CMD_ID =
    Ide.findOrCreateCmdID("DebugLogWindowGCCommand");




  static final String ACTION_OWNER =  "Debugger.actionOwner";

  static final String DEBUGGER_ID = "Debugger";
  static final String DEBUG_LAYOUT_KEY = "debugLayout";

  /**
   * Package-visible and volatile, so it can be read and reset from other threads.
   */
  volatile boolean firstDebuggingProcessCreated;

}
