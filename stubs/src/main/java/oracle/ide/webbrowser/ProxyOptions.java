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

  /** Hosts reached without the proxy, separated by '|'. */
  public String getProxyExceptions()
  {
    return System.getProperty("http.nonProxyHosts");
  }
}
