package oracle.jdevimpl.webapp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.Iterator;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.producer.ResourceProducer;
import oracle.jdevimpl.webapp.model.range.Range;
import oracle.jdevimpl.webapp.parser.SAXParser;

import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.events.SelectionEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An HTML page parsed into the web DOM (DocumentUtil.parse: SAXParser + ContentBuilder), then dumped. */
class DocumentUtilParseTest
{
  /**
   * One namespace serves as the page's content namespace, the schema's targetNamespace and the key
   * the grammar providers answer to, so all three must stay equal for a grammar to be found.
   */
  private static final String NS = "urn:demo:html";

  @TempDir
  File dir;

  /**
   * Only the content type and namespace return real values; every other override returns null or
   * does nothing, so no test here may rely on base URLs, resources, style sheets, ranges or node
   * iterators of this page.
   */
  static class Page extends GenericDocument
  {
    public String getContentType() { return "text/html"; }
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

  @Test
  void htmlPageIsParsedIntoTheWebDom() throws Exception
  {
    // The schema declares only br, with an empty complex type; the test expects that definition to
    // keep br childless, so the following "x" becomes p's next child rather than br's.
    File xsd = new File(dir, "html.xsd");
    Files.writeString(xsd.toPath(),
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='" + NS + "'>"
      + "<xs:element name='br'><xs:complexType/></xs:element>"
      + "</xs:schema>");
    // buildSchemas returns an array; the single schema file yields the grammar at index 0.
    Grammar grammar = new OracleSchemaFactory().buildSchemas(xsd.toURI().toURL())[0];
    Page page = new Page();
    // Any namespace other than NS gets null, so only elements in NS are built against the schema.
    page.setGrammarProvider(ns -> NS.equals(ns) ? grammar : null);

    // unquoted value, upper case names, an HTML empty element, an entity, an unclosed <p>
    String html = "<HTML><body BGCOLOR=white><p class=\"a\">Tom &amp; Jerry<BR>x<!-- note --></body></html>";
    DocumentUtil.parse(null, page, page, html);

    // The markup has no head, so body is the root's first child; upper case tag and attribute
    // names come out lower case, which is why "bgcolor" is looked up in lower case.
    OElement root = page.getODocumentElement();
    assertEquals("html", root.getName());
    ONode body = root.getChildAt(0);
    assertEquals("body", body.getName());
    assertEquals("white", body.getAttributeValue("bgcolor"));
    ONode p = body.getChildAt(0);
    assertEquals("p", p.getName());
    assertEquals("a", p.getAttributeValue("class"));
    // The &amp; entity is decoded in the text node, giving "Tom & Jerry".
    assertEquals("Tom & Jerry", ((OTextContent) p.getChildAt(0)).getText());
    // The p is never closed, so the parser ends it at </body>; its four children are the text, br,
    // "x" and the comment.
    assertEquals("br", p.getChildAt(1).getName());
    assertEquals(0, p.getChildAt(1).getChildCount());
    assertEquals("x", ((OTextContent) p.getChildAt(2)).getText());
    assertEquals(4, p.getChildCount()); // the comment is kept

    // dump writes one node per line, indenting each level by two spaces and prefixing text nodes
    // with "#text: ", so body appears as "  body" right after "html".
    StringWriter out = new StringWriter();
    DocumentUtil.dump(out, root);
    String dump = out.toString();
    assertTrue(dump.startsWith("html\n  body"), dump);
    assertTrue(dump.contains("#text: Tom & Jerry"), dump);
  }

  @Test
  void xmlModeReportsUnclosedElements() throws Exception
  {
    // Parsing "<a><b></a></c>" in XML mode gives two errors: </a> arrives while b is still open,
    // and </c> closes an element that was never opened.
    SAXParser parser = new SAXParser(SAXParser.XML_PARSER_MODE, -1);
    parser.parse(new java.io.StringReader("<a><b></a></c>"));
    assertEquals(2, parser.getErrors().size(), parser.getErrors().toString());
  }

