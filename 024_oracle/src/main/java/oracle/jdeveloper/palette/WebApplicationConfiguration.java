/*
 * Supplies the HTML wizard with the current project's HTML root directory and with URL filters for
 * images, stylesheets and web documents.
 */
package oracle.jdeveloper.palette;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.ImageNode;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.model.J2eeSettings;

public class WebApplicationConfiguration implements HtmlWizardConfiguration {

  public WebApplicationConfiguration() {
    super();
  }

  public URL getRootPath(Context paramContext) {
    return J2eeSettings.getInstance(paramContext.getProject()).getHtmlRootDirectory();
  }

  public URLFilter getImageFilter() {
    return ImageNode.getImageURLFilter();
  }

  public URLFilter getCSSFilter() {
    return new DefaultURLFilter(EditorArb.getString(129),
                                new String[] {".css"});
  }

  /**
   * Accepts page, script, stylesheet and XML extensions, so .css files pass both this filter and
   * the CSS filter.
   */
  public URLFilter getDocumentFilter() {
    return new DefaultURLFilter(EditorArb.getString(130),
                                new String[] {".htm", ".html",".jsp", ".jspx", ".jspf",
                                              ".css", ".js", ".xml"});
  }

}
