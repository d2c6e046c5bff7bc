/*
 * Checks JspCoreNamespaceDomFilter against a standard DOM built with namespaces. A jsp:root
 * element and its JSP-namespaced attribute are accepted, while an XHTML body and a text node are
 * skipped.
 */
package oracle.jdevimpl.webapp.model.content.dom.traversal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.traversal.NodeFilter;

/** The JSP core syntax of a page's DOM: its elements and attributes accepted, the rest skipped. */
class JspCoreNamespaceDomFilterTest
{
  @Test
  void acceptsOnlyJspCoreElementsAndAttributes() throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().newDocument();
    Element root = doc.createElementNS("http://java.sun.com/JSP/Page", "jsp:root");
    Element body = doc.createElementNS("http://www.w3.org/1999/xhtml", "body");
    root.appendChild(body);
    root.setAttributeNS("http://java.sun.com/JSP/Page", "jsp:id", "r");
    doc.appendChild(root);

    JspCoreNamespaceDomFilter filter = new JspCoreNamespaceDomFilter();
    assertEquals(NodeFilter.FILTER_ACCEPT, filter.acceptNode(root));
    // The attribute is looked up by namespace and its local name "id", not by the prefixed name
    // "jsp:id".
    assertEquals(NodeFilter.FILTER_ACCEPT, filter.acceptNode(root.getAttributeNodeNS("http://java.sun.com/JSP/Page", "id")));
    assertEquals(NodeFilter.FILTER_SKIP, filter.acceptNode(body));
    // appendChild returns the text node it added, so that node is what the filter sees. It gets
    // FILTER_SKIP, like the XHTML body it sits in.
    assertEquals(NodeFilter.FILTER_SKIP, filter.acceptNode(body.appendChild(doc.createTextNode("x"))));
  }
}
