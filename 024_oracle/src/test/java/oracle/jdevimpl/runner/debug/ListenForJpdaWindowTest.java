/*
 * Checks remote debugging in listen mode end to end. The project's run configuration is switched
 * to Remote Debugging with Listen for JPDA through Project Properties. Debug then asks for a port,
 * and the test gives it one taken from freePort and waits until that port can no longer be bound.
 * A separately started JVM connects to the debugger, stops at the breakpoint before printing, and
 * after the breakpoint is removed and Resume is chosen, runs to its end and prints. freePort and
 * listening are static so RunManagerWindowTest can reuse them. The finally block disposes any open
 * dialogs, kills the JVM and terminates a session that still has a VM.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class ListenForJpdaWindowTest
{
  /**
   * The run configuration's remote debugging with Listen for JPDA chosen on its Debugger > Remote page: Debug asks
   * for the port and listens there; a JVM started by hand to connect to that port stops at the breakpoint, and
   * Resume runs it to its end.
   */
  @Test
  void aJvmConnectingToTheListeningDebuggerStopsAtTheBreakpoint(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Lone", "src/lone/Lone.java",
      "package lone;\n\npublic class Lone\n{\n  public static void main(String[] args)\n  {\n"
      + "    System.out.println(\"connected alone\");\n  }\n}\n");
    // The hand-started JVM loads lone.Lone from the project's classes directory, so the class file
    // must exist before it starts.
    project.compile("src/lone/Lone.java");
    project.select();
    menu("Run", "Choose Active Run Configuration", "Manage Run Configurations...");
    Window properties = dialog("Project Properties");
    Window edit = null;
    Window listen = null;
    Process jvm = null;
    DebuggingProcess process = null;
    try
    {
      press(properties, "Edit...");
      edit = dialog("Edit Run Configuration");
      select(edit, "Launch Settings");
      press(edit, "Remote Debugging and Profiling");
      select(edit, "Tool Settings", "Debugger", "Remote");
      press(edit, "Listen for JPDA");
      press(edit, "OK");
      closed(edit);
      press(properties, "OK");
      closed(properties);

      BasicEditorPane pane = project.edit("Lone.java");
      UserProject.caret(pane, "System.out", 0);
      menu("Debug", "Toggle Breakpoint");
      menu("Debug", "Debug Lone.jpr");
      listen = dialog("Listen for JPDA");
      String port = Integer.toString(freePort());
      type(field(listen, "Port"), port);
      press(listen, "OK");
      closed(listen);
      waitFor(() -> listening(Integer.parseInt(port)), "the debugger to listen on " + port);

      File out = new File(dir, "lone.out");
      // Runs the java of the test's own java.home. server=n makes the JDWP agent connect out to
      // the port instead of listening itself, and stdout and stderr are merged into lone.out.
      jvm = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-agentlib:jdwp=transport=dt_socket,server=n,address=" + port, "-cp", project.file("classes").getPath(), "lone.Lone")
        .redirectErrorStream(true).redirectOutput(out).start();
      waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                    && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the JVM to stop at the breakpoint");
      process = JDebugger.getInstance().getActiveDebuggingProcess();
      // Still stopped at the breakpoint on the println, the output must not contain the line yet.
      // This shows the stop happens before the print.
      assertFalse(Files.readString(out.toPath()).contains("connected alone"));
      UserProject.caret(pane, "System.out", 0);
      menu("Debug", "Toggle Breakpoint");
      menu("Debug", "Resume");
      // waitFor returns false when the 60 seconds run out, and the assertion then fails.
      assertTrue(jvm.waitFor(60, TimeUnit.SECONDS), "the JVM to end");
      // The file's content is the failure message, which shows whatever the JVM printed.
      assertTrue(Files.readString(out.toPath()).contains("connected alone"), Files.readString(out.toPath()));
    }
    finally
    {
      // Dialogs are closed innermost first: the listen dialog, then the run configuration editor,
      // then Project Properties. Unassigned ones stay null and are skipped.
      for (Window w : new Window[] { listen, edit, properties })
        if (w != null)
          onEdt(() -> { if (w.isShowing()) w.dispose(); return null; });
      if (jvm != null)
        jvm.destroyForcibly();
      // The session is only terminated once it has a VM, that is, after the JVM connected.
      DebuggingProcess session = process;
      if (session != null && session.getVM() != null)
        onEdt(() -> { session.terminate(); return null; });
    }
  }

  /**
   * Binding port 0 lets the operating system pick a free port. Its number is returned after
   * try-with-resources closes the socket, so the port is unbound again when the caller uses it.
   */
  static int freePort() throws IOException
  {
    try (ServerSocket socket = new ServerSocket(0))
    {
      return socket.getLocalPort();
    }
  }

  /** Whether something listens on the port of this host (it cannot be bound). */
  static boolean listening(int port)
  {
    // Uses a backlog of 1 on the loopback address. A successful bind means no one holds the port,
    // so the result is false. Any IOException, including the bind failing because the port is
    // taken, gives true.
    try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1")))
    {
      return false;
    }
    catch (IOException e)
    {
      return true;
    }
  }
}
