/*
 * Checks that in HTML mode validEndRootTag accepts html against the grammar root HTML but refuses
 * any other name, while in XML mode the same pair is refused. Also checks that Parser decodes a
 * file URI in the encoding passed to parse.
 */
package oracle.jdevimpl.webapp.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ValidatingParserTest
{
  @Test
  public void rootElementMustBeTheGrammarsRoot()
  {
    ValidatingParser parser = new ValidatingParser();
    parser.setParserMode(ParserConstants.HTML_PARSER_MODE);
    // In HTML mode the names are expected to compare without regard to case.
    assertTrue(parser.validEndRootTag("html", "HTML"));
    assertFalse(parser.validEndRootTag("body", "HTML"));
    parser.setParserMode(ParserConstants.XML_PARSER_MODE);
    // In XML mode case counts, so html does not equal HTML.
    assertFalse(parser.validEndRootTag("html", "HTML"));
  }

  @Test
  public void aUriIsReadInTheEncodingNamed() throws Exception
  {
    java.io.File file = java.io.File.createTempFile("page", ".xml");
    file.deleteOnExit();
    // é is written as one ISO-8859-1 byte, which is not valid UTF-8, so only decoding in the named
    // encoding gives café.
    java.nio.file.Files.write(file.toPath(), "<p>caf\u00e9</p>".getBytes("ISO-8859-1"));
    StringBuilder text = new StringBuilder();
    Parser parser = new Parser(ParserConstants.XML_PARSER_MODE, ParserConstants.NO_VALIDATION_MODE) {};
    parser.setContentHandler(new org.xml.sax.helpers.DefaultHandler()
    {
      public void characters(char[] ch, int start, int length) { text.append(ch, start, length); }
    });
    // The second argument names the encoding used to read the URI's bytes.
    parser.parse(file.toURI().toString(), "ISO-8859-1");
    assertEquals("caf\u00e9", text.toString());
  }
}
