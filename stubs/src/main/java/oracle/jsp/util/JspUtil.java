// Stand-in for the JSP runtime's helpers: turning page paths into Java names.
package oracle.jsp.util;

public final class JspUtil
{
  private JspUtil() {}

  /**
   * name with each part between separators made a Java identifier: characters that can't stand in
   * one become '_', and a part that can't start one gets a leading '_'.
   */
  public static String encodeToJavaIdentifier(String name, char separator)
  {
    StringBuilder sb = new StringBuilder(name.length() + 4);
    boolean partStart = true;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == separator)
      {
        sb.append(c);
        partStart = true;
        continue;
      }
      if (partStart && !Character.isJavaIdentifierStart(c))
        sb.append('_');
      sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
      partStart = false;
    }
    return sb.toString();
  }
}
