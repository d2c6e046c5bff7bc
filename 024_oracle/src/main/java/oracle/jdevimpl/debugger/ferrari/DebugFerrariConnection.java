package oracle.jdevimpl.debugger.ferrari;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** The socket connection to a Ferrari VM that waits for a debugger on a TCP port. */
final class DebugFerrariConnection
{
  private Socket socket;

  DebugFerrariConnection(String host, int port, int timeoutMillis) throws IOException
  {
    socket = new Socket();
    socket.connect(new java.net.InetSocketAddress(host, port), timeoutMillis);
    socket.setTcpNoDelay(true);
  }

  InputStream getInputStream() throws IOException
  {
    return socket.getInputStream();
  }

  OutputStream getOutputStream() throws IOException
  {
    return socket.getOutputStream();
  }

  void closeConnection()
  {
    try
    {
      socket.close();
    }
    catch (IOException e)
    {
    }
  }
}