  @Test
  void nodesOfAParsedPageAreSelectedInItsEditor() throws Exception
  {
    Page page = new Page();
    page.setGrammarProvider(ns -> null);
    DocumentUtil.parse(null, page, page, "<html><body><p>a</p><p>b</p></body></html>");
    // The editor reads the page through a DocumentInfo; events collects every SelectionEvent so
    // the count can be checked after each step.
    DocumentInfo info = new DocumentInfo(null);
    info.setDocument(page);
    Editor editor = new Editor(info);
    SelectionModel selection = editor.getSelectionModel();
    java.util.List<SelectionEvent> events = new java.util.ArrayList<>();
    selection.addSelectionListener(events::add);

    ONode body = page.getODocumentElement().getChildAt(0);
    // A single setSelection on the second p fires exactly one event and leaves one node selected.
    selection.setSelection(body.getChildAt(1));
    assertTrue(selection.isSingleNode());
    assertEquals(body.getChildAt(1), selection.getSelectedNodes()[0]);
    assertEquals(1, events.size());

    // While adjusting, clear and the two addNode calls change the selection without telling
    // listeners; the count stays 1 until adjusting is switched off, then rises to 2 for all three
    // changes.
    selection.setValueIsAdjusting(true);
    selection.clear();
    selection.addNode(body.getChildAt(0));
    selection.addNode(body.getChildAt(1));
    assertEquals(1, events.size()); // told once, when adjusting ends
    selection.setValueIsAdjusting(false);
    assertEquals(2, events.size());
    assertEquals(2, selection.getSelectedNodes().length);
    assertTrue(selection.contains(body.getChildAt(0)));
    selection.clear();
    assertTrue(selection.isEmpty());
  }

  @Test
  void aPageIsBuiltAgainstTheGrammarOfItsDtd() throws Exception
  {
    // The DTD gives p mixed content with br and an enumerated align attribute, and makes br EMPTY;
    // the element classes checked below follow from these two declarations.
    File dtd = new File(dir, "mini.dtd");
    Files.writeString(dtd.toPath(),
      "<!ELEMENT html (head?, body)>\n"
      + "<!ELEMENT head (#PCDATA)>\n"
      + "<!ELEMENT body (p|br)*>\n"
      + "<!ELEMENT p (#PCDATA|br)*>\n"
      + "<!ATTLIST p class CDATA #IMPLIED align (left|right) #IMPLIED>\n"
      + "<!ELEMENT br EMPTY>\n");
    // The grammar is built from the local DTD file and carries NS as its target namespace.
    Grammar grammar = oracle.jdeveloper.xml.dtd.DtdRegistry.getGrammarDefinition(NS, "html",
      dtd.toURI().toString());
    assertEquals(NS, grammar.getTargetNamespace());
    assertTrue(grammar.getElementDefByName("br") != null);
    // no local copy of a web DTD: nothing is fetched
    assertEquals(null, oracle.jdeveloper.xml.dtd.DtdRegistry.getGrammarDefinition(NS, "html",
      "http://www.w3.org/TR/REC-html32.dtd"));

    Page page = new Page();
    page.setGrammarProvider(ns -> NS.equals(ns) ? grammar : null);
    DocumentUtil.parse(null, page, page, "<html><body><p align=left>a<br>b</p></body></html>");
    ONode p = page.getODocumentElement().getChildAt(0).getChildAt(0);
    // With the DTD grammar, p, which may hold content, is built as a ContainerElement and the
    // EMPTY br as a LeafElement; align=left is kept as written since it is one of the enumerated
    // values.
    assertTrue(p instanceof oracle.jdevimpl.webapp.model.content.dom.ContainerElement);
    assertTrue(p.getChildAt(1) instanceof oracle.jdevimpl.webapp.model.content.dom.LeafElement);
    assertEquals("left", p.getAttributeValue("align"));
  }
}
