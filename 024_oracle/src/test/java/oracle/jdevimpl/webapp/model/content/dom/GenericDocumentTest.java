/*
 * Builds a small page through the generic document model, with element classes picked from an XML
 * Schema grammar: an element declared empty becomes a leaf, and one with mixed content becomes a
 * container. The main test walks the leaves with a tree walker, moves an edit position as its
 * parent changes, and groups removals in an edit, checking that the listener saw every change in
 * order. The other tests read the style attribute as declarations, pick classes for JSP tags
 * through a registered content factory, and move a child by appending it again.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.jdevimpl.webapp.model.content.ContentFactoryRegistry;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JSPContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspDirectiveElement;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspScriptingElement;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.traversal.TreeWalker;
import oracle.jdevimpl.webapp.model.events.DocumentListener;
import oracle.jdevimpl.webapp.model.events.OAttributeEvent;
import oracle.jdevimpl.webapp.model.events.ONodeEvent;
import oracle.jdevimpl.webapp.model.producer.ResourceProducer;
import oracle.jdevimpl.webapp.model.range.Range;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A web page built, walked and edited through the document model. */
class GenericDocumentTest
{
  private static final String NS = "urn:demo:page";

  /**
   * Holds the schema file that page() writes.
   */
  @TempDir
  File dir;

  /** The page kinds (HTML, JSP) supply these; the model's jobs here do not use them. */
  static class Page extends GenericDocument
  {
    /**
     * These stubs give null or fixed answers, since the tests only create, link and edit nodes.
     */
    public String getContentType() { return "text/demo"; }
    public String getContentNamespace() { return NS; }
    public URL getBaseURL() { return null; }
    public URL resolveURL(String spec) { return null; }
    public ResourceProducer getResourceProducer(String type) { return null; }
    public void loadBegin() { }
    public void loadEnd() { }
    public Iterator getStyleSheetList() { return null; }
    public Range createRange() { return null; }
    public Range createRange(EditPosition position) { return null; }
    public NodeIterator createNodeIterator(ONode root, NodeFilter filter) { return null; }
    public NodeIterator createNodeIterator(ONode root, NodeFilter filter, boolean expand) { return null; }
  }

  /**
   * Writes a schema in NS that declares br with an empty complex type and p with mixed content and
   * a class attribute. Its first grammar is given to a new page for NS only, and other namespaces
   * get a null grammar.
   */
  private Page page() throws Exception
  {
    File xsd = new File(dir, "page.xsd");
    Files.writeString(xsd.toPath(),
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='" + NS + "'>"
      + "<xs:element name='br'><xs:complexType/></xs:element>"
      + "<xs:element name='p'><xs:complexType mixed='true'><xs:attribute name='class' type='xs:string'/></xs:complexType></xs:element>"
      + "</xs:schema>");
    Grammar grammar = new OracleSchemaFactory().buildSchemas(xsd.toURI().toURL())[0];
    Page page = new Page();
    page.setGrammarProvider(ns -> NS.equals(ns) ? grammar : null);
    return page;
  }

