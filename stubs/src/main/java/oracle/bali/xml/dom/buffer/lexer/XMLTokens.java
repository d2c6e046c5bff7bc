// Stand-in for the IDE's XML lexer token kinds: the markup of tags, attribute names and values, text, comments, CDATA sections, processing instructions and references.
package oracle.bali.xml.dom.buffer.lexer;

public interface XMLTokens
{
  int XML_WHITESPACE = 1;
  int XML_TAG = 11;
  int XML_ATTRIBUTE_NAME = 12;
  int XML_ATTRIBUTE_VALUE = 13;
  int XML_TEXT = 14;
  int XML_COMMENT = 15;
  int XML_CDATA = 16;
  int XML_PROCESSING_INSTRUCTION = 17;
  int XML_REFERENCE = 18;
}
