// Stand-in for the IDE's lexer of CSS declarations (oracle.javatools.parser.css): from a rule's '{' on, tokens '{' (1), '}' (2), ';' (8), ':' (16), white space (17), a property name (203), a malformed property name (204) and value parts (3); 0 at the end. Comments are skipped.
package oracle.javatools.parser.css;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;

public class CSSDeclarationsLexer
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
    inValue = false;
  }

  public int lex(LexerToken token)
  {
    int len = buffer.getLength();
    while (position + 1 < len && buffer.getChar(position) == '/' && buffer.getChar(position + 1) == '*')
    {
      int i = position + 2;
      while (i + 1 < len && !(buffer.getChar(i) == '*' && buffer.getChar(i + 1) == '/'))
        i++;
      position = Math.min(i + 2, len);
    }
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
      kind = 17;
    }
    else if (c == '{' || c == ';')
    {
      position++;
      inValue = false;
      kind = c == '{' ? 1 : 8;
    }
    else if (c == '}')
    {
      position++;
      inValue = false;
      kind = 2;
    }
    else if (c == ':' && !inValue)
    {
      position++;
      inValue = true;
      kind = 16;
    }
    else if (c == '"' || c == '\'')
    {
      int i = start + 1;
      while (i < len && buffer.getChar(i) != c)
        i += buffer.getChar(i) == '\\' ? 2 : 1;
      position = Math.min(i + 1, len);
      kind = 3;
    }
    else
    {
      while (position < len && !isDelimiter(buffer.getChar(position)))
        position++;
      if (position == start)
        position++;
      if (inValue)
        kind = 3;
      else
        kind = isPropertyName(start, position) ? 203 : 204;
    }
    token.set(kind, start, position);
    return kind;
  }

  private boolean isDelimiter(char c)
  {
    return Character.isWhitespace(c) || c == ';' || c == '{' || c == '}' || c == '"' || c == '\''
      || (c == ':' && !inValue);
  }

  private boolean isPropertyName(int start, int end)
  {
    for (int i = start; i < end; i++)
    {
      char c = buffer.getChar(i);
      if (!(Character.isLetterOrDigit(c) || c == '-' || c == '_') || (i == start && Character.isDigit(c)))
        return false;
    }
    return true;
  }

  private ReadTextBuffer buffer;
  private int position;
  private boolean inValue;
}
