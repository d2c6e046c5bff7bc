/*
 * Builds two small XML Schema grammars, one for an HTML-like namespace and one for a tag library,
 * and checks what AugmentedHtmlGrammarFactory makes of the HTML one. With both flags true, the
 * augmented grammar is cached per input grammar, lets a tag element stand inside ul next to li,
 * and lets an int attribute take an EL value. With both flags false, the input grammar itself
 * comes back. Two resolvers differ only in the grammar they return for the HTML namespace, so each
 * check runs against both the plain and the augmented grammar.
 */
package oracle.jdevimpl.webapp.html.grammar;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.jdevimpl.webapp.grammar.GrammarQueryUtil;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A JSP page mixes HTML with tag-library elements and binds HTML attributes to EL. */
class AugmentedHtmlGrammarFactoryTest
{
  /**
   * Made-up namespaces, used only to name the schemas and the elements created in them.
   */
  private static final String HTML = "urn:demo:html";
  private static final String TAGS = "urn:demo:tags";

  @TempDir
  File dir;

  /**
   * Writes body into a schema whose target namespace is ns and returns the first grammar the
   * factory builds from it; elementFormDefault qualified puts local elements such as li in ns too.
   */
  private Grammar schema(String ns, String body) throws Exception
  {
    // For "urn:demo:html" the text after the last colon is "html", so the file is html.xsd; two
    // namespaces ending in the same part would share one file.
    File xsd = new File(dir, ns.substring(ns.lastIndexOf(':') + 1) + ".xsd");
    Files.writeString(xsd.toPath(), "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='" + ns
      + "' elementFormDefault='qualified'>" + body + "</xs:schema>");
    return new OracleSchemaFactory().buildSchemas(xsd.toURI().toURL())[0];
  }

  @Test
  void tagsMayStandAmongHtmlAndAttributesTakeEl() throws Exception
  {
    Grammar html = schema(HTML,
      "<xs:element name='ul'><xs:complexType><xs:sequence>"
      + "<xs:element name='li' type='xs:string' maxOccurs='unbounded'/></xs:sequence>"
      + "<xs:attribute name='width' type='xs:int'/>"
      + "<xs:attribute name='dir' type='xs:string' fixed='ltr'/></xs:complexType></xs:element>");
    Grammar tags = schema(TAGS, "<xs:element name='forEach' type='xs:string'/>");
    Grammar page = AugmentedHtmlGrammarFactory.getAugmentedGrammar(html, true, true);
    assertSame(page, AugmentedHtmlGrammarFactory.getAugmentedGrammar(html, true, true));
    assertSame(html, AugmentedHtmlGrammarFactory.getAugmentedGrammar(html, false, false));

    GrammarResolver plain = ns -> HTML.equals(ns) ? html : TAGS.equals(ns) ? tags : null;
    GrammarResolver mixed = ns -> HTML.equals(ns) ? page : TAGS.equals(ns) ? tags : null;
    ElementDef forEach = tags.getElementDefByName("forEach");

    // <ul><li/><t:forEach/></ul>: a tag between the items
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element ul = doc.createElementNS(HTML, "ul");
    ul.appendChild(doc.createElementNS(HTML, "li"));
    ul.appendChild(doc.createElementNS(TAGS, "forEach"));
    ElementDef pageUl = page.getElementDefByName("ul");
    assertTrue(GrammarQueryUtil.canBeParent(mixed, pageUl, forEach));
    // The ul built above has the children li and then forEach; this asks whether an li may go at
    // index 1 of it under the augmented ul.
    assertTrue(GrammarQueryUtil.canBeParent(mixed, ul, 1, pageUl, pageUl.getElementDefByName("li")));
    // The same forEach under the plain grammar's ul is refused, so its place among the items comes
    // from the augmented grammar alone.
    assertFalse(GrammarQueryUtil.canBeParent(plain, html.getElementDefByName("ul"), forEach));

    // EL in an attribute of the page grammar; a fixed attribute keeps its type
    assertThrows(GrammarException.class, () -> html.getElementDefByName("ul").getAttributeDefByName("width").getType().validateValue("#{bean.width}"));
    // The plain int type throws GrammarException on "#{bean.width}", while the augmented type must
    // accept it without throwing.
    pageUl.getAttributeDefByName("width").getType().validateValue("#{bean.width}");
    // dir has a fixed value, and its type object stays the very one of the plain grammar.
    assertSame(html.getElementDefByName("ul").getAttributeDefByName("dir").getType(), pageUl.getAttributeDefByName("dir").getType());
  }
}
