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
}
