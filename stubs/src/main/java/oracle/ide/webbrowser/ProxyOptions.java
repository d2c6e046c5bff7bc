// Stand-in for the IDE host's web proxy settings: read from the JVM's http.proxyHost / http.proxyPort / http.nonProxyHosts.
package oracle.ide.webbrowser;

public class ProxyOptions
{
  public static ProxyOptions getProxyOptions()
  {
    return new ProxyOptions();
  }

  public Boolean getUseProxy()
  {
    return Boolean.valueOf(System.getProperty("http.proxyHost") != null);
  }

  public String getProxyHost()
  {
    return System.getProperty("http.proxyHost");
  }

  public String getProxyPort()
  {
    return System.getProperty("http.proxyPort");
  }

  /** Hosts reached without the proxy, separated by '|' ("" for none). */
  public String getProxyExceptions()
  {
    return System.getProperty("http.nonProxyHosts", "");
  }

  public void setProxyHost(String host)
  {
    setProperty("http.proxyHost", host);
  }

  public void setProxyPort(String port)
  {
    setProperty("http.proxyPort", port);
  }

  /** Turning the proxy off clears its host; turning it on keeps the host set. */
  public void setUseProxy(Boolean useProxy)
  {
    if (!Boolean.TRUE.equals(useProxy))
      System.clearProperty("http.proxyHost");
  }

  public void setProxyExceptions(String exceptions)
  {
    setProperty("http.nonProxyHosts", exceptions);
  }

  /** The settings live in the JVM's properties, which connections read when they open: nothing to tell. */
  public void fireChangeEvent()
  {
  }

  private static void setProperty(String name, String value)
  {
    if (value == null || value.length() == 0)
      System.clearProperty(name);
    else
      System.setProperty(name, value);
  }
}
