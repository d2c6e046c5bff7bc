package oracle.jdevimpl.webservices.tcpmonitor;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpResponse;
import oracle.jdevimpl.webservices.tcpmonitor.model.MessagePair;
import oracle.jdevimpl.webservices.tcpmonitor.model.PacketMonitorModel;
import oracle.jdevimpl.webservices.tcpmonitor.preferences.TCPMonitorOptions;

/**
 * Relays one exchange for a packet monitor: reads the request from the client connection (or
 * takes the request to resend), sends it on, reads the response, hands it back to the client and
 * records both in the model. Requests go to the forwarded URL when the monitor forwards requests,
 * otherwise to the absolute URL on the request line (the monitor acting as HTTP proxy); a
 * configured proxy, when set, carries them on.
 */
public class ConnectionHandler implements Runnable
{
  private final PacketMonitorModel m_model;
  private final Socket m_client;
  private final TCPMonitorOptions m_options;
  private HttpRequest m_request;
  private Logger m_logger = Logger.getLogger(ConnectionHandler.class.getName());

  public ConnectionHandler(PacketMonitorModel model, Socket client, TCPMonitorOptions options)
  {
    m_model = model;
    m_client = client;
    m_options = options;
  }

  /** Sends request again; the response is recorded as a new row. */
  public ConnectionHandler(PacketMonitorModel model, HttpRequest request, TCPMonitorOptions options)
  {
    m_model = model;
    m_client = null;
    m_request = request;
    m_options = options;
  }

  public void run()
  {
    try
    {
      String from = m_options.getHost();
      if (m_client != null)
      {
        m_request = new HttpRequest();
        if (!m_request.read(m_client.getInputStream()))
          return;
        from = m_client.getInetAddress().getHostAddress() + ":" + m_client.getPort();
      }
      URL target = getTargetURL();
      boolean viaProxy = Boolean.TRUE.equals(m_options.getUseConfiguredProxy());
      // Through a proxy the request line keeps the absolute URL.
      if (!viaProxy)
        m_request.setURL(target);
      String host = viaProxy ? m_options.getCustomProxyHost() : target.getHost();
      int port = viaProxy ? Integer.parseInt(m_options.getCustomProxyPort())
                          : (target.getPort() == -1 ? target.getDefaultPort() : target.getPort());
      HttpResponse response = new HttpResponse(m_request);
      try (Socket server = new Socket(host, port))
      {
        m_request.write(server.getOutputStream());
        response.read(server.getInputStream());
      }
      if (m_client != null)
        response.write(m_client.getOutputStream());
      MessagePair pair = new MessagePair();
      pair.setProperty("URL", target.toExternalForm());
      pair.setProperty("FROM", from);
      pair.setProperty("VIAMONITOR", m_options.toString());
      m_model.addMessagePair(m_request, response, pair);
    }
    catch (IOException e)
    {
      m_logger.log(Level.WARNING, "Relaying through " + m_options + " failed", e);
    }
    finally
    {
      if (m_client != null)
      {
        try
        {
          m_client.close();
        }
        catch (IOException e)
        {
        }
      }
    }
  }

  private URL getTargetURL() throws IOException
  {
    String requestTarget = m_request.getRequestTarget();
    if (Boolean.TRUE.equals(m_options.getIsForwardProxy()))
    {
      URL forwarded = new URL(m_options.getForwardedURL());
      return requestTarget.startsWith("/") ? new URL(forwarded, requestTarget) : forwarded;
    }
    if (m_request.getURL() != null)
      return m_request.getURL();
    return new URL(requestTarget);
  }
}
