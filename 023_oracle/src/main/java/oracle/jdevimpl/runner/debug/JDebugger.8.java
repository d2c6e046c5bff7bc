package oracle.jdevimpl.runner.debug;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorListener;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.RunLogPage;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.debugger.shared.DebugShared;

public final class JDebugger extends Debugger
  implements BuildSystemListener, ViewSelectionListener, IdeListener,
             ShutdownHook, Addin, CursorListener, Observer, MenuListener,
             CEToolTipProvider, GutterClickListener,
             EditorListener, Controller, ContextMenuListener, ActiveViewListener {

  private DebugDockableFactory debugDockableFactory;
  private Workspace activeWorkspace;
  private Project activeProject;
  private List[] activeBreakpoints;

  private DebuggingProcess activeDebuggingProcess;
  private List debuggingProcesses;

  private List inspectorWindows;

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
   * This is called when the state of a debugging process changes.
   */
  void checkCommandsBecauseDebuggingProcessStateChanged(
    DebuggingProcess debuggingProcess) {
    if (debuggingProcess == activeDebuggingProcess) {
      updateToolTipProvider();

      // The debug menu actions get a one-element array whose entry stays null. The log window
      // actions below get the log page view's context instead.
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

    // This runs for every process, not just the active one, because the run log page on top may
    // belong to another process.
    checkCommandsForTopLogPage();
  }


  /**
   * Enables/disables the debugger actions based on the state of the run
   * log page at the top of the Log window.
   */
  private void checkCommandsForTopLogPage() {
    LogPage logPage = LogManager.getIdeLogWindow().getPage();
    // Log window actions are only refreshed when the top page is a run log page.
    if (!(logPage instanceof RunLogPage)) {
      return;
    }
    Context[] context = new Context[1];
    context[0] = logPage.getLogPageView().getContext();

    DebuggingProcess connectingDebuggingProcess =
      findDebuggingProcess((RunLogPage)logPage, true);
    // The cancel-connection action is refreshed only if the first lookup finds a process. The
    // other log window actions depend on the second lookup.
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
    Context[] context = new Context[1];

    // Only stepping actions depend on tracing, so only these are refreshed.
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
    // A missing compiler is not treated as busy.
    if (compiler != null) {
      if (compiler.isBusy(null)) {
        return false;
      }
    }
    // When the run node is the context's own project, the context is dropped so the active-project
    // path below decides. In that path any non-null active project counts as runnable without
    // asking the runner.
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
        // With no context and no active project, the main window's last active view supplies the
        // node to test.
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
      // If either value is missing, both come from the active pair, so a workspace and project are
      // never mixed from different sources. The caller's context object is changed in place.
      if (workspace == null || project == null) {
        workspace = activeWorkspace;
        project = activeProject;
      }
      context.setWorkspace(workspace);
      context.setProject(project);
    }
    DebuggingProcess debuggingProcess = new DebuggingProcess(context);
    return debuggingProcess;
  }

  // ******************** Running **************************
  /**
   * Can we stop listening on a debugging process right now?
   */
  private boolean canStopListening(Context context) {
    // An empty selection disables the action. Every selected element must be a debugging listener.
    Element[] selection = context.getSelection();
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
    // All or nothing: any selected element that is not a detachable debugging process disables
    // detach.
    Element[] selection = context.getSelection();
    if (selection == null || selection.length <= 0) {
      return false;
    }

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

    // Unlike the check, this tolerates mixed selections and skips elements that cannot detach.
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
    if (breakpointsWindow == null && forceCreate) {
      breakpointsWindow = new BreakpointsWindow(activeWorkspace, activeProject,
        activeBreakpoints);
    }

    return breakpointsWindow;
  }

  private BreakpointsWindow breakpointsWindow;

  ThreadsWindow getThreadsWindow(boolean forceCreate) {
    if (threadsWindow == null && forceCreate) {
      threadsWindow = new ThreadsWindow();
      // Link a stack window that already exists.
      if (stackWindow != null) {
        threadsWindow.setStackWindow(stackWindow);
      }
    }

    return threadsWindow;
  }

  private ThreadsWindow threadsWindow;

  StackWindow getStackWindow(boolean forceCreate) {
    // Creating the threads window first lets the new stack window link to it. With forceCreate
    // false nothing is created and null may be returned.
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

  private StackWindow stackWindow;

  SmartWindow getSmartWindow(boolean forceCreate) {
    if (smartWindow == null && forceCreate) {
      smartWindow = new SmartWindow();

      // The active process is told only when the window is first created, not on later lookups.
      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.smartWindowCreated(smartWindow);
      }

    }

    return smartWindow;
  }

  private SmartWindow smartWindow;

  LocalsWindow getLocalsWindow(boolean forceCreate) {
    // Forces the stack window to exist first so the new locals window can be linked to it below.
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

  private LocalsWindow localsWindow;

  WatchWindow getWatchWindow(boolean forceCreate) {
    // Forces the stack window to exist first so the new watch window can be linked to it below.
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

  private WatchWindow watchWindow;

  ClassesWindow getClassesWindow(boolean forceCreate) {
    if (classesWindow == null && forceCreate) {
      classesWindow = new ClassesWindow();

      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.classesWindowCreated(classesWindow);
      }

    }

    return classesWindow;
  }

  private ClassesWindow classesWindow;

  HeapWindow getHeapWindow(boolean forceCreate) {
    if (heapWindow == null && forceCreate) {
      heapWindow = new HeapWindow();

      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.heapWindowCreated(heapWindow);
      }

    }

    return heapWindow;
  }

  private HeapWindow heapWindow;

  MonitorsWindow getMonitorsWindow(boolean forceCreate) {
    if (monitorsWindow == null && forceCreate) {
      monitorsWindow = new MonitorsWindow();

      if (activeDebuggingProcess != null) {
        activeDebuggingProcess.monitorsWindowCreated(monitorsWindow);
      }

    }

    return monitorsWindow;
  }

  private MonitorsWindow monitorsWindow;

  // ******************** Watches *****************************
  /**
   * Add a watch to the watch window. The watch window is shown and
   * created before the watch is added.
   * @param expression
   */
  public EvaluatorItem addWatch(Object expression) {
    viewWatches();
    // Ensures the watch window field is non-null before it is used.
    getWatchWindow(true);
    return watchWindow.addWatch(expression);
  }

  public boolean removeWatch(EvaluatorItem ei) {
    getWatchWindow(true);
    // Creates the watch window if needed so removal never dereferences null. Unlike addWatch it
    // does not show the watches view.
    return watchWindow.removeWatch(ei);
  }

  // ******************** Inspectors **************************
  public InspectorWindow inspect(Object expression) {
    String windowId = InspectorWindow.getNewInspectorWindowId();
    InspectorWindow inspectorWindow =
      new InspectorWindow(windowId, expression);
    // Windows opened by inspect are floated.
    addInspectorWindow(inspectorWindow, true);
    return inspectorWindow;
  }

  private void addInspectorWindow(InspectorWindow inspectorWindow, boolean updateLayout) {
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
    if (inspectorWindows != null) {
      for (Iterator i = inspectorWindows.iterator(); i.hasNext(); ) {
        InspectorWindow inspectorWindow =
          (InspectorWindow)i.next();
        // windowId must not be null. Lookup is a linear scan over open inspectors.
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
    if (inspectorWindows != null) {
      // removeInspector is called only when some inspector list exists.
      inspectorWindows.remove(inspectorWindow);
      inspectorWindow.removeInspector();
    }
  }

  Iterator getInspectorWindows() {
    List clone;
    if (inspectorWindows != null) {
      // A copy is handed out so callers can add or remove inspectors while iterating. The cast
      // holds because the list is only ever created as an ArrayList.
      clone = (List)((ArrayList)inspectorWindows).clone();
    }
    else {
      clone = new ArrayList();

    }
    return clone.iterator();
  }

  // ******************** Status **************************
  DebuggingProcess[] getDebuggingProcessesForBreakpoint(Breakpoint bp) {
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
            // Each process is listed at most once, even if several of its breakpoint lists contain
            // bp. Returns an empty array when no process is running.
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
    // The breakpoint is added to its owner and put before any tracing check, so a declined dialog
    // below still leaves it in place.
    Breakpoint.addBreakpointToOwner(bp, true);
    bp.putBreakpoint(runOnceLater);

    String classOrPackage1 = null;
    String classOrPackage2 = null;
    int bpType = bp.getType();

    if (bpType == 0) {
      // For a file/line breakpoint, the first classname or package to check is
      // the package, and the second is package.file, without extension.
      classOrPackage1 = bp.getPackage();
      String file = bp.getFile();
      // Cuts at the first dot, so "Foo.java" gives "Foo" and package "com.x" gives "com.x.Foo".
      // "Foo.bar.java" also gives "Foo".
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
      // "com.x.Foo.run" gives "com.x.Foo". A method name without a dot leaves both names null, so
      // no tracing check is made.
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

        // Either name being excluded by the include/exclude lists is enough to offer the tracing
        // dialog.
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
          String message =
            DbgArb.format(860,
                          runConfiguration.getName(),
                          DbgArb.getString(19));

          message =
              message + DbgArb.getString(861);

          // The extra sentence is added only for configurations that are not custom.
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

    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);

    // Try to find a breakpoint that matches the conditions exactly.

    for (int i = 0, length = activeBreakpoints.length; i < length; i++) {

      List breakpoints = activeBreakpoints[i];

      for (Iterator it = breakpoints.iterator(); it.hasNext(); ) {
        Breakpoint breakpoint = (Breakpoint)it.next();

        // A TRUE watchpoint argument keeps only type 6 breakpoints, FALSE skips type 6, and null
        // accepts every type, so a gutter click never matches a breakpoint of the other kind.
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

        // A breakpoint with the expected owner URL is returned at once. With a null owner URL the
        // first match on the line wins.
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
    // FALSE means a watchpoint on this line is never removed by a click. The click creates a new
    // breakpoint instead.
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

    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);

    Node node = context.getNode();
    if (node != null) {
      if (usePackageFileLine(node)) {
        // Create a package/file/line breakpoint.
        String pkg = Source.getPackageFromNode(node, context.getProject());
        String file = Source.getFilenameFromNode(node);
        // A package/file/line breakpoint needs a package and a non-empty file name. Otherwise
        // nothing is created and the click has no effect.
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

      if (breakpoint != null) {
        // An open breakpoints window takes the new breakpoint. Without one it is added directly
        // with no follow-up runnable.
        if (breakpointsWindow != null) {
          breakpointsWindow.addNewBreakpoint(breakpoint);
        }
        else {
          addBreakpoint(breakpoint, null);
        }
      }
    }
  }

}
