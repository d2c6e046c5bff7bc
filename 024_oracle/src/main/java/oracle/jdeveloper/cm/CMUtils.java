package oracle.jdeveloper.cm;

/**
 * Helpers of the connection manager's connections.
 */
public final class CMUtils
{
  private CMUtils()
  {
  }

  /**
   * The URL of the connection in the given presentation: for "JDBC", the JDBC URL the
   * descriptor holds; null for another presentation or a descriptor without one.
   */
  public static String getUrl(String presentation, ConnectionDescriptor desc)
  {
    if (desc == null || !"JDBC".equals(presentation))
      return null;
    return desc.getURL();
  }
}
