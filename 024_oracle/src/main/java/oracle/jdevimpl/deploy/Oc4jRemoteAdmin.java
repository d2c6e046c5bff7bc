package oracle.jdevimpl.deploy;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.rmi.RemoteException;

/**
 * The administration of a remote server of the vendor's kind, reached at its admin URL
 * (scheme://host:port/...) with a user and password. The server's admin protocol is not
 * available here: a query opens the connection to the server's admin port and fails when the
 * server can't be reached; once reached, what the protocol would answer is unknown (no version,
 * no web site ports).
 */
class Oc4jRemoteAdmin
{
  private static final int CONNECT_TIMEOUT_MILLIS = 5000;

  private final String _url;
  private final String _user;
  private final String _password;

  Oc4jRemoteAdmin(String url, String user, String password)
  {
    _url = url;
    _user = user;
    _password = password;
  }

  /** The server's version; null when the server answers but tells none. */
  String getServerVersion() throws RemoteException
  {
    connect();
    return null;
  }

  /** The HTTP port of the server's web site of that name. */
  int getHttpPort(String webSiteName) throws RemoteException
  {
    connect();
    throw new RemoteException("The HTTP port of web site " + webSiteName + " at " + _url
      + " can't be read: the server's admin protocol is not available");
  }

  /** Opens (and closes) a connection to the server's admin port. */
  private void connect() throws RemoteException
  {
    try
    {
      URI uri = new URI(_url);
      if (uri.getHost() == null || uri.getPort() < 0)
        throw new RemoteException("No host and port in " + _url);
      try (Socket socket = new Socket())
      {
        socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), CONNECT_TIMEOUT_MILLIS);
      }
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (IOException | java.net.URISyntaxException e)
    {
      throw new RemoteException("Cannot reach the server at " + _url + " as " + _user, e);
    }
  }
}
