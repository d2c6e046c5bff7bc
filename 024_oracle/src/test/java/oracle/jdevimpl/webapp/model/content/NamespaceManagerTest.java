/*
 * Checks namespace handling for web pages. It covers a DOM filter that lets a tree walker see only
 * the XHTML elements of a JSP document, the manager's list of JSP core syntax namespaces, and its
 * registry of namespace ids. It also covers the manager's test for whether a namespace is HTML,
 * which goes by the grammar a provider gives.
 */
package oracle.jdevimpl.webapp.model.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.XsGrammar;
import oracle.jdevimpl.webapp.model.content.dom.traversal.HtmlNamespaceDomFilter;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

class NamespaceManagerTest
{
  /** A JSP document mixing JSP actions and XHTML: the HTML filter walks the XHTML elements only. */
  @Test
  void htmlFilterWalksTheHtmlElementsOfAJspDocument() throws Exception
  {
    String page = "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns='http://www.w3.org/1999/xhtml'>"
      + "<html><body><jsp:useBean id='b' class='B'/><p>x<b>y</b></p></body></html></jsp:root>";
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed so elements carry the namespace URIs and local names that the
    // filter and the name list use.
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(page.getBytes(StandardCharsets.UTF_8)));
    // The walk starts at jsp:root, so the root itself is not listed, and the filter leaves out
    // jsp:useBean and the text nodes x and y.
    TreeWalker walker = ((DocumentTraversal) doc).createTreeWalker(doc.getDocumentElement(),
      NodeFilter.SHOW_ALL, new HtmlNamespaceDomFilter(null), false);
    List names = new ArrayList();
    for (Node n = walker.nextNode(); n != null; n = walker.nextNode())
      names.add(n.getLocalName());
    assertEquals(List.of("html", "body", "p", "b"), names);
  }

  @Test
  void jspCoreSyntaxAndNamespaceIds()
  {
    NamespaceManager m = NamespaceManager.getInstance();
    assertTrue(m.isJspCoreSyntax("http://java.sun.com/JSP/Page"));
    assertTrue(m.isJspCoreSyntax("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd"));
    assertFalse(m.isJspCoreSyntax("http://java.sun.com/jsf/html"));
    // Four namespaces count as JSP core syntax.
    assertEquals(4, m.getJspCoreSyntax().size());
    // The null namespace has id 0 and an unregistered one has -1, while registering the same
    // namespace twice returns the same id.
    assertEquals(0, m.getNamespaceId(null));
    assertEquals(-1, m.getNamespaceId("urn:example:never"));
    int id = m.registerNamespace("urn:example:once");
    assertEquals(id, m.registerNamespace("urn:example:once"));
    assertEquals(id, m.getNamespaceId("urn:example:once"));
  }

  /** A namespace counts as HTML through the grammar the provider gives for it. */
  @Test
  void htmlThroughTheGrammarProvider()
  {
    NamespaceManager m = NamespaceManager.getInstance();
    // The null namespace counts as HTML even with no grammar provider.
    assertTrue(m.isHtmlNamespace(null, null));
    assertFalse(m.isHtmlNamespace("urn:other", null));
    assertFalse(m.isHtmlNamespace("urn:other", ns -> null));
    // Any namespace counts as HTML when the provider's grammar is built for the XHTML namespace; a
    // null provider or a null grammar gives false.
    assertTrue(m.isHtmlNamespace("urn:alias", ns -> new XsGrammar(null, "http://www.w3.org/1999/xhtml")));
  }
}
