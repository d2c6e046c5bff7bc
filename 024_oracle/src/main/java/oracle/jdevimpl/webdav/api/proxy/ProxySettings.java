/*
 * Reads the IDE's shared proxy options and turns them into the values a WebDAV connection needs:
 * whether a proxy is on, its host, its port and the hosts to bypass. No state is kept, so every
 * call fetches the options again and sees current settings. The host and the bypass list depend on
 * useProxy and come back empty or null when the proxy is off. The port is read whether or not the
 * proxy is on.
 */
package oracle.jdevimpl.webdav.api.proxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.webbrowser.ProxyOptions;

public final class ProxySettings {
  private static final int DEFAULT_PROXY_PORT = 80;

  /**
   * An unset (null) flag counts as off.
   */
  public static boolean useProxy() {
    ProxyOptions proxyOptions = ProxyOptions.getProxyOptions();
    Boolean useProxyBoolean = proxyOptions.getUseProxy();
    boolean useProxy = false;
    if (useProxyBoolean != null) {
      useProxy = useProxyBoolean.booleanValue();
    }
    return useProxy;
  }

  /**
   * Gives "" when the proxy is off; otherwise whatever the options hold, which is not checked for
   * null.
   */
  public static String getProxyHost() {
    String proxyHost = "";
    if (useProxy()) {
      ProxyOptions proxyOptions = ProxyOptions.getProxyOptions();
      proxyHost = proxyOptions.getProxyHost();
    }

    return proxyHost;
  }

  /**
   * A null, empty or non-numeric setting falls back to 80, so "8o80" gives 80 while "8080" gives
   * 8080.
   */
  public static int getPort() {
    ProxyOptions proxyOptions = ProxyOptions.getProxyOptions();
    String proxyPort = proxyOptions.getProxyPort();
    int port;
    if (proxyPort == null || proxyPort.length() == 0) {
      port = DEFAULT_PROXY_PORT;
    } else {
      try {
        Integer iPort = Integer.valueOf(proxyPort);
        port = iPort;
      } catch (NumberFormatException nfe) {
        port = DEFAULT_PROXY_PORT;
      }
    }
    return port;
  }

  /**
   * Splits the exception string on '|' and drops one leading '*' from each entry, so
   * "*.example.com|localhost" gives ".example.com" and "localhost". Returns null when the proxy is
   * off or no exceptions are set.
   */
  public static String[] getDontProxyFor() {
    if (useProxy()) {
      ProxyOptions proxyOptions = ProxyOptions.getProxyOptions();
      String proxyExceptions = proxyOptions.getProxyExceptions();
      if (proxyExceptions != null && proxyExceptions.length() > 0) {
        List proxies = new ArrayList();
        int prevIndex;
        int currIndex;
        for (prevIndex = 0; (currIndex = proxyExceptions.indexOf('|', prevIndex)) > 0; prevIndex =
                currIndex + 1) {
          if (proxyExceptions.charAt(prevIndex) == '*' &&
              prevIndex + 1 < proxyExceptions.length()) {
            prevIndex++;
          }
          proxies.add(proxyExceptions.substring(prevIndex, currIndex));
        }
        // Handles the text after the last '|'. The bounds check keeps charAt from running past the
        // end when the string ends in '|', so "a|" gives "a" and "".
        if (prevIndex < proxyExceptions.length() && proxyExceptions.charAt(prevIndex) == '*' &&
            prevIndex + 1 < proxyExceptions.length()) {
          prevIndex++;
        }

        proxies.add(proxyExceptions.substring(prevIndex));
        return getArray(proxies);
      }
    }
    return null;
  }

  /**
   * Copies the list into a String array in list order, casting each element.
   */
  private static String[] getArray(List proxies) {
    String proxyArr[] = new String[proxies.size()];
    int i = 0;
    for (Iterator it = proxies.iterator(); it.hasNext(); i++) {
      proxyArr[i] = (String)it.next();
    }

    return proxyArr;
  }
}
