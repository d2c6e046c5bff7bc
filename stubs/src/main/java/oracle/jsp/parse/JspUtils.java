// Stand-in for the JSP translator's parser helpers: the encoding a page's directive declares.
package oracle.jsp.parse;

public final class JspUtils
{
  private JspUtils()
  {
  }

  /**
   * The page's declared encoding and whatever follows it: the text after pageEncoding=" or, when
   * there is none, after the charset= of a contentType; the caller cuts it at its first double
   * quote. Null when the page declares neither.
   */
  public static String extractEncoding(String page)
  {
    if (page == null)
      return null;
    int i = page.indexOf("pageEncoding=\"");
    if (i >= 0)
      return page.substring(i + "pageEncoding=\"".length());
    int ct = page.indexOf("contentType=\"");
    if (ct >= 0)
    {
      int cs = page.indexOf("charset=", ct);
      int end = page.indexOf('"', ct + "contentType=\"".length());
      if (cs >= 0 && (end < 0 || cs < end))
        return page.substring(cs + "charset=".length()).trim();
    }
    return null;
  }
}
