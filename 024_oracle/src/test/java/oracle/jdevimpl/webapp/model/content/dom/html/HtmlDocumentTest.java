/*
 * Tests the HTML page model by building pages through the factory methods of OHtmlDocument and
 * JspDocument and checking the nodes that come back. The first test builds a small table and walks
 * its text with a filtered node iterator, forward and then back. It also reverses a range made
 * backwards and resolves relative URLs against the page's URL. The second test checks that a
 * listener hears nothing between loadBegin and loadEnd but does hear a later edit. The third
 * checks which JSP constructs a JspDocument creates. Each test makes its own document, so no tree
 * is shared between them.
 */
package oracle.jdevimpl.webapp.model.content.dom.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;
import oracle.jdevimpl.webapp.model.content.dom.LeafElement;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspDirectiveElement;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspDocument;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspScriptingElement;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.events.DocumentListener;
import oracle.jdevimpl.webapp.model.events.OAttributeEvent;
import oracle.jdevimpl.webapp.model.events.ONodeEvent;
import oracle.jdevimpl.webapp.model.range.Range;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** HTML and JSP pages built through their documents: the element classes by tag, walking, ranges. */
class HtmlDocumentTest
{
  /**
   * Each call builds a new document. Its namespace id is looked up for the default HTML namespace
   * in the shared NamespaceManager singleton.
   */
  private static OHtmlDocument html()
  {
    return new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));
  }

  @Test
  void anHtmlPageIsBuiltOfTheElementClassesOfItsTags() throws Exception
  {
    OHtmlDocument page = html();
    assertEquals("text/html", page.getContentType());
    assertNull(page.getContentNamespace());

    // With a null namespace, createNode picks the element class from the tag name. The upper-case
    // "TABLE" still yields the table class, so the lookup ignores case.
    ContainerElement table = (ContainerElement) page.createNode(null, "TABLE");
    assertTrue(table instanceof OHTMLTableElement);
    ContainerElement row = (ContainerElement) page.createNode(null, "tr");
    ContainerElement th = (ContainerElement) page.createNode(null, "th");
    ContainerElement td = (ContainerElement) page.createNode(null, "td");
    assertTrue(th instanceof OHTMLTableCellElement && td instanceof OHTMLTableCellElement);
    ONode br = page.createNode(null, "br");
    assertTrue(br instanceof OHTMLBrElement && br instanceof LeafElement);
    assertTrue(page.createNode(null, "h3") instanceof OHTMLHeadingElement);
    // inline tags share the plain container
    assertSame(ContainerElement.class, page.createNode(null, "span").getClass());

    // Nodes are attached after they are created, giving page > table > tr > (th, td). th holds the
    // text "Name", and td holds a br followed by the text "Ada".
    page.appendChildTo(table);
    table.appendChildTo(row);
    row.appendChildTo(th);
    row.appendChildTo(td);
    th.appendChildTo(page.createTextContent("Name"));
    td.appendChildTo(br);
    td.appendChildTo(page.createTextContent("Ada"));

    // the text of the page in document order, through a node iterator
    NodeIterator texts = page.createNodeIterator(page, node -> node instanceof OTextContent
                                                 ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_SKIP);
    // Elements get FILTER_SKIP, so the iterator still descends into them and returns only the two
    // text nodes. th's text comes before td's.
    StringBuilder text = new StringBuilder();
    for (ONode n = texts.nextNode(); n != null; n = texts.nextNode())
      text.append(((OTextContent) n).getText()).append('|');
    assertEquals("Name|Ada|", text.toString());
    // Once nextNode has returned null, the iterator stands past the last node. The first
    // previousNode therefore gives "Ada", then "Name", then null at the start.
    assertEquals("Ada", ((OTextContent) texts.previousNode()).getText());
    assertEquals("Name", ((OTextContent) texts.previousNode()).getText());
    assertNull(texts.previousNode());

    // a range made backwards, then put in order
    Range range = page.createRange(page.createPosition(td, 1));
    // The start (td, offset 1) lies after the end (th, offset 0) in document order, because th
    // comes before td in the same row. The range stays out of order until reverse swaps its ends.
    range.setEnd(page.createPosition(th, 0));
    assertFalse(range.isInOrder());
    range.reverse();
    assertTrue(range.isInOrder());
    assertSame(th, range.getStartPosition().getNode());

    page.setURL(new URL("file:/site/pages/index.html"));
    // The relative path is resolved against the URL set above. "../img/logo.gif" from
    // /site/pages/index.html climbs to /site and gives /site/img/logo.gif.
    assertEquals(new URL("file:/site/img/logo.gif"), page.resolveURL("../img/logo.gif"));
    // A resource producer's URL is resolved the same way, so a bare name lands beside index.html.
    assertEquals(new URL("file:/site/pages/a.gif"), page.getResourceProducer("a.gif").getResourceURL());
    // Repeated calls return the same styles manager instance.
    assertSame(page.getStylesManager(), page.getStylesManager());
  }

  @Test
  void listenersHearNoChangesWhileThePageLoads()
  {
    OHtmlDocument page = html();
    // The list is untyped because it collects both node and attribute events.
    List events = new ArrayList();
    page.addDocumentListener(new DocumentListener()
    {
      public void nodeChanged(ONodeEvent event) { events.add(event); }
      public void attributeChanged(OAttributeEvent event) { events.add(event); }
    });
    OElement body = (OElement) page.createNode(null, "body");
    // Both a node insertion and an attribute change happen between loadBegin and loadEnd. The
    // empty list afterwards shows the listener was called for neither.
    page.loadBegin();
    page.appendChildTo(body);
    body.setAttribute("bgcolor", "white");
    page.loadEnd();
    assertTrue(events.isEmpty());
    // After loadEnd, an attribute change reaches the listener, giving exactly one event.
    body.setAttribute("bgcolor", "black");
    assertEquals(1, events.size());
  }

  @Test
  void aJspDocumentMakesDirectivesAndScriptletsOfItsSyntax()
  {
    // The id returned by registerNamespace is the one the JspDocument is built with. With the JSP
    // 1.0 URI, the document reports itself as JSPX and as foreign content.
    int jspId = NamespaceManager.getInstance().registerNamespace(NamespaceConstants.NAMESPACE_JSP1_0_URI);
    JspDocument page = new JspDocument(jspId);
    assertEquals("text/jsp", page.getContentType());
    assertTrue(page.isJSPX());
    assertTrue(page.isForeignContent());
    assertTrue(page.createDirective("page") instanceof JspDirectiveElement);
    // Only the page directive is made here. createDirective returns null for taglib, and
    // createJspComment returns null too, so callers must check for null.
    assertNull(page.createDirective("taglib"));
    assertNull(page.createJspComment("hidden"));
    JspScriptingElement scriptlet = page.createScriptingElement("scriptlet", "int i = 0;");
    // The scriptlet's code becomes its first child, a text node holding the exact string.
    assertEquals("int i = 0;", ((OTextContent) scriptlet.getChildAt(0)).getText());
    // the page's other content is HTML
    assertNull(page.getContentNamespace());
  }
}
