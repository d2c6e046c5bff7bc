package oracle.jdevimpl.runner.debug;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.Toolbar;
import oracle.ide.log.LogPage;
import oracle.ide.model.Workspace;
import oracle.ide.runner.DebuggerAdapter;
import oracle.ide.runner.DebuggerStartCallback;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdeveloper.runner.RemoteConnectDialog;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointCondition;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnector;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFactory;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * One debugging session: the program runs like a plain run (its starter, its run log page) but
 * with the debug agent of the VM (the run configuration's JPDA arguments, on a free port), and the
 * debugger attaches to it; or a VM a DebuggingListener accepted. Once connected, the breakpoints
 * of the workspace and project are put in the VM and it runs; each stop updates the debugger's
 * windows and marks the execution point in the source; resuming, stepping, pausing and ending
 * go through the VM.
 */
public final class DebuggingProcess extends JRunProcess
  implements DebugListener, DebugBreakpointCondition, DebugBreakpointLogListener, oracle.ide.model.Element
{
  /** The starter factories a debugging process runs its target with. */
  static final Class starterFactorySubClass = JStarterFactory.class;

  /** The attach is tried this many more times, a quarter second apart, while the VM starts. */
  private static final int MAX_CONNECT_RETRIES = 40;

  private static Timer timer;

  DebugVirtualMachine vm;

  private final DebugConfiguration debugConfiguration;
  private final DebuggerStartCallback callBack;
  private DebuggingProcess$10 connectionThread;
  private long timeBeforeConnect;
  private boolean stopped;
  private boolean resuming;
  private boolean finishedDebugging;
  private TimerTask timerTaskUpdateNormalWindows;
  private SourceIcon sourceIconForIP;
  private DebuggingListener debuggingListener;
  private final Evaluator conditionEvaluator = new Evaluator(true);

  DebuggingProcess(Context context)
  {
    this(context, null);
  }

  DebuggingProcess(Context context, DebuggerStartCallback callBack)
  {
    super(context);
    this.callBack = callBack;
    debugConfiguration = DebugConfiguration.getInstance(getRunConfiguration());
    JDebugger.getInstance().debuggingProcessCreated();
  }

  Workspace getWorkspace()
  {
    return context.getWorkspace();
  }

  DebugConfiguration getDebugConfiguration()
  {
    return debugConfiguration;
  }

  DebugVirtualMachine getVM()
  {
    return vm;
  }

  boolean isStopped()
  {
    return vm != null && stopped && !resuming;
  }

  // starting -------------------------------------------------------------------------------------

  /** The target is started by the Java starter factories; remote debugging starts none. */
  protected void determineTargetAndStarter(Class starterFactoryClass)
  {
    if (!runConfiguration.isRemoteDebuggingProfiling())
      super.determineTargetAndStarter(starterFactorySubClass);
  }

  /**
   * Starts the target with the debug agent listening on a free port (the VM waits for the
   * debugger), then attaches to it in the background. Remote debugging starts nothing: it
   * attaches to the VM the run configuration names (JPDA), or listens for one to attach (JPDA
   * listen); the connection parameters are asked for when the configuration says so or lacks one.
   */
  protected boolean startTarget()
  {
    if (runConfiguration.isRemoteDebuggingProfiling())
    {
      String protocol = debugConfiguration.getRemoteProtocol();
      if (DebugConfiguration.PROTOCOL_JPDA_LISTEN.equals(protocol))
      {
        debuggingListener = new DebuggingListener(this, false);
        return debuggingListener.startListening();
      }
      String[] values = { debugConfiguration.getRemoteParameterValue(DebugConfiguration.PROTOCOL_JPDA, "hostname"),
                          debugConfiguration.getRemoteParameterValue(DebugConfiguration.PROTOCOL_JPDA, "port") };
      if (debugConfiguration.isPromptForRemoteDebugging() || values[0] == null || values[1] == null ||
          values[1].length() == 0)
      {
        String[] labels = { "Host", "Port" };
        boolean[] save = new boolean[1];
        if (!RemoteConnectDialog.showRemoteConnectDialog("Attach to JPDA", labels, values,
                                                          new boolean[] { true, false }, save,
                                                          "f1_deb_attach_jpda_html"))
          return false;
        if (save[0] || debugConfiguration.isCustom())
        {
          debugConfiguration.putRemoteParameterValue(DebugConfiguration.PROTOCOL_JPDA, "hostname", values[0]);
          debugConfiguration.putRemoteParameterValue(DebugConfiguration.PROTOCOL_JPDA, "port", values[1]);
        }
        if (save[0])
          debugConfiguration.setPromptForRemoteDebugging(false);
      }
      connect(DebugFactory.FACTORY_JPDA_Attach, values[0] == null || values[0].length() == 0 ? "localhost" : values[0],
              values[1]);
      return true;
    }
    String port = Integer.toString(findFreePort());
    String[] debugArguments = debugConfiguration.getJPDADebugArguments(port);
    String[] first = (String[]) getValue(RUN_TYPE_JAVA, null, JAVA_FIRST_COMMAND_OPTIONS);
    putValue(RUN_TYPE_JAVA, null, JAVA_FIRST_COMMAND_OPTIONS, concat(debugArguments, first));
    if (!super.startTarget())
      return false;
    connect(DebugFactory.FACTORY_JPDA_Attach, "localhost", port);
    return true;
  }

  private static String[] concat(String[] a, String[] b)
  {
    List list = new ArrayList();
    for (int i = 0; a != null && i < a.length; i++)
      list.add(a[i]);
    for (int i = 0; b != null && i < b.length; i++)
      list.add(b[i]);
    return (String[]) list.toArray(new String[list.size()]);
  }

  private static int findFreePort()
  {
    try (ServerSocket socket = new ServerSocket(0))
    {
      return socket.getLocalPort();
    }
    catch (IOException e)
    {
      return 4000;
    }
  }

  /** Attaches to host:port through the connector of factory, retrying while the VM starts. */
  private void connect(int factory, String host, String port)
  {
    DebugConnector connector = DebugFactory.newInstance(factory);
    DebugConnectArg[] connectArgs = connector.getConnectArgs();
    DebugConnectArg hostArg = DebugShared.findConnectArg(connectArgs, "hostname");
    if (hostArg != null)
      hostArg.setValue(host);
    DebugConnectArg portArg = DebugShared.findConnectArg(connectArgs, "port");
    if (portArg != null)
      portArg.setValue(port);
    JDebugger.getInstance().debuggingProcessBeforeConnecting(this);
    connectionThread =
      new DebuggingProcess$10(this, "DebuggerConnect", connector, connectArgs, "Debugger attached to " + host + ":" + port + "\n",
                              new Runnable()
                              {
                                public void run()
                                {
                                  connected();
                                }
                              }, null, MAX_CONNECT_RETRIES,
                              new Runnable()
                              {
                                public void run()
                                {
                                  connectionFailed();
                                }
                              },
                              new Runnable()
                              {
                                public void run()
                                {
                                  connectionFailed();
                                }
                              });
    connectionThread.start();
  }

  /** A VM a DebuggingListener accepted for this process. */
  void accept(DebugVirtualMachine vm, DebugConnectArg[] connectArgs)
  {
    this.vm = vm;
    vm.afterConnection(null);
    JDebugger.getInstance().debuggingProcessAfterConnecting(this);
    connected();
  }

  /** The listener this process waited on stopped; a process that never got a VM ends with it. */
  void listenerStopped()
  {
    debuggingListener = null;
    if (vm == null)
      finishedDebugging();
  }

  /** On the Swing thread, with vm set: breakpoints in, windows up, then the program runs. */
  private void connected()
  {
    vm.addDebugListener(this);
    vm.addBreakpointLogListener(this);
    vm.setBreakpointCondition(this);
    setTracing();
    List[] breakpoints = Breakpoint.getBreakpoints(getWorkspace(), getProject());
    for (int i = 0; i < breakpoints.length; i++)
      for (Iterator it = breakpoints[i].iterator(); it.hasNext(); )
        ((Breakpoint) it.next()).putBreakpoint(this);
    JDebugger debugger = JDebugger.getInstance();
    debugger.debuggingProcessStarted(this);
    // the new session becomes the one the Debug menu and toolbar act on (their actions are kept
    // for the main window's views: without a main window there are none to act on)
    if (Ide.getMainWindow() != null)
      debugger.processSelected(this);
    DebuggerAdapter[] listeners = debugger.getDebuggerListeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].debuggingStarted(this);
    if (callBack != null)
      callBack.debuggerStarted(this);
    stopped = false;
    vm.resume();
    debugger.checkCommandsBecauseDebuggingProcessStateChanged(this);
  }

  private void connectionFailed()
  {
    log("Debugger could not attach\n");
    JDebugger.getInstance().debuggingProcessAfterConnecting(this);
    terminate();
  }

  boolean canCancelConnection()
  {
    return connectionThread != null;
  }

  void cancelConnection()
  {
    if (connectionThread != null)
      connectionThread.interrupt();
  }

  /** Tracing: the packages the VM steps into are the run configuration's include and exclude lists. */
  void setTracing()
  {
    if (vm != null)
      vm.setDebuggablePackages(debugConfiguration.getTracingInclude(), debugConfiguration.getTracingExclude());
  }

  boolean canSetTracing()
  {
    return vm == null || isStopped();
  }

  // the VM's events (on the back-end's thread) -------------------------------------------------

  public void programStopped()
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (vm == null)
            return;
          stopped = true;
          resuming = false;
          showIP();
          updateQuickWindows();
          scheduleUpdateNormalWindows();
          JDebugger.getInstance().checkCommandsBecauseDebuggingProcessStateChanged(DebuggingProcess.this);
        }
      });
  }

  public void programTerminating()
  {
  }

  /**
   * At a hit (on the back-end's thread), whether the breakpoint's condition holds in the thread's
   * top frame; one that can't be evaluated holds, the log page saying why.
   */
  public boolean checkBreakpointCondition(DebugBreakpoint dbp, DebugVirtualMachine vm, DebugThreadInfo thread,
                                          DebugStackFrameInfo[] stack)
  {
    Breakpoint bp = JDebugger.getInstance().findBreakpoint(dbp);
    if (bp == null || bp.getCondition() == null || stack.length == 0)
      return true;
    conditionEvaluator.setDebugContext(vm, thread, stack[0]);
    try
    {
      return conditionEvaluator.isTrue(bp.getCondition());
    }
    catch (IllegalArgumentException e)
    {
      log("Breakpoint " + bp.getDescription() + ": its condition " + bp.getCondition() + " can't be evaluated ("
          + e.getMessage() + "); the program stops\n");
      return true;
    }
  }

  /** A hit that counts (on the back-end's thread): the breakpoint's actions are done before the program goes on. */
  public void logBreakpoint(final DebugBreakpoint dbp, final DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
    try
    {
      SwingUtilities.invokeAndWait(new Runnable()
        {
          public void run()
          {
            Breakpoint bp = JDebugger.getInstance().findBreakpoint(dbp);
            if (bp != null)
              bp.hit(DebuggingProcess.this, thread);
          }
        });
    }
    catch (InterruptedException | java.lang.reflect.InvocationTargetException e)
    {
      // the actions are left undone
    }
  }

  public void programTerminated()
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          finishedDebugging();
        }
      });
  }

  public void connectionLost()
  {
    programTerminated();
  }

  public void breakpointChanged(final DebugBreakpoint bp)
  {
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          JDebugger.getInstance().breakpointChanged(bp, DebuggingProcess.this);
        }
      });
  }

  /** The session ended: breakpoints out, windows cleared, listeners told; the run process ends with its VM. */
  private void finishedDebugging()
  {
    if (finishedDebugging)
      return;
    finishedDebugging = true;
    stopped = false;
    hideIP();
    // the VM is gone: the breakpoints only forget it
    vm = null;
    List[] breakpoints = Breakpoint.getBreakpoints(getWorkspace(), getProject());
    for (int i = 0; i < breakpoints.length; i++)
      for (Iterator it = breakpoints[i].iterator(); it.hasNext(); )
        ((Breakpoint) it.next()).removeFromProcess(this);
    JDebugger debugger = JDebugger.getInstance();
    debugger.debuggingProcessFinished(this);
    StackWindow stackWindow = debugger.getStackWindow(false);
    if (stackWindow != null)
      stackWindow.processFinished(this);
    DebuggerAdapter[] listeners = debugger.getDebuggerListeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].debuggingFinished(this);
    // a session without a program of its own (remote) ends with the debugging
    if (starter == null)
      finished();
  }

  // windows ---------------------------------------------------------------------------------------

  /**
   * The threads window with the current thread; it hands the thread on to the stack window, which
   * passes the top frame on to the data windows.
   */
  private void updateQuickWindows()
  {
    JDebugger debugger = JDebugger.getInstance();
    debugger.getStackWindow(true);
    debugger.getThreadsWindow(true).updateThreads(this, vm, vm.getCurrentThread());
  }

  /** Updates every debugger window for the current stop. */
  void updateWindows()
  {
    if (vm == null)
      return;
    updateQuickWindows();
    updateNormalWindows();
  }

  private void scheduleUpdateNormalWindows()
  {
    synchronized (DebuggingProcess.class)
    {
      if (timer == null)
        timer = new Timer("DebuggerWindowsUpdate", true);
    }
    if (timerTaskUpdateNormalWindows != null)
      timerTaskUpdateNormalWindows.cancel();
    timerTaskUpdateNormalWindows = new DebuggingProcess$3(this);
    timer.schedule(timerTaskUpdateNormalWindows, 100);
  }

  /** The windows that take longer to fill: smart data, classes, heap, monitors. */
  private void updateNormalWindows()
  {
    if (vm == null)
      return;
    JDebugger debugger = JDebugger.getInstance();
    DebugThreadInfo thread = vm.getCurrentThread();
    DebugStackFrameInfo frame = thread == null ? null : thread.getStackFrame(0);
    SmartWindow smartWindow = debugger.getSmartWindow(false);
    if (smartWindow != null)
      smartWindow.updateData(this, vm, thread, frame);
    ClassesWindow classesWindow = debugger.getClassesWindow(false);
    if (classesWindow != null)
      classesWindow.updateClasses(this, vm);
    HeapWindow heapWindow = debugger.getHeapWindow(false);
    if (heapWindow != null)
      heapWindow.updateData(this, vm, thread, frame);
    MonitorsWindow monitorsWindow = debugger.getMonitorsWindow(false);
    if (monitorsWindow != null)
      monitorsWindow.updateMonitors(this, vm);
  }

  void smartWindowCreated(SmartWindow smartWindow)
  {
    if (isStopped())
      updateNormalWindows();
  }

  void classesWindowCreated(ClassesWindow classesWindow)
  {
    if (isStopped())
      updateNormalWindows();
  }

  void heapWindowCreated(HeapWindow heapWindow)
  {
    if (isStopped())
      updateNormalWindows();
  }

  void monitorsWindowCreated(MonitorsWindow monitorsWindow)
  {
    if (isStopped())
      updateNormalWindows();
  }

  /** Frames were popped off thread: the windows show its new top. */
  void stackFramesPopped(DebugThreadInfo thread)
  {
    updateWindows();
  }

  // execution point --------------------------------------------------------------------------------

  boolean canShowIP()
  {
    return isStopped();
  }

  /** Marks the current location in its source file (and shows the file there). */
  void showIP()
  {
    hideIP();
    DebugThreadInfo thread = vm == null ? null : vm.getCurrentThread();
    DebugStackFrameInfo frame = thread == null ? null : thread.getStackFrame(0);
    DebugLocation location = frame == null ? null : frame.getLocation();
    if (location != null)
      showSourceFile(location, true);
  }

  private void hideIP()
  {
    if (sourceIconForIP != null)
    {
      sourceIconForIP.hide();
      sourceIconForIP = null;
    }
  }

  SourceIcon getSourceIconForIP()
  {
    return sourceIconForIP;
  }

  /** Shows the source of location; with ip, the execution point icon marks its line. */
  void showSourceFile(DebugLocation location, boolean ip)
  {
    DebugClassInfo clazz = location.getClassInfo();
    String className = clazz == null ? "" : clazz.getName();
    int lastDot = className.lastIndexOf('.');
    String pkg = lastDot == -1 ? "" : className.substring(0, lastDot);
    String filename = location.getFilename();
    int line = location.getLine();
    if (filename == null)
      return;
    if (ip)
      sourceIconForIP = new SourceIcon(null, null, pkg, filename, line, null, DbgArb.getInstance(), 552,
                                       SourceIcon.ipStyle, SourceIcon.TYPE_IP, null);
    Source.showSourceFile(getWorkspace(), getProject(), pkg, className, filename, line, ip, null);
  }

  /** Shows the source of a class (its first line). */
  void showSourceFile(DebugClassInfo clazz)
  {
    String className = clazz.getName();
    int lastDot = className.lastIndexOf('.');
    String pkg = lastDot == -1 ? "" : className.substring(0, lastDot);
    String filename = clazz.getPrimarySourceFilename();
    if (filename != null)
      Source.showSourceFile(getWorkspace(), getProject(), pkg, className, filename, 1, false, null);
  }

  // commands --------------------------------------------------------------------------------------

  boolean canResume()
  {
    return isStopped();
  }

  void resume()
  {
    if (!canResume())
      return;
    running();
    vm.resume();
  }

  /** The program goes on: the execution point goes, the windows show nothing current. */
  private void running()
  {
    resuming = true;
    stopped = false;
    hideIP();
    JDebugger debugger = JDebugger.getInstance();
    StackWindow stackWindow = debugger.getStackWindow(false);
    if (stackWindow != null)
      stackWindow.clearStack();
    debugger.checkCommandsBecauseDebuggingProcessStateChanged(this);
  }

  boolean canPause()
  {
    return vm != null && !stopped && vm.getCapabilities().canPauseProgram();
  }

  void pause()
  {
    if (canPause())
      vm.pauseProgram();
  }

  private DebugThreadInfo currentThread()
  {
    return isStopped() ? vm.getCurrentThread() : null;
  }

  boolean canStepOver()
  {
    return currentThread() != null;
  }

  boolean canStepInto()
  {
    return currentThread() != null;
  }

  boolean canStepOut()
  {
    return currentThread() != null;
  }

  boolean canStepToEndOfMethod()
  {
    return currentThread() != null && vm.getCapabilities().canStepToEndOfMethod();
  }

  boolean canContinueStep()
  {
    return currentThread() != null && vm.getCapabilities().canContinueStep();
  }

  void stepOver(long eventTime)
  {
    DebugThreadInfo thread = currentThread();
    if (thread == null)
      return;
    running();
    thread.stepOver();
  }

  void stepOverBC(long eventTime)
  {
    DebugThreadInfo thread = currentThread();
    if (thread == null)
      return;
    running();
    thread.stepOverBC();
  }

  void stepInto(long eventTime)
  {
    DebugThreadInfo thread = currentThread();
    if (thread == null)
      return;
    running();
    thread.stepInto();
  }

  void stepIntoBC(long eventTime)
  {
    DebugThreadInfo thread = currentThread();
    if (thread == null)
      return;
    running();
    thread.stepIntoBC();
  }

  void stepOut(long eventTime)
  {
    DebugThreadInfo thread = currentThread();
    if (thread == null)
      return;
    running();
    thread.stepOut();
  }

  void stepToEndOfMethod(long eventTime)
  {
    DebugThreadInfo thread = currentThread();
    if (thread == null)
      return;
    running();
    thread.stepToEndOfMethod();
  }

  void continueStep()
  {
    if (!canContinueStep())
      return;
    running();
    vm.continueStep();
  }

  /** Run to the cursor: a breakpoint at the cursor's line that goes at the next stop. */
  boolean canRunToCursor(Context context)
  {
    return isStopped() && Source.getCodeEditorFromContext(context) != null;
  }

  void runToCursor(Context context)
  {
    if (!canRunToCursor(context))
      return;
    oracle.ide.model.Node node = Source.getNodeFromCodeEditor(context);
    int line = Source.getLineFromCodeEditor(context);
    String pkg = Source.getPackageFromNode(node, getProject());
    String file = Source.getFilenameFromNode(node);
    final DebugBreakpoint dbp = vm.putBreakpointPackageFileLine(pkg, file, line);
    if (dbp == null)
      return;
    vm.addDebugListener(new DebugListener()
      {
        public void programStopped()
        {
          removeTemporary();
        }

        public void programTerminating()
        {
        }

        public void programTerminated()
        {
        }

        public void connectionLost()
        {
        }

        public void breakpointChanged(DebugBreakpoint bp)
        {
        }

        private void removeTemporary()
        {
          dbp.remove();
          if (vm != null)
            vm.removeDebugListener(this);
        }
      });
    resume();
  }

  boolean canSetNextStatement(Context context)
  {
    return isStopped() && vm.getCapabilities().canSetLocation() && Source.getCodeEditorFromContext(context) != null;
  }

  void setNextStatement(Context context)
  {
    if (!canSetNextStatement(context))
      return;
    oracle.ide.model.Node node = Source.getNodeFromCodeEditor(context);
    DebugLocation location = vm.getLocationOfLine(Source.getPackageFromNode(node, getProject()),
                                                  Source.getFilenameFromNode(node),
                                                  Source.getLineFromCodeEditor(context));
    if (location != null && vm.getCurrentThread().setLocation(location))
      updateWindows();
  }

  boolean canGC()
  {
    return vm != null && vm.getCapabilities().canDoGarbageCollection();
  }

  void gc()
  {
    if (canGC())
      vm.doGarbageCollection();
  }

  boolean canDetach()
  {
    return vm != null;
  }

  /** The debugger lets go of the VM; the program runs on. */
  void detach()
  {
    if (vm == null)
      return;
    DebugVirtualMachine v = vm;
    running();
    v.disconnect(false);
    finishedDebugging();
  }

  boolean canTerminate()
  {
    return vm != null || isRunning() || connectionThread != null;
  }

  /** Ends the program (its VM). */
  public void terminate()
  {
    cancelConnection();
    DebugVirtualMachine v = vm;
    if (v != null)
    {
      running();
      v.disconnect(true);
    }
    else if (starter != null)
      starter.terminate();
    finishedDebugging();
  }

  /** Replaces classes in the stopped VM (class name to the new class file bytes). */
  void redefineClasses(Map nameToGuts)
  {
    if (vm == null)
      return;
    String[] errors = vm.redefineClasses(nameToGuts);
    for (int i = 0; errors != null && i < errors.length; i++)
      log(errors[i] + "\n");
  }

  /**
   * Runs runWhilePaused with the VM paused: it is paused first when it runs and resumed after.
   * Without a VM it is told the process is not live.
   */
  void runWhilePaused(RunWhilePaused runWhilePaused)
  {
    if (vm == null)
    {
      runWhilePaused.run(this, false);
      return;
    }
    boolean wasRunning = !stopped;
    if (wasRunning)
      vm.suspend();
    try
    {
      runWhilePaused.run(this, true);
    }
    finally
    {
      if (wasRunning && vm != null)
        vm.resumeSuspended();
    }
  }

  /** The threads of each deadlock of the stopped VM. */
  DebugThreadInfo[][] getDeadlocks()
  {
    return isStopped() ? vm.getDeadlockedThreads() : new DebugThreadInfo[0][];
  }

  /** A watch or inspector item of this process only, showing object. */
  EvaluatorItem makeTemporaryEvaluatorItem(String name, DebugDataObjectInfo object)
  {
    return new EvaluatorItem(name, object, this);
  }

  // log page ---------------------------------------------------------------------------------------

  void log(Character c)
  {
    log(String.valueOf(c));
  }

  Toolbar getLogPageToolbar()
  {
    LogPage page = getLogPage();
    return page instanceof RunLogPage ? ((RunLogPage) page).getToolbar() : null;
  }

  void clearLogPageToolbar()
  {
    LogPage page = getLogPage();
    if (page instanceof RunLogPage)
      ((RunLogPage) page).clearToolbar();
  }

  void updateToolbarVisibility(boolean visible)
  {
    Toolbar toolbar = getLogPageToolbar();
    if (toolbar != null)
      toolbar.setVisible(visible);
  }

  private void clearLogPageNorthComponent()
  {
    clearLogPageToolbar();
  }

  static void showStatus(String message)
  {
    if (message != null && Ide.getStatusBar() != null)
      Ide.getStatusBar().setText(message);
  }

  static void clearStatus()
  {
    if (Ide.getStatusBar() != null)
      Ide.getStatusBar().setText("");
  }

  // access for the connection thread and the window update task ------------------------------------

  static void setConnectionThread(DebuggingProcess process, DebuggingProcess$10 thread)
  {
    process.connectionThread = thread;
  }

  static void setTimeBeforeConnect(DebuggingProcess process, long time)
  {
    process.timeBeforeConnect = time;
  }

  static void clearLogPageNorthComponent(DebuggingProcess process)
  {
    process.clearLogPageNorthComponent();
  }

  static boolean isStopped(DebuggingProcess process)
  {
    return process.stopped;
  }

  static boolean isResuming(DebuggingProcess process)
  {
    return process.resuming;
  }

  static TimerTask getTimerTaskUpdateNormalWindows(DebuggingProcess process)
  {
    return process.timerTaskUpdateNormalWindows;
  }

  static void setTimerTaskUpdateNormalWindows(DebuggingProcess process, TimerTask task)
  {
    process.timerTaskUpdateNormalWindows = task;
  }

  static void updateNormalWindows(DebuggingProcess process)
  {
    process.updateNormalWindows();
  }

  // as an element of the run manager -------------------------------------------------------------

  public String getShortLabel()
  {
    return getLogPageName();
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public javax.swing.Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getShortLabel();
  }

  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return null;
  }
}
