// Stand-in for the IDE's lexer of the inside of an HTML tag (oracle.javatools.parser.html): names (1; an end tag's name with its '/'), quoted values (2) and symbols (3, skipped on request); 0 at the tag's closing '>'.
package oracle.javatools.parser.html;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;

public class TagLexer
{
  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    this.buffer = buffer;
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  public void setSkipSymbols(boolean skip)
  {
    skipSymbols = skip;
  }

  public int lex(LexerToken token)
  {
    int len = buffer.getLength();
    while (true)
    {
      while (position < len && Character.isWhitespace(buffer.getChar(position)))
        position++;
      int start = position;
      if (start >= len || buffer.getChar(start) == '>')
      {
        token.set(0, start, start);
        return 0;
      }
      char c = buffer.getChar(start);
      if (c == '"' || c == '\'')
      {
        int i = start + 1;
        while (i < len && buffer.getChar(i) != c)
          i++;
        position = Math.min(i + 1, len);
        token.set(2, start, position);
        return 2;
      }
      boolean endTagName = c == '/' && start > 0 && buffer.getChar(start - 1) == '<';
      if (endTagName || isNameChar(c))
      {
        int i = start + 1;
        while (i < len && isNameChar(buffer.getChar(i)))
          i++;
        position = i;
        token.set(1, start, i);
        return 1;
      }
      position = start + 1;
      if (skipSymbols)
        continue;
      token.set(3, start, position);
      return 3;
    }
  }

  private static boolean isNameChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' || c == '.';
  }

  private ReadTextBuffer buffer;
  private int position;
  private boolean skipSymbols;
}
