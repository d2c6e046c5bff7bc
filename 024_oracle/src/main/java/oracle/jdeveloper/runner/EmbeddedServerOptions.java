package oracle.jdeveloper.runner;

/**
 * The settings of the embedded application server, kept in the IDE settings under
 * "embedded-server-options": the host its HTTP listener is reached at (by default this machine,
 * "localhost") and how long to wait, in milliseconds, before a browser is opened on a run's page
 * and at most for the started server to answer.
 */
public class EmbeddedServerOptions
{
  private String m_httpHost = "localhost";
  private Integer m_delayBeforeBrowserLaunch = Integer.valueOf(0);
  private int m_timeoutBeforeBrowserLaunch = 30000;

  public String getHttpHost()
  {
    return m_httpHost;
  }

  public Integer getDelayBeforeBrowserLaunch()
  {
    return m_delayBeforeBrowserLaunch;
  }

  /** How long, in milliseconds, to wait for the started server to answer before a run's page is opened anyway. */
  public int getTimeoutBeforeBrowserLaunch()
  {
    return m_timeoutBeforeBrowserLaunch;
  }
}
