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

  /**
   * The Java class a page path ("/dir/page.jsp") is translated to: the page's directories
   * (lower case, as the translator's output directories) are the package, and the file name
   * without extension, after '_', the class: "/dir/page.jsp" gives "dir._page", "/a.jsp" "_a".
   */
  public static String getFullClassNameFromURL(String page)
  {
    String path = page.startsWith("/") ? page.substring(1) : page;
    int slash = path.lastIndexOf('/');
    String dir = slash < 0 ? "" : path.substring(0, slash).toLowerCase();
    String file = path.substring(slash + 1);
    int dot = file.lastIndexOf('.');
    String cls = "_" + encodeToJavaIdentifier(dot < 0 ? file : file.substring(0, dot), '/');
    return dir.length() == 0 ? cls : encodeToJavaIdentifier(dir, '/').replace('/', '.') + "." + cls;
  }

  /**
   * The page path of a tag file's handler, which getFullClassNameFromURL turns into its class: the
   * tag file's path in its web application (from "/WEB-INF/" on when given a URL or file path).
   */
  public static String getTagHandlerClassName(String tagFile)
  {
    int webInf = tagFile.indexOf("/WEB-INF/");
    if (webInf >= 0)
      return tagFile.substring(webInf);
    int colon = tagFile.indexOf(':');
    return colon >= 0 && tagFile.indexOf('/') > colon ? tagFile.substring(colon + 1) : tagFile;
  }
}
