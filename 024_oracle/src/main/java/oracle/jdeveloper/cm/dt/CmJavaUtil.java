package oracle.jdeveloper.cm.dt;

import java.net.URL;

/**
 * Connection-manager helpers for Java-side callers (the runner): whether a URL names an object of
 * a database connection rather than a file.
 */
public final class CmJavaUtil
{
  /** The protocol of connection-manager URLs (the same as CmUtil.CM_PROTOCOL). */
  private static final String CM_PROTOCOL = "jdev.cm";

  private CmJavaUtil()
  {
  }

  public static boolean isCMUrl(URL url)
  {
    return url != null && CM_PROTOCOL.equals(url.getProtocol());
  }

  /**
   * The connection's name in a connection-manager URL: the text after the '@' (from the start
   * when there is none) up to the next ':', e.g. "dev" from "SCOTT@dev:TABLE:EMP" and from "dev";
   * null for any other URL.
   */
  public static String getConnName(URL url)
  {
    if (!isCMUrl(url))
      return null;
    String file = url.getFile();
    int first = file.indexOf('@') + 1;
    int last = file.indexOf(':', first);
    return file.substring(first, last == -1 ? file.length() : last);
  }
}
