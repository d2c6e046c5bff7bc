package oracle.jdevimpl.runner.debug;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.IdeLayout;
import oracle.ide.layout.Layouts;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.DebuggerAdapter;
import oracle.ide.runner.DebuggerStartCallback;
import oracle.ide.runner.SmartDataProvider;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.runner.run.JRunner;

/**
 * This is the concrete debugger for the IDE.
 */
public final class JDebugger extends Debugger 
  implements BuildSystemListener,
    ViewSelectionListener, IdeListener, ShutdownHook, Addin,
    CursorListener, Observer,
    MenuListener, CEToolTipProvider, GutterClickListener,
    EditorListener, Controller, ContextMenuListener,
    ActiveViewListener {

  private DebugDockableFactory debugDockableFactory;
  private IdeLayout debugLayout;
  private DebugWindowSettings dbgSettings;
  private static ContextMenu contextMenu;
  private volatile int duringClassRedefinition;
    
  private List debuggingProcesses;
  private List debuggingListeners;

  // lock on these for synchronized access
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

  private static JMenu debugMenu;

  /**
   * Shared by all instances. Adding does not check for duplicates, and remove drops only the first
   * match.
   */
  private static List smartDataProviders =
    new ArrayList();

  private static List toolTipExpressionProviders =
    new ArrayList();

  public void initialize() {
    // The debugger is registered first, before settings, actions and menus are set up.
    Debugger.setDebugger(this);
    initializeIDESettings();
    dbgSettings = DebugWindowSettings.getInstance();
    dbgSettings.addChangeListener(
      new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          JDebugger.mav$debugWindowSettingsChanged(JDebugger.this);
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
    // Listeners are stopped before processes are terminated. Walking backwards keeps working if a
    // call removes its own entry from the list.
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
    // Preferences and breakpoints are saved before any window is shut down.
    if (objectPreferences != null) {
      objectPreferences.save();
    }
    Breakpoint.saveBreakpoints();
    // Windows that were never created are null and are skipped.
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

  public boolean canShutdown() {
    return true;
  }

  public void buildWillStart(Context context) {
    // Debug action state is only changed on the Swing event thread.
    SwingUtilities.invokeLater(
      new Runnable() {
        public void run() {
          JDebugger.mav$updateDebugActions(JDebugger.this);
        }
      });
  }
    
  public void buildFinished(int errorCount, int warningCount, int infoCount) {
    // Wait on a separate thread for the build system to finish,
    // then update the debug actions on the event thread.
    new Thread("JDebuggerWaitForCompiler") {
        public void run() {
          try {
            // An interrupt is ignored. The actions are still updated afterwards.
            UnifiedBuildSystem.getInstance() .join(0);
          } catch (InterruptedException ex) {
          }
          SwingUtilities.invokeLater(
            new Runnable() {
              public void run() {
                JDebugger.mav$updateDebugActions(JDebugger.this);
              }
            });
        }
      }.start();
  }

  public JMenu getDebugMenu() {
    return debugMenu;
  }

  public synchronized ContextMenu getContextMenu() {
    if (contextMenu == null) {
      contextMenu = new ContextMenu();
    }
    return contextMenu;
  }

  /**
   * Reports false until the process list exists.
   */
  public boolean isDebugging() {
    if (debuggingProcesses != null) {
      return !debuggingProcesses.isEmpty(); 
    } else {
      return false;
    }
  }
  
  public void startDebugger(Context context, DebuggerStartCallback callBack) {
    DebuggingProcess pr = new DebuggingProcess(context, callBack);
    pr.start();
  }


  public void redefineClasses(Map compilerMap) {
    redefineClasses(null, compilerMap);
  }

  public void redefineClasses(final Project project, final Map compilerMap) {

    // A null project leaves outputDirectory null, which makes every live debugging process take
    // the redefinition.
    final URL outputDirectory =
      project == null? null:
      JavaProject.getInstance(project).getOutputDirectory();

    // The deferred runnable works on this copy, so later changes to the caller's map are not seen
    // by it. The copy is shallow.
    Map nameToGuts = new HashMap();
    nameToGuts.putAll(compilerMap);
    // Raised before the pause and lowered only by runOnceLater, so duringClassRedefinition stays
    // above zero while any redefinition is still pending.
    duringClassRedefinition++;
    RunWhilePaused runWhilePaused =
      new RunWhilePaused() {
        public void run(DebuggingProcess debuggingProcess, boolean live) {
          // Processes that are not live are skipped.
          if (live) {
            Project jproject = debuggingProcess.getJProject();
            // A process qualifies when no project was given, when its own output directory equals
            // the given one, or when its run class path contains that directory.
            if (outputDirectory == null ||
                URLFileSystem.equals(
                  outputDirectory,
                  JavaProject.getInstance(jproject).getOutputDirectory()) ||
                PathsConfiguration.getInstance(jproject).getRunClassPath().
                contains(outputDirectory)) {
              debuggingProcess.redefineClasses(nameToGuts);
              Breakpoint.updateBreakpointIcons(
                Breakpoint.getBreakpoints(debuggingProcess.getWorkspace(),
                  debuggingProcess.getProject()));
              JDebugger.this.updateBreakpointsWindowStatus();
            }
          }
        }
      };

    // Runs once, after the paused work, to undo the increment made above.
    Runnable runOnceLater =
      new Runnable() {
        public void run() {
          JDebugger debugger = JDebugger.this;
          JDebugger.wa$duringClassRedefinition(debugger,
            JDebugger.ra$duringClassRedefinition(debugger) - 1);
        }
      };
     
    pauseAndInvoke(runWhilePaused, runOnceLater);
  }

  // A stack trace line looks like "at pkg.Class.method(File.java:123)".
  public boolean isStackTraceLine(String line) {
    // The line "at pkg.Cls.m(Cls.java:12)" gives class "pkg.Cls", file "Cls.java" and line 12. The
    // index checks require a space before the class, and a non-empty class, file and line text.
    // Text without a colon inside the parentheses, or with a non-numeric line, returns false. A
    // null line also returns false, because its exception is caught.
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
              // The package is the class name without its last segment: "pkg.Cls" gives "pkg". A
              // class with no dot gives the empty package.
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
              // The line number travels as the URL reference, for example "#12". The URL overload
              // of showSourceFileForStackTraceLine reads it back.
              URL urlWithLine = URLFactory.replaceRefPart(url,
                                                          Integer.toString(lineNumber));
              return urlWithLine;
            }
          }
        }
      }
    } catch (Exception e) {}
    // Null on any parse failure, or on any exception thrown while finding the source.
    return null;
  }

  public boolean showSourceFileForStackTraceLine(
      Workspace workspace, Project project, URL urlWithLine) {
    // A missing or non-numeric reference leaves the line at 0.
    int lineNumber = 0;
    try {
      String ref = urlWithLine.getRef();
      lineNumber = Integer.parseInt(ref);
    } catch (Exception e) {
    }
    // The reference is stripped so the file is opened by its plain URL.
    URL url = URLFactory.replaceRefPart(urlWithLine, null);
    return Source.showSourceFile(workspace, project, url, lineNumber, true);
  }

  public void addSmartDataProvider(SmartDataProvider smartDataProvider) {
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
    JRunner.getInstance().insertRunnableItems(popup, context);
    insertRunnableItems(popup, context);
  }

  public void addDebuggerListener(DebuggerAdapter debuggerListener) {
    // A listener that is already registered is not added twice.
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
    JavaEvaluator evaluator = new JavaEvaluator(false);
    Object o = evaluator.evaluate(expression);
    // Any result that is not an EvaluationInfo yields null.
    if (o instanceof EvaluationInfo) {
      EvaluationInfo eval = (EvaluationInfo)o;
      return eval.getWrappedValue();
    }
    return null;
  }

  public void addObjectPreferencesExpression(
      String className, String expression, boolean select) {
    // Called for its effect on objectPreferences, which the next lines use.
    getObjectPreferences();
    objectPreferences.addValueExpressionSuggestion(className, expression);
    // Without select, the expression is only offered as a suggestion and does not become the
    // current one.
    if (select) {
      objectPreferences.setValueExpression(className, expression);
    }
  }

  //
  // Internals
  //

  DebuggerAdapter[] getDebuggerListeners() {
    // Returns a snapshot, so callers can notify listeners without holding the lock while others
    // are added or removed.
    synchronized(debuggerListeners) {
      return (DebuggerAdapter[])debuggerListeners.toArray
        (new DebuggerAdapter[debuggerListeners.size()]);
    }
  }

  /**
   * The layout is built and added to Layouts only on the first call. Synchronizing keeps two
   * concurrent first callers from adding it twice.
   */
  synchronized IdeLayout getDebugLayout() {
    if (debugLayout == null) {
      ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
      URL url = er.getSystemDirectory("oracle.ide");
      // The layout file is "Debugging.layout" in the system directory of "oracle.ide".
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

}
