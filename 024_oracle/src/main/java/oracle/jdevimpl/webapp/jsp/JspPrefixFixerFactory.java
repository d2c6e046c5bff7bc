package oracle.jdevimpl.webapp.jsp;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Picks the prefix fixer for a JSP document: a JSP document in XML syntax (its root is jsp:root)
 * binds prefixes with xmlns attributes, a page in standard syntax with taglib directives.
 */
public final class JspPrefixFixerFactory
{
  private JspPrefixFixerFactory()
  {
  }

  public static JspPrefixFixer createJspPrefixFixer(Document document, JspXmlModel jspXmlModel)
  {
    Element root = document == null ? null : document.getDocumentElement();
    if (root != null && JspPagePrefixFixer.JSP_NAMESPACE.equals(root.getNamespaceURI())
        && "root".equals(root.getLocalName()))
      return new JspDocumentPrefixFixer(jspXmlModel);
    return new JspPagePrefixFixer(jspXmlModel);
  }
}
