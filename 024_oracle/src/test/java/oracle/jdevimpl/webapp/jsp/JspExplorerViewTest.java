/*
 * Builds a small namespace-aware DOM of a JSP document in memory and asks the node filter of
 * JspExplorerView which nodes it keeps. The test also checks that the view neither needs a valid
 * model nor validates transactions.
 */
package oracle.jdevimpl.webapp.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.traversal.NodeFilter;

/** The JSP code explorer shows a page's tags and directives, not its text or comments. */
class JspExplorerViewTest
{
  @Test
  void showsElementsAndHidesTextAndComments() throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().newDocument();
    Element root = doc.createElementNS("http://java.sun.com/JSP/Page", "jsp:root");
    doc.appendChild(root);
    Element directive = doc.createElementNS("http://java.sun.com/JSP/Page", "jsp:directive.page");
    root.appendChild(directive);
    root.appendChild(doc.createTextNode("\n  "));
    root.appendChild(doc.createComment(" note "));

    JspExplorerView view = new JspExplorerView();
    assertFalse(view.requiresValidModel());
    assertFalse(view.validatesTransactions());
    assertEquals(NodeFilter.FILTER_ACCEPT, view.acceptNode(doc));
    assertEquals(NodeFilter.FILTER_ACCEPT, view.acceptNode(root));
    assertEquals(NodeFilter.FILTER_ACCEPT, view.acceptNode(directive));
    // Child 0 of the root is the directive, so items 1 and 2 are the whitespace text and the
    // comment appended after it; under DOM traversal rules, FILTER_REJECT also leaves out a node's
    // descendants, unlike FILTER_SKIP.
    assertEquals(NodeFilter.FILTER_REJECT, view.acceptNode(root.getChildNodes().item(1)));
    assertEquals(NodeFilter.FILTER_REJECT, view.acceptNode(root.getChildNodes().item(2)));
  }
}
