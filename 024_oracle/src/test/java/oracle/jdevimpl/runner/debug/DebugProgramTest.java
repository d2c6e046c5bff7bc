package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DebugProgramTest
{
  @BeforeAll
  static void start() throws Exception
  {
    // the IDE start: the run manager, the compiler and the debugger add-ins
    IdeTestStart.start();
  }

  private static Object onSwing(final Callable c) throws Exception
  {
    final Object[] result = new Object[1];
    final Exception[] failure = new Exception[1];
    SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          try
          {
            result[0] = c.call();
          }
          catch (Exception e)
          {
            failure[0] = e;
          }
        }
      });
    if (failure[0] != null)
      throw failure[0];
    return result[0];
  }

  private static void waitFor(Callable condition) throws Exception
  {
    long end = System.currentTimeMillis() + 60000;
    while (!Boolean.TRUE.equals(onSwing(condition)))
    {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(100);
    }
  }

  /**
   * Debug a program from the IDE: a click in the editor's gutter sets a breakpoint at a line; the
   * Debug command starts the program with the debug agent and attaches; the breakpoint stops it; Step Over goes to the next line; the threads, the
   * stack and a local variable's value are read in the debugger's windows, a watch shows it, and
   * the value is changed; Resume runs it to its end with the new value.
   */
  @Test
  public void breakpointStopsAndResumeRunsToEnd(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
    File src = new File(dir, "Model/src/com/acme");
    src.mkdirs();
    File file = new File(src, "App.java");
    Files.writeString(file.toPath(),
      "package com.acme;\n" +
      "public class App {\n" +
      "  public static void main(String[] args) {\n" +
      "    int answer = 6 * 7;\n" +
      "    System.out.println(\"answer \" + answer);\n" +
      "  }\n" +
      "}\n");
    JavaSourceNode app = new JavaSourceNode();
    app.setURL(URLFactory.newFileURL(file));

    final JDebugger debugger = JDebugger.getInstance();
    assertNotNull(debugger);
    // the file open in a code editor (the gutter styles are made when the IDE's window opens)
    final oracle.ide.ceditor.CodeEditor editor = new oracle.ide.ceditor.CodeEditor(app);
    final Breakpoint bp = (Breakpoint) onSwing(new Callable()
      {
        public Object call()
        {
          SourceIcon.createHighlightStyles();
          debugger.editorOpened(editor);
          // a click in the gutter at the line that computes the answer (4) sets a breakpoint there
          editor.getGutter().fireLineClicked(4, null);
          List global = Breakpoint.getBreakpoints(null, null)[0];
          Breakpoint b = (Breakpoint) global.get(global.size() - 1);
          assertEquals("com.acme", b.getPackage());
          assertEquals("App.java", b.getFile());
          assertEquals(4, b.getLine());
          assertNotNull(editor.getGutter().getMarkAtLine(4));
          debugger.getLocalsWindow(true).getGUI();
          debugger.getWatchWindow(true).getGUI();
          return b;
        }
      });

    // the Debug command of the context menu, on the file
    final IdeAction debug = IdeAction.find(oracle.ide.Ide.findCmdID("DebugSelectionCommand").intValue());
    final Context context = new Context(ws, project, app);
    onSwing(new Callable()
      {
        public Object call()
        {
          debug.performAction(context);
          return null;
        }
      });

    waitFor(new Callable()
      {
        public Object call()
        {
          DebuggingProcess p = findProcess(debugger, bp);
          return Boolean.valueOf(p != null && p.isStopped());
        }
      });
    final DebuggingProcess process = findProcess(debugger, bp);

    // stopped in main at line 4, on the main thread
    DebugThreadInfo thread = process.getVM().getCurrentThread();
    assertEquals("main", thread.getName());
    assertEquals(4, thread.listStack()[0].getLocation().getLine());

    // Step Over: stopped again at line 5
    onSwing(new Callable()
      {
        public Object call()
        {
          assertTrue(process.canStepOver());
          process.stepOver(0);
          return null;
        }
      });
    waitFor(new Callable()
      {
        public Object call()
        {
          return Boolean.valueOf(process.isStopped());
        }
      });
    thread = process.getVM().getCurrentThread();
    DebugStackFrameInfo top = thread.listStack()[0];
    assertEquals(5, top.getLocation().getLine());
    assertEquals("App.java", top.getLocation().getFilename());
    assertEquals("main", top.getLocation().getMethod().getNameWithoutClassOrSignature());

    // the threads window lists the threads, main among them
    waitFor(new Callable()
      {
        public Object call()
        {
          List names = new ArrayList();
          ThreadsPanel panel = (ThreadsPanel) debugger.getThreadsWindow(false).getController();
          collectNames(panel.getRoot(), names);
          return Boolean.valueOf(names.contains("main"));
        }
      });

    // the locals window shows answer = 42
    waitFor(new Callable()
      {
        public Object call()
        {
          DataPanel panel = (DataPanel) debugger.getLocalsWindow(false).getController();
          for (Iterator it = panel.getRoot().iterator(); it.hasNext(); )
          {
            DataPanel.DataItem item = (DataPanel.DataItem) it.next();
            if (item.toString().equals("answer"))
              return Boolean.valueOf("42".equals(item.getValue()) && "int".equals(item.getType()));
          }
          return Boolean.FALSE;
        }
      });

    // a watch on answer shows 42 too
    onSwing(new Callable()
      {
        public Object call()
        {
          debugger.addWatch("answer");
          DataPanel panel = (DataPanel) debugger.getWatchWindow(false).getController();
          DataPanel.DataItem watch = (DataPanel.DataItem) panel.getRoot().get(0);
          assertEquals("answer", watch.toString());
          assertEquals("42", watch.getValue());
          // an operator the evaluator does not compute gives no value
          EvaluatorItem complement = debugger.addWatch("~answer");
          assertEquals("(not available)", ((DataPanel.DataItem) panel.getRoot().get(1)).getValue());
          debugger.removeWatch(complement);
          return null;
        }
      });

    // the value is modified in the stopped frame (as the Modify Value dialog does)
    onSwing(new Callable()
      {
        public Object call()
        {
          DataPanel panel = (DataPanel) debugger.getLocalsWindow(false).getController();
          for (Iterator it = panel.getRoot().iterator(); it.hasNext(); )
          {
            DataPanel.DataItem item = (DataPanel.DataItem) it.next();
            if (item.toString().equals("answer"))
              assertTrue(item.getDataInfo().modifyDataWithString("43"));
          }
          return null;
        }
      });

    // Resume (the Debug menu's command acts on the session the main window shows; headless, the
    // session is resumed itself): the program prints and ends
    onSwing(new Callable()
      {
        public Object call()
        {
          assertTrue(process.canResume());
          process.resume();
          return null;
        }
      });
    assertEquals(0, process.waitForExit(60000));
    waitFor(new Callable()
      {
        public Object call()
        {
          return Boolean.valueOf(process.getVM() == null);
        }
      });
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("answer 43"), log);
    onSwing(new Callable()
      {
        public Object call()
        {
          bp.removeBreakpoint();
          return null;
        }
      });
  }

  /**
   * Attach to a program started elsewhere with the debug agent (remote debugging of the run
   * configuration, JPDA): the debugger hook of the IDE connects, the breakpoint stops the program,
   * and Resume lets it finish; the session ends with the program.
   */
  @Test
  public void attachesToARemoteProgram(@TempDir File dir) throws Exception
  {
    File src = new File(dir, "com/remote");
    src.mkdirs();
    File file = new File(src, "Remote.java");
    Files.writeString(file.toPath(),
      "package com.remote;\n" +
      "public class Remote {\n" +
      "  public static void main(String[] args) {\n" +
      "    String greeting = \"hello\";\n" +
      "    System.out.println(greeting + \" remote\");\n" +
      "  }\n" +
      "}\n");
    int port;
    try (java.net.ServerSocket socket = new java.net.ServerSocket(0))
    {
      port = socket.getLocalPort();
    }
    Process program = new ProcessBuilder(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=" + port, file.getPath())
      .redirectErrorStream(true).start();

    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "remote.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Remote/Remote.jpr")), ws, "com.remote");
    oracle.jdeveloper.runner.RunConfiguration rc = oracle.jdeveloper.runner.RunConfiguration.getInstance(project);
    rc.setRemoteDebuggingProfiling(true);
    DebugConfiguration dc = DebugConfiguration.getInstance(rc);
    dc.setRemoteProtocol(DebugConfiguration.PROTOCOL_JPDA);
    dc.putRemoteParameterValue(DebugConfiguration.PROTOCOL_JPDA, "hostname", "localhost");
    dc.putRemoteParameterValue(DebugConfiguration.PROTOCOL_JPDA, "port", Integer.toString(port));
    dc.setPromptForRemoteDebugging(false);

    final JDebugger debugger = JDebugger.getInstance();
    final Breakpoint bp = new Breakpoint(null, 0, "com.remote", "Remote.java", 5);
    final Context context = new Context(ws, project, null);
    final oracle.ide.runner.RunProcess[] started = new oracle.ide.runner.RunProcess[1];
    onSwing(new Callable()
      {
        public Object call()
        {
          debugger.addBreakpoint(bp, null);
          // the IDE's debugger hook, as another add-in starts a session
          debugger.startDebugger(context, new oracle.ide.runner.DebuggerStartCallback()
            {
              public void debuggerStarted(oracle.ide.runner.RunProcess process)
              {
                started[0] = process;
              }
            });
          return null;
        }
      });
    waitFor(new Callable()
      {
        public Object call()
        {
          DebuggingProcess p = findProcess(debugger, bp);
          return Boolean.valueOf(p != null && p.isStopped());
        }
      });
    final DebuggingProcess process = findProcess(debugger, bp);
    assertEquals(process, started[0]);
    DebugStackFrameInfo top = process.getVM().getCurrentThread().listStack()[0];
    assertEquals(5, top.getLocation().getLine());
    assertEquals("com.remote.Remote", top.getLocation().getClassInfo().getName());

    onSwing(new Callable()
      {
        public Object call()
        {
          process.resume();
          return null;
        }
      });
    assertTrue(program.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
    String output = new String(program.getInputStream().readAllBytes());
    assertTrue(output.contains("hello remote"), output);
    waitFor(new Callable()
      {
        public Object call()
        {
          return Boolean.valueOf(process.getVM() == null);
        }
      });
    onSwing(new Callable()
      {
        public Object call()
        {
          bp.removeBreakpoint();
          return null;
        }
      });
  }

  /**
   * A breakpoint on an exception class not loaded yet stops the program where it is thrown (and
   * caught), with the exception as the current one.
   */
  @Test
  public void exceptionBreakpointStopsWhereThrown(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "exc.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Exc/Exc.jpr")), ws, "com.exc");
    File src = new File(dir, "Exc/src/com/exc");
    src.mkdirs();
    File file = new File(src, "Thrower.java");
    Files.writeString(file.toPath(),
      "package com.exc;\n" +
      "public class Thrower {\n" +
      "  static class Boom extends RuntimeException { Boom(String m) { super(m); } }\n" +
      "  public static void main(String[] args) {\n" +
      "    try { throw new Boom(\"boom\"); }\n" +
      "    catch (Boom e) { System.out.println(\"caught \" + e.getMessage()); }\n" +
      "  }\n" +
      "}\n");
    JavaSourceNode thrower = new JavaSourceNode();
    thrower.setURL(URLFactory.newFileURL(file));

    final JDebugger debugger = JDebugger.getInstance();
    final Breakpoint bp = new Breakpoint(null, Breakpoint.TYPE_EXCEPTION, "com.exc.Thrower$Boom", true, true);
    final IdeAction debug = IdeAction.find(oracle.ide.Ide.findCmdID("DebugSelectionCommand").intValue());
    final Context context = new Context(ws, project, thrower);
    onSwing(new Callable()
      {
        public Object call()
        {
          debugger.addBreakpoint(bp, null);
          debug.performAction(context);
          return null;
        }
      });
    waitFor(new Callable()
      {
        public Object call()
        {
          DebuggingProcess p = findProcess(debugger, bp);
          return Boolean.valueOf(p != null && p.isStopped());
        }
      });
    final DebuggingProcess process = findProcess(debugger, bp);
    assertEquals(5, process.getVM().getCurrentThread().listStack()[0].getLocation().getLine());
    assertEquals("com.exc.Thrower$Boom", process.getVM().getCurrentThrow().getClassInfo().getName());

    onSwing(new Callable()
      {
        public Object call()
        {
          process.resume();
          return null;
        }
      });
    assertEquals(0, process.waitForExit(60000));
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("caught boom"), log);
    onSwing(new Callable()
      {
        public Object call()
        {
          bp.removeBreakpoint();
          return null;
        }
      });
  }

  /** The session the breakpoint is in (its workspace and project use it). */
  private static DebuggingProcess findProcess(JDebugger debugger, Breakpoint bp)
  {
    DebuggingProcess[] processes = debugger.getDebuggingProcessesForBreakpoint(bp);
    return processes.length == 0 ? null : processes[processes.length - 1];
  }

  private static void collectNames(List items, List names)
  {
    for (Iterator it = items.iterator(); it.hasNext(); )
    {
      ThreadsPanel.ThreadItem item = (ThreadsPanel.ThreadItem) it.next();
      names.add(item.toString());
      collectNames(item.getChildren(), names);
    }
  }
}
