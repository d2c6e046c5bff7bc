package oracle.jdevimpl.runner.debug;
import java.awt.Container;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeEditorGutter;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockUtil;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.EditorListener;
import oracle.ide.layout.Layout;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.RunLogPage;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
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
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
   Java Debugger
*/
public final class JDebugger extends Debugger implements BuildSystemListener, ViewSelectionListener, IdeListener, ShutdownHook, Addin, CursorListener, Observer, MenuListener, CEToolTipProvider, GutterClickListener, EditorListener, Controller, ContextMenuListener, ActiveViewListener {

  private DebugDockableFactory debugDockableFactory;

  private Workspace activeWorkspace;
  private Project activeProject;

  private List[] activeBreakpoints;

  private DebuggingProcess activeDebuggingProcess;

  private Map breakpointForDebugBreakpoint;

  private List debuggingProcesses; // list of <DebuggingProcess>
  private List debuggingProcessesConnecting; // list of <DebuggingProcess>

  private List<DebuggingListener> debuggingListeners;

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

  volatile boolean firstDebuggingProcessCreated;

  /**
   * Returns a watchpoint on className.fieldName. With a scope owner URL, a watchpoint owned by
   * that URL is preferred. If none matches, the last out-of-scope match is returned. With global
   * scope (null owner), the first match is returned. Returns null when there is no watchpoint on
   * the field.
   */
  Breakpoint findWatchpoint(String className, String fieldName) {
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
                  // Keep searching for one owned by the current scope; possible holds the latest
                  // out-of-scope match.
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

  /**
   * When the breakpoints window exists, the watchpoint is added through it; otherwise it is added
   * directly.
   */
  private void createWatchpoint(String className, String fieldName) {
    URL ownerURL = getNewBreakpointOwnerURL(activeWorkspace, activeProject);
    Breakpoint bp = new Breakpoint(ownerURL, 6, className, fieldName, false, true);
    if (breakpointsWindow != null) {
      breakpointsWindow.addNewBreakpoint(bp);
    } else {
      addBreakpoint(bp, null);
    }
  }

  private void toggleWatchpoint(String className, String fieldName) {
    Breakpoint bp = findWatchpoint(className, fieldName);
    if (bp != null) { // watchpoint on that field
      bp.removeBreakpoint(); // remove it
      updateBreakpointsWindow();
    } else { // does not exist
      createWatchpoint(className, fieldName); // create
    }
  }

  private BreakpointsWindow breakpointsWindow;
  private ThreadsWindow threadsWindow;
  private SmartWindow smartWindow;
  private ClassesWindow classesWindow;
  private HeapWindow heapWindow;
  private MonitorsWindow monitorsWindow;

  /**
   * Null means global scope. A workspace or project that is the IDE default also falls back to
   * global, even when the scope setting names it. The scope setting must not be null.
   */
  static URL getNewBreakpointOwnerURL(Workspace workspace, Project project) {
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
    if (node instanceof PackagedSource) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * The map is created on first use and maps each DebugBreakpoint back to its Breakpoint.
   */
  void breakpointHasBeenPut(Breakpoint bp, DebugBreakpoint dbp) {
    if (breakpointForDebugBreakpoint == null) {
      breakpointForDebugBreakpoint = new HashMap();
    }
    breakpointForDebugBreakpoint.put(dbp, bp);
  }

  /**
   * Assumes breakpointHasBeenPut has already run, since the map is only created there.
   */
  void breakpointHasBeenRemoved(Breakpoint bp, DebugBreakpoint dbp) {
    breakpointForDebugBreakpoint.remove(dbp);
  }

  Breakpoint findBreakpoint(DebugBreakpoint dbp) {
    if (breakpointForDebugBreakpoint != null) {
      return (Breakpoint)breakpointForDebugBreakpoint.get(dbp);
    }
    return null;
  }

  void breakpointChanged(DebugBreakpoint dbp, DebuggingProcess debuggingProcess) {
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
    // Checked before getMonitorsWindow(true) so the result reflects the state before this call.
    // Only the first showing floats the window; later calls show it where it was docked.
    boolean firstTime = (DockStation.getDockStation().getDockable(new ViewId("Debugger.MonitorsWindow")) == null);
    DockableWindow dw = getMonitorsWindow(true);
    if (firstTime) {
      debugDockableFactory.floatWindow(dw);
    } else {
      DockUtil.showDockableWindow(dw);
    }
  }

  void listenerStarted(DebuggingListener debuggingListener) {
    if (debuggingListeners == null) {
      debuggingListeners = new ArrayList<DebuggingListener>();
    }
    debuggingListeners.add(debuggingListener);
  }

  /**
   * Assumes listenerStarted has already run, since the list is only created there.
   */
  void listenerStopped(DebuggingListener debuggingListener) {
    debuggingListeners.remove(debuggingListener);
  }

  /**
   * The one-time setup runs only while the flag is true, and the flag is cleared before the setup
   * starts.
   */
  void debuggingProcessCreated() {
    if (firstDebuggingProcessCreated) {
      firstDebuggingProcessCreated = false;

      makeDebuggingProcessActions();

      addSmartDataProvider(new SmartJava());
      addToolTipExpressionProvider(new ToolTipJava());
    }
  }

  /**
   * The process stays in the connecting list until debuggingProcessAfterConnecting removes it.
   */
  void debuggingProcessBeforeConnecting(DebuggingProcess debuggingProcess) {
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
    if (debuggingProcessesConnecting != null) {
      debuggingProcessesConnecting.remove(debuggingProcess);
    }

    // Removes the cancel-connection button before debuggingProcessStarted adds the debugging
    // actions.
    debuggingProcess.clearLogPageToolbar();
  }

  void debuggingProcessStarted(DebuggingProcess debuggingProcess) {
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

  /**
   * Copies the list into an array first, so processes started or finished during the pause do not
   * change the set being counted.
   */
  void pauseAndInvoke(RunWhilePaused runWhilePaused, Runnable runOnceLater) {
    DebuggingProcess[] processes;
    if (debuggingProcesses != null) {
      processes = (DebuggingProcess[])debuggingProcesses.toArray(new DebuggingProcess[debuggingProcesses.size()]);
    } else {
      processes = new DebuggingProcess[0];
    }
    pauseAndInvoke(processes, runWhilePaused, runOnceLater);
  }

  /**
   * Pauses each process and hands it to runWhilePaused. runOnceLater is queued on the Swing event
   * thread exactly once, after every process has called back. For example, with 3 processes it is
   * queued by the third callback. If a process never calls back, runOnceLater never runs.
   */
  static void pauseAndInvoke(final DebuggingProcess[] processes, final RunWhilePaused runWhilePaused, final Runnable runOnceLater) {
    int length = processes.length;
    if (length > 0) {
      final int[] countDown = new int[1]; // array so the anonymous class can decrement it
      countDown[0] = length;
      RunWhilePaused wrapper = new RunWhilePaused() {
          public void run(DebuggingProcess debuggingProcess, boolean live) {
            if ((debuggingProcess != null) && live) {
              runWhilePaused.run(debuggingProcess, live);
            }
            // The count drops on every callback, including those with a null process or a process
            // that is not live, so those still count toward finishing.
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

  /**
   * Matches by identity of the VM object.
   */
  DebuggingProcess findDebuggingProcess(DebugVirtualMachine vm) {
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

  /**
   * Looks only in the connecting list or only in the started list, never both.
   */
  DebuggingProcess findDebuggingProcess(RunLogPage runLogPage, boolean connecting) {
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

  /**
   * Redraws breakpoint icons for the selected process's workspace and project.
   */
  void processSelected(DebuggingProcess debuggingProcess) {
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

  /**
   * Hides the context menu if it is showing, then redraws breakpoint icons for the process's
   * workspace and project.
   */
  void processUnselected(DebuggingProcess debuggingProcess) {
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

  /**
   * Uses equals, not identity; false when no process is active.
   */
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

  /**
   * The active process is cleared only if it is the one finishing; windows that were never created
   * are skipped.
   */
  void debuggingProcessFinished(DebuggingProcess debuggingProcess) {
    if (activeDebuggingProcess == debuggingProcess) {
      activeDebuggingProcess = null;
      SourceIcon.removeColumn(2);
    }

    if (debuggingProcesses != null) {
      debuggingProcesses.remove(debuggingProcess);
    }

    debuggingProcess.clearLogPageToolbar();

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

  /**
   * A missing property reads as false; only the exact string true marks a debugging layout.
   */
  static boolean isDebuggingLayout(Layout layout) {
    String debugLayoutProperty = layout.getProperty("debugLayout", Boolean.toString(false));
    return (Boolean.toString(true).equals(debugLayoutProperty));
  }

  boolean canShowDebuggingWindows(Layout layout) {
    return (canShowDebuggingWindows() && isDebuggingLayout(layout));
  }

  /**
   * Any exception while querying the VM is treated as the heap view being unavailable.
   */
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

  /**
   * Any exception while querying the VM is treated as the monitors view being unavailable.
   */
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

  private static ContextMenu contextMenu;

  /**
   * Only clicks in the gutter count; returns the breakpoint of the SourceIcon attached to the
   * mark, which may be null.
   */
  private Breakpoint getBreakpointFromGutterMarkRightClick(Context context) {
    if ((Object)context.getView() instanceof CodeEditorGutter.GutterView) {
      GutterMark gutterMark = CodeEditorGutter.getMarkForContext(context);
      if (gutterMark != null) {
        Object o = gutterMark.getUserData();
        if (o instanceof SourceIcon) {
          SourceIcon sourceIcon = (SourceIcon)o;
          Breakpoint bp = sourceIcon.getBreakpoint();
          return bp;
        }
      }
    }
    return null;
  }

  /**
   * A null ideAction performs the toggle; a non-null one only asks whether the toggle applies. A
   * watchpoint icon under the click is ignored, and the line breakpoint is toggled instead.
   */
  private boolean toggleBreakpointFromCodeEditor(Context context, IdeAction ideAction) {
    Breakpoint bp = getBreakpointFromGutterMarkRightClick(context);
    if ((bp == null) || (bp.getType() == 6)) {
      CodeEditor codeEditor = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        int editorLine = Source.getLineFromCodeEditor(context);
        // Zero means no editor line is available.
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

  /**
   * A null ideAction performs the toggle; a non-null one only reports whether it applies. If the
   * right-clicked gutter icon is a non-watchpoint breakpoint, that breakpoint is removed.
   */
  private boolean toggleWatchpointFromCodeEditor(Context context, IdeAction ideAction) {
    Breakpoint bp = getBreakpointFromGutterMarkRightClick(context);
    if ((bp == null) || (bp.getType() != 6)) {
      CodeEditor codeEditor = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        Node editorNode = Source.getNodeFromCodeEditor(context);
        if (editorNode instanceof JavaSourceNode) {
          int editorOffset = 0;
          // From the gutter, the field is looked up at the first non-blank character of the
          // clicked line; in the text, at the caret.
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

              // A field name leads to its variable. A type name in a field declaration leads to
              // the declaration's first variable.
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
                // Unqualified names get the file's package, e.g. Foo in package a.b becomes
                // a.b.Foo. In the default package, sourcePackage is null and the name stays
                // unqualified.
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

  /**
   * The gutter mark under the click is used first, then the breakpoint at the line's icon. A
   * non-null ideAction only sets the menu label, which depends on whether it is a watchpoint; a
   * null one enables the breakpoint.
   */
  private boolean enableBreakpointFromCodeEditor(Context context, IdeAction ideAction) {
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

  /**
   * Same lookup as enabling; this only applies to a breakpoint that is enabled now.
   */
  private boolean disableBreakpointFromCodeEditor(Context context, IdeAction ideAction) {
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
}
