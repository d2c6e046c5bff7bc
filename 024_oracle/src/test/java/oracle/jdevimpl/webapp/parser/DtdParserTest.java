/*
 * Feeds DTD text from a string to several parsers and checks the DtdGrammar they build, the
 * entities they record and the error messages they collect. parse pushes a reader onto the parser,
 * runs parseDocument, then takes the grammar from the parser's dtdNamespaceLoader. messages turns
 * every collected message into text, which is shown only when a count check fails. The cases cover
 * an XML DTD, an SGML DTD with tag omission, faults reported by line, and an exceptions file
 * wrapped in a doctype, run under a timeout.
 */
package oracle.jdevimpl.webapp.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

import org.junit.jupiter.api.Test;
import org.xml.sax.ext.DefaultHandler2;

public class DtdParserTest
{
  /**
   * The reader must be pushed before parseDocument, which reads from it. The system id
   * file:/test.dtd names the input in messages.
   */
  private static DtdGrammar parse(gmAbstractDtdParser parser, String dtd) throws Exception
  {
    parser.getReader().pushXMLReader(new StringReader(dtd), "file:/test.dtd", null);
    parser.parseDocument();
    return parser.dtdNamespaceLoader.getGrammar();
  }

  /**
   * Writes one line per collected message, numbered from 0 up to getNumMessages.
   */
  private static String messages(AbstractParser parser)
  {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < parser.getError().getNumMessages(); i++)
      text.append(parser.getError().formatErrorMesg(i)).append('\n');
    return text.toString();
  }

  /** An XML DTD read into the grammar: parameter entities expanded, content models, attribute lists. */
  @Test
  public void xmlDtdBuildsTheGrammar() throws Exception
  {
    gmXmlDtdParser parser = new gmXmlDtdParser();
    DtdGrammar grammar = parse(parser,
        "<!-- a page -->\n"
      + "<!ENTITY % inline \"b | i\">\n"
      + "<!ENTITY copy \"&#169;\">\n"
      + "<!ELEMENT page (head?, (p | %inline;)*)>\n"
      + "<!ELEMENT p (#PCDATA | %inline;)*>\n"
      + "<!ELEMENT head EMPTY>\n"
      + "<!ATTLIST p align (left|right) \"left\"\n"
      + "            id ID #REQUIRED>\n"
      + "<![IGNORE[ <!ELEMENT gone ANY> ]]>\n"
      + "<![INCLUDE[ <!ELEMENT b ANY> ]]>\n");

    // The message supplier runs only if the assertion fails, so the errors are formatted only when
    // they are needed.
    assertEquals(0, parser.getError().getNumMessages(), () -> messages(parser));
    // %inline; expands to b | i inside the group, so (p | %inline;)* becomes (p|b|i)*, printed
    // without spaces.
    assertEquals("(head?,(p|b|i)*)", ((ComplexType) grammar.getElementDefByName("page").getType()).getContentGroup().toString());
    assertEquals(4, grammar.getElementDefByName("p").getType().getVariety(), "mixed content");
    assertEquals(6, grammar.getElementDefByName("head").getType().getVariety(), "empty");
    assertTrue(grammar.getElementDefByName("b") != null);
    // The IGNORE section drops its declaration, while the INCLUDE section on the next line
    // declares b, checked above.
    assertNull(grammar.getElementDefByName("gone"), "an ignored section declares nothing");
    ElementDef p = grammar.getElementDefByName("p");
    AttributeDef align = p.getAttributeDefByName("align");
    // The quoted default after the enumeration becomes the attribute's default value.
    assertEquals("left", align.getDefaultValue());
    // Relies on right, one of the listed values, being accepted without an exception.
    align.getType().validateValue("right");
    assertTrue(p.getAttributeDefByName("id").isRequired());
    // The character reference &#169; in the entity text is resolved to U+00A9 when the entity is
    // stored.
    assertEquals("\u00a9", parser.dtdNamespaceLoader.findEntity("copy").getValue());
  }

  /** An SGML (HTML) DTD: tag omission flags, comments inside declarations, names of any case. */
  @Test
  public void sgmlDtdKeepsTagOmission() throws Exception
  {
    gmSgmlDtdParser parser = new gmSgmlDtdParser();
    DtdGrammar grammar = parse(parser,
        "<!ENTITY % inline \"#PCDATA | B\">\n"
      + "<!ELEMENT P - O (%inline;)* -- a paragraph -->\n"
      + "<!ELEMENT B - - (%inline;)*>\n"
      + "<!ATTLIST P align (left|right) #IMPLIED>\n");

    assertEquals(0, parser.getError().getNumMessages(), () -> messages(parser));
    // Names are looked up in upper case, as declared. The cast to DtdElement gives access to the
    // tag omission flags.
    DtdElement p = (DtdElement) grammar.getElementDefByName("P");
    assertTrue(p.isStartTagRequired());
    assertFalse(p.isEndTagRequired());
    assertTrue(((DtdElement) grammar.getElementDefByName("B")).isEndTagRequired());
    assertTrue(p.getAttributeDefByName("align") != null);
  }

  /** Faults are reported at their line: an unclosed declaration and a name missing. */
  @Test
  public void errorsAreReportedAtTheirLine() throws Exception
  {
    gmXmlDtdParser parser = new gmXmlDtdParser();
    parse(parser, "<!ELEMENT a EMPTY>\n<!ELEMENT b EMPTY\n<!ATTLIST a >\n");
    assertTrue(parser.getError().getNumMessages() > 0);
    assertEquals(3, parser.getError().getLineNumber(0));
    assertFalse(parser.getError().getMessage(0).isEmpty());
  }

  /** An exceptions file wrapped in a doctype is read to its end, its declarations reported. */
  @Test
  public void exceptionsFileWithADoctypeIsReadToItsEnd() throws Exception
  {
    // Declarations in the exceptions file reach the handler's elementDecl method.
    MetadataExceptionsParser parser = new MetadataExceptionsParser();
    List<String> decls = new ArrayList<String>();
    parser.setDeclHandler(new DefaultHandler2()
    {
      public void elementDecl(String name, String model) { decls.add(name + " " + model); }
    });
    // assertTimeoutPreemptively runs the parse in another thread and fails the test if it has not
    // returned within 10 seconds, so a parser that never reaches the end of input fails instead of
    // hanging.
    assertTimeoutPreemptively(Duration.ofSeconds(10),
      () -> parse(parser, "<!DOCTYPE exceptions [\n<!PARSER_EXCEPTION td (tr)>\n]>\n"));
    // The content model (tr) is reported without its parentheses.
    assertEquals(List.of("td tr"), decls);
  }
}
