package oracle.jdeveloper.cm;

/**
 * Helpers over connection descriptors.
 */
public final class CMUtils
{
  private CMUtils()
  {
  }

  /**
   * The URL a connection of the given type ("JDBC") reaches the descriptor's database at: the URL
   * it holds. A descriptor without one can't be reached.
   */
  public static String getUrl(String type, ConnectionDescriptor cd) throws CMException
  {
    String url = cd == null ? null : cd.getURL();
    if (url == null || url.length() == 0)
      throw new CMException("The " + type + " connection " + (cd == null ? null : cd.getConnectionName()) + " has no URL");
    return url;
  }
}
