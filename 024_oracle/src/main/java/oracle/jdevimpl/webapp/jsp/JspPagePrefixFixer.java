package oracle.jdevimpl.webapp.jsp;

import java.util.HashMap;
import java.util.HashSet;

import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Prefix fixer of a JSP page in standard syntax: tag libraries are bound by taglib directives
 * (jsp:directive.taglib with prefix and uri, or tagdir for tag files) at the top of the page.
 */
final class JspPagePrefixFixer
  extends AbstractJspPrefixFixer
{
  static final String JSP_NAMESPACE = "http://java.sun.com/JSP/Page";
  private static final String TAGLIB_DIRECTIVE = "directive.taglib";

  public JspPagePrefixFixer(JspXmlModel jspXmlModel)
  {
    super(jspXmlModel);
  }

  /**
   * For each taglib directive among the children of the page element, marks its prefix as used
   * and maps the library's namespace (from uri, else tagdir) to it; the later directive wins.
   */
  public void gatherPrefixData(Element pageElement, HashMap namespaceToPrefixMap,
                               HashSet usedPrefixSet)
  {
    TagLibraryNamespaceResolver resolver = getTagLibraryNamespaceResolver();
    for (Node n = pageElement.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element) || !JSP_NAMESPACE.equals(n.getNamespaceURI())
          || !TAGLIB_DIRECTIVE.equals(n.getLocalName()))
        continue;
      Element directive = (Element) n;
      String prefix = directive.getAttribute("prefix");
      if (prefix.length() == 0)
        continue;
      usedPrefixSet.add(prefix);
      String namespace = directive.hasAttribute("uri")
        ? resolver.resolveUriAttrNamespace(directive.getAttribute("uri"))
        : resolver.resolveTagDirAttrNamespace(directive.getAttribute("tagdir"));
      if (namespace != null)
        namespaceToPrefixMap.put(namespace, prefix);
    }
  }

  /** Adds a taglib directive for the namespace ahead of the page's first child. */
  protected void addNamespaceImpl(String namespace, Document document,
                                  DefaultPrefixLookup prefixLookup, String prefix,
                                  boolean isTagDirectory, String tagDirectory)
  {
    Element page = document.getDocumentElement();
    Element directive = document.createElementNS(JSP_NAMESPACE, "jsp:" + TAGLIB_DIRECTIVE);
    if (isTagDirectory)
      directive.setAttribute("tagdir", tagDirectory);
    else
      directive.setAttribute("uri", namespace);
    directive.setAttribute("prefix", prefix);
    page.insertBefore(directive, page.getFirstChild());
  }
}
