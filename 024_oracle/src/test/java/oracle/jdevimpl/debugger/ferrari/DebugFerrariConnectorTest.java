/*
 * Runs DebugFerrariConnector against a peer on a loopback server socket that plays the debuggee's
 * side of the protocol by hand. The peer reads each request, answers with fixed bytes, and hands
 * back what it read. That lets the test check both the connector's results and the order and
 * content of its requests. The failure cases are a peer reporting another protocol version and a
 * port where nothing listens.
 */
package oracle.jdevimpl.debugger.ferrari;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

import org.junit.jupiter.api.Test;

/**
 * The Ferrari back-end against a local peer that speaks its wire protocol (opcode byte, big-endian
 * ints, 4-byte pointers, length-prefixed strings): no VM of that kind can be had here.
 */
public class DebugFerrariConnectorTest
{
  /**
   * Takes the connector's own arguments and sets host, port and timeout by name; any other
   * argument keeps its value.
   */
  private static DebugConnectArg[] args(int port)
  {
    DebugConnectArg[] args = new DebugFerrariConnector().getConnectArgs();
    for (DebugConnectArg a : args)
    {
      if (a.getName().equals("hostname"))
        a.setValue(InetAddress.getLoopbackAddress().getHostAddress());
      else if (a.getName().equals("port"))
        a.setValue(Integer.toString(port));
      else if (a.getName().equals("timeout"))
        a.setValue("20");
    }
    return args;
  }

  /**
   * Writes a string in the length-prefixed form: its UTF-8 byte count as a big-endian int, then
   * the bytes.
   */
  private static void string(DataOutputStream out, String s) throws Exception
  {
    byte[] b = s.getBytes("UTF-8");
    out.writeInt(b.length);
    out.write(b);
  }

  /** Attaches: IsOk handshake, extended protocol refused, case sensitivity set; then lists threads. */
  @Test
  public void attachesAndListsThreads() throws Exception
  {
    // The peer runs on its own thread while connect blocks this one.
    ExecutorService pool = Executors.newSingleThreadExecutor();
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
    {
      // Bounds accept so the peer thread cannot wait forever if no connection comes.
      server.setSoTimeout(20000);
      Future<int[]> peer = pool.submit(new Callable<int[]>() {
        public int[] call() throws Exception
        {
          try (Socket s = server.accept())
          {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            int isOk = in.readUnsignedByte();
            int version = in.readInt();
            // The reply to IsOk carries 531, the version the connector sent, and a second int 0.
            out.writeByte(0x13); out.writeInt(531); out.writeInt(0); out.flush();
            int extended = in.readUnsignedByte();
            out.writeByte(0x02); out.flush();                       // no extended protocol
            int sensitivity = in.readUnsignedByte();
            int sensitive = in.readInt();
            out.writeByte(0x01); out.flush();
            int listThreads = in.readUnsignedByte();
            // Each thread comes as a record of id and name, followed by a record with its group
            // name, and a final byte follows the second thread. The connector must turn this into
            // two threads, the second being worker in system with id 0x2000.
            out.writeByte(0x12); out.writeInt(0x1000); string(out, "main");
            out.writeByte(0x10); string(out, "main");
            out.writeByte(0x12); out.writeInt(0x2000); string(out, "worker");
            out.writeByte(0x10); string(out, "system");
            out.writeByte(0x06); out.flush();
            return new int[] { isOk, version, extended, sensitivity, sensitive, listThreads };
          }
        }
      });

      DebugVirtualMachine vm = new DebugFerrariConnector().connect(args(server.getLocalPort()));
      DebugThreadInfo[] threads = vm.listThreads();
      assertEquals(2, threads.length);
      assertEquals("worker", threads[1].getName());
      assertEquals("system", threads[1].getGroupName());
      assertEquals(0x2000, threads[1].getThreadId());

      // Waits for the peer to finish and takes what it read, in the order the connector sent it.
      int[] seen = peer.get(20, TimeUnit.SECONDS);
      assertEquals(0x20, seen[0]);   // IsOk
      assertEquals(531, seen[1]);    // with the debugger's protocol version
      assertEquals(0x2C, seen[2]);   // GetExtendedProtocolVersion
      assertEquals(0x21, seen[3]);   // FilenameCaseSensitivity
      assertEquals(1, seen[4]);
      assertEquals(0xA0, seen[5]);   // the thread list request
    }
    finally
    {
      pool.shutdownNow();
    }
  }

  /** A VM of another protocol version is not debugged, and a port nobody listens on fails. */
  @Test
  public void refusesOtherProtocolsAndMissingVMs() throws Exception
  {
    ExecutorService pool = Executors.newSingleThreadExecutor();
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
    {
      server.setSoTimeout(20000);
      pool.submit(() -> {
        try (Socket s = server.accept())
        {
          DataInputStream in = new DataInputStream(s.getInputStream());
          in.readUnsignedByte();
          in.readInt();
          DataOutputStream out = new DataOutputStream(s.getOutputStream());
          // Reports 530 instead of 531, so the connector must refuse this VM.
          out.writeByte(0x13); out.writeInt(530); out.writeInt(0); out.flush();
          // Keeps the connection open until the connector closes it, so the failure comes from the
          // version and not from a dropped socket.
          in.read();   // until the debugger hangs up
        }
        return null;
      });
      Exception e = assertThrows(Exception.class,
                                 () -> new DebugFerrariConnector().connect(args(server.getLocalPort())));
      // The error message must name the port.
      assertTrue(e.getMessage().contains(Integer.toString(server.getLocalPort())), e.getMessage());
    }
    finally
    {
      pool.shutdownNow();
    }
    // Binds a free port and closes it, so nothing listens there when connect tries it.
    int closed;
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
    {
      closed = s.getLocalPort();
    }
    assertThrows(Exception.class, () -> new DebugFerrariConnector().connect(args(closed)));
  }
}
