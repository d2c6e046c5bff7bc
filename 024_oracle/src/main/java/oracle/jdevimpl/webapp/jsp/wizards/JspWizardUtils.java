/*
 * Derives a matching pair of default URLs, one for a JSP page and one for a JSP document, from a
 * single default URL. It returns them through one-element output arrays and records in the
 * launcher namespace which of the two types the given URL names. A name ending in ".jsp" gets its
 * document twin by appending 'x'; any other name is taken as the document form and loses its last
 * character.
 */
package oracle.jdevimpl.webapp.jsp.wizards;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Namespace;

public final class JspWizardUtils
{
  public static void getDefaultWizardURLs(Namespace launcher,
                                          final String defaultURLAsString,
                                          final URL[] defaultPageURL,
                                          final URL[] defaultDocumentURL)
  {
    final URL defaultURL = URLFactory.newURL(defaultURLAsString);
    final String name = URLFileSystem.getFileName(defaultURL);
    if (name.endsWith(".jsp"))
    {
      defaultPageURL[0] = defaultURL;
      // For "index.jsp" this gives "index.jspx"; both output arrays need at least one slot.
      defaultDocumentURL[0] =
        URLFactory.newURL(defaultURLAsString + 'x');
      launcher.put("NewJspTraversablePanel.TYPE_KEY",
                   "PAGE_TYPE");
    }
    else
    {
      defaultDocumentURL[0] = defaultURL;
      defaultPageURL[0] =
        URLFactory.newURL(defaultURLAsString.substring(0, defaultURLAsString.length() - 1));
       // chop off the 'x'
      launcher.put("NewJspTraversablePanel.TYPE_KEY",
                   "DOCUMENT_TYPE");
    }
  }

  private JspWizardUtils()
  {
    // This class cannot be instantiated.
  }
}
