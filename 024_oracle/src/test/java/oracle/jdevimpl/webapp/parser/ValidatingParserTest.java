package oracle.jdevimpl.webapp.parser;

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
    assertTrue(parser.validEndRootTag("html", "HTML"));
    assertFalse(parser.validEndRootTag("body", "HTML"));
    parser.setParserMode(ParserConstants.XML_PARSER_MODE);
    assertFalse(parser.validEndRootTag("html", "HTML"));
  }
}
