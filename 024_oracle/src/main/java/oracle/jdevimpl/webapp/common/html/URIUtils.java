/*
 * Builds, once when the class loads, the file-extension lists that the IDE's document settings
 * register for groups of web node types, and makes a chooser for picking a web document. The
 * static initializer loads each node class by name, caching it in a static field, and asks the
 * document-extensions-options settings for the extensions of each group. A missing class makes
 * class loading fail with NoClassDefFoundError. getURIURLChooser starts browsing at the HTML root
 * and falls back to the wizard configuration's document filter.
 */
package oracle.jdevimpl.webapp.common.html;

import java.util.Set;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.palette.HtmlWizardConfiguration;
import oracle.jdeveloper.palette.HtmlWizardManager;

public final class URIUtils
{
  /**
   * Standard Web Document extensions
   */
  public static final String[] STANDARD_WEB_DOC_EXTENSIONS;

  /**
   * Unlike the other arrays, this list is fixed in source and not read from settings.
   */
  public static final String[] STANDARD_WEB_DOC_MODELER_EXTENSIONS = {
    ".htm",
    ".html",
    ".jsp",
    ".jspf",
    ".jspx",
    "xhtml_act",
    "xhtml_usc"
  };

  /**
   * Standard Web include extensions
   */
  public static final String[] STANDARD_WEB_INCLUDE_EXTENSIONS;

  /**
   * Standard JavaScript extensions
   */
  public static final String[] STANDARD_JAVASCRIPT_EXTENSIONS;

  /**
   * Node classes are loaded by name, not referenced directly. Each field is set the first time the
   * initializer needs it and reused by later groups.
   */
  private static Class htmlSourceNodeClass;
  private static Class jspSourceNodeClass;
  private static Class jspFragmentSourceNodeClass;
  private static Class cssSourceNodeClass;
  private static Class javaScriptSourceNodeClass;
  private static Class xmlSourceNodeClass;

  static {
    // Web documents cover six node types: HTML, JSP, JSP fragment, CSS, JavaScript and XML.
    Set s =
      ((DocumentExtensions)Ide.getSettings().getData("document-extensions-options")).
        getNodeExtensions(new Class[] {
          htmlSourceNodeClass == null ?
            (htmlSourceNodeClass =
               loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")) :
            htmlSourceNodeClass,
          jspSourceNodeClass == null ?
            (jspSourceNodeClass =
               loadClass("oracle.jdeveloper.model.JspSourceNode")) :
            jspSourceNodeClass,
          jspFragmentSourceNodeClass == null ?
            (jspFragmentSourceNodeClass =
               loadClass("oracle.jdevimpl.webapp.jsp.JspFragmentSourceNode")) :
            jspFragmentSourceNodeClass,
          cssSourceNodeClass == null ?
            (cssSourceNodeClass =
               loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode")) :
            cssSourceNodeClass,
          javaScriptSourceNodeClass == null ?
            (javaScriptSourceNodeClass =
               loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode")) :
            javaScriptSourceNodeClass,
          xmlSourceNodeClass == null ?
            (xmlSourceNodeClass =
               loadClass("oracle.bali.xml.addin.XMLSourceNode")) :
            xmlSourceNodeClass
        },
        true
      );
    // The array follows the set's iteration order, sized exactly to the set.
    STANDARD_WEB_DOC_EXTENSIONS = (String[])s.toArray(new String[s.size()]);

    // Includes cover HTML, JSP and JSP fragment only. Those classes are already cached by the
    // first query, so these conditionals just reuse them.
    s =
      ((DocumentExtensions)Ide.getSettings().getData("document-extensions-options")).
        getNodeExtensions(new Class[] {
          htmlSourceNodeClass == null ?
            (htmlSourceNodeClass =
               loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode")) :
            htmlSourceNodeClass,
          jspSourceNodeClass == null ?
            (jspSourceNodeClass =
               loadClass("oracle.jdeveloper.model.JspSourceNode")) :
            jspSourceNodeClass,
          jspFragmentSourceNodeClass == null ?
            (jspFragmentSourceNodeClass =
               loadClass("oracle.jdevimpl.webapp.jsp.JspFragmentSourceNode")) :
          jspFragmentSourceNodeClass
        },
        true
      );
    STANDARD_WEB_INCLUDE_EXTENSIONS = (String[])s.toArray(new String[s.size()]);

    // JavaScript alone, passed as a single class rather than an array.
    s =
      ((DocumentExtensions)Ide.getSettings().getData("document-extensions-options")).
        getNodeExtensions(javaScriptSourceNodeClass == null ?
                          (javaScriptSourceNodeClass =
                             loadClass("oracle.jdevimpl.webapp.javascript.JavaScriptSourceNode")) :
                          javaScriptSourceNodeClass,
                          true
      );
    STANDARD_JAVASCRIPT_EXTENSIONS = (String[])s.toArray(new String[s.size()]);
  }

  /**
   * Opens at the HTML root path. A null filter falls back to the configuration's document filter,
   * and jars are not shown as browsable directories.
   */
  public static URLChooser getURIURLChooser(Context context,
                                            URLFilter urlFilter)
  {
    HtmlWizardConfiguration cfg =
      HtmlWizardManager.getInstance().getHtmlWizardConfiguration(context);
    URLChooser uriChooser = DialogUtil.newURLChooser(context);

    uriChooser.setSelectedURL(cfg.getRootPath(context));
    if( urlFilter == null ) {
      urlFilter = cfg.getDocumentFilter();
    }

    uriChooser.setURLFilter(urlFilter);
    uriChooser.setSelectionScope(0);
    uriChooser.setSelectionMode(0);
    uriChooser.setShowJarsAsDirs(false);

    return uriChooser;
  }

  private URIUtils() {}

  /**
   * Turns a missing class into NoClassDefFoundError, so a failure inside the static initializer
   * stops the class from loading at all.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
