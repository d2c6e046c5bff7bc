package oracle.jdevimpl.webservices.util;

import java.net.URI;

/**
 * Turns the URI of a web service into the Java name its files are named
 * after.
 */
public final class URIUtil
{
  private URIUtil()
  {
  }

  public static String uriToJava(URI uri)
  {
    return uriToJava(uri.toString());
  }

  /**
   * A Java identifier: leading slashes dropped, characters that can't stand
   * in an identifier replaced by '_'. For example "/calc/Calc" gives "calc_Calc".
   */
  public static String uriToJava(String uri)
  {
    return uriToJava(uri, true, true);
  }

  /**
   * The URI with its leading slashes dropped when stripLeadingSlash, and made
   * a Java identifier when toIdentifier.
   */
  public static String uriToJava(String uri, boolean stripLeadingSlash, boolean toIdentifier)
  {
    String s = uri;
    if (stripLeadingSlash)
      while (s.startsWith("/"))
        s = s.substring(1);
    if (!toIdentifier)
      return s;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
    }
    if (sb.length() > 0 && !Character.isJavaIdentifierStart(sb.charAt(0)))
      sb.insert(0, '_');
    return sb.toString();
  }
}
