package oracle.jdevimpl.webapp.html;

import java.net.URL;

import oracle.jdevimpl.webapp.design.DesignTimeConnection;

/**
 * The connection of a URL of the HTML editor's protocol (a resource of the page shown): like the
 * design-time renderer's, the file its path names on this machine.
 */
public class HtmlEditorConnection
  extends DesignTimeConnection
{
  public HtmlEditorConnection(URL url)
  {
    super(url);
  }
}
