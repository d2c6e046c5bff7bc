package oracle.jdevimpl.webapp.html;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

/**
 * The node of an HTML page (.html, .htm); the XHTML and JSP page nodes build on it.
 */
public class HtmlSourceNode
  extends XMLSourceNode
{
  public HtmlSourceNode()
  {
  }

  public HtmlSourceNode(URL url)
  {
    super(url);
  }

  private String m_defaultContentNamespace;

  /** The namespace of unprefixed elements in the page (XHTML's for .xhtml); null for plain HTML. */
  protected void setDefaultContentNamespace(String namespace)
  {
    m_defaultContentNamespace = namespace;
  }

  public String getDefaultContentNamespace()
  {
    return m_defaultContentNamespace;
  }
}
