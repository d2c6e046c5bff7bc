package oracle.jdevimpl.runner.profile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.LinkedList;

/**
 * The connection to the profiling agent of the profiled VM, which listens on the given host and
 * port (an empty host is this machine). Each message on the wire, both ways, is the message id,
 * the payload's length and the payload. Run on its own thread, the reader queues incoming
 * messages for the process to take with getMessage; the process sends its commands through the
 * send methods.
 */
final class ProfilerMessageReader implements Runnable
{
  /** How long to wait for the agent to listen after the VM is started. */
  private static final long CONNECT_WAIT_MS = 30000;

  private final ProfilingProcess process;
  private final Socket socket;
  private final DataInputStream in;
  private final DataOutputStream out;
  private final LinkedList queue = new LinkedList();
  private volatile boolean connected;

  ProfilerMessageReader(ProfilingProcess process, String host, int port) throws IOException
  {
    this.process = process;
    socket = connect(host == null || host.length() == 0 ? "localhost" : host, port);
    in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
    out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    connected = true;
  }

  private static Socket connect(String host, int port) throws IOException
  {
    long end = System.currentTimeMillis() + CONNECT_WAIT_MS;
    while (true)
    {
      try
      {
        return new Socket(host, port);
      }
      catch (ConnectException e)
      {
        if (System.currentTimeMillis() > end)
          throw e;
        try
        {
          Thread.sleep(200);
        }
        catch (InterruptedException ie)
        {
          throw e;
        }
      }
    }
  }

  /** Queues incoming messages until the agent closes the connection. */
  public void run()
  {
    try
    {
      while (true)
      {
        int id = in.readInt();
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        synchronized (queue)
        {
          queue.addLast(new ProfilerMessage(id, data));
        }
      }
    }
    catch (EOFException e)
    {
    }
    catch (IOException e)
    {
    }
    // Messages still queued are taken before the reader counts as disconnected.
    while (hasMessages())
    {
      try
      {
        Thread.sleep(10);
      }
      catch (InterruptedException e)
      {
        break;
      }
    }
    closeConnection();
  }

  private boolean hasMessages()
  {
    synchronized (queue)
    {
      return !queue.isEmpty() && connected;
    }
  }

  /** The next queued message, or null when none has come. */
  ProfilerMessage getMessage()
  {
    synchronized (queue)
    {
      return queue.isEmpty() ? null : (ProfilerMessage) queue.removeFirst();
    }
  }

  boolean isConnected()
  {
    return connected;
  }

  void closeConnection()
  {
    connected = false;
    try
    {
      socket.close();
    }
    catch (IOException e)
    {
    }
  }

  void sendMessage(int id)
  {
    send(id, new byte[0]);
  }

  void sendMessageInt(int id, int value)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    try
    {
      new DataOutputStream(b).writeInt(value);
    }
    catch (IOException e)
    {
    }
    send(id, b.toByteArray());
  }

  void sendMessageString(int id, String value)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    try
    {
      new DataOutputStream(b).writeUTF(value);
    }
    catch (IOException e)
    {
    }
    send(id, b.toByteArray());
  }

  private synchronized void send(int id, byte[] data)
  {
    try
    {
      out.writeInt(id);
      out.writeInt(data.length);
      out.write(data);
      out.flush();
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
