/*
 * Copies raw bytes between a debugger and a debuggee over TCP and logs the traffic to standard
 * output. It first waits for the debugger to connect on one port, then connects to the debuggee on
 * the local host at the other, and starts two threads, one per direction, each forwarding every
 * chunk it reads unchanged. Each chunk is logged with its size and a label chosen by its first
 * byte.
 */
package oracle.jdevimpl.debugger.ferrari;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A class that acts as a simple relay between a debugger and debuggee.
 * <p>
 * Usage: java oracle.jdevimpl.debugger.ferrari.Relay
 * &lt;debuggerport&gt; &lt;debuggeeport&gt;
 */
public class Relay
{
  private RelaySocket listen;
  private RelaySocket attach;

  public static void main(String[] args) throws Exception
  {
    if (args.length == 2)
    {
      try
      {
        int listenPort = Integer.parseInt(args[0]);
        int attachPort = Integer.parseInt(args[1]);
        Relay relay = new Relay(listenPort, attachPort);
        relay.start();
      }
      catch (NumberFormatException nfe)
      {
        usage();
      }
    }
    else
    {
      usage();
    }
  }

  private static void usage()
  {
    System.out.println("usage: java oracle.jdevimpl.debugger.ferrari.Relay <debugger port> <debuggee port>");
  }

  public Relay(int listenPort, int attachPort)
  {
    listen = new RelaySocket("", listenPort);
    // The tab prefix indents the debuggee side's log lines so the two directions show in separate
    // columns.
    attach = new RelaySocket("\t\t\t\t\t\t", attachPort);
  }

  public void start() throws Exception
  {
    // listen blocks until the debugger connects; only then is the debuggee contacted.
    listen.listen();
    attach.attach();

    new RelayThread(listen, attach).start();
    new RelayThread(attach, listen).start();
  }

  class RelayThread extends Thread
  {
    RelaySocket rs1;
    RelaySocket rs2;

    private byte[] buffer;

    RelayThread(RelaySocket rs1, RelaySocket rs2)
    {
      super("RelayThread - port "+rs1.port);
      this.rs1 = rs1;
      this.rs2 = rs2;

      buffer = new byte[128*1024];
    }

    public void run()
    {
      System.out.println(rs1.prefix+"port "+rs1.port);
      try
      {
        for(;;)
        {
          int len = rs1.is.read(buffer);
          // End of stream stops this direction and closes both sockets, so the opposite thread's
          // read ends or fails as well.
          if (len == -1)
          {
            break;
          }
          else if (len > 0)
          {
            // Both threads touch each other's counters, so the update runs under the Relay lock;
            // receiving data in this direction prints the other direction's run of chunks if it
            // had more than one, then resets it.
            synchronized (Relay.this)
            {
            ++rs1.countPackets;
            rs1.countBytes += len;
            if (rs2.countPackets > 1)
            {
              System.out.println(rs2.prefix+rs2.countPackets+" packets, "+rs2.countBytes+" bytes");
            }
            rs2.countPackets = 0;
            rs2.countBytes = 0;
            }

            // Converts the signed byte to 0 to 255 before indexing, e.g. a byte of -127 becomes
            // 129.
            int command = buffer[0];
            if (command < 0) command += 256;

            System.out.println(rs1.prefix+len+" bytes ("+DebugFerrari.logStrings[command]+")");

            rs2.os.write(buffer, 0, len);
          }
        }
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
      // Closes only this direction's input and the peer's output.
      try { rs1.is.close(); } catch (Exception e) { }
      try { rs2.os.close(); } catch (Exception e) { }

      System.out.println(rs1.prefix+"end of I/O");
    }
  }

  class RelaySocket
  {
    private String prefix;
    private int port;
    private InputStream is;
    private OutputStream os;
    private volatile int countPackets;
    private volatile int countBytes;

    RelaySocket(String prefix, int port)
    {
      this.prefix = prefix;
      this.port = port;
    }

    void listen() throws Exception
    {
      ServerSocket serverSock = new ServerSocket(port);
      Socket socket = serverSock.accept();
      socket.setTcpNoDelay(true);
      is = socket.getInputStream();
      os = socket.getOutputStream();
    }

    void attach() throws Exception
    {
      Socket socket = new Socket(InetAddress.getLocalHost(), port);
      is = socket.getInputStream();
      os = socket.getOutputStream();
    }
  }
}
