// Stand-in for the IDE's XML editor parser: the element of the start tag a lexer token holds.
package oracle.bali.xml.editor.parser;

import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTagLexer;
import oracle.javatools.parser.LexerToken;

public final class DocumentPathGenerator
{
  private DocumentPathGenerator()
  {
  }

  /**
   * The element of the start tag in token (read through tagLexer, whose buffer the token came
   * from), or null when the token is no start tag. depth is the element's depth (unused here).
   */
  public static DocumentNode getElementNode(LexerToken token, XMLTagLexer tagLexer, int depth)
  {
    if (token == null || token.getToken() != XMLLexer.TK_OPEN_TAG)
      return null;
    String qname = tagLexer.readTagName(token.getStartOffset());
    if (qname == null)
      return null;
    int colon = qname.indexOf(':');
    String prefix = colon < 0 ? null : qname.substring(0, colon);
    String name = colon < 0 ? qname : qname.substring(colon + 1);
    return new DocumentNode(prefix, name, token.getStartOffset(), token.getEndOffset());
  }
}
