package oracle.security.sso.server.util;

import java.io.UnsupportedEncodingException;

/**
 * A class to decode a string from x-www-urlencoded format, the reverse of URLEncoder.
 */
public class URLDecoder
{
  private URLDecoder()
  {
  }

  /**
   * Decodes a x-www-urlencoded string ('+' is a space, %XX are UTF-8 bytes).
   *
   * @param string
   * @return string
   */
  public static String decode(String s)
  {
    try
    {
      return java.net.URLDecoder.decode(s, "UTF8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Should never get here
      throw new IllegalStateException(e.getMessage());
    }
  }
}
