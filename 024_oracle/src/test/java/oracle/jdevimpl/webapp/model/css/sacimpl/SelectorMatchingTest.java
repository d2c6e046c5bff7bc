/*
 * Checks that CSS selector and condition objects match nodes through a CascadingContext, first on
 * a page built in the editor's own DOM with a grammar read from an XML Schema, then on a document
 * from the JDK's DOM builder. The first method builds a div holding two p children, sets id, class
 * and lang attributes and text, and checks id, attribute, combined, positional and negated
 * conditions, along with specificity, string form, equality and hash codes. The second checks id,
 * attribute-presence, word and first-child matching on plain DOM elements. Each match call passes
 * null as its third argument.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;

import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.Condition;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Selectors and conditions of style rules matched against page content and DOM nodes. */
class SelectorMatchingTest
{
  /**
   * JUnit Jupiter makes a new instance for each test method by default, so each test gets its own
   * context.
   */
  private final CascadingContext context = new CascadingContext();

  /**
   * Holds the schema file that the first test writes.
   */
  @TempDir
  File dir;

  @Test
  void selectorsMatchTheElementsOfAPage() throws Exception
  {
    // the page's grammar: div's id is an ID
    File xsd = new File(dir, "page.xsd");
    // The skipped xs:any wildcard lets the div hold p children without the schema declaring p. The
    // id attribute is typed xs:ID and class is a plain string.
    Files.writeString(xsd.toPath(),
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
      + "<xs:element name='div'><xs:complexType><xs:sequence><xs:any processContents='skip' minOccurs='0' maxOccurs='unbounded'/></xs:sequence>"
      + "<xs:attribute name='id' type='xs:ID'/><xs:attribute name='class' type='xs:string'/></xs:complexType></xs:element>"
      + "</xs:schema>");
    // buildSchemas returns an array; the single schema written above is the first element.
    Grammar grammar = new OracleSchemaFactory().buildSchemas(xsd.toURI().toURL())[0];
    OHtmlDocument page = new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(null));
    // The grammar is supplied only for the null namespace, which is the namespace every node below
    // is created in.
    page.setGrammarProvider(ns -> ns == null ? grammar : null);
    ContainerElement div = (ContainerElement) page.createNode(null, "div");
    ContainerElement first = (ContainerElement) page.createNode(null, "p");
    ContainerElement second = (ContainerElement) page.createNode(null, "p");
    // Builds the tree page, then div, then first and second in that order, so first is the first
    // element child and second the last.
    page.appendChildTo(div);
    div.appendChildTo(first);
    div.appendChildTo(second);
    div.setAttribute("id", "main");
    div.setAttribute("class", "note big");
    first.setAttribute("lang", "en-US");
    // Only second gets a text child, so :empty holds for first and fails for second.
    second.appendChildTo(page.createTextContent("x"));

    // #main, and *#main with the specificity of its id
    SacIdCondition main = new SacIdCondition("main");
    assertTrue(context.match(div, main, null));
    assertFalse(context.match(first, main, null));
    SacConditionalSelector anyMain = new SacConditionalSelector(new SacAnyNodeSelector(), main);
    assertTrue(context.match(div, anyMain, null));
    // 100 comes from the id alone, because the universal selector adds nothing: 100 + 0.
    assertEquals(100, anyMain.getSpecificity());
    assertEquals("*#main", anyMain.toString());

    // [class~=big], [lang|=en], [lang] and their conjunction
    SacAttributeCondition big = new SacAttributeCondition(Condition.SAC_ONE_OF_ATTRIBUTE_CONDITION, "class", null, true, "big");
    assertTrue(context.match(div, big, null));
    // bi is only a prefix of the word big, so it does not match.
    assertFalse(context.match(div, new SacAttributeCondition(Condition.SAC_ONE_OF_ATTRIBUTE_CONDITION, "class", null, true, "bi"), null));
    // |= matches a value that is exactly en or starts with en and a hyphen, as en-US does.
    SacAttributeCondition english = new SacAttributeCondition(Condition.SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION, "lang", null, true, "en");
    assertTrue(context.match(first, english, null));
    ContentCondition both = new SacCombinatorCondition(Condition.SAC_AND_CONDITION, main, big);
    assertTrue(context.match(div, both, null));
    assertFalse(context.match(first, both, null));
    // The conjunction adds its parts: 100 for the id and 10 for the attribute gives 110.
    assertEquals(110, both.getConditionSpecificity());

    // :first-child (position 0 among the element children) and :empty
    SacPositionalCondition firstChild = new SacPositionalCondition(0, true);
    assertTrue(context.match(first, firstChild, null));
    assertFalse(context.match(second, firstChild, null));
    // The short constructor takes the kind given in the comment above as :empty and throws
    // CSSException for 3.
    SacPositionalCondition empty = new SacPositionalCondition((short) 2);
    assertTrue(context.match(first, empty, null));
    assertFalse(context.match(second, empty, null));
    assertThrows(CSSException.class, () -> new SacPositionalCondition((short) 3));
    // :last-child counts element children only, so trailing text does not hide it
    div.appendChildTo(page.createTextContent(" "));
    // A positional condition built with 1 and false is expected to match second, the last element
    // child, and not first.
    assertTrue(context.match(second, new SacPositionalCondition(1, false), null));
    assertFalse(context.match(first, new SacPositionalCondition(1, false), null));

    // :not(*#main)
    assertFalse(context.match(first, new SacNegativeSelector(anyMain), null) == context.match(first, anyMain, null));

    // equal selectors are one key of a rule table
    assertEquals(new SacIdCondition("main"), main);
    // Equal hash codes are needed for equal conditions to land on one key in a hash map.
    assertEquals(main.hashCode(), new SacIdCondition("main").hashCode());
    assertNotEquals(new SacIdCondition("other"), main);
  }

  @Test
  void conditionsMatchTheNodesOfADomDocument() throws Exception
  {
    // A plain JDK DOM document with no grammar attached, unlike the page above.
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element body = doc.createElement("body");
    doc.appendChild(body);
    Element a = doc.createElement("a");
    body.appendChild(a);
    a.setAttribute("title", "see also");
    a.setAttribute("id", "ref");

    // The upper-case REF is expected to match the id ref on a plain DOM element.
    assertTrue(context.match(a, new SacIdCondition("REF"), null));
    // With no value given, only the attribute's presence is checked: title exists here, and href
    // (checked below) does not.
    assertTrue(context.match(a, new SacAttributeCondition(Condition.SAC_ATTRIBUTE_CONDITION, "title", null, false, null), null));
    // The title "see also" contains the whole word also.
    assertTrue(context.match(a, new SacAttributeCondition(Condition.SAC_ONE_OF_ATTRIBUTE_CONDITION, "title", null, true, "also"), null));
    assertFalse(context.match(a, new SacAttributeCondition(Condition.SAC_ATTRIBUTE_CONDITION, "href", null, false, null), null));
    // a is body's only element child, so it is also its first child.
    assertTrue(context.match(a, new SacPositionalCondition(0, true), null));
  }
}
