/*
 * Acts as the IDE's single debugger add-in. It registers menus, actions, keyboard shortcuts,
 * preference panels and a debugging layout, and routes every debugger command through handleEvent
 * while update computes each command's enabled or checked state. Most commands reach the active
 * DebuggingProcess; log-window commands instead reach the process tied to the shown run log page,
 * found in the connecting or running list. The instance tracks the active workspace, project,
 * view, code editor and process, and lifecycle callbacks from DebuggingProcess keep those lists,
 * the log toolbars, breakpoint icons and lazily created data windows in step. Setup runs in
 * initialize, mainWindowOpened then loads breakpoints and attaches listeners, and
 * mainWindowClosing and shutdown undo that work.
 */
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
import oracle.ide.Context;
import oracle.ide.docking.DockUtil;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;
import oracle.jdevimpl.runner.RunManager;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import oracle.ide.IdeConstants;
import oracle.ide.IdeEvent;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.log.LogManager;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.UpdateMessage;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.RunnableItem;
import oracle.ide.util.MnemonicSolver;
import oracle.ide.view.ActiveViewEvent;
import oracle.ide.view.ViewSelectionEvent;
import oracle.javatools.editor.gutter.Gutter;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.runner.Source;
import java.util.HashMap;
import java.util.Iterator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import oracle.ide.ExtensionRegistry;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.layout.Layouts;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.DebuggerAdapter;
import oracle.ide.runner.DebuggerStartCallback;
import oracle.ide.runner.SmartDataProvider;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.runner.run.JRunner;
import java.util.Collections;
import java.util.Comparator;
import oracle.ide.IdeMainWindow;
import oracle.ide.resource.IdeArb;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.runner.RunMgrArb;
import javax.swing.event.MenuEvent;
import oracle.ide.AddinManager;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Runner;
import oracle.ide.model.Node;
import oracle.ide.runner.RunProcess;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.debugger.shared.DebugShared;
import java.awt.Container;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockableWindow;
import oracle.ide.layout.Layout;
import oracle.ide.layout.ViewId;
import oracle.javatools.editor.gutter.GutterMark;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PackagedSource;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;
import oracle.ide.controls.JFastTreeTable;
import oracle.ide.controls.WaitCursor;
import oracle.ide.log.LogWindow;
import oracle.ide.util.IdeUtil;
import oracle.jdevimpl.java.explorer.ClassElement;
import oracle.jdevimpl.java.explorer.FieldElement;
import java.awt.event.ActionEvent;
import java.util.Collection;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;

/**
 * Implements many listener and controller interfaces so one object receives build, view selection,
 * cursor, menu, gutter click, editor, context menu and active view callbacks, besides acting as
 * the controller for its own actions. The constructor allows only one instance per class loader.
 */
