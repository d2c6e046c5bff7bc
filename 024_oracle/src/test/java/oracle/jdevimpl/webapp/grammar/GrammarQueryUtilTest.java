/*
 * Tests grammar queries over content models. They cover whether a child element may go at a given
 * index of a parent, whether an element may hold text or be a root, and which wildcard accepts a
 * namespace. They also cover how names are cased and which entities are known for DTD grammars,
 * and simple types built from Java type names, including arrays and unions with EL. A small XML
 * Schema written to the temp dir supplies the page and note elements, and a resolver lambda maps
 * the schema's namespace to that grammar.
 */
package oracle.jdevimpl.webapp.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdeveloper.xml.dtd.grammar.Entity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Where an element may go in a page, by its grammar's content model. */
class GrammarQueryUtilTest
{
  private static final String NS = "urn:demo:page";

  @TempDir
  File dir;

  private Grammar schema() throws Exception
  {
    File xsd = new File(dir, "page.xsd");
    // page is a sequence of exactly one title, any number of item, then an optional element from
    // another namespace; note is mixed content with an optional b.
    Files.writeString(xsd.toPath(),
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='" + NS + "' elementFormDefault='qualified'>"
      + "<xs:element name='page'><xs:complexType><xs:sequence>"
      + "<xs:element name='title' type='xs:string'/>"
      + "<xs:element name='item' type='xs:string' minOccurs='0' maxOccurs='unbounded'/>"
      + "<xs:any namespace='##other' processContents='lax' minOccurs='0'/>"
      + "</xs:sequence></xs:complexType></xs:element>"
      + "<xs:element name='note'><xs:complexType mixed='true'><xs:sequence>"
      + "<xs:element name='b' type='xs:string' minOccurs='0'/></xs:sequence></xs:complexType></xs:element>"
      + "</xs:schema>");
    // buildSchemas returns an array of grammars; the first is the one built from this file.
    return new OracleSchemaFactory().buildSchemas(xsd.toURI().toURL())[0];
  }

  @Test
  void childFitsOnlyWhereTheSequenceAllowsIt() throws Exception
  {
    Grammar grammar = schema();
    // The resolver gives the grammar for the demo namespace only, and null for any other.
    GrammarResolver resolver = ns -> NS.equals(ns) ? grammar : null;
    ElementDef page = grammar.getElementDefByName("page");
    ElementDef title = page.getElementDefByName("title");
    // title and item are local definitions, so they are found through page and not through the
    // grammar.
    ElementDef item = page.getElementDefByName("item");

    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element pageNode = doc.createElementNS(NS, "page");
    // The page holds one title, so index 0 is before it and index 1 is right after it.
    pageNode.appendChild(doc.createElementNS(NS, "title"));

    // At index 1, item follows title as the sequence requires; at 0 it would come before title,
    // and a second title would exceed its single occurrence; with index -1, item is also accepted.
    assertTrue(GrammarQueryUtil.canBeParent(resolver, pageNode, 1, page, item));
    assertFalse(GrammarQueryUtil.canBeParent(resolver, pageNode, 0, page, item));
    assertFalse(GrammarQueryUtil.canBeParent(resolver, pageNode, 1, page, title));
    assertTrue(GrammarQueryUtil.canBeParent(resolver, pageNode, -1, page, item));
    // The overload without a DOM node checks the definitions alone; note is in page's own
    // namespace, and the wildcard takes only other namespaces.
    assertFalse(GrammarQueryUtil.canBeParent(resolver, page, grammar.getElementDefByName("note")));

    // text: the sequence is element-only, the note is mixed
    assertFalse(GrammarQueryUtil.canHaveText(page));
    assertTrue(GrammarQueryUtil.canHaveText(grammar.getElementDefByName("note")));
    // page is declared globally in the schema, so it may be a document's root.
    assertTrue(GrammarQueryUtil.canBeRoot(resolver, page));

    // the xs:any takes elements of other namespaces only
    assertNotNull(GrammarUtils.getMatchingWildcard(page, "urn:other"));
    // ##other matches any namespace except the target one, so urn:other finds the wildcard and the
    // demo namespace does not.
    assertEquals(null, GrammarUtils.getMatchingWildcard(page, NS));
  }

  @Test
  void dtdNamesFollowTheGrammarsCase()
  {
    // Each namespace gets a new DtdGrammar whose second argument is false only for html, and the
    // checks below expect case-insensitive names there.
    GrammarResolver resolver = ns -> new DtdGrammar(ns, !"html".equals(ns));
    assertFalse(GrammarUtils.areNamesCaseSensitive(resolver, "html"));
    assertTrue(GrammarUtils.areNamesCaseSensitive(resolver, "xhtml"));
    // a grammar other than a DTD knows only the predefined XML entities, by replacement text
    assertEquals("lt", ((Entity) GrammarUtils.getEntityValues((Grammar) null).get("<")).getName());
    // The html DtdGrammar declares no entities, and the predefined ones aren't added to it, so its
    // map is empty.
    assertTrue(GrammarUtils.getEntityValues(resolver.getGrammarForNamespace("html")).isEmpty());
  }

  @Test
  void javaArrayTypesAndElUnions() throws Exception
  {
    // The array type name gives a type of variety 1 that splits its text on whitespace, so "1 2"
    // becomes the Integers 1 and 2.
    SimpleType ints = GrammarFactory.getJavaType("java.lang.Integer[]");
    assertEquals(1, ints.getVariety());
    assertEquals(List.of(1, 2), ints.convertToJavaType("1 2"));

    SimpleType bool = GrammarFactory.getJavaType("java.lang.Boolean");
    // The union takes a value of the base type or an EL expression: "maybe" fails as a Boolean,
    // while #{bean.visible} passes the union without throwing.
    SimpleType boolOrEl = GrammarFactory.getElUnion(bool);
    assertThrows(GrammarException.class, () -> bool.validateValue("maybe"));
    boolOrEl.validateValue("#{bean.visible}");
  }
}
