// Stand-in for the IDE's XML editor: the block renderer of XML text, styling tags, attribute names, values and comments with the XMLStyles styles; subclasses give the lexer.
package oracle.bali.xml.editor.renderer;

import oracle.bali.xml.dom.buffer.lexer.XMLTokens;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;

public abstract class XMLBlockRenderer extends LexerBlockRenderer implements XMLTokens
{
  public XMLBlockRenderer(TextBuffer textBuffer)
  {
    super(textBuffer);
  }

  protected String mapTokenToStyleName(int token)
  {
    switch (token)
    {
      case XML_TAG:
        return "xml-tag-style";
      case XML_ATTRIBUTE_NAME:
        return "xml-attribute-style";
      case XML_ATTRIBUTE_VALUE:
        return "xml-value-style";
      case XML_COMMENT:
        return "xml-comment-style";
      default:
        return getDefaultStyleName();
    }
  }
}
