// Stand-in for the IDE's HTML lexer (oracle.javatools.parser.html): splits HTML text into tags (11), comments (12) and text (1); 0 at the end.
package oracle.javatools.parser.html;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;

public class HTMLLexer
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

  public void setSkipComments(boolean skip)
  {
    skipComments = skip;
  }

  /** Reads the next token from the position into token; returns its kind. */
  public int lex(LexerToken token)
  {
    int len = buffer.getLength();
    while (true)
    {
      int start = position;
      if (start >= len)
      {
        token.set(0, len, len);
        return 0;
      }
      if (startsWith(start, "<!--"))
      {
        int end = indexOf("-->", start + 4);
        position = end < 0 ? len : end + 3;
        if (skipComments)
          continue;
        token.set(12, start, position);
        return 12;
      }
      if (buffer.getChar(start) == '<')
      {
        char quote = 0;
        int i = start + 1;
        for (; i < len; i++)
        {
          char c = buffer.getChar(i);
          if (quote != 0)
          {
            if (c == quote)
              quote = 0;
          }
          else if (c == '"' || c == '\'')
            quote = c;
          else if (c == '>')
            break;
        }
        position = Math.min(i + 1, len);
        token.set(11, start, position);
        return 11;
      }
      int i = start;
      while (i < len && buffer.getChar(i) != '<')
        i++;
      position = i;
      token.set(1, start, i);
      return 1;
    }
  }

  private boolean startsWith(int offset, String s)
  {
    return offset + s.length() <= buffer.getLength() && buffer.getString(offset, s.length()).equals(s);
  }

  private int indexOf(String s, int from)
  {
    for (int i = from; i + s.length() <= buffer.getLength(); i++)
      if (startsWith(i, s))
        return i;
    return -1;
  }

  private ReadTextBuffer buffer;
  private int position;
  private boolean skipComments;
}
