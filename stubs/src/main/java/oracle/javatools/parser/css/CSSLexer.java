// Stand-in for the IDE's CSS lexer (oracle.javatools.parser.css): a plain tokenizer of style sheet text.
package oracle.javatools.parser.css;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Token kinds: 0 end of text, 1 white space, 2 comment, 3 string, 4 identifier or number,
 * 5 any other character.
 */
public class CSSLexer implements Lexer
{
  private ReadTextBuffer buffer;
  private int position;

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    this.buffer = buffer;
  }

  public ReadTextBuffer getTextBuffer()
  {
    return buffer;
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  public int lex(LexerToken token)
  {
    int len = buffer.getLength();
    int start = position;
    if (start >= len)
    {
      token.set(0, len, len);
      return 0;
    }
    char c = buffer.getChar(start);
    int kind;
    if (Character.isWhitespace(c))
    {
      while (position < len && Character.isWhitespace(buffer.getChar(position)))
        position++;
      kind = 1;
    }
    else if (c == '/' && start + 1 < len && buffer.getChar(start + 1) == '*')
    {
      int i = start + 2;
      while (i + 1 < len && !(buffer.getChar(i) == '*' && buffer.getChar(i + 1) == '/'))
        i++;
      position = Math.min(i + 2, len);
      kind = 2;
    }
    else if (c == '"' || c == '\'')
    {
      int i = start + 1;
      while (i < len && buffer.getChar(i) != c)
        i += buffer.getChar(i) == '\\' ? 2 : 1;
      position = Math.min(i + 1, len);
      kind = 3;
    }
    else if (Character.isLetterOrDigit(c) || c == '-' || c == '_')
    {
      while (position < len && (Character.isLetterOrDigit(buffer.getChar(position)) || buffer.getChar(position) == '-' || buffer.getChar(position) == '_'))
        position++;
      kind = 4;
    }
    else
    {
      position++;
      kind = 5;
    }
    token.set(kind, start, position);
    return kind;
  }
}
