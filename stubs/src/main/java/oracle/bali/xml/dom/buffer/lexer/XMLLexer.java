// Stand-in for the IDE's XML buffer lexer: splits a text buffer into markup tokens (start tags, end tags, comments, processing instructions, CDATA, declarations, JSP-style <% %> blocks and text). Each lex call reads the next token into the LexerToken.
package oracle.bali.xml.dom.buffer.lexer;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;

public class XMLLexer
{
  public static final int TK_EOF = 0;
  public static final int TK_TEXT = 1;
  public static final int TK_COMMENT = 2;
  public static final int TK_PI = 3;
  public static final int TK_CDATA = 4;
  public static final int TK_DECLARATION = 5;
  public static final int TK_SCRIPT_BLOCK = 6;
  /** A start tag ("<name ... >" or "<name ... />"). */
  public static final int TK_OPEN_TAG = 11;
  /** An end tag ("</name>"). */
  public static final int TK_CLOSE_TAG = 12;

  private ReadTextBuffer _buffer;
  private int _offset;

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    _buffer = buffer;
    _offset = 0;
  }

  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  /** Reads the token after the last one into token (TK_EOF at the end of the buffer). */
  public void lex(LexerToken token)
  {
    int length = _buffer == null ? 0 : _buffer.getLength();
    int start = _offset;
    if (start >= length)
    {
      token.set(TK_EOF, length, length);
      return;
    }
    int kind;
    int end;
    if (_buffer.getChar(start) != '<' || start + 1 >= length)
    {
      kind = TK_TEXT;
      end = start + 1;
      while (end < length && _buffer.getChar(end) != '<')
        end++;
    }
    else if (startsWith(start, "<!--"))
    {
      kind = TK_COMMENT;
      end = endAfter(start + 4, "-->", length);
    }
    else if (startsWith(start, "<![CDATA["))
    {
      kind = TK_CDATA;
      end = endAfter(start + 9, "]]>", length);
    }
    else if (startsWith(start, "<?"))
    {
      kind = TK_PI;
      end = endAfter(start + 2, "?>", length);
    }
    else if (startsWith(start, "<%"))
    {
      kind = TK_SCRIPT_BLOCK;
      end = endAfter(start + 2, "%>", length);
    }
    else if (startsWith(start, "<!"))
    {
      kind = TK_DECLARATION;
      end = endAfter(start + 2, ">", length);
    }
    else if (startsWith(start, "</"))
    {
      kind = TK_CLOSE_TAG;
      end = tagEnd(start + 2, length);
    }
    else if (isNameStart(_buffer.getChar(start + 1)))
    {
      kind = TK_OPEN_TAG;
      end = tagEnd(start + 1, length);
    }
    else
    {
      kind = TK_TEXT;
      end = start + 1;
    }
    _offset = end;
    token.set(kind, start, end);
  }

  static boolean isNameStart(char c)
  {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  private boolean startsWith(int offset, String s)
  {
    if (offset + s.length() > _buffer.getLength())
      return false;
    for (int i = 0; i < s.length(); i++)
      if (_buffer.getChar(offset + i) != s.charAt(i))
        return false;
    return true;
  }

  private int endAfter(int offset, String close, int length)
  {
    for (int i = offset; i + close.length() <= length; i++)
      if (startsWith(i, close))
        return i + close.length();
    return length;
  }

  /** The offset after the '>' closing a tag, skipping quoted attribute values. */
  private int tagEnd(int offset, int length)
  {
    char quote = 0;
    for (int i = offset; i < length; i++)
    {
      char c = _buffer.getChar(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '>')
        return i + 1;
    }
    return length;
  }
}
