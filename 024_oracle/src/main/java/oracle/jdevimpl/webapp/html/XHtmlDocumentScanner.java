package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

/**
 * The buffer scanner of XHTML pages: an XML scanner whose default namespace is XHTML's, so a page
 * without an xmlns declaration still has its elements in the XHTML namespace.
 */
public class XHtmlDocumentScanner extends DocumentScanner
{
  public static final String XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml";

  /** The declaration in scope for every XHTML page: {prefix, namespace} (default prefix ""). */
  public static final Object XHTML_NAMESPACE_DECL = new String[] { "", XHTML_NAMESPACE };

  private final JDevXmlContext _xmlContext;

  public XHtmlDocumentScanner(JDevXmlContext xmlContext)
  {
    _xmlContext = xmlContext;
  }

  public JDevXmlContext getXmlContext()
  {
    return _xmlContext;
  }

  /** The namespace of an element with no prefix and no xmlns declaration in scope. */
  public String getDefaultNamespace()
  {
    return XHTML_NAMESPACE;
  }
}
