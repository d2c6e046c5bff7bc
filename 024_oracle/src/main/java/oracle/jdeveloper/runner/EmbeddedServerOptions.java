package oracle.jdeveloper.runner;

/**
 * The settings of the embedded application server, kept in the IDE settings under
 * "embedded-server-options": the host its HTTP listener is reached at (by default this machine,
 * "localhost").
 */
public class EmbeddedServerOptions
{
  private String m_httpHost = "localhost";

  public String getHttpHost()
  {
    return m_httpHost;
  }
}
