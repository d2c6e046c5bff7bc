package oracle.jdevimpl.webapp.jsp;

import java.util.HashMap;
import java.util.HashSet;

import oracle.bali.xml.util.DefaultPrefixLookup;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Keeps the tag library prefixes of a JSP page right when nodes are added to it (a drop, a
 * paste, a transform): the page's own namespace-to-prefix bindings are gathered, and each tag
 * library namespace the added nodes use but the page lacks is declared with a free prefix
 * (as an xmlns attribute in a JSP document, as a taglib directive in a JSP page).
 * (Written from its implementations, AbstractJspPrefixFixer and JspDocumentPrefixFixer, and
 * its callers JspXmlModel and HtmlDatabindingHandler.)
 */
public interface JspPrefixFixer
{
  /** Declares on jspDestinationDocument's page the tag library namespaces nodeSubtree uses. */
  void fixJspPagePrefixes(Node jspDestinationDocument, Node nodeSubtree, DefaultPrefixLookup defaultPrefixLookup);

  /**
   * Declares namespace in document with a prefix not yet used, records it in the two
   * collections, and returns the prefix; null when the namespace is not a tag library.
   */
  String addNamespace(String namespace, Document document, DefaultPrefixLookup defaultPrefixLookup,
                      HashMap namespaceToPrefixMap, HashSet usedPrefixSet);

  /** Collects the page's namespace-to-prefix bindings and the prefixes in use. */
  void gatherPrefixData(Element pageElement, HashMap namespaceToPrefixMap, HashSet usedPrefixSet);
}
