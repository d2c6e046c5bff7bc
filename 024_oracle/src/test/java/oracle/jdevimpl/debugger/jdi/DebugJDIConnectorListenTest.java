/*
 * Tests the listening JDI connector end to end. It picks a free port, sets the connector's port
 * and localAddress, and starts listening with a listener that records each event, lists the
 * caller's threads and disconnects. A debuggee JVM is then started with a JDWP agent in client
 * mode that dials that port. Two latches let the test wait for the connection and then for
 * listening to stop before it checks that the events came as started, connected, stopped.
 */
package oracle.jdevimpl.debugger.jdi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnectionListener;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

import org.junit.jupiter.api.Test;

public class DebugJDIConnectorListenTest
{
  /** The listening connector accepts a JVM that calls in, hands it to the listener, and stops when told to. */
  @Test
  public void acceptsACallingJvmAndStops() throws Exception
  {
    int port;
    // Binding port 0 and closing the socket at once yields a port that was free a moment ago;
    // another process could still take it before the connector binds.
    try (ServerSocket s = new ServerSocket(0))
    {
      port = s.getLocalPort();
    }
    DebugJDIConnectorListen connector = new DebugJDIConnectorListen();
    DebugConnectArg[] args = connector.getConnectArgs();
    for (DebugConnectArg a : args)
    {
      if (a.getName().equals("port"))
        a.setValue(Integer.toString(port));
      if (a.getName().equals("localAddress"))
        a.setValue("127.0.0.1");
    }
    // The lists are read only after the latches below are released, and countDown before await
    // makes the callbacks' writes visible to the test thread.
    final List<String> events = new ArrayList<String>();
    final List<String> threads = new ArrayList<String>();
    final CountDownLatch connected = new CountDownLatch(1);
    final CountDownLatch stopped = new CountDownLatch(1);
    connector.startListening(args, new DebugConnectionListener()
    {
      public void listeningStarted()
      {
        events.add("started");
      }

      public void listeningStopped()
      {
        events.add("stopped");
        stopped.countDown();
      }

      public boolean connectionEstablished(DebugVirtualMachine vm)
      {
        events.add("connected");
        for (DebugThreadInfo t : vm.listThreads())
          threads.add(t.getName());
        vm.disconnect(true);
        connected.countDown();
        return false; // one VM is enough
      }
    });
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // server=n makes the agent connect out to the listening port. suspend=y holds the debuggee
    // until a debugger is attached, so its main thread is present when the threads are listed.
    Process p = new ProcessBuilder(java,
        "-agentlib:jdwp=transport=dt_socket,server=n,suspend=y,address=127.0.0.1:" + port,
        "-cp", System.getProperty("java.class.path"), Debuggee.class.getName()).start();
    try
    {
      // The two waits are separate because returning false from connectionEstablished is expected
      // to end listening only after the callback returns.
      assertTrue(connected.await(30, TimeUnit.SECONDS), "no JVM connected");
      assertTrue(stopped.await(30, TimeUnit.SECONDS), "listening did not stop");
      assertEquals(List.of("started", "connected", "stopped"), events);
      assertTrue(threads.contains("main"), threads.toString());
    }
    finally
    {
      p.destroyForcibly();
    }
  }
}
