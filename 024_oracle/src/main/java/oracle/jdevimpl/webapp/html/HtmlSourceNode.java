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

  // the page's XML context (HtmlXmlContext) and the HTML grammar it sets from the page's DOCTYPE

  protected oracle.bali.xml.gui.jdev.JDevXmlContext createXmlContext(oracle.ide.model.Project project)
  {
    return new HtmlXmlContext(this, project);
  }

  /** The page's XML model: an HtmlXmlModel (HTML metadata resolver, whitespace and prefixes). */
  protected oracle.bali.xml.model.XmlModel createXmlModel(oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext,
    oracle.bali.xml.metadata.MetadataProvider metadataProvider)
  {
    return new HtmlXmlModel(metadataProvider);
  }

  /** Whether the page is in XML syntax: an XHTML page (its content namespace XHTML's); an HTML page is read as HTML. */
  public boolean isXml(oracle.bali.xml.gui.jdev.JDevXmlContext xmlContext)
  {
    return getDefaultContentNamespace() != null;
  }

  /** Whether elements of other namespaces may stand in the page's content (JSP pages: tag libraries). */
  protected boolean allowOtherNamespaceInContent()
  {
    return false;
  }

  /** Whether attribute values may be EL expressions (JSP pages). */
  protected boolean allowElAttributeValues()
  {
    return false;
  }

  /** The grammar of a page whose DOCTYPE names none: HTML 4.01 Transitional; null when it cannot be read. */
  protected oracle.bali.xml.grammar.Grammar createDefaultHtmlGrammar()
  {
    try
    {
      return oracle.jdeveloper.xml.dtd.DtdRegistry.getGrammarDefinition(
        getDefaultContentNamespace(), "html", "http://www.w3.org/TR/html4/loose.dtd");
    }
    catch (java.io.IOException e)
    {
      return null;
    }
  }

  /** The page's HTML grammar, handed to the page's HtmlXmlContext, which sets it from the DOCTYPE. */
  public oracle.bali.xml.grammar.GrammarProvider createGrammarProvider(
    oracle.bali.xml.gui.jdev.JDevXmlContext context)
  {
    SimpleHtmlGrammarProvider provider = new SimpleHtmlGrammarProvider();
    if (context instanceof HtmlXmlContext)
      ((HtmlXmlContext) context).setHtmlGrammarProviderLayer(provider);
    return provider;
  }

  /** The grammar of the page's HTML namespace: the one set (from a DOCTYPE), else the node's default. */
  public class SimpleHtmlGrammarProvider
    implements oracle.bali.xml.grammar.GrammarProvider
  {
    private oracle.bali.xml.grammar.Grammar _htmlGrammar;
    private oracle.bali.xml.grammar.Grammar _defaultGrammar;
    private boolean _defaultRead;

    /** Sets the page's HTML grammar; null goes back to the default one. */
    public synchronized void setHtmlGrammar(oracle.bali.xml.grammar.Grammar grammar)
    {
      _htmlGrammar = grammar;
    }

    public synchronized oracle.bali.xml.grammar.Grammar getGrammarForNamespace(String namespace)
    {
      if (!java.util.Objects.equals(namespace, getDefaultContentNamespace()))
        return null;
      if (_htmlGrammar != null)
        return _htmlGrammar;
      if (!_defaultRead)
      {
        _defaultGrammar = createDefaultHtmlGrammar();
        _defaultRead = true;
      }
      return _defaultGrammar;
    }
  }
}
