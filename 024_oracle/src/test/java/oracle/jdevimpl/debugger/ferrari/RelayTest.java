package oracle.jdevimpl.debugger.ferrari;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

public class RelayTest
{
  private static int freePort() throws IOException
  {
    try (ServerSocket s = new ServerSocket(0))
    {
      return s.getLocalPort();
    }
  }

  /** Connects to the relay's debugger port once Relay.main listens there. */
  private static Socket connectWhenListening(int port) throws Exception
  {
    for (int i = 0; ; i++)
    {
      try
      {
        return new Socket(InetAddress.getLoopbackAddress(), port);
      }
      catch (IOException e)
      {
        if (i == 100)
          throw e;
        Thread.sleep(100);
      }
    }
  }

  private static byte[] read(Socket s, int n) throws IOException
  {
    byte[] b = new byte[n];
    new DataInputStream(s.getInputStream()).readFully(b);
    return b;
  }

  /**
   * Job: Relay.main relays between a debugger port and a debuggee that listens at the local host
   * address, both ways, and logs each chunk with the name of the message code it starts with (an
   * unnamed code, up to 255, by its number).
   */
  @Test
  public void relaysBothWaysBetweenTwoLocalPorts() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    try (ServerSocket debuggee = new ServerSocket(0, 1, InetAddress.getLocalHost()))
    {
      debuggee.setSoTimeout(20000);
      int debuggerPort = freePort();
      System.setOut(new PrintStream(log, true));
      Thread relay = new Thread(() -> {
        try
        {
          Relay.main(new String[] { Integer.toString(debuggerPort),
                                    Integer.toString(debuggee.getLocalPort()) });
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      });
      relay.setDaemon(true);
      relay.start();

      try (Socket debugger = connectWhenListening(debuggerPort);
           Socket vm = debuggee.accept())
      {
        debugger.setSoTimeout(20000);
        vm.setSoTimeout(20000);

        byte[] isOk = { 0x20, 0, 0, 2, 0x13 };  // IsOk with the protocol version 531
        debugger.getOutputStream().write(isOk);
        assertArrayEquals(isOk, read(vm, isOk.length));

        byte[] answer = { 0x13, 0, 0, 2, 0x13, 0, 0, 0, 0 };  // II: 531, not running
        vm.getOutputStream().write(answer);
        assertArrayEquals(answer, read(debugger, answer.length));

        byte[] last = { (byte)0xFF };
        debugger.getOutputStream().write(last);
        assertArrayEquals(last, read(vm, 1));

        // The debugger hanging up ends the relayed connection to the debuggee as well.
        debugger.close();
        assertEquals(-1, vm.getInputStream().read());
      }
      relay.join(20000);
    }
    finally
    {
      System.setOut(out);
    }
    String printed = log.toString();
    assertTrue(printed.contains("5 bytes (IsOk)"), printed);
    assertTrue(printed.contains("\t\t\t\t\t\t9 bytes (II)"), printed);
    assertTrue(printed.contains("1 bytes (0xff)"), printed);
  }
}
