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

  private final java.util.Map<String, oracle.bali.xml.metadata.MetadataProvider> m_htmlMetadata =
    new java.util.HashMap<String, oracle.bali.xml.metadata.MetadataProvider>();

  /**
   * The metadata of the HTML flavour with this namespace and DTD (display names, icons of its
   * elements), one provider per flavour. The code base has no HTML metadata files, so the
   * provider holds no items of its own; the page's grammar still comes from the DTD
   * (DtdRegistry.getGrammarDefinition).
   */
  protected synchronized oracle.bali.xml.metadata.MetadataProvider getHtmlMetadataProvider(
    String namespace, String systemId) throws java.io.IOException
  {
    String key = namespace + " " + systemId;
    oracle.bali.xml.metadata.MetadataProvider md = m_htmlMetadata.get(key);
    if (md == null)
    {
      md = new oracle.bali.xml.metadata.SimpleXmlMetadataProvider(null);
      m_htmlMetadata.put(key, md);
    }
    return md;
  }
}
