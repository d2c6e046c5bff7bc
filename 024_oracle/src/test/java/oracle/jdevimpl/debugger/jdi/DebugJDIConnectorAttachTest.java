/*
 * Tests the attaching JDI connector against a real child JVM. startDebuggee launches Debuggee
 * under a JDWP agent in server mode on a port the agent picks, reads the announced port from the
 * merged output, and returns it once the debuggee prints ready. The attach test fills the
 * connector's hostname and port arguments, connects, checks the thread names and disconnects.
 * Started processes go into a list so a finally block can kill them whatever fails. The other
 * tests check that argument values read back as set and that an attaching connector refuses to
 * listen.
 */
package oracle.jdevimpl.debugger.jdi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

import org.junit.jupiter.api.Test;

public class DebugJDIConnectorAttachTest
{
  /** Starts Debuggee under a debug agent on a free port and returns the port it prints, once the debuggee is ready. */
  static int startDebuggee(List<Process> started) throws Exception
  {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    ProcessBuilder pb = new ProcessBuilder(java,
        "-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=127.0.0.1:0",
        "-cp", System.getProperty("java.class.path"), Debuggee.class.getName());
    // Merging stderr into stdout lets the one reader below see both the agent's address line and
    // the debuggee's ready, whichever stream each uses.
    pb.redirectErrorStream(true);
    Process p = pb.start();
    // The process is recorded before any reading, so the caller's cleanup can kill it even when no
    // port is ever found.
    started.add(p);
    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
    Pattern port = Pattern.compile("address: (?:[^:]*:)?(\\d+)");
    String line;
    int found = -1;
    // Reads until end of stream. A ready line counts only after a port was seen, so a ready
    // printed before the agent's line keeps the loop going instead of returning -1.
    while ((line = in.readLine()) != null)
    {
      Matcher m = port.matcher(line);
      if (m.find())
        found = Integer.parseInt(m.group(1));
      else if (line.equals("ready") && found > 0)
        return found;
    }
    // Reached only when the output ends, that is when the child exits, without a port line
    // followed by ready.
    throw new IllegalStateException("debug agent printed no port");
  }

  /**
   * Linear search by name. An unknown name throws instead of returning null, so a misspelt
   * argument fails at the lookup.
   */
  private static DebugConnectArg arg(DebugConnectArg[] args, String name)
  {
    for (DebugConnectArg a : args)
      if (a.getName().equals(name))
        return a;
    throw new IllegalArgumentException(name);
  }

  /** Job: the JDI back-end attaches to a JVM started with a debug agent and lists its threads. */
  @Test
  public void attachesAndListsThreads() throws Exception
  {
    List<Process> started = new ArrayList<Process>();
    try
    {
      int port = startDebuggee(started);
      DebugJDIConnectorAttach connector = new DebugJDIConnectorAttach();
      DebugConnectArg[] args = connector.getConnectArgs();
      // The order is asserted because DebugJDIInfosTest sets args[0] and args[1] by position.
      assertEquals("hostname", args[0].getName());
      assertEquals("port", args[1].getName());
      arg(args, "hostname").setValue("127.0.0.1");
      arg(args, "port").setValue(Integer.toString(port));
      DebugVirtualMachine vm = connector.connect(args);
      List<String> names = new ArrayList<String>();
      for (DebugThreadInfo t : vm.listThreads())
        names.add(t.getName());
      assertTrue(names.contains("main"), names.toString());
      assertTrue(names.contains("debuggee-worker"), names.toString());
      // The test expects disconnect(true) to end the debuggee's JVM, whose main would otherwise
      // sleep for two minutes.
      vm.disconnect(true);
      assertTrue(started.get(0).waitFor(20, TimeUnit.SECONDS));
    }
    finally
    {
      // destroyForcibly also reaches a debuggee left running by a failed assertion; the process
      // has already exited after a passing run.
      for (Process p : started)
        p.destroyForcibly();
    }
  }

  /** The timeout argument is given in seconds and kept by JDI in milliseconds. */
  @Test
  public void timeoutIsShownInSeconds()
  {
    // Both a number and text that is not a number read back unchanged, so the
    // seconds-to-milliseconds conversion must round-trip and leave unparseable text as it was
    // given.
    DebugConnectArg timeout = arg(new DebugJDIConnectorAttach().getConnectArgs(), "timeout");
    timeout.setValue("3");
    assertEquals("3", timeout.getValue());
    timeout.setValue("later");
    assertEquals("later", timeout.getValue());
  }

  /** An attaching connector cannot listen. */
  @Test
  public void attachingConnectorRefusesToListen()
  {
    DebugJDIConnectorAttach connector = new DebugJDIConnectorAttach();
    // The listener is null because the test only needs the call to throw; any Exception subtype
    // passes.
    assertThrows(Exception.class, () -> connector.startListening(connector.getConnectArgs(), null));
  }
}