public final class JDebugger extends Debugger
  implements BuildSystemListener, ViewSelectionListener , IdeListener, ShutdownHook,
             Addin, CursorListener, Observer, MenuListener, CEToolTipProvider,
             GutterClickListener, EditorListener, Controller,
             ContextMenuListener , ActiveViewListener {

  /**
   * Set by the constructor and never replaced: a second construction throws before reaching the
   * assignment, so getInstance returns the first instance, or null before any construction.
   */
  private static JDebugger instance;

  /**
   * Created in initialize and used to float inspector and monitors windows, so addInspectorWindow
   * and viewMonitors depend on initialize having run first.
   */
  private DebugDockableFactory debugDockableFactory;


  /**
   * Built once by getDebugLayout and added to the IDE's layout list; its debugLayout property lets
   * isDebuggingLayout recognise it later.
   */
  private IdeLayout debugLayout;
  /**
   * Shared window settings fetched in initialize. They decide tool tips, toolbar visibility in the
   * log window and whether the context submenu sits in the Debug menu, and their change listener
   * calls debugWindowSettingsChanged.
   */
  private DebugWindowSettings dbgSettings;

  /**
   * Created lazily by the synchronized getContextMenu and shared by every data window;
   * processUnselected hides its popup when the active process goes away.
   */
  private static ContextMenu contextMenu;



  static URL lastSavedFile = null;

  /**
   * Set by activeProjectChanged, which moves this instance's observer registration from the
   * previous workspace and project to these, so these fields name what it is currently attached
   * to.
   */
  private Workspace activeWorkspace;

  private Project activeProject;

  /**
   * Replaced in activeViewChanged after this instance's selection listener is removed from the old
   * view, so only the current view carries that listener.
   */
  private View activeView;

  /**
   * The code editor of the last active view, if any; it alone carries this instance's cursor
   * listener, which triggers the run-to-cursor and set-next-statement checks.
   */
  private CodeEditor activeCodeEditor;

  /**
   * Breakpoint lists for the active workspace and project as returned by
   * Breakpoint.getBreakpoints. init starts it as an empty array, which makes the first
   * activeProjectChanged load and show breakpoints even if the workspace and project have not
   * changed.
   */
  private List[] activeBreakpoints;

  /**
   * Non-null only while the last active view is an InspectorWindow; that window is told when it
   * gains or loses this status.
   */
  private InspectorWindow activeInspector;

  /**
   * The process that the main-menu step, pause, resume, watch and inspect commands act on. Set by
   * processSelected, cleared by processUnselected and by debuggingProcessFinished for that
   * process; every user checks for null first.
   */
  private DebuggingProcess activeDebuggingProcess;

  /**
   * Count of class redefinitions still in progress. redefineClasses raises it and its final
   * runnable lowers it on the event thread, and shouldProvideToolTip refuses tool tips while it is
   * non-zero. Volatile so the count written on one thread is seen on another.
   */
  private volatile int duringClassRedefinition;

  /**
   * Whether this instance is registered as a tool-tip provider on open code editors.
   * updateToolTipProvider flips it and registers or unregisters on every open editor; editorOpened
   * and editorClosed follow it for editors opened or closed later.
   */
  private boolean isToolTipProvider;

  /**
   * Created on the first tool-tip request and kept; updateToolTipProvider clears its state when
   * tool tips are turned off instead of discarding it.
   */
  private ToolTipEvaluator toolTipEvaluator;

  /**
   * Maps each DebugBreakpoint put into a VM back to the Breakpoint it came from. Created by the
   * first breakpointHasBeenPut; findBreakpoint reads it to route VM change events to the right
   * Breakpoint.
   */
  private Map breakpointForDebugBreakpoint;


  /**
   * Running processes, added by debuggingProcessStarted and removed by debuggingProcessFinished.
   * Null until the first start, so each reader checks for null; isDebugging reports whether it has
   * any entries.
   */
  private List debuggingProcesses;
  /**
   * Processes between debuggingProcessBeforeConnecting and debuggingProcessAfterConnecting; the
   * log window's cancel-connection command searches only this list.
   */
  private List debuggingProcessesConnecting;
  /**
   * Listeners registered by listenerStarted; shutdown stops each remaining one, and
   * canStopListening offers the navigator command only for selections made entirely of them.
   */
  private List debuggingListeners;

  /**
   * External DebuggerAdapter listeners. Created in the constructor and guarded by synchronizing on
   * the list itself; adding a listener already present has no effect.
   */
  private List debuggerListeners;

  /**
   * Data windows created on demand by their get...Window(true) methods. Null means the window was
   * never opened, and shutdown, debuggingProcessFinished and the refresh methods skip null ones.
   */
  private BreakpointsWindow breakpointsWindow;
  private ThreadsWindow threadsWindow;
  private StackWindow stackWindow;
  private SmartWindow smartWindow;
  private LocalsWindow localsWindow;
  private WatchWindow watchWindow;
  private ClassesWindow classesWindow;
  private HeapWindow heapWindow;
  private MonitorsWindow monitorsWindow;
  /**
   * Every inspector window this instance knows, in registration order; created by the first
   * addInspectorWindow, so readers check for null.
   */
  private List inspectorWindows;
  /**
   * Loaded by the first getObjectPreferences call and saved by shutdown only if it was loaded.
   */
  private ObjectPreferences objectPreferences;

  /**
   * Runs from the constructor before the singleton check. The empty breakpoint array forces the
   * first activeProjectChanged to load breakpoints, and the flag lets debuggingProcessCreated make
   * the process actions and default providers once.
   */
  void init() {
    activeBreakpoints = new List[0];




    firstDebuggingProcessCreated = true;
  }


  /**
   * Throws SingletonClassException when an instance already exists; the stored instance then stays
   * the first one.
   */
  public JDebugger() throws SingletonClassException {
    super();

    init();

    if (instance != null)
      throw new SingletonClassException
        ("oracle.jdevimpl.runner.debug.JDebugger");

    instance = this;

    // Created only after the singleton check has passed, so only the registered instance gets a
    // listener list.
    debuggerListeners = new ArrayList();
  }

  /**
   * Returns null until the constructor has run once.
   */
  public static JDebugger getInstance() {
    return instance;
  }



  /**
   * The menus are filled on their first selection. Each built flag records that filling ran;
   * debugContextSubMenuAdded tracks whether the context submenu is currently attached to the Debug
   * menu, so settings changes add or remove it only once.
   */
  private static JMenu viewDebuggerSubMenu;
  private static boolean viewDebuggerSubMenuBuilt = false;


  private static JMenu debugMenu;
  private static boolean debugMenuBuilt = false;

  private static JMenu debugContextSubMenu;
  private static boolean debugContextSubMenuAdded = false;
  private static boolean debugContextSubMenuBuilt = false;



  /**
   * Static list returned by getSmartDataProviders; debuggingProcessCreated adds the default Java
   * provider when the first process is created. Plain ArrayList with no locking.
   */
  private static List smartDataProviders = new ArrayList();

  /**
   * Static list returned by getToolTipExpressionProviders, filled the same way as the smart data
   * providers.
   */
  private static List toolTipExpressionProviders = new ArrayList();


  /**
   * Filled and sorted by display name in makeActions. The first entry becomes the placeholder item
   * of the View submenu, the others are added when that submenu first opens, after which the list
   * is set to null.
   */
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




  /**
   * Placeholder entry shown in the debug-project run configuration list when the active project
   * has no visible configuration; it has no controller.
   */
  private static IdeAction actionEmpty;


  /**
   * Main-menu debugging actions, each created in makeActions with this instance as controller;
   * handleEvent and update recognise them by command id.
   */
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

  /**
   * Created on first use by insertRunnableItems; the context it should debug is carried in its
   * UserData value between menu building and execution.
   */
  private static IdeAction actionContextMenuDebug;

  public static Component debugContextMenu;

  /**
   * Navigator actions created only when the first listener or process appears, so menuWillShow
   * checks them for null before use.
   */
  private static IdeAction actionNavigatorStopListening;
  private static IdeAction actionNavigatorDetachDebugger;

  /**
   * Menu items created once on the first show of a context menu and reused on later shows.
   */
  private static JMenuItem menuitemNavigatorStopListening;
  private static JMenuItem menuitemNavigatorDetachDebugger;

  /**
   * Code editor and gutter context-menu actions, created in makeActions; the toggle, enable,
   * disable and edit ones are updated with the action passed, which puts their helper methods in
   * query mode.
   */
  private static IdeAction actionCodeEditorGutterToggleBreakpoint;
  private static IdeAction actionCodeEditorToggleWatchpoint;
  private static IdeAction actionCodeEditorGutterEnableBreakpoint;
  private static IdeAction actionCodeEditorGutterDisableBreakpoint;
  private static IdeAction actionCodeEditorGutterEditBreakpoint;
  private static IdeAction actionCodeEditorWatch;
  private static IdeAction actionCodeEditorInspect;

  /**
   * Cached menu items for the editor, gutter and structure menus, each created on the first show
   * where its action is enabled.
   */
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

  /**
   * Log-window actions, created by makeDebuggingProcessActions and added to a run log page toolbar
   * when its process starts connecting or running.
   */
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

  /**
   * Cached cancel-connection item for the run log page context menu.
   */
  private static JMenuItem menuitemLogWindowCancelDebugConnection;


  // commands
  private static final int VIEW_BREAKPOINTS_CMD_ID =
    Ide.findOrCreateCmdID("ViewDebugBreakpointsCommand");
  /**
   * Each command id is looked up by name, or created if missing, when the class loads; handleEvent
   * and update compare the incoming action's id against these constants.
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
   * Base text shared by the debug-project command names; updateRunConfigurationList appends an
   * index to the same text to get one command per run configuration.
   */
  private static final String DEBUG_PROJECT_CMD_PREFIX =
    "DebugProjectCommand";
  private static final int DEBUG_PROJECT_CMD_ID =
    Ide.findOrCreateCmdID("DebugProjectCommand");
  /**
   * Command ids of the current per-configuration debug actions, rebuilt by
   * updateRunConfigurationList. With three visible configurations it holds the ids of
   * DebugProjectCommand0, DebugProjectCommand1 and DebugProjectCommand2; handleEvent and update
   * search it with RunManager.arrayContains.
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

  /**
   * Id of the context-menu debug command built by insertRunnableItems.
   */
  private static final int CONTEXTMENU_DEBUG_CMD_ID =
    Ide.findOrCreateCmdID("ContextMenuDebug");

  /**
   * Navigator commands that act on the selected listeners or processes.
   */
  private static final int NAVIGATOR_STOPLISTENING_CMD_ID =
    Ide.findOrCreateCmdID("NavigatorStopListening");
  private static final int NAVIGATOR_DETACHDEBUGGER_CMD_ID =
    Ide.findOrCreateCmdID("NavigatorDetachDebugger");

  /**
   * Commands for the code editor, its gutter and the structure view; their handlers take a context
   * and, in update, also the action.
   */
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

  /**
   * Commands for the run log page toolbar and context menu; handleEvent and update send all of
   * them to the same pair of helpers.
   */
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




  /**
   * Key under which setControllerForActions records the controlling object on an action; that
   * method writes the same text as a literal.
   */
  static final String ACTION_OWNER =  "Debugger.actionOwner";

  static final String DEBUGGER_ID = "Debugger";
  /**
   * Property name that getDebugLayout sets on the debugging layout and isDebuggingLayout reads;
   * both use the literal text.
   */
  static final String DEBUG_LAYOUT_KEY = "debugLayout";

  /**
   * True until debuggingProcessCreated first runs; volatile so the change made on one thread is
   * seen on another.
   */
  volatile boolean firstDebuggingProcessCreated;


  /**
   * Compares the command id against each known id in turn and returns true once a branch has
   * handled it, false for ids this controller does not own. Process commands do nothing when no
   * process is active, yet still report the command as handled.
   */
  public boolean handleEvent( final IdeAction  action,
                             Context           context) {
    final int       cmdId  = action.getCommandId();

    if (cmdId == VIEW_BREAKPOINTS_CMD_ID) {
      viewBreakpoints();
      return true;
    }
    if (cmdId == VIEW_THREADS_CMD_ID) {
      DockUtil.showDockableWindow(getThreadsWindow(true));
      return true;
    }
    if (cmdId == VIEW_STACK_CMD_ID) {
      DockUtil.showDockableWindow(getStackWindow(true));
      return true;
    }
    if (cmdId == VIEW_SMART_CMD_ID) {
      DockUtil.showDockableWindow(getSmartWindow(true));
      return true;
    }
    if (cmdId == VIEW_LOCALS_CMD_ID) {
      DockUtil.showDockableWindow(getLocalsWindow(true));
      return true;
    }
    if (cmdId == VIEW_WATCHES_CMD_ID) {
      viewWatches();
      return true;
    }
    if (cmdId == VIEW_CLASSES_CMD_ID) {
      DockUtil.showDockableWindow(getClassesWindow(true));
      return true;
    }
    if (cmdId == VIEW_HEAP_CMD_ID) {
      viewHeap();
      return true;
    }
    if (cmdId == VIEW_MONITORS_CMD_ID) {
      viewMonitors();
      return true;
    }

    if (cmdId == DEBUG_PROJECT_CMD_ID) {
      // A null context means debug the active project with its active run configuration;
      // createDebuggingProcess keeps it null.
      startProcess(null);
      return true;
    }
    if (RunManager.arrayContains(debugProjectCmdIds, cmdId)) {
      // A per-configuration entry carries its RunConfiguration in UserData; that configuration
      // becomes the active project's active one before the project is debugged like the base
      // command.
      final RunConfiguration activeRunConfiguration = (RunConfiguration)action.getValue("UserData");
      RunConfigurations.setActiveRunConfiguration(activeProject, activeRunConfiguration);
      startProcess(null);
      return true;
    }
    if (cmdId == DEBUG_SELECTION_CMD_ID) {
      startProcess(context);
      return true;
    }
    if (cmdId == DEBUG_PAUSE_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.pause();
      }
      return true;
    }
    if (cmdId == DEBUG_RESUME_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.resume();
      }
      return true;
    }
    if (cmdId == DEBUG_DETACH_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.detach();
      }
      return true;
    }
    if (cmdId == DEBUG_RESET_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.terminate();
      }
      return true;
    }

    if (cmdId == DEBUG_STEPOVER_CMD_ID) {
      if (activeDebuggingProcess != null) {
        // Step commands pass the triggering event's timestamp, or 0 when the event is not an
        // ActionEvent.
        activeDebuggingProcess.stepOver(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPOVERBC_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepOverBC(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPINTO_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepInto(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPINTOBC_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepIntoBC(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPOUT_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepOut(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_STEPTOENDOFMETHOD_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.stepToEndOfMethod(getEventTime(context));
      }
      return true;
    }
    if (cmdId == DEBUG_CONTINUESTEP_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.continueStep();
      }
      return true;
    }
    if (cmdId == DEBUG_RUNTOCURSOR_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.runToCursor(context);
      }
      return true;
    }
    if (cmdId == DEBUG_SETNEXTSTATEMENT_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.setNextStatement(context);
      }
      return true;
    }
    if (cmdId == DEBUG_SHOWIP_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.showIP();
      }
      return true;
    }
    if (cmdId == DEBUG_GC_CMD_ID) {
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.gc();
      }
      return true;
    }

    if (cmdId == CONTEXTMENU_DEBUG_CMD_ID) {
      // The real context was stored in UserData by insertRunnableItems when the menu was built; it
      // is cleared so the shared action does not keep it once used.
      context = (Context)action.getValue("UserData");
      action.putValue("UserData", null);
      startProcess(context);
      return true;
    }

    if (cmdId == NAVIGATOR_STOPLISTENING_CMD_ID) {
      // Both navigator commands act on every element of the selection, not on the active process.
      stopListening(context);
      return true;
    }
    if (cmdId == NAVIGATOR_DETACHDEBUGGER_CMD_ID) {
      detachDebugger(context);
      return true;
    }

    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID) {
      // The helpers below are called with a null action, which tells them to perform the command
      // instead of only checking it.
      toggleBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID) {
      toggleWatchpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID) {
      enableBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID) {
      disableBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID) {
      editBreakpointFromCodeEditor(context, null);
      return true;
    }
    if (cmdId == CODE_EDITOR_WATCH_CMD_ID) {
      watchFromCodeEditor(context);
      return true;
    }
    if (cmdId == CODE_EDITOR_INSPECT_CMD_ID) {
      inspectFromCodeEditor(context);
      return true;
    }
    if (cmdId == STRUCTURE_CREATEWATCHPOINT_CMD_ID) {
      createWatchpointFromStructure(context,null);
      return true;
    }

    // Log-window commands act on the process tied to the run log page rather than the active
    // process; doLogWindowAction picks it.
    if ((cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) ||
        (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESUME_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) ||
        (cmdId == LOG_WINDOW_PAUSE_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESET_CMD_ID) ||
        (cmdId == LOG_WINDOW_GC_CMD_ID)) {
      doLogWindowAction(context,cmdId);
      return true;
    }

    // Built-in IDE commands: claimed here, nothing to do
    if ((cmdId == 5) ||
        (cmdId == 6) ||
        (cmdId == 18) ||
        (cmdId == 17) ||
        (cmdId == 78) ||
        (cmdId == 19)) {
      return true;
    }

    return false;
  }

  /**
   * Sets the enabled or checked state for each command this controller owns and returns true once
   * it has, false for unknown ids. The editor, gutter and structure helpers receive the action
   * itself, which puts them in query mode: they report whether the command applies and may rename
   * the action, but change no breakpoint.
   */
  public boolean update( IdeAction   action,
                        Context      context) {
    final int  cmdId = action.getCommandId();

    if (cmdId == DEBUG_PROJECT_CMD_ID) {
      updateDebugProjectAction(action);
      return true;
    }
    if (RunManager.arrayContains(debugProjectCmdIds, cmdId)) {
      // Per-configuration entries are radio items, checked when their configuration is the active
      // project's active one.
      final RunConfiguration runConfiguration = (RunConfiguration)action.getValue("UserData");
      final boolean state = RunConfigurations.isActiveRunConfiguration(activeProject, runConfiguration);
      action.setState(state);
      return true;
    }
    if (cmdId == DEBUG_SELECTION_CMD_ID) {
      updateDebugSelectionAction(action, context);
      return true;
    }
    if (cmdId == DEBUG_PAUSE_CMD_ID) {
      // Each process command is enabled only with an active process whose matching can... check
      // agrees.
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canPause());
      return true;
    }
    if (cmdId == DEBUG_RESUME_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canResume());
      return true;
    }
    if (cmdId == DEBUG_DETACH_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canDetach());
      return true;
    }
    if (cmdId == DEBUG_RESET_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canTerminate());
      return true;
    }

    // The bytecode and source variants of a step share one availability check.
    if (cmdId == DEBUG_STEPOVER_CMD_ID ||
        cmdId == DEBUG_STEPOVERBC_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepOver());
      return true;
    }

    if (cmdId == DEBUG_STEPINTO_CMD_ID ||
        cmdId == DEBUG_STEPINTOBC_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepInto());
      return true;
    }
    if (cmdId == DEBUG_STEPOUT_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepOut());
      return true;
    }
    if (cmdId == DEBUG_STEPTOENDOFMETHOD_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canStepToEndOfMethod());
      return true;
    }
    if (cmdId == DEBUG_CONTINUESTEP_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canContinueStep());
      return true;
    }
    if (cmdId == DEBUG_RUNTOCURSOR_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canRunToCursor(context));
      return true;
    }
    if (cmdId == DEBUG_SETNEXTSTATEMENT_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canSetNextStatement(context));
      return true;
    }
    if (cmdId == DEBUG_SHOWIP_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canShowIP());
      return true;
    }
    if (cmdId == DEBUG_GC_CMD_ID) {
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.canGC());
      return true;
    }

    if (cmdId == VIEW_BREAKPOINTS_CMD_ID) {
      // Breakpoints can be viewed without a debugging session; every other data window needs an
      // active process.
      action.setEnabled(true);
      return true;
    }
    if (cmdId == VIEW_THREADS_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_CLASSES_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_STACK_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_SMART_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_LOCALS_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_WATCHES_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows());
      return true;
    }
    if (cmdId == VIEW_HEAP_CMD_ID) {
      // Heap and monitors also need the active VM to report the matching capability; those checks
      // return false if querying the VM throws.
      action.setEnabled(canShowDebuggingWindows() && canShowHeapWindow());
      return true;
    }
    if (cmdId == VIEW_MONITORS_CMD_ID) {
      action.setEnabled(canShowDebuggingWindows() && canShowMonitorsWindow());
      return true;
    }

    if (cmdId == CONTEXTMENU_DEBUG_CMD_ID) {
      // Reads the context from UserData as handleEvent does; insertRunnableItems stores it there
      // just before calling update.
      context = (Context)action.getValue("UserData");
      updateContextMenuDebugAction(action, context);
      return true;
    }

    if (cmdId == NAVIGATOR_STOPLISTENING_CMD_ID) {
      action.setEnabled(canStopListening(context));
      return true;
    }
    if (cmdId == NAVIGATOR_DETACHDEBUGGER_CMD_ID) {
      action.setEnabled(canDetachDebugger(context));
      return true;
    }

    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID) {
      action.setEnabled(toggleBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID) {
      action.setEnabled(toggleWatchpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID) {
      action.setEnabled(enableBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID) {
      action.setEnabled(disableBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID) {
      action.setEnabled(editBreakpointFromCodeEditor(context, action));
      return true;
    }
    if (cmdId == CODE_EDITOR_WATCH_CMD_ID ||
        cmdId == CODE_EDITOR_INSPECT_CMD_ID) {
      // Watch and inspect need a stopped process, since they evaluate expressions in it.
      action.setEnabled((activeDebuggingProcess != null) && activeDebuggingProcess.isStopped());
      return true;
    }
    if (cmdId == STRUCTURE_CREATEWATCHPOINT_CMD_ID) {
      action.setEnabled(createWatchpointFromStructure(context,action));
      return true;
    }

    if ((cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) ||
        (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESUME_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) ||
        (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) ||
        (cmdId == LOG_WINDOW_PAUSE_CMD_ID) ||
        (cmdId == LOG_WINDOW_RESET_CMD_ID) ||
        (cmdId == LOG_WINDOW_GC_CMD_ID)) {
      action.setEnabled(canDoLogWindowAction(context,cmdId));
      return true;
    }

    // Disabled Actions
    if ((cmdId == 5) ||
        (cmdId == 6) ||
        (cmdId == 18) ||
        (cmdId == 17) ||
        (cmdId == 78) ||
        (cmdId == 19)) {
      action.setEnabled(false);
      return true;
    }

    return false;
  }


  // contextMenuListener work.

  /**
   * Adds the debugger items that apply to the view the context menu is shown for.
   */
  public void menuWillShow(ContextMenu popup) {
    // The view type decides which items are offered: navigator, editor, gutter, structure explorer
    // or run log page. Each item is added only after update has enabled it, and its menu item is
    // created once and reused.
    Context context = popup.getContext();
    View view = context.getView();

    if (view instanceof NavigatorWindow) {
      // We only do something if we are really over a node.
      if (null == context.getElement() && null == context.getNode())
        return;
      insertRunnableItems(popup, context);
      // These two actions exist only after a listener or process has been created, hence the null
      // checks that the other views do not need.
      if (actionNavigatorStopListening != null) {
        update(actionNavigatorStopListening, context);
        if (actionNavigatorStopListening.isEnabled()) {
          if (menuitemNavigatorStopListening == null) {
            menuitemNavigatorStopListening =
                popup.createMenuItem(actionNavigatorStopListening);
          }
          popup.add(menuitemNavigatorStopListening,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
        }
      }
      if (actionNavigatorDetachDebugger != null) {
        update(actionNavigatorDetachDebugger, context);
        if (actionNavigatorDetachDebugger.isEnabled()) {
          if (menuitemNavigatorDetachDebugger == null) {
            menuitemNavigatorDetachDebugger =
              popup.createMenuItem(actionNavigatorDetachDebugger);
          }
          popup.add(menuitemNavigatorDetachDebugger,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
        }
      }
    }

    else if (view instanceof Editor) {
      // We only do something if we are really over a node.
      if (null == context.getElement() && null == context.getNode())
        return;

      insertRunnableItems(popup, context);

      // Each command is updated first; only enabled ones are added to the menu.
      update(actionCodeEditorToggleWatchpoint, context);
      if (actionCodeEditorToggleWatchpoint.isEnabled()) {
          if (menuitemCodeEditorToggleWatchpoint == null) {
              menuitemCodeEditorToggleWatchpoint =
                  popup.createMenuItem(actionCodeEditorToggleWatchpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorToggleWatchpoint,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      // Run-to-cursor and set-next-statement reuse the main-menu actions, so their state follows
      // the active process and the editor position in this context.
      update(actionDebugRunToCursor, context);

      if (actionDebugRunToCursor.isEnabled()) {
          if (menuitemCodeEditorRunToCursor == null) {
              menuitemCodeEditorRunToCursor =
                  popup.createMenuItem(actionDebugRunToCursor, JDeveloperMenuConstants.WEIGHT_DEBUG_RUN_TO_CURSOR);
          }
          popup.add(menuitemCodeEditorRunToCursor,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionDebugSetNextStatement, context);

      if (actionDebugSetNextStatement.isEnabled()) {
          if (menuitemCodeEditorSetNextStatement == null) {
              menuitemCodeEditorSetNextStatement =
                  popup.createMenuItem(actionDebugSetNextStatement, JDeveloperMenuConstants.WEIGHT_DEBUG_SET_NEXT_STATEMENT);
          }
          popup.add(menuitemCodeEditorSetNextStatement,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionCodeEditorWatch, context);
      if (actionCodeEditorWatch.isEnabled()) {
          if (menuitemCodeEditorWatch == null) {
              menuitemCodeEditorWatch =
                  popup.createMenuItem(actionCodeEditorWatch, JDeveloperMenuConstants.WEIGHT_DEBUG_VIEW_WATCH);
          }
          popup.add(menuitemCodeEditorWatch,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

      update(actionCodeEditorInspect, context);
      if (actionCodeEditorInspect.isEnabled()) {
          if (menuitemCodeEditorInspect == null) {
              menuitemCodeEditorInspect =
                  popup.createMenuItem(actionCodeEditorInspect, JDeveloperMenuConstants.WEIGHT_DEBUG_VIEW_INSPECT);
          }
          popup.add(menuitemCodeEditorInspect,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }

    }

    else if (view instanceof CodeEditorGutter.GutterView) {
      // Same guard as the other views: a gutter menu opened away from any element or node gets no
      // debugger items.
      if (null == context.getElement() && null == context.getNode())
        return;

      if (CodeEditorGutter.isMarkDroppingDown(context)) {
        // don't interfere with bookmarks ...
        return;
      }

      update(actionCodeEditorGutterToggleBreakpoint, context);
      if (actionCodeEditorGutterToggleBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterToggleBreakpoint == null) {
              menuitemCodeEditorGutterToggleBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterToggleBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          // Every gutter item goes into section 3.f, so they appear together in that menu.
          popup.add(menuitemCodeEditorGutterToggleBreakpoint, 3.f);
      }

      update(actionCodeEditorToggleWatchpoint, context);
      if (actionCodeEditorToggleWatchpoint.isEnabled()) {
          if (menuitemCodeEditorToggleWatchpoint == null) {
              menuitemCodeEditorToggleWatchpoint =
                  popup.createMenuItem(actionCodeEditorToggleWatchpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorToggleWatchpoint, 3.f);
      }

      update(actionCodeEditorGutterEnableBreakpoint, context);
      if (actionCodeEditorGutterEnableBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterEnableBreakpoint == null) {
              menuitemCodeEditorGutterEnableBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterEnableBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_ENABLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorGutterEnableBreakpoint, 3.f);
      }

      update(actionCodeEditorGutterDisableBreakpoint, context);
      if (actionCodeEditorGutterDisableBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterDisableBreakpoint == null) {
              menuitemCodeEditorGutterDisableBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterDisableBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_ENABLE_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorGutterDisableBreakpoint, 3.f);
      }

      update(actionCodeEditorGutterEditBreakpoint, context);
      if (actionCodeEditorGutterEditBreakpoint.isEnabled()) {
          if (menuitemCodeEditorGutterEditBreakpoint == null) {
              menuitemCodeEditorGutterEditBreakpoint =
                  popup.createMenuItem(actionCodeEditorGutterEditBreakpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_EDIT_BREAKPOINT);
          }
          popup.add(menuitemCodeEditorGutterEditBreakpoint, 3.f);
      }
    }

    else if (view instanceof ExplorerWindow) {
      // We only do something if we are really over a node.
      if (null == context.getElement() && null == context.getNode())
        return;

      update(actionStructureCreateWatchpoint, context);
      if (actionStructureCreateWatchpoint.isEnabled()) {
          if (menuitemStructureCreateWatchpoint == null) {
              menuitemStructureCreateWatchpoint =
                  popup.createMenuItem(actionStructureCreateWatchpoint, JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT);
          }
          popup.add(menuitemStructureCreateWatchpoint,
                    JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
      }
    }
    
    else if (view instanceof RunLogPage) {
      // Only a run log page whose process is still connecting gets the cancel-connection item.
      DebuggingProcess process =
              findDebuggingProcess((RunLogPage)view, true);
      if (process != null) {
        update(actionLogWindowCancelDebugConnection, context);
        if (actionLogWindowCancelDebugConnection.isEnabled()) {
            if (menuitemLogWindowCancelDebugConnection == null) {
                menuitemLogWindowCancelDebugConnection =
                        popup.createMenuItem(actionLogWindowCancelDebugConnection);
            }
            popup.add(menuitemLogWindowCancelDebugConnection,
                      JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);
        }
      }
    }
  }

  /**
   * Resets RunnableItem every time one of these context menus closes.
   */
  public void menuWillHide(ContextMenu popup) {
    RunnableItem.reset();
  }

  /**
   * No default action is claimed, so the IDE's own default applies.
   */
  public boolean handleDefaultAction(Context popup) {
    // Return true if we handled the action, false otherwise.
    return false;
  }

  // end ContextMenuListener work:

  private void insertRunnableItems(ContextMenu popup, Context context) {
    // Builds the debug item once with this instance as controller. The context to debug travels in
    // UserData so handleEvent can start the right node later; it is cleared again when the item is
    // not shown.
    if (actionContextMenuDebug == null) {
      actionContextMenuDebug =
        IdeAction.get(CONTEXTMENU_DEBUG_CMD_ID, null,
                      DbgArb.getString(113), null,
                      DbgArb.getInteger(115),
                      DbgArb.getInstance(),
                      116,
                      null, false);
      actionContextMenuDebug.putValue("NoCtxName",
                                      DbgArb.getString(113));
      actionContextMenuDebug.addController(this);
    }

    // Must be stored before update runs, because update reads the context back from UserData
    // rather than from its argument.
    actionContextMenuDebug.putValue("UserData", context);

    update(actionContextMenuDebug, context);

    if (actionContextMenuDebug.isEnabled()) {
      // A fresh menu item is created on every show here, unlike the cached items in menuWillShow.
      JMenuItem menuitemContextMenuDebug =
        popup.createMenuItem(actionContextMenuDebug, JDeveloperMenuConstants.WEIGHT_DEBUG_DEBUG_FILE);
      popup.add(menuitemContextMenuDebug,
                JDeveloperMenuConstants.SECTION_DEBUG_CTXT_MENU);

      MnemonicSolver solver = popup.getMnemonicSolver();

      // When the popup has a mnemonic solver, its label for the new item is set back to the plain
      // debug text.
      if (solver != null) {
        MnemonicSolver.MenuLabel mlabel =
                solver.findMenuLabel(menuitemContextMenuDebug);
        if (mlabel != null)
          mlabel.setText(DbgArb.getString(113));
      }
    }
    else {
      // Release context.
      actionContextMenuDebug.putValue("UserData", null);
    }
  }


  // EditorListener

  public void editorOpened(Editor editor) {
    // Each new code editor gets source icons in its gutter, this instance as gutter click listener
    // and, while tool tips are on, this instance as tool-tip provider; editorClosed undoes the
    // same three steps.
    if (editor instanceof CodeEditor) {
      CodeEditor ceditor = (CodeEditor)editor;
      SourceIcon.gutterCreated(ceditor);
      CodeEditorGutter gutter = ceditor.getGutter();
      gutter.addGutterClickListener(this);
      if (isToolTipProvider) {
        ceditor.addCEToolTipProvider(this);
      }
    }
  }

  public void editorActivated(Editor editor) {
  }

  public void editorDeactivated(Editor editor) {
  }

  public void editorClosed(Editor editor) {
    if (editor instanceof CodeEditor) {
      CodeEditor ceditor = (CodeEditor)editor;
      SourceIcon.gutterDestroyed(ceditor);
      CodeEditorGutter gutter = ceditor.getGutter();
      gutter.removeGutterClickListener(this);
      if (isToolTipProvider) {
        ceditor.removeCEToolTipProvider(this);
      }
    }
  }

  // GutterClickListener

  public void lineClicked(Gutter gutter, int clickedLine, MouseEvent event) {
    // A left-gutter click on a code editor line toggles a non-watchpoint breakpoint there; gutters
    // of other editors, and gutters without a context, are ignored.
    if (gutter instanceof CodeEditorGutter) {
      CodeEditorGutter codeEditorGutter = (CodeEditorGutter)gutter;
      Context context = codeEditorGutter.getContext();
      // The gutter may have no context.
      if (context != null) {
        toggleBreakpoint(context, codeEditorGutter.getCodeEditor(), clickedLine);
      }
    }
  }

  /**
   * Returns an evaluated tool tip only while shouldProvideToolTip holds and null otherwise. The
   * evaluator is created on the first request and reused, so its state carries over between
   * requests.
   */
  public String getToolTipText(CodeEditor codeEditor,
                               MouseEvent mouseEvent,
                               int offset) {
    if (shouldProvideToolTip()) {
      if (toolTipEvaluator == null) {
        toolTipEvaluator = new ToolTipEvaluator(this);
      }
      return toolTipEvaluator.getToolTip(codeEditor, offset);
    }
    return null;
  }

  // ActiveViewListener

  public void activeViewChanged(ActiveViewEvent e) {
    // Listeners are removed from the previous view, editor and inspector before the new last
    // active view is read, so at most one view and one editor carry them. The event is not read,
    // which lets mainWindowOpened call this with null.
    if (activeView != null) {
      activeView.removeViewSelectionListener(this);
    }
    if (activeCodeEditor != null) {
      activeCodeEditor.removeCursorListener(this);
    }
    if (activeInspector != null) {
      activeInspector.inspectorActiveView(false);
    }

    activeView = Ide.getMainWindow().getLastActiveView();
    // With no last active view both the editor and the inspector become null.
    Context context = activeView != null ? activeView.getContext() : null;
    activeCodeEditor = context != null ? Source.getCodeEditorFromContext(context) : null;
    activeInspector =
      activeView instanceof InspectorWindow ? (InspectorWindow)activeView : null;

    if (activeView != null) {
      activeView.addViewSelectionListener(this);
    }
    if (activeCodeEditor != null) {
      activeCodeEditor.addCursorListener(this);
    }
    if (activeInspector != null) {
      activeInspector.inspectorActiveView(true);
    }

    // Refreshes the debug project action, the run-to-cursor and set-next-statement actions, and
    // the top log page's actions for the new view.
    checkCommandsBecauseActiveViewChanged();
  }

  // ViewSelectionListener

  public void viewSelectionChanged(ViewSelectionEvent e) {
    checkCommandsBecauseViewSelectionChanged();
  }

  // Observer

  public void update(final Object observed, final UpdateMessage change) {
      // May be called off the event dispatch thread; the work is done there.
      Runnable runnable = new Runnable() {
          public void run() {
              // An active-project change reported by the IDE system object reloads the active
              // workspace, project and breakpoints; a rename of a workspace or project is passed
              // on to Breakpoint, which handles breakpoints owned by that object.
              int messageID = change.getMessageID();

              if (observed == Ide.getSystem()) {
                  if (messageID == IdeConstants.ACTIVE_PROJECT_CHANGED) {
                      activeProjectChanged();
                  }
              } else if (observed instanceof Workspace) {
                  if (messageID == UpdateMessage.OBJECT_RENAMED) {
                      Breakpoint.breakpointOwnerRenamed(change);
                  }
              } else if (observed instanceof Project) {
                  if (messageID == UpdateMessage.OBJECT_RENAMED) {
                      Breakpoint.breakpointOwnerRenamed(change);
                  }
              }
          }
      };
      if (SwingUtilities.isEventDispatchThread()) {
          runnable.run();
      } else {
          SwingUtilities.invokeLater(runnable);
      }
  }

  // IdeListener interface

  public void addinsLoaded(IdeEvent e) {}

  public void mainWindowOpened(IdeEvent e) {
    // The main window is up: load breakpoints and register the listeners.

    Ide.removeIdeListener(this);
    // Breakpoints must be loaded before activeProjectChanged below so it can fetch and show the
    // active project's breakpoint icons.
    Breakpoint.loadBreakpoints();

    // Preference panels are registered here rather than in initialize, once the main window is
    // open.
    registerPanels();

    SourceIcon.createHighlightStyles();

    // The active-view listener is only added further down, so the view already active is taken in
    // by calling the handler directly.
    activeViewChanged(null);

    activeProjectChanged();

    // Attaching to the IDE system object is what delivers ACTIVE_PROJECT_CHANGED to update(Object,
    // UpdateMessage).
    Ide.getSystem().attach(this);

    Ide.getMainWindow().addActiveViewListener(this);

    // The compiler may be absent, so build notifications are only requested when one exists.
    oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
    if (compiler != null) {
      compiler.addBuildSystemListener(this);
    }

    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this, null);
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(this);

    LogManager.getLogManager().getContextMenu().addContextMenuListener(this);
    CodeEditorGutter.getGutterContextMenu().addContextMenuListener(this);

    ExplorerManager.getExplorerManager().getContextMenu().addContextMenuListener(this);

    RefactoringManager refactoringManager =
      RefactoringManager.getRefactoringManager();

    if (refactoringManager != null) {
      // Registers Breakpoint's URL handler with the refactoring manager, when one exists, with the
      // weight 0.5 passed as given.
      refactoringManager.registerUrlHandler(Breakpoint.getRefactoringHandler(),
                                            0.5);
    }

    // Listens to every project but reacts only when the project is the active one, rebuilding the
    // run configuration list, reapplying tracing and refreshing the debug actions on the event
    // thread.
    Project.addProjectChangeListener("", new ProjectChangeListener() {
      public void projectOpened(Project project) {
        if (project == activeProject) {
          updateNowOrLater();
        }
      }
      public void projectPropertiesChanged(ProjectChangeEvent e) {
        if (e.getProject() == activeProject) {
          updateNowOrLater();
        }
      }
      private void updateNowOrLater() {
        Runnable runnable = new Runnable() {
          public void run() {
            updateRunConfigurationList();
            tracingChanged();
            checkCommandsBecauseActiveProjectChanged();
          }
        };
        if (SwingUtilities.isEventDispatchThread()) {
          runnable.run();
        } else {
          SwingUtilities.invokeLater(runnable);
        }
      }
    });
  }

  public void mainWindowClosing(IdeEvent e) {
    // Undoes the registrations made in mainWindowOpened, apart from the project change listener
    // and the refactoring handler.
    Ide.getSystem().detach(this);

    Ide.getMainWindow().removeActiveViewListener(this);

    oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
    if (compiler != null) {
      compiler.removeBuildSystemListener(this);
    }

    NavigatorManager.getWorkspaceNavigatorManager().removeContextMenuListener(this);
    EditorManager.getEditorManager().getContextMenu().removeContextMenuListener(this);

    LogManager.getLogManager().getContextMenu().removeContextMenuListener(this);
    CodeEditorGutter.getGutterContextMenu().removeContextMenuListener(this);
    ExplorerManager.getExplorerManager().getContextMenu().removeContextMenuListener(this);

  }

  // CursorListener

  public void cursorUpdate(CodeEditor codeEditor) {
    // Each caret move rechecks run-to-cursor and set-next-statement, but only while a process is
    // active.
    checkCommandsBecauseCursorMoved();
  }

  public void initialize() {
    // Order matters here: default settings must be registered before
    // DebugWindowSettings.getInstance reads them, actions must exist before the menus that show
    // them, and the dockable factory before any window is floated. The editor, IDE and shutdown
    // listeners are registered last.
    Debugger.setDebugger(this);
    initializeIDESettings();
    dbgSettings = DebugWindowSettings.getInstance();
    dbgSettings.addChangeListener(
      new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          debugWindowSettingsChanged();
        }
      });

    makeActions();
    declareShortcuts();
    addViewDebuggerSubMenu();
    addDebugMenu();

    debugDockableFactory = new DebugDockableFactory(this);
    
    // We'll just initialize this for the side effect of
    // causing the Debugging layout to be initialized.
    getDebugLayout();

    EditorManager.getEditorManager().addEditorListener(this);
    Ide.addIdeListener(this);
    ExitCommand.addShutdownHook(this);
  }

  public void shutdown() {
    EditorManager.getEditorManager().removeEditorListener(this);
    // Listeners and processes are walked from the end of each list back to the start, so if
    // stopping or terminating removes an element from the list the remaining indices stay valid.
    // Preferences and breakpoints are saved next, then every created window is shut down.
    if (debuggingListeners != null) {
      for (int i = debuggingListeners.size() - 1; i >= 0; i--) {
        DebuggingListener debuggingListener =
          (DebuggingListener)debuggingListeners.get(i);
        debuggingListener.stopListening();
      }
    }
    if (debuggingProcesses != null) {
      for (int i = debuggingProcesses.size() - 1; i >= 0; i--) {
        DebuggingProcess debuggingProcess =
          (DebuggingProcess)debuggingProcesses.get(i);
        debuggingProcess.terminate();
      }
    }
    if (objectPreferences != null) {
      objectPreferences.save();
    }
    Breakpoint.saveBreakpoints();
    if (breakpointsWindow != null) {
      breakpointsWindow.shutDown();
    }
    if (threadsWindow != null) {
      threadsWindow.shutDown();
    }
    if (stackWindow != null) {
      stackWindow.shutDown();
    }
    if (smartWindow != null) {
      smartWindow.shutDown();
    }
    if (localsWindow != null) {
      localsWindow.shutDown();
    }
    if (watchWindow != null) {
      watchWindow.shutDown();
    }
    if (classesWindow != null) {
      classesWindow.shutDown();
    }
    if (heapWindow != null) {
      heapWindow.shutDown();
    }
    if (monitorsWindow != null) {
      monitorsWindow.shutDown();
    }
    if (inspectorWindows != null) {
      Iterator i = inspectorWindows.iterator();
      while (i.hasNext()) {
        InspectorWindow inspectorWindow = (InspectorWindow)i.next();
        inspectorWindow.shutDown();
      }
    }
  }

  /**
   * Never vetoes IDE shutdown.
   */
  public boolean canShutdown() {
    return true;
  }

  public void buildWillStart(Context context) {
    // Only the debug project and debug selection actions are refreshed, on the event thread,
    // because canStartProcess reports false while the compiler is busy.
    SwingUtilities.invokeLater(
      new Runnable() {
        public void run() {
          updateDebugActions();
        }
      });
  }
    
  public void buildFinished(int errorCount, int warningCount, int infoCount) {
    // Wait on a separate thread for the build system to finish,
    // then update the debug actions on the event thread.
    new Thread("JDebuggerWaitForCompiler") {
        public void run() {
          try {
            // canStartProcess reports false while the compiler is busy, so the refresh waits until
            // the build is over. An InterruptedException ends the wait early and the refresh still
            // runs.
            UnifiedBuildSystem.getInstance() .join(0);
          } catch (InterruptedException ex) {
          }
          SwingUtilities.invokeLater(
            new Runnable() {
              public void run() {
                updateDebugActions();
              }
            });
        }
      }.start();
  }

  public JMenu getDebugMenu() {
    return debugMenu;
  }

  /**
   * Synchronized so two first callers cannot create two menus.
   */
  public synchronized ContextMenu getContextMenu() {
    if (contextMenu == null) {
      contextMenu = new ContextMenu();
    }
    return contextMenu;
  }

  public boolean isDebugging() {
    // True while at least one started process has not finished; false before the first start.
    if (debuggingProcesses != null) {
      return !debuggingProcesses.isEmpty(); 
    } else {
      return false;
    }
  }
  
  public void startDebugger(Context context, DebuggerStartCallback callBack) {
    // Starts a process with the caller's callback directly, without the context normalisation that
    // createDebuggingProcess applies.
    DebuggingProcess pr = new DebuggingProcess(context, callBack);
    pr.start();
  }


  public void redefineClasses(Map compilerMap) {
    // A null project means every live process is updated.
    redefineClasses(null, compilerMap);
  }

  public void redefineClasses(final Project project, final Map compilerMap) {

    // With a project, only processes whose project has the same output directory, or has that
    // directory on its run class path, get the new classes.
    final URL outputDirectory =
      project == null? null:
      JavaProject.getInstance(project).getOutputDirectory();

    // A separate map is passed to the callbacks, which run later, so later changes to compilerMap
    // do not reach them.
    Map nameToGuts = new HashMap();
    nameToGuts.putAll(compilerMap);
    // Raised before pausing, so tool tips stay off until runOnceLater lowers the count after every
    // process has run the callback.
    duringClassRedefinition++;
    RunWhilePaused runWhilePaused =
      new RunWhilePaused() {
        public void run(DebuggingProcess debuggingProcess, boolean live) {
          if (live) {
            Project jproject = debuggingProcess.getJProject();
            if (outputDirectory == null ||
                URLFileSystem.equals(
                  outputDirectory,
                  JavaProject.getInstance(jproject).getOutputDirectory()) ||
                PathsConfiguration.getInstance(jproject).getRunClassPath().
                contains(outputDirectory)) {
              debuggingProcess.redefineClasses(nameToGuts);
              // After the redefinition the icons of that process's breakpoints are redrawn and the
              // breakpoints window status refreshed.
              Breakpoint.updateBreakpointIcons(
                Breakpoint.getBreakpoints(debuggingProcess.getWorkspace(),
                  debuggingProcess.getProject()));
              JDebugger.this.updateBreakpointsWindowStatus();
            }
          }
        }
      };

    Runnable runOnceLater =
      new Runnable() {
        public void run() {
          JDebugger debugger = JDebugger.this;
          debugger.duringClassRedefinition =
            debugger.duringClassRedefinition - 1;
        }
      };
     
    pauseAndInvoke(runWhilePaused, runOnceLater);
  }

  // A stack trace line looks like "at pkg.Class.method(File.java:123)".
  public boolean isStackTraceLine(String line) {
    // Parses from the first parenthesis. For "at a.b.C.run(C.java:42)" the last space before the
    // parenthesis starts the qualified name, the last dot before it splits class a.b.C from method
    // run, the colon after it starts the line number and the next closing parenthesis ends it. The
    // line number must parse as an int; any exception, such as a non-numeric number, gives false.
    try {
      int openParen = line.indexOf('(');
      if (openParen != -1) {
        int space = line.lastIndexOf(' ', openParen);
        int dot = line.lastIndexOf('.', openParen);
        int colon = line.indexOf(':', openParen);
        if (space != -1 && dot != -1 && colon != -1) {
          if (dot > space + 1 && colon > openParen + 1) {
            int closeParen = line.indexOf(')', colon);
            if (closeParen != -1 && closeParen > colon + 1) {
              int lineNumber =
                Integer.parseInt(line.substring(colon + 1, closeParen));
              String classname = line.substring(space + 1, dot);
              String filename = line.substring(openParen + 1, colon);
              return true;
            }
          }
        }
      }
    } catch (Exception e) {}
    return false;
  }

  public boolean showSourceFileForStackTraceLine(
      Workspace workspace, Project project, String stackTraceLine) {
    // Parses as isStackTraceLine does, then splits the class name at its last dot: a.b.C gives
    // package a.b, a name without a dot gives an empty package. Returns what Source.showSourceFile
    // returns, or false if parsing fails or anything throws.
    try {
      int openParen = stackTraceLine.indexOf('(');
      if (openParen != -1) {
        int space = stackTraceLine.lastIndexOf(' ', openParen);
        int dot = stackTraceLine.lastIndexOf('.', openParen);
        int colon = stackTraceLine.indexOf(':', openParen);
        if (space != -1 && dot != -1 && colon != -1) {
          if (dot > space + 1 && colon > openParen + 1) {
            int closeParen = stackTraceLine.indexOf(')', colon);
            if (closeParen != -1 && closeParen > colon + 1) {
              int lineNumber =
                Integer.parseInt(stackTraceLine.substring(colon + 1, closeParen));
              String classname = stackTraceLine.substring(space + 1, dot);
              String filename = stackTraceLine.substring(openParen + 1, colon);
              String pkg;
              int lastDot = classname.lastIndexOf('.');
              if (lastDot != -1) {
                pkg = classname.substring(0, lastDot);
              } else {
                pkg = "";
              }
              return
                Source.showSourceFile(workspace, project,
                                      pkg, classname, filename,
                                      lineNumber, false, null);
            }
          }
        }
      }
    } catch (Exception e) {}
    return false;
  }

  public URL parseStackTraceLine(
      Workspace workspace, Project project, String stackTraceLine) {
    try {
      int openParen = stackTraceLine.indexOf('(');
      if (openParen != -1) {
        int space = stackTraceLine.lastIndexOf(' ', openParen);
        int dot = stackTraceLine.lastIndexOf('.', openParen);
        int colon = stackTraceLine.indexOf(':', openParen);
        if (space != -1 && dot != -1 && colon != -1) {
          if (dot > space + 1 && colon > openParen + 1) {
            int closeParen = stackTraceLine.indexOf(')', colon);
            if (closeParen != -1 && closeParen > colon + 1) {
              int lineNumber =
                Integer.parseInt(stackTraceLine.substring(colon + 1, closeParen));
              String classname = stackTraceLine.substring(space + 1, dot);
              String filename = stackTraceLine.substring(openParen + 1, colon);
              String pkg;
              int lastDot = classname.lastIndexOf('.');
              if (lastDot != -1) {
                pkg = classname.substring(0, lastDot);
              } else {
                pkg = "";
              }
              URL url = Source.findSourceFile(workspace, project,
                                              pkg, filename);
              return URLFactory.replaceRefPart(url,
                                                          Integer.toString(lineNumber));
            }
          }
        }
      }
    } catch (Exception e) {}
    return null;
  }

  public boolean showSourceFileForStackTraceLine(
      Workspace workspace, Project project, URL urlWithLine) {
    // Reverse of parseStackTraceLine: the line comes from the URL's reference part, staying 0 when
    // that is missing or not a number, and the file is opened from the URL with the reference
    // removed.
    int lineNumber = 0;
    try {
      String ref = urlWithLine.getRef();
      lineNumber = Integer.parseInt(ref);
    } catch (Exception e) {
    }
    URL url = URLFactory.replaceRefPart(urlWithLine, null);
    return Source.showSourceFile(workspace, project, url, lineNumber, true);
  }

  public void addSmartDataProvider(SmartDataProvider smartDataProvider) {
    // Providers go into a static list shared by every caller; removing one that was never added
    // has no effect.
    smartDataProviders.add(smartDataProvider);
  }

  public void removeSmartDataProvider(SmartDataProvider smartDataProvider) {
    smartDataProviders.remove(smartDataProvider);
  }

  public void addToolTipExpressionProvider(
      ToolTipExpressionProvider toolTipExpressionProvider) {
    toolTipExpressionProviders.add(toolTipExpressionProvider);
  }

  public void removeToolTipExpressionProvider(
      ToolTipExpressionProvider toolTipExpressionProvider) {
    toolTipExpressionProviders.remove(toolTipExpressionProvider);
  }

  public void addRunAndDebugToContextMenu(ContextMenu popup, Context context) {
    // Adds the runner's items first, then the debugger's own item, so callers get both from one
    // call.
    JRunner.getInstance().insertRunnableItems(popup, context);
    insertRunnableItems(popup, context);
  }

  public void addDebuggerListener(DebuggerAdapter debuggerListener) {
    // Checked and added under the same lock, so two threads adding one listener still store it
    // once.
    synchronized(debuggerListeners) {
      if (!debuggerListeners.contains(debuggerListener)) {
        debuggerListeners.add(debuggerListener);
      }
    }
  }

  public void removeDebuggerListener(DebuggerAdapter debuggerListener) {
    synchronized(debuggerListeners) {
      debuggerListeners.remove(debuggerListener);
    }
  }
    
  public Object evaluateNumericExpression(String expression) {
    // Only an EvaluationInfo result yields a value, its wrapped value; any other result, such as
    // an error, gives null.
    JavaEvaluator evaluator = new JavaEvaluator(false);
    Object o = evaluator.evaluate(expression);
    if (o instanceof EvaluationInfo) {
      EvaluationInfo eval = (EvaluationInfo)o;
      return eval.getWrappedValue();
    }
    return null;
  }

  public void addObjectPreferencesExpression(
      String className, String expression, boolean select) {
    // Called to make sure objectPreferences is loaded. The expression is always offered as a
    // suggestion and becomes the current one only when select is true.
    getObjectPreferences();
    objectPreferences.addValueExpressionSuggestion(className, expression);
    if (select) {
      objectPreferences.setValueExpression(className, expression);
    }
  }

  //
  // Internals
  //

  DebuggerAdapter[] getDebuggerListeners() {
    // Returns a snapshot taken under the list lock, so callers can notify listeners while others
    // add or remove them.
    synchronized(debuggerListeners) {
      return (DebuggerAdapter[])debuggerListeners.toArray
        (new DebuggerAdapter[debuggerListeners.size()]);
    }
  }

  synchronized IdeLayout getDebugLayout() {
    // Created once: the layout file sits in the system directory of the IDE extension, the layout
    // is tagged with debugLayout set to "true" and then added to the IDE's layouts. Synchronized
    // so concurrent first calls create one layout.
    if (debugLayout == null) {
      ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
      URL url = er.getSystemDirectory("oracle.ide");
      // Plain string concatenation onto the directory path: a path /x/system/ gives
      // /x/system/Debugging.layout.
      String filename = url.getPath() + "Debugging" + ".layout"; 
      debugLayout = 
        new IdeLayout(URLFactory.newFileURL(filename),
          DbgArb.getString(573),
          DbgArb.getInstance(),
          574);
      debugLayout.setProperty("debugLayout", Boolean.toString(true));
      Layouts.getLayouts().add(debugLayout);
    }
    return debugLayout;
  }

  private void makeActions() {
    // Creates every main-menu, view and editor action with this instance as controller; labels,
    // mnemonics and icons are resource indices passed through as given.
    String category = DbgArb.getString(0);
    // The placeholder has its own command id and no controller, so neither handleEvent nor update
    // ever sees it.
    int EMPTY_DEBUG_PROJECT_CMD_ID = Ide.findOrCreateCmdID("DebugProjectCommandEmpty");
    actionEmpty = IdeAction.get(EMPTY_DEBUG_PROJECT_CMD_ID, null, RunMgrArb.getString(RunMgrArb.EMPTY_RUN_CONFIGURATION_MENUITEM), category, null, null,
            null, false);
    actionDebugProject = IdeAction.get(DEBUG_PROJECT_CMD_ID, null, DbgArb.getString(2), category,
            DbgArb.getInteger(4), DbgArb.getInstance(), 5, null, false);
    actionDebugProject.putValue("NoCtxName", DbgArb.getString(2));
    actionDebugProject.addController(this);
    // Until updateRunConfigurationList runs, the debug project action's submenu holds only the
    // placeholder.
    actionDebugProject.putValue("ActionMenuActions", new IdeAction[]{actionEmpty});
    actionDebugSelection = IdeAction.get(DEBUG_SELECTION_CMD_ID, null, DbgArb.getString(6), category,
            DbgArb.getInteger(8), DbgArb.getInstance(), 9, null, false);
    actionDebugSelection.putValue("NoCtxName", DbgArb.getString(6));
    actionDebugSelection.addController(this);
    // Uses the gutter toggle-breakpoint command id, so the Debug menu entry reaches the same
    // branches of handleEvent and update as the gutter command.
    actionDebugToggleBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(128), category, DbgArb.getInteger(129), DbgArb.getInstance(), 130, null, false);
    actionDebugToggleBreakpoint.addController(this);
    actionDebugPause = IdeAction.get(DEBUG_PAUSE_CMD_ID, null, DbgArb.getString(10), category,
            DbgArb.getInteger(11), DbgArb.getInstance(), 12, null, false);
    actionDebugPause.addController(this);
    actionDebugResume = IdeAction.get(DEBUG_RESUME_CMD_ID, null, DbgArb.getString(13), category,
            DbgArb.getInteger(14), DbgArb.getInstance(), 15, null, false);
    actionDebugResume.addController(this);
    actionDebugDetach = IdeAction.get(DEBUG_DETACH_CMD_ID, null, DbgArb.getString(16), category,
            DbgArb.getInteger(17), DbgArb.getInstance(), 18, null, false);
    actionDebugDetach.addController(this);
    actionDebugReset = IdeAction.get(DEBUG_RESET_CMD_ID, null, IdeArb.getString(148), category, null,
            IdeArb.getInstance(), 150, null, false);
    actionDebugReset.addController(this);
    actionDebugStepOver = IdeAction.get(DEBUG_STEPOVER_CMD_ID, null, DbgArb.getString(19), category,
            DbgArb.getInteger(20), DbgArb.getInstance(), 21, null, false);
    actionDebugStepOver.addController(this);
    actionDebugStepOverBC = IdeAction.get(DEBUG_STEPOVERBC_CMD_ID, null, DbgArb.getString(22), category,
            DbgArb.getInteger(23), DbgArb.getInstance(), 24, null, false);
    actionDebugStepOverBC.addController(this);
    actionDebugStepInto = IdeAction.get(DEBUG_STEPINTO_CMD_ID, null, DbgArb.getString(25), category,
            DbgArb.getInteger(26), DbgArb.getInstance(), 27, null, false);
    actionDebugStepInto.addController(this);
    actionDebugStepIntoBC = IdeAction.get(DEBUG_STEPINTOBC_CMD_ID, null, DbgArb.getString(28), category,
            DbgArb.getInteger(29), DbgArb.getInstance(), 30, null, false);
    actionDebugStepIntoBC.addController(this);
    actionDebugStepOut = IdeAction.get(DEBUG_STEPOUT_CMD_ID, null, DbgArb.getString(31), category,
            DbgArb.getInteger(32), DbgArb.getInstance(), 33, null, false);
    actionDebugStepOut.addController(this);
    actionDebugStepToEndOfMethod = IdeAction.get(DEBUG_STEPTOENDOFMETHOD_CMD_ID, null, DbgArb.getString(34),
            category, DbgArb.getInteger(35), DbgArb.getInstance(), 36, null, false);
    actionDebugStepToEndOfMethod.addController(this);
    actionDebugContinueStep = IdeAction.get(DEBUG_CONTINUESTEP_CMD_ID, null, DbgArb.getString(37), category,
            DbgArb.getInteger(38), DbgArb.getInstance(), 39, null, false);
    actionDebugContinueStep.addController(this);
    actionDebugRunToCursor = IdeAction.get(DEBUG_RUNTOCURSOR_CMD_ID, null, DbgArb.getString(40), category,
            DbgArb.getInteger(41), DbgArb.getInstance(), 42, null, false);
    actionDebugRunToCursor.addController(this);
    actionDebugSetNextStatement = IdeAction.get(DEBUG_SETNEXTSTATEMENT_CMD_ID, null, DbgArb.getString(47), category,
            DbgArb.getInteger(48), DbgArb.getInstance(), 49, null, false);
    actionDebugSetNextStatement.addController(this);
    actionDebugShowIP = IdeAction.get(DEBUG_SHOWIP_CMD_ID, null, DbgArb.getString(50), category,
            DbgArb.getInteger(51), DbgArb.getInstance(), 52, null, false);
    actionDebugShowIP.addController(this);
    actionDebugGC = IdeAction.get(DEBUG_GC_CMD_ID, null, DbgArb.getString(53), category, DbgArb.getInteger(54),
            DbgArb.getInstance(), 55, null, false);
    actionDebugGC.addController(this);
    String ACTION_CATEGORY_VIEW = IdeMainWindow.ACTION_CATEGORY_VIEW;
    actionViewBreakpoints = IdeAction.get(VIEW_BREAKPOINTS_CMD_ID, null, DbgArb.getString(58), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(59), DbgArb.getInstance(), 60, null, true);
    actionViewBreakpoints.addController(this);
    actionViewThreads = IdeAction.get(VIEW_THREADS_CMD_ID, null, DbgArb.getString(61), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(62), DbgArb.getInstance(), 63, null, false);
    actionViewThreads.addController(this);
    actionViewStack = IdeAction.get(VIEW_STACK_CMD_ID, null, DbgArb.getString(64), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(65), DbgArb.getInstance(), 66, null, false);
    actionViewStack.addController(this);
    actionViewSmart = IdeAction.get(VIEW_SMART_CMD_ID, null, DbgArb.getString(67), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(68), DbgArb.getInstance(), 69, null, false);
    actionViewSmart.addController(this);
    actionViewLocals = IdeAction.get(VIEW_LOCALS_CMD_ID, null, DbgArb.getString(70), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(71), JavaIcons.getInstance(), 2, null, false);
    actionViewLocals.addController(this);
    actionViewWatches = IdeAction.get(VIEW_WATCHES_CMD_ID, null, DbgArb.getString(72), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(73), DbgArb.getInstance(), 74, null, false);
    actionViewWatches.addController(this);
    actionViewClasses = IdeAction.get(VIEW_CLASSES_CMD_ID, null, DbgArb.getString(75), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(76), JavaIcons.getInstance(), 0, null, false);
    actionViewClasses.addController(this);
    actionViewHeap = IdeAction.get(VIEW_HEAP_CMD_ID, null, DbgArb.getString(77), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(78), DbgArb.getInstance(), 79, null, false);
    actionViewHeap.addController(this);
    actionViewMonitors = IdeAction.get(VIEW_MONITORS_CMD_ID, null, DbgArb.getString(80), ACTION_CATEGORY_VIEW,
            DbgArb.getInteger(81), DbgArb.getInstance(), 82, null, false);
    actionViewMonitors.addController(this);
    // Collected for the View submenu in this list and then sorted by name, so the placeholder item
    // chosen in addViewDebuggerSubMenu is the alphabetically first view action.
    viewDebuggerActions.add(actionViewBreakpoints);
    viewDebuggerActions.add(actionViewThreads);
    viewDebuggerActions.add(actionViewStack);
    viewDebuggerActions.add(actionViewSmart);
    viewDebuggerActions.add(actionViewLocals);
    viewDebuggerActions.add(actionViewWatches);
    viewDebuggerActions.add(actionViewClasses);
    viewDebuggerActions.add(actionViewHeap);
    viewDebuggerActions.add(actionViewMonitors);
    // Keep the debugger view actions ordered by their display name.
    Collections.sort(viewDebuggerActions, new Comparator() {
      public int compare(Object o1, Object o2) {
        String name1 = (String) ((IdeAction) o1).getValue("Name");
        String name2 = (String) ((IdeAction) o2).getValue("Name");
        return name1.compareTo(name2);
      }
    });
    actionCodeEditorGutterToggleBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_TOGGLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(128), category, DbgArb.getInteger(129), DbgArb.getInstance(), 130, null, false);
    actionCodeEditorGutterToggleBreakpoint.addController(this);
    actionCodeEditorToggleWatchpoint = IdeAction.get(CODE_EDITOR_GUTTER_TOGGLEWATCHPOINT_CMD_ID, null,
            DbgArb.getString(131), category, DbgArb.getInteger(132), DbgArb.getInstance(), 133, null, false);
    actionCodeEditorToggleWatchpoint.addController(this);
    actionCodeEditorGutterEnableBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_ENABLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(134), category, DbgArb.getInteger(136), DbgArb.getInstance(), 137, null, false);
    actionCodeEditorGutterEnableBreakpoint.addController(this);
    actionCodeEditorGutterDisableBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_DISABLEBREAKPOINT_CMD_ID, null,
            DbgArb.getString(138), category, DbgArb.getInteger(140), DbgArb.getInstance(), 141, null, false);
    actionCodeEditorGutterDisableBreakpoint.addController(this);
    actionCodeEditorGutterEditBreakpoint = IdeAction.get(CODE_EDITOR_GUTTER_EDITBREAKPOINT_CMD_ID, null,
            DbgArb.getString(142), category, DbgArb.getInteger(144), DbgArb.getInstance(), 145, null, false);
    actionCodeEditorGutterEditBreakpoint.addController(this);
    actionCodeEditorWatch = IdeAction.get(CODE_EDITOR_WATCH_CMD_ID, null, DbgArb.getString(146), category,
            DbgArb.getInteger(147), DbgArb.getInstance(), 148, null, false);
    actionCodeEditorWatch.addController(this);
    actionCodeEditorInspect = IdeAction.get(CODE_EDITOR_INSPECT_CMD_ID, null, DbgArb.getString(149), category,
            DbgArb.getInteger(150), DbgArb.getInstance(), 151, null, false);
    actionCodeEditorInspect.addController(this);
    actionStructureCreateWatchpoint = IdeAction.get(STRUCTURE_CREATEWATCHPOINT_CMD_ID, null, DbgArb.getString(158),
            category, DbgArb.getInteger(159), DbgArb.getInstance(), 160, null, false);
    actionStructureCreateWatchpoint.addController(this);
  }

  void makeDebuggingListenerActions() {
    // Creates the stop-listening action on the first call only; later calls return at once.
    if (actionNavigatorStopListening != null) {
      return;
    }
    actionNavigatorStopListening = IdeAction.get(NAVIGATOR_STOPLISTENING_CMD_ID, null, DbgArb.getString(122), null,
            DbgArb.getInteger(123), DbgArb.getInstance(), 124, null, false);
    actionNavigatorStopListening.addController(this);
  }

  private void makeDebuggingProcessActions() {
    // Creates the navigator detach action and every log-window action together on the first call;
    // the null test on the detach action stands for the whole group.
    if (actionNavigatorDetachDebugger != null) {
      return;
    }
    actionNavigatorDetachDebugger = IdeAction.get(NAVIGATOR_DETACHDEBUGGER_CMD_ID, null, DbgArb.getString(125),
            null, DbgArb.getInteger(126), DbgArb.getInstance(), 127, null, false);
    actionNavigatorDetachDebugger.addController(this);
    actionLogWindowCancelDebugConnection = IdeAction.get(LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID, null,
            DbgArb.getString(161), null, DbgArb.getInteger(162), IdeArb.getInstance(), 150, null, false);
    actionLogWindowCancelDebugConnection.addController(this);
    actionLogWindowShowIP = IdeAction.get(LOG_WINDOW_SHOWIP_CMD_ID, null, DbgArb.getString(163), null,
            DbgArb.getInteger(164), DbgArb.getInstance(), 165, null, false);
    actionLogWindowShowIP.addController(this);
    actionLogWindowResume = IdeAction.get(LOG_WINDOW_RESUME_CMD_ID, null, DbgArb.getString(166), null,
            DbgArb.getInteger(167), DbgArb.getInstance(), 168, null, false);
    actionLogWindowResume.addController(this);
    actionLogWindowStepOver = IdeAction.get(LOG_WINDOW_STEPOVER_CMD_ID, null, DbgArb.getString(169), null,
            DbgArb.getInteger(170), DbgArb.getInstance(), 171, null, false);
    actionLogWindowStepOver.addController(this);
    actionLogWindowStepInto = IdeAction.get(LOG_WINDOW_STEPINTO_CMD_ID, null, DbgArb.getString(172), null,
            DbgArb.getInteger(173), DbgArb.getInstance(), 174, null, false);
    actionLogWindowStepInto.addController(this);
    actionLogWindowStepOut = IdeAction.get(LOG_WINDOW_STEPOUT_CMD_ID, null, DbgArb.getString(175), null,
            DbgArb.getInteger(176), DbgArb.getInstance(), 177, null, false);
    actionLogWindowStepOut.addController(this);
    actionLogWindowStepToEndOfMethod = IdeAction.get(LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID, null,
            DbgArb.getString(178), null, DbgArb.getInteger(179), DbgArb.getInstance(), 180, null, false);
    actionLogWindowStepToEndOfMethod.addController(this);
    actionLogWindowPause = IdeAction.get(LOG_WINDOW_PAUSE_CMD_ID, null, DbgArb.getString(181), null,
            DbgArb.getInteger(182), DbgArb.getInstance(), 183, null, false);
    actionLogWindowPause.addController(this);
    actionLogWindowReset = IdeAction.get(LOG_WINDOW_RESET_CMD_ID, null, IdeArb.getString(148), null,
            IdeArb.getInteger(149), IdeArb.getInstance(), 150, null, false);
    actionLogWindowReset.addController(this);
    actionLogWindowGC = IdeAction.get(LOG_WINDOW_GC_CMD_ID, null, DbgArb.getString(184), null,
            DbgArb.getInteger(185), DbgArb.getInstance(), 186, null, false);
    actionLogWindowGC.addController(this);
  }
  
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

  /**
   * Run configuration panel classes, resolved by name and cached the same way in registerPanels.
   */
  private static Class class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel;
  private static Class class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel;

  /**
   * Resolved by getExtensionID to look up this add-in's extension.
   */
  private static Class class$oracle$jdevimpl$runner$debug$JDebugger;

  /**
   * Creates the "View | Debugger" submenu
   */
  private void addViewDebuggerSubMenu()
  {
    // The submenu gets this instance as menu listener so the rest of its items are added on first
    // selection by menuSelected; only the first sorted view action is added now, enough to make
    // the submenu usable.
    Menubar  mbar = Ide.getMenubar();

    // add the "View | Debugger" submenu
    viewDebuggerSubMenu = mbar.createSubMenu(DbgArb.getString(56),
                                             DbgArb.getInteger(57),
                                             JDeveloperMenuConstants.WEIGHT_VIEW_DEBUGGER);
    viewDebuggerSubMenu.addMenuListener(this);

    // Add a place holder menu item so that the sub-menu is enabled.
    if (viewDebuggerActions.size() > 0)
    {
      viewDebuggerSubMenu.add(mbar.createMenuItem((IdeAction) viewDebuggerActions.get(0)));
    }

    mbar.add(viewDebuggerSubMenu, MenuManager.getJMenu("View"), JDeveloperMenuConstants.SECTION_VIEW_DEBUG_RUN);
  }
  
  private void addDebugMenu()
  {
    // Only the empty Debug menu is created here; menuSelected fills it the first time it opens.
    Menubar mbar = Ide.getMenubar();

    debugMenu = mbar.createMenu(DbgArb.getString(0),
                                DbgArb.getInteger(1),
                                JDeveloperMenuConstants.WEIGHT_DEBUG_MENU,
                                JDeveloperMenuConstants.SECTION_DEBUG_ADDINS);
    debugMenu.addMenuListener(this);
    
    mbar.add(debugMenu);
  }
  
  private void declareShortcuts()
  {
    // Loads accelerator definitions from a resource file found through this class's class loader.
    KeyStrokeContextRegistry k = Ide.getKeyStrokeContextRegistry();
    k.addAcceleratorDefinitionFile(getClass().getClassLoader(), "oracle/jdevimpl/runner/debug/accelerators.xml");
  }

  static String getExtensionID()
  {
    // Resolves this class by name on the first call and caches it, then asks the add-in manager
    // for the matching extension id.
    return AddinManager.getAddinManager().getExtensionIDForAddin(
      class$oracle$jdevimpl$runner$debug$JDebugger != null ? class$oracle$jdevimpl$runner$debug$JDebugger :
      (class$oracle$jdevimpl$runner$debug$JDebugger =
       class$("oracle.jdevimpl.runner.debug.JDebugger")));
  }

  private void initializeIDESettings()
  {
    // Stores a default settings object under each window's key in this extension's client
    // settings, but only when nothing is stored under that key yet, so saved settings survive
    // restarts.
    String extensionID =
      AddinManager.getAddinManager().getExtensionForAddin(this).getID();

    ClientSetting data =
      ClientSetting.findOrCreate(extensionID);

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

  private static void registerPanels()
  {
    // Register general root panel
    Navigable navigable;
    // Builds the debugger preferences tree: a root panel with one child per window, where the
    // breakpoints and monitors nodes each hold one further panel of their own. Each panel class is
    // resolved by name once and cached in its static field.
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
    // The second breakpoints panel hangs under the first breakpoints node, not under the root.
    navigable.addChildNavigable(childNav);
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
    // This monitors node is attached to the root only after its own child is added below.
    navigable = new Navigable(ext, clazz);

    ext = DbgArb.getString(798);
    clazz = class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$MonitorsWindowThreadsSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.MonitorsWindowThreadsSettingsPanel"));
    final Navigable childNav2 = new Navigable(ext, clazz);
    navigable.addChildNavigable(childNav2);

    topLevelNavigable.addChildNavigable(navigable);

    // Registers the finished tree at once, so every child must be attached before this call.
    IdeSettings.registerUI(topLevelNavigable);

    // Register run configuration sub panels
    ext = DbgArb.getString(874);
    clazz = class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel != null ?
      class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel :
      (class$oracle$jdevimpl$runner$debug$DebugConfigurationPanel =
      class$("oracle.jdevimpl.runner.debug.DebugConfigurationPanel"));
    navigable = new Navigable(ext, clazz);
    // topLevelNavigable is reused for a second, separate tree, which goes to the run configuration
    // panels instead of the preferences.
    topLevelNavigable = navigable;

    ext = DbgArb.getString(357);
    clazz = class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel != null ?
      class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel :
      (class$oracle$jdevimpl$runner$debug$RemoteDebugSettingsPanel =
      class$("oracle.jdevimpl.runner.debug.RemoteDebugSettingsPanel"));
    navigable = new Navigable(ext, clazz);
    topLevelNavigable.addChildNavigable(navigable);

    Runner.getRunner().addRunConfigurationToolNavigable(topLevelNavigable);
  }

  private void activeProjectChanged()
  {
    // Moves the observer registration from the previous workspace and project to the current ones,
    // then refreshes the run configuration list and the debug actions.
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

    updateRunConfigurationList();

    checkCommandsBecauseActiveProjectChanged();

    // Icons are swapped only when the workspace or project changed, or when the held array is
    // empty as it is after init: the old icons are hidden, the new lists fetched and shown, and
    // the breakpoints window updated if open.
    if(activeWorkspace != oldW || activeProject != oldP ||
       activeBreakpoints.length == 0)
    {
      Breakpoint.hideBreakpointIcons(activeBreakpoints);
      activeBreakpoints = Breakpoint.getBreakpoints(activeWorkspace,
                                                    activeProject);
      Breakpoint.showBreakpointIcons(activeBreakpoints);
      if(breakpointsWindow != null)
        breakpointsWindow.
          setBreakpoints(activeWorkspace, activeProject, activeBreakpoints);
    }
  }

  private void debugWindowSettingsChanged()
  {
    // The context submenu is added or removed only after the Debug menu is built; before that,
    // buildDebugMenu reads the setting itself.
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

    // Every connecting and running process updates its log-page toolbar to the new setting.
    boolean showToolbarInLogWindow = dbgSettings.isShowToolbarInLogWindow();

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
          if(debuggingProcess != null && live)
            debuggingProcess.setTracing();
        }
      };
    Runnable runOnceLater =
      new Runnable()
      {
        public void run()
        {
          checkCommandsBecauseTracingChanged();
        }
      };
    pauseAndInvoke(runWhilePaused, runOnceLater);

    // The classes window, when it exists, is told at once without waiting for the processes to
    // pause.
    ClassesWindow classesWindow = getClassesWindow(false);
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

  public void menuSelected(MenuEvent e)
  {
    // Each menu fills itself on its first selection and then stops listening, so these build
    // methods run at most once from here; their built flags guard them too.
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
    private void buildDebugMenu() {
        if (!debugMenuBuilt) {
            Menubar menubar = Ide.getMenubar();
            // A one-slot array lets the context of the last active view be fetched once and shared
            // by every updateIfNotVisible call below.
            Context[] ctx = {Ide.getMainWindow().getLastActiveView().getContext()};
            //  We need to call updateIfNotVisible() for all the actions that
            //  are added to the menu below, so that all items of the menu
            //  will look correct when the menu is about to be shown.
            updateIfNotVisible(actionDebugProject, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugProject,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_DEBUG_PROJECT),
                        debugMenu,
                        1.0F);
            updateIfNotVisible(actionDebugSelection, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugSelection,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_DEBUG_FILE),
                        debugMenu,
                        1.0F);
            updateIfNotVisible(actionDebugToggleBreakpoint, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugToggleBreakpoint,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_TOGGLE_BREAKPOINT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_BREAKPOINT);
            updateIfNotVisible(actionDebugPause, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugPause,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_PAUSE),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PAUSE_RESUME);
            updateIfNotVisible(actionDebugResume, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugResume,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_RESUME),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PAUSE_RESUME);
            updateIfNotVisible(actionDebugDetach, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugDetach,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_DETACH),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PAUSE_RESUME);
            updateIfNotVisible(actionDebugStepOver, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepOver,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_OVER),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugStepInto, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepInto,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_INTO),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugStepOut, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepOut,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_OUT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugStepToEndOfMethod, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugStepToEndOfMethod,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_STEP_TO_END_OF_METHOD),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugContinueStep, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugContinueStep,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_CONTINUE_STEP),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_STEP);
            updateIfNotVisible(actionDebugRunToCursor, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugRunToCursor,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_RUN_TO_CURSOR),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PRECISION);
            updateIfNotVisible(actionDebugSetNextStatement, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugSetNextStatement,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_SET_NEXT_STATEMENT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PRECISION);
            updateIfNotVisible(actionDebugShowIP, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugShowIP,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_FIND_EXECUTION_POINT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_PRECISION);
            updateIfNotVisible(actionDebugGC, ctx);
            menubar.add(menubar.
                        createMenuItem(actionDebugGC,
                                       JDeveloperMenuConstants.WEIGHT_DEBUG_GARBAGE_COLLECT),
                        debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_GARBAGE);
            // Construct skeleton for the context menu.
            debugContextSubMenu =
                menubar.createSubMenu(DbgArb.getString(83),
                                      DbgArb.getInteger(84));
            debugContextSubMenu.addMenuListener(this);
            JMenu subMenu =
                menubar.createSubMenu(DbgArb.getString(85),
                                      DbgArb.getInteger(86));
            // Only the breakpoints submenu is filled now; the other window submenus are added by
            // buildDebugContextSubMenu when the context submenu is first selected.
            BreakpointsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Control whether or not we actually show the context menu in
            // the main menu.
            if (dbgSettings.isContextMenusOnMainMenu()) {
                menubar.add(debugContextSubMenu,
                            debugMenu, JDeveloperMenuConstants.SECTION_DEBUG_GARBAGE);
                debugContextSubMenuAdded = true;
            }
            // Set only after the whole menu exists, so debugWindowSettingsChanged never touches a
            // half-built menu.
            debugMenuBuilt = true;
        }
    }
    private void buildViewDebuggerSubMenu() {
        if (!viewDebuggerSubMenuBuilt) {
            Menubar menubar = Ide.getMenubar();
            Context context = Ide.getMainWindow().getLastActiveView().getContext();
            //  We need to call update() for all the actions that are added to the
            //  menu below, so that all items of the menu will look correct when
            //  the menu is about to be shown.
            int size = viewDebuggerActions.size();
            // Starts at index 1 because addViewDebuggerSubMenu already added the first sorted
            // action as the placeholder.
            for (int i=1; i<size; i++)   // the first action is skipped
            {
                IdeAction action = (IdeAction)viewDebuggerActions.get(i);
                update(action, context);
                viewDebuggerSubMenu.add(menubar.createMenuItem(action));
            }
            viewDebuggerSubMenuBuilt = true;
            viewDebuggerActions = null; // release refs
        }
    }
    private static void buildDebugContextSubMenu() {
        // Adds one submenu per data window, each filled by that window's own static helper. It is
        // reached only through menuSelected on debugContextSubMenu, which buildDebugMenu creates.
        if (!debugContextSubMenuBuilt) {
            Menubar menubar = Ide.getMenubar();
            JMenu subMenu;
            // Threads
            subMenu =
                menubar.createSubMenu(DbgArb.getString(87),
                                      DbgArb.getInteger(88));
            ThreadsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Stack
            subMenu =
                menubar.createSubMenu(DbgArb.getString(89),
                                      DbgArb.getInteger(90));
            StackWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Smart data
            subMenu =
                menubar.createSubMenu(DbgArb.getString(95),
                                      DbgArb.getInteger(96));
            SmartWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Locals
            subMenu =
                menubar.createSubMenu(DbgArb.getString(91),
                                      DbgArb.getInteger(92));
            LocalsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Watch
            subMenu =
                menubar.createSubMenu(DbgArb.getString(93),
                                      DbgArb.getInteger(94));
            WatchWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Inspector
            subMenu =
                menubar.createSubMenu(DbgArb.getString(97),
                                      DbgArb.getInteger(98));
            InspectorWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Classes
            subMenu =
                menubar.createSubMenu(DbgArb.getString(99),
                                      DbgArb.getInteger(100));
            ClassesWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Heap
            subMenu =
                menubar.createSubMenu(DbgArb.getString(101),
                                      DbgArb.getInteger(102));
            HeapWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Monitors
            subMenu =
                menubar.createSubMenu(DbgArb.getString(103),
                                      DbgArb.getInteger(104));
            MonitorsWindow.addContextMenuToMainMenu(menubar, subMenu);
            debugContextSubMenu.add(subMenu);
            // Mark this as having been done.
            debugContextSubMenuBuilt = true;
        }
    }
    private void updateDebugProjectAction(IdeAction action) {
        // Enabled when canStartProcess(null) holds; the label includes the active project's short
        // label, or is the plain text when no project is active.
        action.setEnabled(canStartProcess(null));
        String name;
        if (activeProject != null) {
            String projectShortLabel = activeProject.getShortLabel();
            name = DbgArb.format(3, projectShortLabel);
        } else {
            name = DbgArb.getString(2);
        }
        action.putValue(IdeAction.NAME, name);
    }
    private void updateDebugSelectionAction(IdeAction action, Context context) {
        // Disabled with the plain label for remote debugging or profiling configurations and when
        // the run node is a project; otherwise enablement follows canStartProcess and the label
        // names the node only when the runner says it could be debugged.
        Project project = context.getProject();
        if ((project != null) &&
            RunConfiguration.getInstance(project).isRemoteDebuggingProfiling())
        {
            // It makes no sense to attempt to debug the selection in a
            // remote debugging scenario.
            action.setEnabled(false);
            action.putValue(IdeAction.NAME, DbgArb.getString(6));
            return;
        }
        Node node = RunProcess.getContextNodeForRun(context);
        if (node instanceof Project) {
            // It makes no sense to attempt to debug a project in a
            // "debug application" way.
            action.setEnabled(false);
            action.putValue(IdeAction.NAME, DbgArb.getString(6));
            return;
        }
        action.setEnabled(canStartProcess(context));
        String name;
        if ((node != null) &&
            Runner.getRunner().couldNodeBeRunnable(node,
                                                   DebuggingProcess.starterFactorySubClass)) {
            String nodeShortLabel = node.getShortLabel();
            name = DbgArb.format(7, nodeShortLabel);
        } else {
            name = DbgArb.getString(6);
        }
        action.putValue(IdeAction.NAME, name);
    }
    private void updateContextMenuDebugAction(IdeAction action, Context context) {
        // Needs both the runner's approval for debug actions in this context and canStartProcess.
        // When enabled for a remote debugging or profiling configuration, the connect label
        // replaces the normal one.
        boolean enabled = Runner.getRunner().enableRunDebugActions(context,DebuggingProcess.starterFactorySubClass) &&
                          canStartProcess(context);
        action.setEnabled(enabled);
        if (enabled) {
            Project project = context.getProject();
            if ((project != null) &&
                RunConfiguration.getInstance(project).isRemoteDebuggingProfiling()) {
                // In a remote debugging scenario, we do a "connect" instead
                // of actually starting the debug node.  Change the name.
                // (This scenario must be up to date with relevent code in
                // updateDebugSelectionAction().)
                action.putValue(IdeAction.NAME,
                                DbgArb.getString(114));
                return;
            }
        }
        action.putValue(IdeAction.NAME, DbgArb.getString(113));
    }
    private void updateDebugActions() {
        // Only do work for the actions that are visible.
        Context[] ctx = {null};
        updateIfVisible(actionDebugProject, ctx);
        updateIfVisible(actionDebugSelection, ctx);
    }
    private boolean isActionVisible(IdeAction action) {
        // IdeAction.isVisible() doesn't tell whether an action is showing,
        // so the actions that may be showing are recognized by command id.
        int cmdId = action.getCommandId();
        // Of the two actions updateDebugActions passes, only the debug project action is in this
        // list; debug selection, run to cursor and set next statement are not, so updateIfVisible
        // skips them and updateIfNotVisible updates them.
        return (  cmdId == DEBUG_PROJECT_CMD_ID
               || cmdId == DEBUG_RESUME_CMD_ID
               || cmdId == DEBUG_STEPOVER_CMD_ID
               || cmdId == DEBUG_STEPINTO_CMD_ID
               || cmdId == DEBUG_STEPOUT_CMD_ID
               || cmdId == DEBUG_STEPTOENDOFMETHOD_CMD_ID
               || cmdId == DEBUG_PAUSE_CMD_ID
               || cmdId == DEBUG_RESET_CMD_ID
               || cmdId == DEBUG_GC_CMD_ID
               || cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID
               || cmdId == LOG_WINDOW_SHOWIP_CMD_ID
               || cmdId == LOG_WINDOW_RESUME_CMD_ID
               || cmdId == LOG_WINDOW_STEPOVER_CMD_ID
               || cmdId == LOG_WINDOW_STEPINTO_CMD_ID
               || cmdId == LOG_WINDOW_STEPOUT_CMD_ID
               || cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID
               || cmdId == LOG_WINDOW_PAUSE_CMD_ID
               || cmdId == LOG_WINDOW_RESET_CMD_ID
               || cmdId == LOG_WINDOW_GC_CMD_ID);
    }
    private void updateIfVisible(IdeAction action, Context[] ctx) {
        // Fills ctx[0] from the last active view only when it is still empty, so a chain of calls
        // sharing the array reads the context once; a pre-filled slot, as in
        // checkCommandsForTopLogPage, is used as given.
        if (isActionVisible(action)) {
            if (ctx[0] == null)
                ctx[0] = Ide.getMainWindow().getLastActiveView().getContext();
            update(action, ctx[0]);
        }
    }
    private void updateIfNotVisible(IdeAction action, Context[] ctx) {
        // The opposite filter, used while building the Debug menu so that actions not refreshed by
        // updateIfVisible are brought up to date before the menu shows.
        if (!isActionVisible(action)) {
            if (ctx[0] == null)
                ctx[0] = Ide.getMainWindow().getLastActiveView().getContext();
            update(action, ctx[0]);
        }
    }
    private void checkCommandsBecauseActiveProjectChanged() {
        updateDebugActions();
    }
    private void checkCommandsBecauseActiveViewChanged() {
        updateDebugActions();
        // We also need to update the RunToCursor action here, as it's
        // also possible for it to change contexts when the active
        // view changes.
        Context[] ctx = {null};
        updateIfVisible(actionDebugRunToCursor, ctx);
        // SetNextStatement also may have changed
        updateIfVisible(actionDebugSetNextStatement, ctx);
        checkCommandsForTopLogPage();
    }
    private void checkCommandsBecauseViewSelectionChanged() {
        updateDebugActions();
    }
    private void checkCommandsBecauseCursorMoved() {
        // Debugging-specific actions only need to be updated if there is
        // a debugging process that might use them.
        if (activeDebuggingProcess != null) {
            Context[] ctx = {null};
            // Cursor moved changes the position to run-to-cursor
            updateIfVisible(actionDebugRunToCursor, ctx);
            // We also need to update the SetNextStatement action here, as
            // it's also possible for it to change contexts when the
            // cursor position changes.
            updateIfVisible(actionDebugSetNextStatement, ctx);
        }
    }
    private boolean shouldProvideToolTip() {
        // We're "up" if there's an active debugging process and it's stopped.
        if ((duringClassRedefinition == 0) &&
            (activeDebuggingProcess != null) &&
            activeDebuggingProcess.isStopped() &&
            dbgSettings.isShowToolTipInCodeEditor()) {
            return true;
        }
        return false;
    }
    private void updateToolTipProvider() {
        boolean should = shouldProvideToolTip();
        // Acts only when the wanted state differs from the current one, so repeated calls never
        // register this provider twice on the same editor.
        if (isToolTipProvider != should) {
            isToolTipProvider = should;
            // We need a current list of known code editors.
            CodeEditor[] ceditors = SourceIcon.getOpenCodeEditors();
            if (isToolTipProvider) {
                for (int i = (ceditors.length - 1); i >= 0; i--) {
                    ceditors[i].addCEToolTipProvider(this);
                }
            }
            else {
                // Turning tool tips off also clears the evaluator's state before unregistering
                // from every open editor.
                if (toolTipEvaluator != null) {
                    toolTipEvaluator.clearEvaluator();
                }
                for (int i = (ceditors.length - 1); i >= 0; i--) {
                    ceditors[i].removeCEToolTipProvider(this);
                }
            }
        }
    }
    private void checkCommandsBecauseActiveDebuggingProcessChanged() {
        // First update whether or not we should be provding a
        // CodeEditor ToolTip.
        updateToolTipProvider();
        // Only do work for the actions that are visible.
        Context[] ctx = {null};
        // Refreshes the control and step commands after the active process changes; through the
        // visibility filter, only resume, the source steps, step out, step to end of method,
        // pause, reset and GC are actually updated.
        updateIfVisible(actionDebugPause, ctx);
        updateIfVisible(actionDebugResume, ctx);
        updateIfVisible(actionDebugDetach, ctx);
        updateIfVisible(actionDebugReset, ctx);
        updateIfVisible(actionDebugStepOver, ctx);
        updateIfVisible(actionDebugStepOverBC, ctx);
        updateIfVisible(actionDebugStepInto, ctx);
        updateIfVisible(actionDebugStepIntoBC, ctx);
        updateIfVisible(actionDebugStepOut, ctx);
        updateIfVisible(actionDebugStepToEndOfMethod, ctx);
        updateIfVisible(actionDebugContinueStep, ctx);
        updateIfVisible(actionDebugRunToCursor, ctx);
        updateIfVisible(actionDebugSetNextStatement, ctx);
        updateIfVisible(actionDebugShowIP, ctx);
        updateIfVisible(actionDebugGC, ctx);
    }

  /**
   * This is called when the state of a debugging process changes.
   */
  void checkCommandsBecauseDebuggingProcessStateChanged(
    DebuggingProcess debuggingProcess) {
    // A state change of any other process only affects the log-page actions checked below.
    if (debuggingProcess == activeDebuggingProcess) {
      updateToolTipProvider();

      Context[] context = new Context[1];
      updateIfVisible(actionDebugPause, context);
      updateIfVisible(actionDebugResume, context);
      updateIfVisible(actionDebugDetach, context);
      updateIfVisible(actionDebugReset, context);
      updateIfVisible(actionDebugStepOver, context);
      updateIfVisible(actionDebugStepOverBC, context);
      updateIfVisible(actionDebugStepInto, context);
      updateIfVisible(actionDebugStepIntoBC, context);
      updateIfVisible(actionDebugStepOut, context);
      updateIfVisible(actionDebugStepToEndOfMethod, context);
      updateIfVisible(actionDebugContinueStep, context);
      updateIfVisible(actionDebugRunToCursor, context);
      updateIfVisible(actionDebugSetNextStatement, context);
      updateIfVisible(actionDebugShowIP, context);
      updateIfVisible(actionDebugGC, context);
    }

    checkCommandsForTopLogPage();
  }


  /**
   * Enables/disables the debugger actions based on the state of the run
   * log page at the top of the Log window.
   */
  private void checkCommandsForTopLogPage() {
    LogPage logPage = LogManager.getIdeLogWindow().getPage();
    if (!(logPage instanceof RunLogPage)) {
      return;
    }
    Context[] context = new Context[1];
    // Uses the log page's own context rather than the last active view's.
    context[0] = logPage.getLogPageView().getContext();

    DebuggingProcess connectingDebuggingProcess =
      findDebuggingProcess((RunLogPage)logPage, true);
    // Cancel is refreshed only for a connecting process, and the stepping set only for a running
    // one, matching the buttons each kind of process gets on its toolbar.
    if (connectingDebuggingProcess != null) {
      updateIfVisible(actionLogWindowCancelDebugConnection, context);
    }

    DebuggingProcess debuggingProcess =
      findDebuggingProcess((RunLogPage)logPage, false);
    if (debuggingProcess != null) {
      updateIfVisible(actionLogWindowShowIP, context);
      updateIfVisible(actionLogWindowResume, context);
      updateIfVisible(actionLogWindowStepOver, context);
      updateIfVisible(actionLogWindowStepInto, context);
      updateIfVisible(actionLogWindowStepOut, context);
      updateIfVisible(actionLogWindowStepToEndOfMethod, context);
      updateIfVisible(actionLogWindowPause, context);
      updateIfVisible(actionLogWindowReset, context);
      updateIfVisible(actionLogWindowGC, context);
    }
  }


  /**
   * This is called when tracing changes.
   */
  private void checkCommandsBecauseTracingChanged() {
    // Only the step commands are rechecked here, followed by the top log page's actions.
    Context[] context = new Context[1];

    updateIfVisible(actionDebugStepOver, context);
    updateIfVisible(actionDebugStepOverBC, context);
    updateIfVisible(actionDebugStepInto, context);
    updateIfVisible(actionDebugStepIntoBC, context);
    updateIfVisible(actionDebugStepToEndOfMethod, context);

    checkCommandsForTopLogPage();
  }

  /**
   * Returns true if we can start a debugging process.
   */
  private boolean canStartProcess(Context context) {
    // Don't allow debugging if the compiler is busy.
    oracle.ide.compiler.Compiler compiler =
      oracle.ide.compiler.Compiler.getCompiler();
    if (compiler != null) {
      if (compiler.isBusy(null)) {
        return false;
      }
    }
    // A context whose run node is its own project is treated like no context. With no context, an
    // active project is enough; with neither, the node of the last active view must be debuggable.
    if (context != null) {
      Node n = RunProcess.getContextNodeForRun(context);
      if (n != null && n instanceof Project &&
          n == context.getProject()) {
        context = null;
      }
    }

    boolean contextOk = false;
    if (context != null) {
      contextOk = isContextNodeRunnable(context);
    }
    else {
      if (activeProject != null) {
        contextOk = true;
      }
      else {
        Context activeContext = new Context(Ide.getMainWindow().getLastActiveView().
                                            getContext());
        if (activeContext != null) {
          contextOk = isContextNodeRunnable(activeContext);
        }
      }
    }
    return contextOk;
  }

  /**
   * Returns true if the node associated with context can be debugged.
   */
  private boolean isContextNodeRunnable(Context context) {
    Node n;
    // The runner decides, given the debugging starter factory class, whether the node could be run
    // under the debugger.
    n = RunProcess.getContextNodeForRun(context);
    if (n != null && Runner.getRunner().couldNodeBeRunnable(n,
      DebuggingProcess.starterFactorySubClass)) {
      return true;
    }
    return false;
  }

  /**
   * Start debugging the node in context.
   */
  private void startProcess(Context context) {
    // Creation and start are split so createDebuggingProcess can normalise the context first.
    DebuggingProcess debuggingProcess = createDebuggingProcess(context);
    debuggingProcess.start();
  }

  /**
   * Creates a new DebuggingProcess but does not actually start debugging.
   */
  private DebuggingProcess createDebuggingProcess(Context context) {
    // If the context node is the active project, use a null context.
    if (activeProject != null && context != null && RunProcess.getContextNodeForRun(
      context) == activeProject) {
      context = null;
    }
    if (context != null) {
      Workspace workspace = context.getWorkspace();
      Project project = context.getProject();
      // A context missing its workspace or its project gets both from the active ones, so the pair
      // never mixes two sources. The passed Context is changed in place.
      if (workspace == null || project == null) {
        workspace = activeWorkspace;
        project = activeProject;
      }
      context.setWorkspace(workspace);
      context.setProject(project);
    }
    return new DebuggingProcess(context);
  }

  // ******************** Running **************************
  /**
   * Can we stop listening on a debugging process right now?
   */
  private boolean canStopListening(Context context) {
    Element[] selection = context.getSelection();
    // An empty or missing selection disables the command.
    if (selection == null || selection.length <= 0) {
      return false;
    }

    // All the selected elements must be debugging listeners.
    for (int i = selection.length - 1; i >= 0; i--) {
      Element element = selection[i];
      if (!(element instanceof DebuggingListener)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Stop listening on the selected debugging listeners.
   */
  private void stopListening(Context context) {
    Element[] selection = context.getSelection();
    if (selection == null || selection.length <= 0) {
      return;
    }

    // Elements that are not listeners are skipped here, whereas canStopListening refuses the whole
    // selection if any is present.
    for (int i = selection.length - 1; i >= 0; i--) {
      Element element = selection[i];

      if (element instanceof DebuggingListener) {
        DebuggingListener debuggingListener = (DebuggingListener)element;
        debuggingListener.stopListening();
      }
    }
  }

  /**
   * Can we detach the debugger from the process right now?
   */
  private boolean canDetachDebugger(Context context) {
    Element[] selection = context.getSelection();
    if (selection == null || selection.length <= 0) {
      return false;
    }

    // Every selected element must be a process that can detach; one failing element disables the
    // command.
    for (int i = selection.length - 1; i >= 0; i--) {
      Element element = selection[i];
      if (!(element instanceof DebuggingProcess)) {
        return false;
      }
      DebuggingProcess debuggingProcess = (DebuggingProcess)element;
      if (!debuggingProcess.canDetach()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Detach the debugger from the selected debugging processes that allow it.
   */
  private void detachDebugger(Context context) {
    Element[] selection = context.getSelection();
    if (selection == null || selection.length <= 0) {
      return;
    }

    // Processes that cannot detach are skipped, so a mixed selection detaches the others.
    for (int i = selection.length - 1; i >= 0; i--) {
      Element element = selection[i];

      if (element instanceof DebuggingProcess) {
        DebuggingProcess debuggingProcess = (DebuggingProcess)element;
        if (debuggingProcess.canDetach()) {
          debuggingProcess.detach();
        }
      }
    }
  }

  // ******************** Data View **************************
  BreakpointsWindow getBreakpointsWindow(boolean forceCreate) {
    // With forceCreate false this only returns the current window, possibly null; with true it
    // creates one from the active workspace, project and breakpoints.
    if (breakpointsWindow == null && forceCreate) {
      breakpointsWindow = new BreakpointsWindow(activeWorkspace, activeProject,
        activeBreakpoints);
    }

    return breakpointsWindow;
  }

  ThreadsWindow getThreadsWindow(boolean forceCreate) {
    // forceCreate false never creates; a new threads window is linked to an existing stack window.
    if (threadsWindow == null && forceCreate) {
      threadsWindow = new ThreadsWindow();
      // Link a stack window that already exists.
      if (stackWindow != null) {
        threadsWindow.setStackWindow(stackWindow);
      }
    }

    return threadsWindow;
  }

  StackWindow getStackWindow(boolean forceCreate) {
    // Getting the threads window first, with the same flag, means a forced stack window always has
    // a threads window to cross-link with.
    getThreadsWindow(forceCreate);

    if (stackWindow == null && forceCreate) {
      stackWindow = new StackWindow();

      // Cross link the threadsWindow and stackWindow
      if (threadsWindow != null) {
        threadsWindow.setStackWindow(stackWindow);
      }

      // Link locals and watch windows that already exist.
      if (localsWindow != null) {
        stackWindow.setLocalsWindow(localsWindow);
      }

      if (watchWindow != null) {
        stackWindow.setWatchWindow(watchWindow);
      }
    }

    return stackWindow;
  }

  SmartWindow getSmartWindow(boolean forceCreate) {
    if (smartWindow == null && forceCreate) {
      smartWindow = new SmartWindow();

      // A window created while a process is active is handed to that process at once.
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.smartWindowCreated(smartWindow);
      }

    }

    return smartWindow;
  }

  LocalsWindow getLocalsWindow(boolean forceCreate) {
    // Chained creation: a forced locals window forces the stack window, which forces the threads
    // window, so all three exist and are linked.
    getStackWindow(forceCreate);

    if (localsWindow == null && forceCreate) {
      localsWindow = new LocalsWindow();
      // Link the new locals window to the stack window.
      if (stackWindow != null) {
        stackWindow.setLocalsWindow(localsWindow);
      }

    }

    return localsWindow;
  }

  WatchWindow getWatchWindow(boolean forceCreate) {
    // A forced watch window forces the stack and threads windows first, as for locals.
    getStackWindow(forceCreate);

    if (watchWindow == null && forceCreate) {
      watchWindow = new WatchWindow();

      // Link the new watch window to the stack window.
      if (stackWindow != null) {
        stackWindow.setWatchWindow(watchWindow);
      }
    }

    return watchWindow;
  }

  ClassesWindow getClassesWindow(boolean forceCreate) {
    if (classesWindow == null && forceCreate) {
      classesWindow = new ClassesWindow();

      // A classes window created while a process is active is handed to that process at once, like
      // the smart window.
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.classesWindowCreated(classesWindow);
      }

    }

    return classesWindow;
  }

  HeapWindow getHeapWindow(boolean forceCreate) {
    if (heapWindow == null && forceCreate) {
      heapWindow = new HeapWindow();

      // Same hand-over to the active process as the other lazily created data windows.
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.heapWindowCreated(heapWindow);
      }

    }

    return heapWindow;
  }

  MonitorsWindow getMonitorsWindow(boolean forceCreate) {
    if (monitorsWindow == null && forceCreate) {
      monitorsWindow = new MonitorsWindow();

      // Same hand-over to the active process; viewMonitors decides whether the window floats or
      // docks.
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.monitorsWindowCreated(monitorsWindow);
      }

    }

    return monitorsWindow;
  }

  // ******************** Watches *****************************
  /**
   * Add a watch to the watch window. The watch window is shown and
   * created before the watch is added.
   * @param expression
   */
  public EvaluatorItem addWatch(Object expression) {
    // viewWatches already creates and shows the window, so the get below returns the same window
    // and the watch is added to a visible window.
    viewWatches();
    getWatchWindow(true);
    return watchWindow.addWatch(expression);
  }

  public boolean removeWatch(EvaluatorItem ei) {
    // Creates the window if needed, so removal never runs against a missing window.
    getWatchWindow(true);
    return watchWindow.removeWatch(ei);
  }

  // ******************** Inspectors **************************
  public InspectorWindow inspect(Object expression) {
    // Each inspect opens a new window under a fresh id and floats it.
    String windowId = InspectorWindow.getNewInspectorWindowId();
    InspectorWindow inspectorWindow =
      new InspectorWindow(windowId, expression);
    addInspectorWindow(inspectorWindow, true);
    return inspectorWindow;
  }

  private void addInspectorWindow(InspectorWindow inspectorWindow, boolean updateLayout) {
    // Registers the window, links it with the stack window, created if needed, and floats it only
    // when updateLayout is true; getInspectorWindow passes false for windows it creates during
    // lookup.
    if (inspectorWindows == null) {
      inspectorWindows = new ArrayList();
    }

    inspectorWindows.add(inspectorWindow);

    // The inspector window and stack window cross-link to each other.
    getStackWindow(true);

    stackWindow.newInspectorWindow(inspectorWindow);

    // Only float the window when asked to.
    if (updateLayout) {
      debugDockableFactory.floatWindow(inspectorWindow);
    }

  }

  InspectorWindow getInspectorWindow(String windowId) {
    // Finds a known window by id; an unknown id gets a new window with no expression, registered
    // but not floated.
    if (inspectorWindows != null) {
      for (Iterator i = inspectorWindows.iterator(); i.hasNext(); ) {
        InspectorWindow inspectorWindow =
          (InspectorWindow)i.next();
        if (windowId.equals(inspectorWindow.getId())) {
          return inspectorWindow;
        }
      }
    }

    // The inspector window was NOT in the list of inspector windows.
    // Add it now, without floating it.
    InspectorWindow inspectorWindow = new InspectorWindow(windowId, null);
    addInspectorWindow(inspectorWindow, false);

    return inspectorWindow;
  }

  void removeInspectorWindow(InspectorWindow inspectorWindow) {
    // Does nothing if no inspector was ever added; otherwise the window is also told to remove its
    // inspector.
    if (inspectorWindows != null) {
      inspectorWindows.remove(inspectorWindow);
      inspectorWindow.removeInspector();
    }
  }

  Iterator getInspectorWindows() {
    // Iterates over a copy, so callers can add or remove inspectors while iterating.
    List clone;
    if (inspectorWindows != null) {
      clone = (List)((ArrayList)inspectorWindows).clone();
    }
    else {
      clone = new ArrayList();

    }
    return clone.iterator();
  }

  // ******************** Status **************************
  DebuggingProcess[] getDebuggingProcessesForBreakpoint(Breakpoint bp) {
    // Collects each running process whose workspace and project breakpoint lists contain bp; the
    // break means each process is added at most once.
    List list = new ArrayList();

    if (debuggingProcesses != null) {
      Iterator it = debuggingProcesses.iterator();
      while (it.hasNext()) {
        DebuggingProcess debuggingProcess = (DebuggingProcess)it.next();
        List breakpoints[] =
          Breakpoint.getBreakpoints(debuggingProcess.getWorkspace(),
                                    debuggingProcess.getProject());

        int length = breakpoints.length;

        for (int i = 0; i < length; i++) {
          if (breakpoints[i].contains(bp)) {
            list.add(debuggingProcess);
            break;
          }
        }
      }
    }

    return (DebuggingProcess[]) list.toArray(new DebuggingProcess[list.size()]);
  }

  // ******************** Breakpoints **************************

  /**
   * Add a new breakpoint to its owner and activate it. If tracing would
   * keep the breakpoint from being hit, offer to edit the tracing settings.
   * @param bp
   * @param runOnceLater runnable which is queued up to be run once the
   *                      breakpoint is added to the VM
   */
  void addBreakpoint(Breakpoint bp,
                            Runnable runOnceLater) {
    // The breakpoint is registered with its owner and put first; the tracing check that follows
    // only decides whether to offer the tracing dialog and never undoes the addition.
    Breakpoint.addBreakpointToOwner(bp, true);
    bp.putBreakpoint(runOnceLater);

    String classOrPackage1 = null;
    String classOrPackage2 = null;
    int bpType = bp.getType();

    if (bpType == 0) {
      // For a file/line breakpoint, the first classname or package to check is
      // the package, and the second is package.file, without extension.
      classOrPackage1 = bp.getPackage();
      // For file Foo.java in package a.b the names checked are a.b and a.b.Foo; everything from
      // the first dot of the file name on is dropped.
      String file = bp.getFile();
      int dot = file.indexOf('.');
      if (dot != -1) {
        file = file.substring(0, dot);
      }
      classOrPackage2 = classOrPackage1 + "." + file;
    }
    else if (bpType == 1) {
      // For a method breakpoint, the classname to check is the method name
      // without the method specifier.
      String method = bp.getMethod();
      // For method a.b.C.run the class checked is a.b.C; a method with no dot leaves nothing to
      // check.
      int lastDot = method.lastIndexOf('.');
      if (lastDot != -1) {
        classOrPackage1 = method.substring(0, lastDot);
      }
    }
    else if (bpType == 4) {
      // For a class breakpoint, the classname to check is the class name.
      classOrPackage1 = bp.getClassName();
    }

    // Pop up a dialog to offer to fix tracing if we have something to check,
    // and tracing can be set right now.
    if ((classOrPackage1 != null || classOrPackage2 != null)
        && (activeDebuggingProcess == null 
          || activeDebuggingProcess.canSetTracing())) {

      // The dialog is offered only when tracing can be changed now: with no active process, or one
      // that reports it can set tracing.
      DebugConfiguration debugConfiguration = null;
      // Use the active process's configuration if there is one.
      if (activeDebuggingProcess != null) {
        debugConfiguration = activeDebuggingProcess.getDebugConfiguration();
      }
      // Otherwise, try the active project's configuration.
      else if (activeProject != null) {
        debugConfiguration = DebugConfiguration.getInstance(activeProject);
      }

      if (debugConfiguration != null) {
        // Try to match the class/package to be added using the tracing lists.
        List tracingIncludeList = debugConfiguration.getTracingIncludeList();
        List tracingExcludeList = debugConfiguration.getTracingExcludeList();

        // The dialog is offered when either name is not debuggable under the include and exclude
        // lists.
        if (
            (classOrPackage1 != null
             && !DebugShared.isClassOrPackageDebuggable(classOrPackage1,
                           tracingIncludeList, tracingExcludeList))
            || (classOrPackage2 != null
                && !DebugShared.isClassOrPackageDebuggable(classOrPackage2,
                           tracingIncludeList, tracingExcludeList))) {

          // The class or package is not debuggable with the current tracing
          // settings, so offer to open the tracing dialog.
          RunConfiguration runConfiguration =
            debugConfiguration.getRunConfiguration();
          // The message is assembled from resource pieces; the part naming the configuration again
          // is added only for a configuration that is not custom.
          String message =
            DbgArb.format(860,
                          runConfiguration.getName(),
                          DbgArb.getString(19));

          message =
              message + DbgArb.getString(861);

          if (!runConfiguration.isCustom()) {
            message =
                message + DbgArb.format(
                    862,
                    runConfiguration.getName());
          }

          message =
              message + DbgArb.getString(863);

          String title =
              DbgArb.getString(864);
          // A positive answer opens the tracing dialog for the same configuration.
          boolean answer = MessageDialog.confirm(Ide.getMainWindow(), message, title, null);

          if (answer) {
            TracingPanel.showTracingDialog(debugConfiguration);
          }
        }

      }
    }

  }

  /**
   * Updates the breakpoint window if it's open.
   */
  void updateBreakpointsWindow() {
    if (breakpointsWindow != null) {
      breakpointsWindow.everythingChanged();
    }
  }


  /**
   * Updates a portion of the breakpoints window if it's open.
   */
  void updateBreakpointsWindowDescription() {
    if (breakpointsWindow != null) {
      breakpointsWindow.breakpointDescriptionChanged();
    }
  }

  /**
   * Updates a portion of the breakpoints window if it's open.
   */
  void updateBreakpointsWindowStatus() {
    if (breakpointsWindow != null) {
      breakpointsWindow.breakpointStatusChanged();
    }
  }


  /**
   * Updates a portion of the breakpoints window if it's open.
   */
  void updateBreakpointsWindowInstanceFilters() {
    if (breakpointsWindow != null) {
      breakpointsWindow.breakpointInstanceFiltersChanged();
    }
  }


  /**
   * Can we find a breakpoint that matches the icon to the best degree that we
   * can?
   * Note that the type MUST match. For instance, don't return an exceptions
   * breakpoint if the watchpoint icon is clicked, and vice-versa.
   *
   * @param codeEditor
   * @param line the line of the click
   * @param watchpoint whether to look for watchpoints only, non-watchpoints
   *                   only, or (if null) any breakpoint
   */
  private Breakpoint findBreakpointByIconLocation(CodeEditor codeEditor, int line,
    Boolean watchpoint) {
    Breakpoint possible = null;

    // A null owner URL means global scope, so the first matching breakpoint wins. Otherwise a
    // match owned by another URL is kept only as a fallback, and the last such fallback seen is
    // returned when no exact owner match exists.
    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);

    // Try to find a breakpoint that matches the conditions exactly.

    for (int i = 0, length = activeBreakpoints.length; i < length; i++) {

      List breakpoints = activeBreakpoints[i];

      for (Iterator it = breakpoints.iterator(); it.hasNext(); ) {
        Breakpoint breakpoint = (Breakpoint)it.next();

        // Watchpoints are type 6: TRUE keeps only watchpoints, FALSE drops them, null keeps both.
        if (
            watchpoint != null
            && (watchpoint.booleanValue() ?
                (breakpoint.getType() != 6) :
                (breakpoint.getType() == 6))) {

          continue;
        }

        if (!breakpoint.matchesIconLocation(codeEditor, line)) {
          continue;
        }

        if (ownerURL == null ||
            URLFileSystem.equals(ownerURL, breakpoint.getOwnerURL())) {

          return breakpoint;
        }
        else {
          // This breakpoint appears to meet the need, but the URL
          // does not match what we are looking for.  Save it and
          // continue to look for an exact match.
          possible = breakpoint;
        }
      }
    }

    return possible;
  }

  /**
   * If a breakpoint exists at the clicked line, remove it; otherwise create
   * a new breakpoint there.
   * @param context
   * @param codeEditor
   * @param line
   */
  private void toggleBreakpoint(Context context, CodeEditor codeEditor, int line) {
    // Only non-watchpoints count here, so clicking a line that has just a watchpoint adds a
    // breakpoint next to it.
    Breakpoint breakpoint = findBreakpointByIconLocation(codeEditor, line,
      Boolean.FALSE);

    if (breakpoint != null) {
      // The click occurred on a breakpoint, so remove it.
      breakpoint.removeBreakpoint();
      updateBreakpointsWindow();
    }
    else {
      // The click occurred on an open space, so create a new breakpoint

      createBreakpoint(context, line);
    }
  }

  /**
   * Create a new breakpoint at line in the node specified in context.
   * @param context
   * @param line
   */
  private void createBreakpoint(Context context, int line) {
    Breakpoint breakpoint = null;

    // The owner follows the breakpoint scope setting, as getNewBreakpointOwnerURL decides.
    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);

    Node node = context.getNode();
    if (node != null) {
      // Packaged sources get a type 0 breakpoint keyed by package, file name and line, created
      // only when both package and a non-empty file name are known; any other node gets a type 5
      // breakpoint keyed by the node's URL.
      if (usePackageFileLine(node)) {
        // Create a package/file/line breakpoint.
        String pkg = Source.getPackageFromNode(node, context.getProject());
        String file = Source.getFilenameFromNode(node);
        if (pkg != null && file != null && file.length() > 0) {
          breakpoint = new Breakpoint(ownerURL, 0, pkg,
            file, line);
        }
      }
      else {
        // Create a breakpoint on the node's URL.
        URL url = node.getURL();
        breakpoint = new Breakpoint(ownerURL, 5, url, line);
      }

      // With the breakpoints window open the new breakpoint goes through the window; otherwise it
      // is added directly with no callback.
      if (breakpoint != null) {
        if (breakpointsWindow != null) {
          breakpointsWindow.addNewBreakpoint(breakpoint);
        }
        else {
          addBreakpoint(breakpoint, null);
        }
      }
    }
  }

  Breakpoint findWatchpoint(String className, String fieldName) {
    // Matches type 6 breakpoints by exact class and field name. With a scope URL, a match owned
    // elsewhere is only a fallback, as in findBreakpointByIconLocation.
    Breakpoint possible = null;
    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);
    int length = activeBreakpoints.length;
    for (int i = 0; i < length; i++) {
      Iterator it = activeBreakpoints[i].iterator();
      while (it.hasNext()) {
        Breakpoint bp = (Breakpoint)it.next();
        if (bp.getType() == 6) { // watchpoint
          if (bp.getClassName().equals(className)) {
            if (bp.getFieldName().equals(fieldName)) {
              if (ownerURL != null) {
                if (!URLFileSystem.equals(ownerURL, bp.getOwnerURL())) {
                  possible = bp;
                  continue;
                }
              }
              return bp;
            }
          }
        }
      }
    }
    return possible;
  }

  private void createWatchpoint(String className, String fieldName) {
    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);
    // Uses the same owner URL rule as file and line breakpoints.
    Breakpoint bp = new Breakpoint(ownerURL, 6, className, fieldName, false, true);
    if (breakpointsWindow != null) {
      breakpointsWindow.addNewBreakpoint(bp);
    } else {
      addBreakpoint(bp, null);
    }
  }

  private void toggleWatchpoint(String className, String fieldName) {
    // Removes the watchpoint on the field if one exists and refreshes the breakpoints window;
    // otherwise creates one.
    Breakpoint bp = findWatchpoint(className, fieldName);
    if (bp != null) { // watchpoint on that field
      bp.removeBreakpoint(); // remove it
      updateBreakpointsWindow();
    } else { // does not exist
      createWatchpoint(className, fieldName); // create
    }
  }

  static URL getNewBreakpointOwnerURL(Workspace workspace, Project project) {
    // Scope workspace gives the workspace URL and scope project the project URL, unless that
    // object is missing or is the IDE's default one; every other case gives null, meaning global
    // scope.
    String bpScope = BreakpointsWindowSettings.getInstance().getBreakpointScope();
    if (bpScope.equals("workspace") && (workspace != null) && (workspace != Ide.getDefaultWorkspace())) {
      return workspace.getURL();
    }
    if (bpScope.equals("project") && (project != null) && (project != Ide.getDefaultProject())) {
      return project.getURL();
    }
    return null; // means global scope
  }

  static boolean usePackageFileLine(Node node) {
    // Only PackagedSource nodes get package, file and line breakpoints.
    if (node instanceof PackagedSource) {
      return true;
    } else {
      return false;
    }
  }

  void breakpointHasBeenPut(Breakpoint bp, DebugBreakpoint dbp) {
    // The map is created on the first put and never dropped here.
    if (breakpointForDebugBreakpoint == null) {
      breakpointForDebugBreakpoint = new HashMap();
    }
    breakpointForDebugBreakpoint.put(dbp, bp);
  }

  void breakpointHasBeenRemoved(Breakpoint bp, DebugBreakpoint dbp) {
    // Relies on breakpointHasBeenPut having created the map before any removal.
    breakpointForDebugBreakpoint.remove(dbp);
  }

  Breakpoint findBreakpoint(DebugBreakpoint dbp) {
    if (breakpointForDebugBreakpoint != null) {
      return (Breakpoint)breakpointForDebugBreakpoint.get(dbp);
    }
    return null;
  }

  void breakpointChanged(DebugBreakpoint dbp, DebuggingProcess debuggingProcess) {
    // Change events for VM breakpoints missing from the map are ignored.
    Breakpoint bp = findBreakpoint(dbp);
    if (bp != null) {
      bp.changed(dbp, debuggingProcess);
      updateBreakpointsWindow();
    }
  }

  void viewBreakpoints() {
    DockUtil.showDockableWindow(getBreakpointsWindow(true));
  }

  void viewWatches() {
    DockUtil.showDockableWindow(getWatchWindow(true));
  }

  void viewHeap() {
    DockUtil.showDockableWindow(getHeapWindow(true));
  }

  void viewMonitors() {
    // The first time no dockable is registered under the monitors view id, the window is floated;
    // later calls just show it where it is.
    boolean firstTime = (DockStation.getDockStation().getDockable(new ViewId("Debugger.MonitorsWindow")) == null);
    DockableWindow dw = getMonitorsWindow(true);
    if (firstTime) {
      debugDockableFactory.floatWindow(dw);
    } else {
      DockUtil.showDockableWindow(dw);
    }
  }

  void listenerStarted(DebuggingListener debuggingListener) {
    // The list is created on the first listener; listenerStopped expects it to exist.
    if (debuggingListeners == null) {
      debuggingListeners = new ArrayList<DebuggingListener>();
    }
    debuggingListeners.add(debuggingListener);
  }

  void listenerStopped(DebuggingListener debuggingListener) {
    debuggingListeners.remove(debuggingListener);
  }

  void debuggingProcessCreated() {
    // Runs its body once per instance: creates the process actions and registers the default Java
    // smart data and tool tip providers.
    if (firstDebuggingProcessCreated) {
      firstDebuggingProcessCreated = false;

      makeDebuggingProcessActions();

      addSmartDataProvider(new SmartJava());
      addToolTipExpressionProvider(new ToolTipJava());
    }
  }

  void debuggingProcessBeforeConnecting(DebuggingProcess debuggingProcess) {
    // Records the process as connecting and, when its log page has a toolbar, refreshes the
    // log-page actions before adding the cancel button.
    if (debuggingProcessesConnecting == null) {
      debuggingProcessesConnecting = new ArrayList();
    }
    debuggingProcessesConnecting.add(debuggingProcess);

    Toolbar toolbar = debuggingProcess.getLogPageToolbar();
    if (toolbar != null) {
      checkCommandsForTopLogPage();
      toolbar.add(actionLogWindowCancelDebugConnection);
      toolbar.validate();
    }
  }

  void debuggingProcessAfterConnecting(DebuggingProcess debuggingProcess) {
    // The toolbar is cleared when connecting ends; debuggingProcessStarted adds the running
    // buttons.
    if (debuggingProcessesConnecting != null) {
      debuggingProcessesConnecting.remove(debuggingProcess);
    }

    debuggingProcess.clearLogPageToolbar();
  }

  void debuggingProcessStarted(DebuggingProcess debuggingProcess) {
    // Adds the process to the running list and, when its log page has a toolbar, adds show-IP,
    // resume, the steps, pause, reset and GC after refreshing their state.
    if (debuggingProcesses == null) {
      debuggingProcesses = new ArrayList();
    }
    debuggingProcesses.add(debuggingProcess);

    Toolbar toolbar = debuggingProcess.getLogPageToolbar();
    if (toolbar != null) {
      checkCommandsForTopLogPage();

      toolbar.add(actionLogWindowShowIP);

      toolbar.add(actionLogWindowResume);
      toolbar.add(actionLogWindowStepOver);
      toolbar.add(actionLogWindowStepInto);
      toolbar.add(actionLogWindowStepOut);
      toolbar.add(actionLogWindowStepToEndOfMethod);
      toolbar.add(actionLogWindowPause);
      toolbar.add(actionLogWindowReset);

      toolbar.add(actionLogWindowGC);

      toolbar.validate();
    }

    // create the threads and stack windows' GUI up front
    getThreadsWindow(true).getGUI();
    getStackWindow(true).getGUI();
  }

  void pauseAndInvoke(RunWhilePaused runWhilePaused, Runnable runOnceLater) {
    // Works on a snapshot array, so the running list can change while callbacks run.
    DebuggingProcess[] processes;
    if (debuggingProcesses != null) {
      processes = (DebuggingProcess[])debuggingProcesses.toArray(new DebuggingProcess[debuggingProcesses.size()]);
    } else {
      processes = new DebuggingProcess[0];
    }
    pauseAndInvoke(processes, runWhilePaused, runOnceLater);
  }

  static void pauseAndInvoke(final DebuggingProcess[] processes, final RunWhilePaused runWhilePaused, final Runnable runOnceLater) {
    // Each process runs the wrapper while paused. The wrapper skips null or dead processes but
    // still counts them, and queues runOnceLater on the event thread when the count reaches zero.
    // With three processes the count goes 3, 2, 1, 0 and runOnceLater runs once, after the last
    // callback; with none it is queued at once.
    int length = processes.length;
    if (length > 0) {
      final int[] countDown = new int[1]; // array so the anonymous class can decrement it
      countDown[0] = length;
      RunWhilePaused wrapper = new RunWhilePaused() {
          public void run(DebuggingProcess debuggingProcess, boolean live) {
            if ((debuggingProcess != null) && live) {
              runWhilePaused.run(debuggingProcess, live);
            }
            countDown[0]--;
            if ((countDown[0] == 0) && (runOnceLater != null)) {
              SwingUtilities.invokeLater(runOnceLater);
            }
          }
        };
      for (int i = 0; i < length; i++) {
        processes[i].runWhilePaused(wrapper);
      }
    } else { // no process to pause; still run the callback
      if (runOnceLater != null) {
        SwingUtilities.invokeLater(runOnceLater);
      }
    }
  }

  DebuggingProcess findDebuggingProcess(DebugVirtualMachine vm) {
    // Matches by VM identity; null when no running process owns it.
    if (debuggingProcesses != null) {
      Iterator i = debuggingProcesses.iterator();
      while (i.hasNext()) {
        DebuggingProcess debuggingProcess = (DebuggingProcess)i.next();
        if (debuggingProcess.getVM() == vm) {
          return debuggingProcess;
        }
      }
    }
    return null;
  }

  DebuggingProcess findDebuggingProcess(RunLogPage runLogPage, boolean connecting) {
    // connecting chooses which list to search; pages are compared by identity.
    List list = connecting ? debuggingProcessesConnecting : debuggingProcesses;
    if (list != null) {
      Iterator i = list.iterator();
      while (i.hasNext()) {
        DebuggingProcess debuggingProcess = (DebuggingProcess)i.next();
        if (debuggingProcess.getLogPage() == runLogPage) {
          return debuggingProcess;
        }
      }
    }
    return null;
  }

  void processSelected(DebuggingProcess debuggingProcess) {
    // Makes the process active, redraws icons for its workspace and project breakpoints, then
    // refreshes the breakpoints window and the commands.
    activeDebuggingProcess = debuggingProcess;

    Workspace workspace = debuggingProcess.getWorkspace();
    Project project = debuggingProcess.getProject();
    List[] breakpoints = Breakpoint.getBreakpoints(workspace, project);
    Breakpoint.updateBreakpointIcons(breakpoints);

    if (breakpointsWindow != null) {
      breakpointsWindow.processSelectionChanged();
    }

    checkCommandsBecauseActiveDebuggingProcessChanged();
  }

  void processUnselected(DebuggingProcess debuggingProcess) {
    // Clears the active process whatever process is passed, removes source icon column 2 and hides
    // the shared debugger context menu if it is showing, then redraws icons for the passed
    // process's breakpoints.
    activeDebuggingProcess = null;
    SourceIcon.removeColumn(2);

    Container popupMenu = contextMenu.getGUI(false);
    if ((popupMenu != null) && popupMenu.isVisible()) {
      popupMenu.setVisible(false);
    }

    Workspace workspace = debuggingProcess.getWorkspace();
    Project project = debuggingProcess.getProject();
    List[] breakpoints = Breakpoint.getBreakpoints(workspace, project);
    Breakpoint.updateBreakpointIcons(breakpoints);

    if (breakpointsWindow != null) {
      breakpointsWindow.processSelectionChanged();
    }

    checkCommandsBecauseActiveDebuggingProcessChanged();
  }

  boolean isActiveDebuggingProcess(DebuggingProcess debuggingProcess) {
    if (activeDebuggingProcess != null) {
      return activeDebuggingProcess.equals(debuggingProcess);
    } else {
      return false;
    }
  }

  DebuggingProcess getActiveDebuggingProcess() {
    return activeDebuggingProcess;
  }

  void debuggingProcessFinished(DebuggingProcess debuggingProcess) {
    // The active process is cleared only if it is the finished one; the process is then dropped
    // from the running list and its toolbar cleared.
    if (activeDebuggingProcess == debuggingProcess) {
      activeDebuggingProcess = null;
      SourceIcon.removeColumn(2);
    }

    if (debuggingProcesses != null) {
      debuggingProcesses.remove(debuggingProcess);
    }

    debuggingProcess.clearLogPageToolbar();

    // The threads, smart, classes, heap and monitors windows are told about the finished process;
    // the stack, locals, watch and inspector windows are not.
    if (threadsWindow != null) {
      threadsWindow.processFinished(debuggingProcess);
    }
    if (smartWindow != null) {
      smartWindow.processFinished(debuggingProcess);
    }
    if (classesWindow != null) {
      classesWindow.processFinished(debuggingProcess);
    }

    if (heapWindow != null) {
      heapWindow.processFinished(debuggingProcess);
    }

    if (monitorsWindow != null) {
      monitorsWindow.processFinished(debuggingProcess);
    }
  }

  boolean canShowDebuggingWindows() {
    return (activeDebuggingProcess != null);
  }

  static boolean isDebuggingLayout(Layout layout) {
    // True only when the property reads exactly "true", as getDebugLayout sets it; a missing
    // property counts as "false".
    String debugLayoutProperty = layout.getProperty("debugLayout", Boolean.toString(false));
    return (Boolean.toString(true).equals(debugLayoutProperty));
  }

  boolean canShowDebuggingWindows(Layout layout) {
    return (canShowDebuggingWindows() && isDebuggingLayout(layout));
  }

  boolean canShowHeapWindow() {
    if (activeDebuggingProcess != null) {
      try {
        DebugVirtualMachine vm = activeDebuggingProcess.getVM();
        if (vm != null) {
          return vm.getCapabilities().canGetHeap();
        }
      } catch (Exception e) {
      }
    }
    return false;
  }

  boolean canShowMonitorsWindow() {
    if (activeDebuggingProcess != null) {
      try {
        DebugVirtualMachine vm = activeDebuggingProcess.getVM();
        if (vm != null) {
          return vm.getCapabilities().canGetMonitors();
        }
      } catch (Exception e) {
      }
    }
    return false;
  }

  private Breakpoint getBreakpointFromGutterMarkRightClick(Context context) {
    // Returns the breakpoint behind a gutter mark only when the context's view is the gutter and
    // the mark's user data is a SourceIcon; otherwise null, and callers fall back to the editor
    // line.
    if ((Object)context.getView() instanceof CodeEditorGutter.GutterView) {
      GutterMark gutterMark = CodeEditorGutter.getMarkForContext(context);
      if (gutterMark != null) {
        Object o = gutterMark.getUserData();
        if (o instanceof SourceIcon) {
          SourceIcon sourceIcon = (SourceIcon)o;
          return sourceIcon.getBreakpoint();
        }
      }
    }
    return null;
  }

  private boolean toggleBreakpointFromCodeEditor(Context context, IdeAction ideAction) {
    // Serves both update and handleEvent: a non-null action only asks whether the command applies,
    // a null one performs it. A right-clicked non-watchpoint mark is removed; otherwise, including
    // a clicked watchpoint mark, a breakpoint is toggled at the editor line, which must be
    // non-zero.
    Breakpoint bp = getBreakpointFromGutterMarkRightClick(context);
    if ((bp == null) || (bp.getType() == 6)) {
      CodeEditor codeEditor = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        int editorLine = Source.getLineFromCodeEditor(context);
        if (editorLine != 0) {
          if (ideAction == null) {
            toggleBreakpoint(context, codeEditor, editorLine);
          }
          return true;
        }
      }
      return false;
    } else {
      if (ideAction == null) {
        bp.removeBreakpoint();
        updateBreakpointsWindow();
      }
      return true;
    }
  }

  private boolean toggleWatchpointFromCodeEditor(Context context, IdeAction ideAction) {
    // Mirror of the breakpoint toggle: a right-clicked watchpoint mark is removed directly.
    // Otherwise the field under the caret, or under the first non-blank character of the clicked
    // gutter line, is resolved through the project's Java source model and its watchpoint toggled.
    Breakpoint bp = getBreakpointFromGutterMarkRightClick(context);
    if ((bp == null) || (bp.getType() != 6)) {
      CodeEditor codeEditor = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        Node editorNode = Source.getNodeFromCodeEditor(context);
        if (editorNode instanceof JavaSourceNode) {
          int editorOffset = 0;
          if ((Object)context.getView() instanceof CodeEditorGutter.GutterView) {
            int line = Source.getLineFromCodeEditor(context);
            if (line != 0) {
              editorOffset = getLineStartOffsetSkipWhite(codeEditor, line);
            } else {
              return false;
            }
          } else {
            editorOffset = codeEditor.getCaretPosition();
          }

          Project project = context.getProject();
          if (project != null) {
            JavaManager javaManager = JavaManager.getJavaManager(project);
            SourceFile sourceFile = javaManager.getSourceFile(editorNode.getURL());
            if (sourceFile != null) {
              SourceElement sourceElement = sourceFile.getElementAt(editorOffset);
              SourceFieldVariable sourceFieldVariable = null;

              // Two shapes are recognised: the name of a field variable itself, or a name in the
              // field's type, in which case the declaration's first variable is used. For String
              // a, b; clicked on String, the watchpoint goes on a.
              if (sourceElement instanceof SourceName) {
                sourceElement = sourceElement.getParent();
                if (sourceElement instanceof SourceFieldVariable) {
                  sourceFieldVariable = (SourceFieldVariable)sourceElement;
                } else if (sourceElement instanceof SourceTypeReference) {
                  sourceElement = sourceElement.getParent();
                  if (sourceElement instanceof SourceFieldDeclaration) {
                    Iterator itVariables = ((SourceFieldDeclaration)sourceElement).getVariables().iterator();
                    if (itVariables.hasNext()) {
                      sourceFieldVariable = (SourceFieldVariable)itVariables.next();
                    }
                  }
                }
              }

              if (sourceFieldVariable != null) {
                SourceClass sourceClass = sourceFieldVariable.getEnclosingClass();
                String className = sourceClass.getName();
                // A class name with no dot is qualified with the file's package, so C in package
                // a.b becomes a.b.C.
                if (className.indexOf(".") == -1) {
                  SourcePackage sourcePackage = sourceFile.getSourcePackage();
                  if (sourcePackage != null) {
                    className = sourcePackage.getName() + "." + className;
                  }
                }
                String fieldName = sourceFieldVariable.getName();

                if (ideAction == null) {
                  toggleWatchpoint(className, fieldName);
                }
                return true;
              }
            }
          }
        }
      }
      return false;
    } else {
      if (ideAction == null) {
        bp.removeBreakpoint();
        updateBreakpointsWindow();
      }
      return true;
    }
  }

  private boolean enableBreakpointFromCodeEditor(Context context, IdeAction ideAction) {
    // Query mode renames the action for a watchpoint or a breakpoint and enables it only when the
    // found breakpoint is disabled now; run mode enables that breakpoint. The gutter mark wins
    // over a lookup by line, which accepts either kind.
    CodeEditor codeEditor = Source.getCodeEditorFromContext(context);
    if (codeEditor != null) {
      int editorLine = Source.getLineFromCodeEditor(context);
      if (editorLine != 0) {
        Breakpoint bp = null;
        bp = getBreakpointFromGutterMarkRightClick(context);
        if (bp == null) {
          bp = findBreakpointByIconLocation(codeEditor, editorLine, null);
        }
        if ((bp != null) && !bp.isEnabledNow()) {
          if (ideAction != null) {
            if (bp.getType() == 6) {
              ideAction.putValue("Name", DbgArb.getString(135));
            } else {
              ideAction.putValue("Name", DbgArb.getString(134));
            }
          } else {
            bp.setEnabled(true);
          }
          return true;
        }
      }
    }
    return false;
  }

  private boolean disableBreakpointFromCodeEditor(Context context, IdeAction ideAction) {
    // Same search as enabling, with the test reversed: applies only to a breakpoint that is
    // enabled now.
    CodeEditor codeEditor = Source.getCodeEditorFromContext(context);
    if (codeEditor != null) {
      int editorLine = Source.getLineFromCodeEditor(context);
      if (editorLine != 0) {
        Breakpoint bp = null;
        bp = getBreakpointFromGutterMarkRightClick(context);
        if (bp == null) {
          bp = findBreakpointByIconLocation(codeEditor, editorLine, null);
        }
        if ((bp != null) && bp.isEnabledNow()) {
          if (ideAction != null) {
            if (bp.getType() == 6) {
              ideAction.putValue("Name", DbgArb.getString(139));
            } else {
              ideAction.putValue("Name", DbgArb.getString(138));
            }
          } else {
            bp.setEnabled(false);
          }
          return true;
        }
      }
    }
    return false;
  }
  
  private boolean editBreakpointFromCodeEditor(Context context, IdeAction action) {
    // Same search as enabling; running the command opens the breakpoints window, created if
    // needed, and edits the breakpoint there.
    CodeEditor codeEditor  = Source.getCodeEditorFromContext(context);
    if (codeEditor != null) {
      int editorLine = Source.getLineFromCodeEditor(context); 
      if (editorLine != 0) {
        Breakpoint bp = getBreakpointFromGutterMarkRightClick(context);
        if (bp == null) {
          bp = findBreakpointByIconLocation(codeEditor, editorLine, null);
        }
        if (bp != null) {
          if (action != null) {
            // type 6 is a watchpoint
            if (bp.getType() == 6) {
              action.putValue(Action.NAME, DbgArb.getString(143));
            } else {
              action.putValue(Action.NAME, DbgArb.getString(142));
            }
          } else {
            getBreakpointsWindow(true).editBreakpoint(bp);
          }
          return true;
        }
      }
    }
    return false;
  }
  
  private boolean createWatchpointFromStructure(Context context, IdeAction action) {
    // Applies only to a field element of the structure view with no watchpoint yet; it never
    // removes one. The class name is qualified with the package unless it already has a dot or the
    // package is empty.
    Element element = context.getElement();
    if (element instanceof FieldElement) {
      FieldElement fieldElement = (FieldElement)element; 
      ClassElement classElement = fieldElement.getEnclosingClass();
      String className = classElement.getSymbolName();
      if (className.indexOf(".") == -1) {
          String pkg = classElement.getPackageName();
          if (pkg != null && pkg.length() > 0) {
              className = pkg + "." + className;
          }
      }
      String fieldName = fieldElement.getSymbolName();
      Breakpoint bp = findWatchpoint(className, fieldName);
      if (bp == null) {
        if (action == null) {
          createWatchpoint(className, fieldName);
        }
        return true;
      }
    }
    return false;
  }
  
  static String trimExpression(String expression) {
    // Keeps the text before the first carriage return, then before the first line feed, then
    // trims: "  a.b \r\nc" becomes "a.b".
    int i = expression.indexOf('\r');
    if (i != -1) {
      expression = expression.substring(0, i);
    }
    i = expression.indexOf('\n');
    if (i != -1) {
      expression = expression.substring(0, i);
    }
    expression = expression.trim();
    return expression;
  }
  
  private void watchFromCodeEditor(Context context) {
    // Prefills the add-watch dialog with the trimmed editor selection, or an empty string, and
    // shows the watch window only if the dialog returns true.
    if (activeDebuggingProcess != null && activeDebuggingProcess.isStopped()) {
      String expression = "";
      CodeEditor codeEditor  = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        expression = codeEditor.getSelectedText();
        if (expression != null) {
          expression = trimExpression(expression);
        } else {
          expression = "";
        }
      }
        // Pop up user interface
      getWatchWindow(true);
      if (watchWindow.addWatchDialog(expression)) {
        viewWatches();
      }
    }
  }
  
  private void inspectFromCodeEditor(Context context) {
    // The inspect dialog returns the final expression, or null when cancelled, in which case
    // nothing is opened.
    if (activeDebuggingProcess != null && activeDebuggingProcess.isStopped()) {
      String expression = "";
      CodeEditor codeEditor  = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        expression = codeEditor.getSelectedText();
        if (expression != null) {
          expression = trimExpression(expression);
        } else {
          expression = "";
        }
      }
        // Pop up user interface
      expression = InspectorWindow.inspectDialog(expression);
      if (expression != null) {
        inspect(expression);
      }
    }
  }
  
  private static RunLogPage getRunLogPage(Context context) {
    // Prefers the context's own view; otherwise falls back to the page currently shown in the log
    // window, when that is a run log page.
    View view = context.getView();
    if (view instanceof RunLogPage) {
      return (RunLogPage) view;
    }
    
    LogWindow logWindow = LogManager.getLogManager().getLogWindow();
    if (logWindow != null) {
      LogPage logPage = logWindow.getPage();
      if (logPage instanceof RunLogPage)
        return (RunLogPage) logPage;
    }
    
    return null;
  }
  
  private boolean canDoLogWindowAction(Context context, int cmdId) {
    // Cancel connection searches the connecting list, every other log-window command the running
    // list. A null context, missing page or process, or unknown id gives false.
    if (context != null) {
      RunLogPage runLogPage = getRunLogPage(context);
      if (runLogPage != null) {
        if (cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, true);
          if (debuggingProcess != null) {
            return debuggingProcess.canCancelConnection();
          }
        } else {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, false);
          if (debuggingProcess != null) {
            if (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) {
              return debuggingProcess.canShowIP();
            } else if (cmdId == LOG_WINDOW_RESUME_CMD_ID) {
              return debuggingProcess.canResume();
            } else if (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) {
              return debuggingProcess.canStepOver();
            } else if (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) {
              return debuggingProcess.canStepInto();
            } else if (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) {
              return debuggingProcess.canStepOut();
            } else if (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) {
              return debuggingProcess.canStepToEndOfMethod();
            } else if (cmdId == LOG_WINDOW_PAUSE_CMD_ID) {
              return debuggingProcess.canPause();
            } else if (cmdId == LOG_WINDOW_RESET_CMD_ID) {
              return debuggingProcess.canTerminate();
            } else if (cmdId == LOG_WINDOW_GC_CMD_ID) {
              return debuggingProcess.canGC();
            }
          }
        }
      }
    }
    
    return false;
  }
  
  private void doLogWindowAction(Context context, int cmdId) {
    // Dispatches like canDoLogWindowAction; step commands pass the event time as handleEvent does.
    if (context != null) {
      RunLogPage runLogPage = getRunLogPage(context);
      if (runLogPage != null) {
        if (cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, true);
          if (debuggingProcess != null) {
            debuggingProcess.cancelConnection();
          }
        } else {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, false);
          if (debuggingProcess != null) {
            if (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) {
              debuggingProcess.showIP();
            } else if (cmdId == LOG_WINDOW_RESUME_CMD_ID) {
              debuggingProcess.resume();
            } else if (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) {
              debuggingProcess.stepOver(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) {
              debuggingProcess.stepInto(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) {
              debuggingProcess.stepOut(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) {
              debuggingProcess.stepToEndOfMethod(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_PAUSE_CMD_ID) {
              debuggingProcess.pause();
            } else if (cmdId == LOG_WINDOW_RESET_CMD_ID) {
              debuggingProcess.terminate();
            } else if (cmdId == LOG_WINDOW_GC_CMD_ID) {
              debuggingProcess.gc();
            }
          }
        }
      }
    }
  }
  
  void showContextMenu(final MouseEvent e, final DockableWindow dw, final JComponent component) {
    
    // Activates the window, selects the row under the mouse if it is not already selected, then
    // shows the shared debugger context menu on a later event-thread turn, so the menu is built
    // from the updated selection.
    DockStation.getDockStation().activateDockable(dw);
    
    if (component != null && component.isEnabled() && e.getSource() == component) {
      if (component instanceof JFastTreeTable) {        
        JFastTreeTable treeTable = (JFastTreeTable)component;
        JTree tree = treeTable.getTree();
        int y = e.getY();
        int w = treeTable.getWidth();
        // Probes points every 20 pixels along the click's height across the table width, since the
        // tree's path bounds need not reach the click point; each unselected path found is
        // selected.
        for (int x = 20; x < w; x += 20) { 
          TreePath treePath = tree.getPathForLocation(x, y);
          if (treePath != null) {
            boolean alreadySelected = false;
            TreePath[] treePaths = tree.getSelectionPaths();
            if (treePaths != null) {
              for (int i = treePaths.length-1; i >= 0; i--) {
                if (treePath.equals(treePaths[i])) {
                  alreadySelected = true;
                  break;
                }
              }
            }
            if (!alreadySelected) {
              selectTreeTablePath(treeTable, treePath, false);
            }
          }
        }
      } else if (component instanceof JTable) {
        JTable table = (JTable)component;
        if (table.isEnabled()) {
          int row = table.rowAtPoint(e.getPoint());
          // A click on a table row replaces the whole selection with that row.
          if (row != -1) {
            ListSelectionModel listSelectionModel = table.getSelectionModel();
            listSelectionModel.clearSelection();
            listSelectionModel.addSelectionInterval(row, row);
          }
        }
      }
    }
    
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          Context   context = Ide.getMainWindow().getLastActiveView().getContext(e);
          ContextMenu debuggerContextMenu = getContextMenu();
          debuggerContextMenu.show(context);
        }
      });
  }
  
  void selectTreeTablePath(final JFastTreeTable treeTable, final TreePath treePath, boolean scrollToVisible) {
    // Both scrolling and selection are queued on the event thread; the scroll, when asked for, is
    // queued first so it runs before the selection.
    final JTree tree = treeTable.getTree();
    if (scrollToVisible) {
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            int row = tree.getRowForPath(treePath);
            Rectangle r = treeTable.getCellRect(row, 0, true);
            if (r != null) {
              treeTable.scrollRectToVisible(r);
            }
          }
        });
    }
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          tree.setSelectionPath(treePath);
        }
      });
  }
    
  static void adjustColumnsAfterResize(JScrollPane scrollPane, JTable table) {
    int tableWidth;    
    // With auto-resize on, the sum of preferred column widths stands for the table width instead
    // of its actual width.
    if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
      tableWidth = 0;
      TableColumnModel tableColumnModel = table.getColumnModel();
      Enumeration e = tableColumnModel.getColumns();
      while (e.hasMoreElements()) {
        TableColumn column = (TableColumn)e.nextElement();
        tableWidth += column.getPreferredWidth();
      }
    } else {
      tableWidth = table.getWidth();
    }
    // Spare viewport width is spread over the columns: the first takes half, or all of it if it is
    // the only column, and the rest is split evenly. With 300 spare pixels and 4 columns the first
    // gets 150 and each other 50; integer division drops any remainder.
    int extra = scrollPane.getViewport().getWidth() - tableWidth;
    if (extra > 0) {
      boolean firstColumn = true;
      TableColumnModel tableColumnModel = table.getColumnModel();
      Enumeration e = tableColumnModel.getColumns();
      while (e.hasMoreElements()) {
        TableColumn column = (TableColumn)e.nextElement();
        int width = column.getPreferredWidth();
        if (firstColumn) {
          int extraForFirstColumn;
          int remainingColumnCount = (tableColumnModel.getColumnCount() - 1);
          if (remainingColumnCount > 0) {
            extraForFirstColumn = extra / 2;
          } else {
            extraForFirstColumn = extra;
          }
          width += extraForFirstColumn;
          extra -= extraForFirstColumn;
          if (extra > 0 && remainingColumnCount > 0) {
            extra /= remainingColumnCount;
          }
        } else {
          width += extra;
        }
        column.setPreferredWidth(width);
        if (extra <= 0) {
          break;
        }
        firstColumn = false;
      }
    }
  }
  
  static void addColumnsMenu(final JTable table,
                             final ColumnMenuListener columnMenuListener,
                             final boolean disableColumn0) {
      
      // Captures every column once at setup, so columns later removed from the model still appear
      // in the menu.
      final List allColumns = new ArrayList();
      TableColumnModel tableColumnModel = table.getColumnModel();
      Enumeration e = tableColumnModel.getColumns();
      while (e.hasMoreElements()) {
          TableColumn column = (TableColumn)e.nextElement();
          allColumns.add(column);
      }
      
      JTableHeader tableHeader = table.getTableHeader();
      tableHeader.addMouseListener(new MouseAdapter() {  
              public void mouseClicked(MouseEvent e) {
                  // The modifiers must equal the right-button mask exactly, so a right click with
                  // a modifier key held shows no menu.
                  if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {                      
                      
                      JPopupMenu popupMenu = new JPopupMenu();
                      TableColumnModel currentColumnModel = table.getColumnModel();
                      ColumnMenuListener menuListener = columnMenuListener;
                      for (int c = 0; c < allColumns.size(); c++) {
                          
                          TableColumn column = (TableColumn)allColumns.get(c);
                          String columnText = String.valueOf(column.getHeaderValue());
                          
                          JMenuItem menuItem = new JCheckBoxMenuItem(columnText);
                          
                          // a column is checked while it is still shown in the table
                          boolean selected = false;
                          for (int i = 0; i < currentColumnModel.getColumnCount(); i++) {
                              if (currentColumnModel.getColumn(i) == column) {
                                  selected = true;
                                  break;
                              }
                          }
                          
                          // With disableColumn0 set, the first column cannot be unchecked while it
                          // is shown; the shared listener handles every item's choice.
                          if (selected && (disableColumn0 && (c == 0))) {
                              menuItem.setEnabled(false);
                          }
                          menuItem.setSelected(selected);
                          menuItem.setVisible(true);
                          menuItem.addActionListener(menuListener);
                          popupMenu.add(menuItem);
                      }
                      
                      popupMenu.show(table.getTableHeader(), e.getX(), e.getY());
                  }
              }
          });
    }
  
  static boolean isDoubleClickInTreeTable(JFastTreeTable treeTable, MouseEvent e) {
    // A left double click counts when it lands outside the tree column, or inside it within the
    // selected row's bounds widened to 1000 pixels.
    if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0 &&
        e.getClickCount() == 2) {
        
      int columnAtX = treeTable.getColumnModel().getColumnIndexAtX(e.getX());
      int column = treeTable.convertColumnIndexToModel(columnAtX);
      if (column != 0) return true;    
    
      JTree tree = treeTable.getTree();
      TreePath treePath = tree.getSelectionPath();
      if (treePath != null) {
        Rectangle r = tree.getPathBounds(treePath);
        r.width = 1000;
        Point p = e.getPoint();
        if (r.contains(p)) {
          return true;
        }
      }
    }
    return false;
  }
  
  ObjectPreferences getObjectPreferences() {
    // Created and loaded on the first call; shutdown saves it only if this happened.
    if (objectPreferences == null) {
      objectPreferences = new ObjectPreferences();
      objectPreferences.load();
    }
    return objectPreferences;
  }
  
  void setUseFilters(boolean useFilters) {
    // Stores the choice in the settings and passes it to every open window that shows filtered
    // data.
    dbgSettings.setUseFilters(useFilters);
    if (smartWindow != null) {
      smartWindow.setUseFilters(useFilters);
    }
    if (localsWindow != null) {
      localsWindow.setUseFilters(useFilters);
    }
    if (watchWindow != null) {
      watchWindow.setUseFilters(useFilters);
    }
    if (inspectorWindows != null) {
      Iterator i = inspectorWindows.iterator();
      while (i.hasNext()) {
        InspectorWindow inspectorWindow = (InspectorWindow)i.next();
        inspectorWindow.setUseFilters(useFilters);
      }
    }
    if (heapWindow != null) {
      heapWindow.setUseFilters(useFilters);
    }
    if (monitorsWindow != null) {
      monitorsWindow.setUseFilters(useFilters);
    }
  }
    
  void dataHasBeenModified() {
    // Shows the wait cursor while refreshing the data windows, then the threads and classes
    // windows.
    WaitCursor wc = Ide.getWaitCursor();
    wc.show();
    updateDataWindows();
    if (threadsWindow != null) {
      threadsWindow.everythingChanged();
    }
    if (classesWindow != null) {
      classesWindow.everythingChanged();
    }
    wc.hide();
  }
  
  void updateDataWindows() {
    if (smartWindow != null) {
      smartWindow.everythingChanged();
    }
    if (localsWindow != null) {
      localsWindow.everythingChanged();
    }
    if (watchWindow != null) {
      watchWindow.everythingChanged();
    }
    if (inspectorWindows != null) {
      Iterator i = inspectorWindows.iterator();
      while (i.hasNext()) {
        InspectorWindow inspectorWindow = (InspectorWindow)i.next();
        inspectorWindow.everythingChanged();
      }
    }
    if (heapWindow != null) {
      heapWindow.everythingChanged();
    }
    if (monitorsWindow != null) {
      monitorsWindow.everythingChanged();
    }
  }
  
  static List getSmartDataProviders() {
    // Returns the live static list, not a copy.
    return smartDataProviders;
  }
  
  static List getToolTipExpressionProviders() {
    return toolTipExpressionProviders;
  }
  
  void stackFramesPopped() {
    // Only the stack and monitors windows are refreshed after frames are popped.
    if (stackWindow != null) {
      stackWindow.everythingChanged();
    }
    if (monitorsWindow != null) {
      monitorsWindow.everythingChanged();
    }
  }
  
  static PrintWriter printHtmlHeader(URL url, String title) throws IOException {
    // Opens the URL through a buffered writer in the IDE encoding, writes the document head and
    // the opening body tag, and returns the open writer; the caller writes the body, calls
    // printHtmlFooter and closes the writer.
    PrintWriter pw = new PrintWriter(new OutputStreamWriter
                       (new BufferedOutputStream(URLFileSystem.openOutputStream(url)), 
                                    IdeUtil.getIdeIanaEncoding()));
    pw.println("<!doctype html public \"-//w3c//dtd html 4.0 transitional//en\">");
    pw.println("<html>");
    pw.println("<head>");
    pw.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + 
               IdeUtil.getIdeIanaEncoding() + "\">");
    pw.println("<meta name=\"Author\" content=\"JDeveloper Debugger\">");
    pw.println("<title>" + title + "</title>");
    pw.println("</head>");
    pw.println("<body>");
    return pw;
  }
  
  static void printHtmlFooter(PrintWriter pw) {
    pw.println("</body>");
    pw.println("</html>");
  }
  
  static void setControllerForActions(IdeAction[] actions, Controller controller) {
    // Null entries are skipped; each action gets the controller added and recorded under the
    // actionOwner key.
    for (int i = 0; i < actions.length; i++) {
      IdeAction action = actions[i];
      if (action != null) {
        action.addController(controller);
        action.putValue("Debugger.actionOwner", controller);
      }
    }
  }
  
  static void clearControllerForActions(IdeAction[] actions, Controller controller) {
    // Reverses setControllerForActions and also disables each action.
    for (int i = 0; i < actions.length; i++) {
      IdeAction action = actions[i];
      if (action != null) {
        action.removeController(controller);
        action.putValue("Debugger.actionOwner", null);
        action.setEnabled(false);
      }
    }
  }
  
  static String fixTreeCellAccessibleName(String accessibleName, boolean expanded) {
    // Wraps the name in the expanded or collapsed resource format; null stays null.
    if (accessibleName != null) {
      if (expanded) {
        accessibleName = DbgArb.format(866, accessibleName);
      } else {
        accessibleName = DbgArb.format(867, accessibleName);
      }
    }
    return accessibleName;
  }

  static long getObjectNumber(DebugVirtualMachine vm,
                              DebugDataCompositeInfo dci) {
    // Uses unique ids when the VM supports them, otherwise object addresses; 0 means no usable
    // number. A VM with unique ids never falls back to addresses, even when the id is 0.
    long objectNum = 0;
    DebugCapabilities caps = vm.getCapabilities();
    if (caps.canGetUniqueIDs()) {
      objectNum = dci.getUniqueID();
      if (objectNum != 0) {
        return objectNum;
      }
    } else if (caps.canGetAddresses()) {
      objectNum = dci.getAddressOfObject();
      if (objectNum != 0) {
        return objectNum;
      }
    }

    return objectNum;
  }

  private static URL getUrlForClassSourceFile(Project jproject,
                                              String typeFqn) {
    // Resolves the class through the project's Java model and returns its source URL, or null when
    // the class or its source element is unknown.
    final JavaManager javaMgr = JavaManager.getJavaManager(jproject);
    final JavaClass jmc = javaMgr.getClass(typeFqn);
    if (jmc != null) {
      final SourceClass sourceClass = (SourceClass) jmc.getSourceElement();
      if (sourceClass != null) {
        return sourceClass.getURL();
      }
    }
    return null;
  }

  // returns the directory of the first declared class of the package that
  // has a source element
  private static URL getUrlForPackage(Project jproject,
                                      final String typeFqn) {
    final JavaManager javaMgr = JavaManager.getJavaManager(jproject);
    final JavaPackage jmp = javaMgr.getPackage(typeFqn);
    // Classes without a source element are skipped until one with a source is found.
    final Collection coll = jmp.getDeclaredClasses();

    if (coll != null) {
      if (coll.size() > 0) {
        final Iterator it = coll.iterator();

        while (it.hasNext()) {
          JavaClass jmc = (JavaClass) it.next();

          if (jmc != null) {
            final SourceClass sourceClass =
              (SourceClass) jmc.getSourceElement();

            if (sourceClass != null) {
              URL urlClass = sourceClass.getURL();
              URL urlPackage = URLFileSystem.getParent(urlClass);

              return urlPackage;
            }
          }
        }
      }
    }
    return null;
  }

  private static String[] getFileNamesFromUrls(URL[] urlArray) {
    // Keeps the order: filenames[i] is the file name of urlArray[i].
    final int urlCount = urlArray.length;
    final String[] filenames = new String[urlCount];

    for (int i = 0; i < urlCount; i++)
      filenames[i] = URLFileSystem.getFileName(urlArray[i]);

    return filenames;
  }

  private static long getEventTime(Context context) {
    // Returns 0 for any event that is not an ActionEvent, including none.
    Object event = context.getEvent();
    if (event instanceof ActionEvent)
      return ((ActionEvent)event).getWhen();
    return 0;
  }

  static int getLineStartOffsetSkipWhite(final CodeEditor ce,
                                         int lineNumber) {
    // Advances past leading whitespace from the line start: a line "    int x;" starting at offset
    // 100 gives 104. An all-blank line runs past its end and the catch returns the offset reached.
    int offset = ce.getLineStartOffset(lineNumber);

    try {
      final int len = ce.getLineEndOffset(lineNumber) - offset;
      final String line = ce.getText(offset, len);

      int index = 0;

      while (Character.isWhitespace(line.charAt(index))) {
        offset++;
        index++;
      }
    } catch (Exception extranous) {
      // ignore; the offset reached so far is returned
    }
    return offset;
  }

  /**
   * Update the options in the run configuration menu. An action is created
   * for every visible run configuration of the active project, followed by
   * a separator and the action that manages the run configurations.
   */
  private void updateRunConfigurationList() {
    IdeAction[] configActions = null;
    Project project = activeProject;
    // Only an open active project gets per-configuration entries. Each gets command id
    // DebugProjectCommand plus its index, is a radio item carrying its configuration in UserData,
    // and is updated at once so its check mark is right.
    if (project != null && project.isOpen()) {
      RunConfigurations runConfigs =
        RunConfigurations.getInstance(project);
      RunConfiguration[] configs =
        runConfigs.getVisibleRunConfigurations(); // This gets the model configurations that are visible (not hidden)
      final int count = configs.length;
      if (count > 0) {
        // Create the list of actions for each configuration
        debugProjectCmdIds = new int[count];
        configActions = new IdeAction[count];

        String arbCategory = DbgArb.getString(0);
        final Context ctx =
          Ide.getMainWindow().getLastActiveView().getContext();

        for (int i = 0; i < count; i++) {
          RunConfiguration configuration = configs[i];
          final String actionName = configuration.getName();

          int commandId =
            Ide.findOrCreateCmdID("DebugProjectCommand" + i);


          IdeAction action =
            IdeAction.get(commandId, null, actionName, arbCategory, null,
                          null, configuration, true);
          action.putValue("Name", actionName);
          action.putValue("UserData", configuration);
          action.putValue("Radio", Boolean.TRUE);

          action.addController(this);
          debugProjectCmdIds[i] = commandId;
          configActions[i] = action;

          // immediately update the action with the current context, this will set
          // the enablement and selection state for the action
          this.update(action, ctx);
        }
      }
    }
    // With no open project or no visible configuration, the list holds just the placeholder and
    // the id array is emptied so stale ids stop matching.
    if (configActions == null) {
      // No run configurations
      debugProjectCmdIds = new int[0];
      configActions = new IdeAction[] { actionEmpty };
    }
    int anCount = configActions.length;
    // Two extra slots follow the entries: a null, shown as a separator, and the
    // manage-configurations action. Two configurations give [config0, config1, null, manage].
    IdeAction[] values = new IdeAction[anCount + 2];
    System.arraycopy(configActions, 0, values, 0, anCount);
    configActions = values;
    configActions[anCount++] = null;    // Separator
    configActions[anCount++] = RunManager.getManageRunConfigurationsAction();

    actionDebugProject.putValue("ActionMenuActions", configActions);
  }

  public Action getActionDebugProject() {
    return actionDebugProject;
  }

  static Class class$(String className) {
    // Resolves a class by name; ClassNotFoundException becomes NoClassDefFoundError with the same
    // message.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