  @Test
  void buildWalkAndEditAPage() throws Exception
  {
    Page page = page();
    // Records the type of every node and attribute event in the order the listener receives them.
    List events = new ArrayList();
    page.addDocumentListener(new DocumentListener()
    {
      public void nodeChanged(ONodeEvent event) { events.add(event.getType()); }
      public void attributeChanged(OAttributeEvent event) { events.add(event.getType()); }
    });

    // <body><p class="a b">Hello<br/></p><!--note--></body>
    ONode body = page.createNode(NS, "body");
    ONode p = page.createNode(NS, "p");
    ONode br = page.createNode(NS, "br");
    // p has mixed content in the schema, so it becomes a container; br is declared empty, so it
    // becomes a leaf; body is not declared but is still created.
    assertTrue(p instanceof ContainerElement);
    assertTrue(br instanceof LeafElement); // empty in the grammar
    // Appending body to the page makes it the document element.
    page.appendChildTo(body);
    body.appendChildTo(p);
    p.appendChildTo(page.createTextContent("Hello"));
    p.appendChildTo(br);
    body.appendChildTo(page.createComment("note"));
    p.setAttribute("class", "a b");

    assertSame(body, page.getODocumentElement());
    // The class value is split on white space, so b is one of its classes.
    assertTrue(((OElement) p).isClassDefined("b"));
    assertSame(page, br.getDocument());

    TreeWalker walker = new TreeWalker(page);
    List names = new ArrayList();
    // Walks rightward from the first leaf through the leaves: the text, br, then the comment.
    for (ONode n = walker.firstLeaf(); n != null; n = walker.rightNode())
      names.add(n.getName());
    assertEquals(List.of("#text", "br", "#comment"), names);
    // After the last step the walker stays on the comment, whose parent is body.
    assertSame(body, walker.parentNode());

    // a position after "Hello" follows the edits of its parent
    EditPosition gap = page.createPosition(p, 1);
    p.insertChildAt(page.createTextContent("!"), 0);
    assertEquals(2, gap.getOffset());
    ONode removed = p.removeChildAt(0);
    assertNull(removed.getParent());
    assertEquals(1, gap.getOffset());
    // p has two children, so offset 9 is out of range and refused.
    assertThrows(Exception.class, () -> page.createPosition(p, 9));

    page.beginEdit("remove line break");
    p.removeChild(br);
    p.removeAttribute("class");
    // Inside the open edit, the model events so far are the two changes: br removed and class
    // removed.
    assertEquals(2, countEvents(page.getModelEventsDuringEdit()));
    page.endEdit();
    assertFalse(page.isEditOpen());
    assertNull(p.getAttribute("class"));
    // The list holds five inserts for body, p, Hello, br and the comment, then the class added,
    // the ! inserted and removed, br removed and class removed.
    assertEquals(List.of("DOMNodeInserted", "DOMNodeInserted", "DOMNodeInserted", "DOMNodeInserted",
                         "DOMNodeInserted", "DOMAttrAdded", "DOMNodeInserted", "DOMNodeRemoved",
                         "DOMNodeRemoved", "DOMAttrRemoved"), events);
  }

  @Test
  void styleAttributeIsReadAsDeclarations() throws Exception
  {
    Page page = page();
    OElement p = (OElement) page.createNode(NS, "p");
    p.setAttribute("style", "color: red; margin: 0");
    // The style value is parsed into two declarations, color and margin.
    assertEquals("red", p.getStyleDeclaration().getPropertyValue("color"));
    assertEquals(2, p.getStyleDeclaration().getLength());
  }

  @Test
  void jspTagsTakeTheClassesOfTheJspFactory() throws Exception
  {
    String jsp = "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd";
    // Registers the JSP content factory for the JSP 1.0 namespace, so createNode for that
    // namespace uses it.
    ContentFactoryRegistry.registerContentFactory(jsp, new JSPContentFactory());
    Page page = page();
    assertTrue(page.createNode(jsp, "jsp:useBean") instanceof ContainerElement);
    assertTrue(page.createNode(jsp, "jsp:setProperty") instanceof LeafElement);
    // JSPcomment and page, written without the jsp prefix, also map to JSP classes: a comment and
    // a directive.
    assertTrue(page.createNode(jsp, "JSPcomment") instanceof CommentContent);
    assertTrue(page.createNode(jsp, "page") instanceof JspDirectiveElement);
    JspScriptingElement scriptlet = (JspScriptingElement) page.createNode(jsp, "jsp:scriptlet");
    scriptlet.appendChildTo(page.createTextContent("int i = 0;"));
    // The scriptlet's text comes from its text children.
    assertEquals("int i = 0;", scriptlet.getText());
    // not a JSP tag: the generic factory, by the grammar of its namespace
    assertTrue(page.createNode(NS, "br") instanceof LeafElement);
  }

  @Test
  void appendingAChildAgainMovesItToTheEnd() throws Exception
  {
    Page page = page();
    ONode p = page.createNode(NS, "p");
    ONode text = page.createTextContent("Hello");
    ONode br = page.createNode(NS, "br");
    p.appendChildTo(text);
    p.appendChildTo(br);
    // text is already a child of p, so appending it again moves it after br rather than adding a
    // second entry.
    p.appendChildTo(text);
    assertEquals(2, p.getChildCount());
    assertSame(br, p.getChildAt(0));
    assertSame(text, p.getChildAt(1));
  }

  /**
   * Counts by advancing the iterator, which leaves it used up.
   */
  private static int countEvents(Iterator i)
  {
    int n = 0;
    for (; i.hasNext(); i.next())
      n++;
    return n;
  }
}
