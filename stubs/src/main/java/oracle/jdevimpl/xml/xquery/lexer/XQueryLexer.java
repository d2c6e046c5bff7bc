// Stand-in for the XQuery editor's lexer: comments, strings, numbers, variables, names and keywords, operators, and direct XML element constructors as one block.
package oracle.jdevimpl.xml.xquery.lexer;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

public class XQueryLexer implements Lexer, XQueryTokens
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
      position = skipWhile(start, len, " \t\r\n");
      kind = XQ_WHITESPACE;
    }
    else if (c == '(' && at(start + 1, ':'))
    {
      position = skipComment(start, len);
      kind = XQ_COMMENT;
    }
    else if (c == '"' || c == '\'')
    {
      position = skipString(start, len);
      kind = XQ_STRING;
    }
    else if (Character.isDigit(c) || (c == '.' && start + 1 < len && Character.isDigit(buffer.getChar(start + 1))))
    {
      kind = lexNumber(start, len);
    }
    else if (c == '$' && start + 1 < len && isNameStart(buffer.getChar(start + 1)))
    {
      position = skipName(start + 1, len);
      kind = XQ_VARIABLE;
    }
    else if (isNameStart(c))
    {
      position = skipName(start, len);
      kind = keyword(buffer.getString(start, position - start));
    }
    else if (c == '<' && start + 1 < len && isNameStart(buffer.getChar(start + 1)))
    {
      position = skipElement(buffer, start, len);
      kind = XQ_XML_BLOCK;
    }
    else
    {
      // the longest operator starting here
      int best = -1;
      for (int i = 0; i < OPERATORS.length; i++)
        if (starts(buffer, start, OPERATORS[i]) && (best < 0 || OPERATORS[i].length() > OPERATORS[best].length()))
          best = i;
      kind = best < 0 ? XQ_OTHER : XQ_FIRST_OPERATOR + best;
      position = start + (best < 0 ? 1 : OPERATORS[best].length());
    }
    token.set(kind, start, position);
    return kind;
  }

  private boolean at(int i, char c)
  {
    return i < buffer.getLength() && buffer.getChar(i) == c;
  }

  private int skipWhile(int i, int len, String chars)
  {
    while (i < len && chars.indexOf(buffer.getChar(i)) >= 0)
      i++;
    return i;
  }

  /** A comment "(: ... :)", comments nesting. */
  private int skipComment(int i, int len)
  {
    int depth = 0;
    while (i < len)
    {
      if (buffer.getChar(i) == '(' && at(i + 1, ':'))
      {
        depth++;
        i += 2;
      }
      else if (buffer.getChar(i) == ':' && at(i + 1, ')'))
      {
        i += 2;
        if (--depth == 0)
          return i;
      }
      else
        i++;
    }
    return len;
  }

  /** A string literal; its quote doubled stands for itself. */
  private int skipString(int i, int len)
  {
    char quote = buffer.getChar(i++);
    while (i < len)
    {
      if (buffer.getChar(i) == quote)
      {
        if (at(i + 1, quote))
          i += 2;
        else
          return i + 1;
      }
      else
        i++;
    }
    return len;
  }

  private int lexNumber(int start, int len)
  {
    int i = start;
    int kind = XQ_INTEGER;
    while (i < len && Character.isDigit(buffer.getChar(i)))
      i++;
    if (at(i, '.') && !at(i + 1, '.'))
    {
      kind = XQ_DECIMAL;
      i++;
      while (i < len && Character.isDigit(buffer.getChar(i)))
        i++;
    }
    if (i < len && (buffer.getChar(i) == 'e' || buffer.getChar(i) == 'E'))
    {
      int j = i + 1;
      if (j < len && (buffer.getChar(j) == '+' || buffer.getChar(j) == '-'))
        j++;
      if (j < len && Character.isDigit(buffer.getChar(j)))
      {
        kind = XQ_DOUBLE;
        i = j;
        while (i < len && Character.isDigit(buffer.getChar(i)))
          i++;
      }
    }
    position = i;
    return kind;
  }

  private int keyword(String name)
  {
    for (int i = 0; i < KEYWORDS.length; i++)
      if (KEYWORDS[i].equals(name))
        return XQ_FIRST_KEYWORD + i;
    return XQ_NAME;
  }

  static boolean isNameStart(char c)
  {
    return Character.isLetter(c) || c == '_';
  }

  static boolean isNameChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == ':';
  }

  private int skipName(int i, int len)
  {
    while (i < len && isNameChar(buffer.getChar(i)))
    {
      // a name ends before "::" or ":=" (an axis step, an assignment)
      if (buffer.getChar(i) == ':' && (at(i + 1, ':') || at(i + 1, '=') || !(i + 1 < len && isNameStart(buffer.getChar(i + 1)))))
        break;
      i++;
    }
    return i;
  }

  /**
   * The end of the direct element constructor starting at i (its '<'): the start tag, and unless
   * it is empty the content up to the matching end tag, skipping comments, CDATA sections,
   * processing instructions and enclosed expressions.
   */
  static int skipElement(ReadTextBuffer b, int i, int len)
  {
    int depth = 0;
    while (i < len)
    {
      char c = b.getChar(i);
      if (c == '<' && starts(b, i, "<!--"))
        i = end(b, i + 4, len, "-->");
      else if (c == '<' && starts(b, i, "<![CDATA["))
        i = end(b, i + 9, len, "]]>");
      else if (c == '<' && starts(b, i, "<?"))
        i = end(b, i + 2, len, "?>");
      else if (c == '<' && starts(b, i, "</"))
      {
        i = end(b, i + 2, len, ">");
        if (--depth <= 0)
          return i;
      }
      else if (c == '<' && i + 1 < len && isNameStart(b.getChar(i + 1)))
      {
        i = skipStartTag(b, i + 1, len);
        if (b.getChar(i - 1) == '>' && b.getChar(i - 2) == '/')
        {
          if (depth == 0)
            return i;
        }
        else
          depth++;
      }
      else if (c == '{' && !starts(b, i, "{{"))
        i = skipEnclosed(b, i, len);
      else
        i += starts(b, i, "{{") || starts(b, i, "}}") ? 2 : 1;
    }
    return len;
  }

  /** The end (after '>' or "/>") of a start tag whose name starts at i. */
  static int skipStartTag(ReadTextBuffer b, int i, int len)
  {
    while (i < len)
    {
      char c = b.getChar(i);
      if (c == '"' || c == '\'')
        i = end(b, i + 1, len, String.valueOf(c));
      else if (c == '{' && !starts(b, i, "{{"))
        i = skipEnclosed(b, i, len);
      else if (c == '>')
        return i + 1;
      else
        i++;
    }
    return len;
  }

  /** The end of the enclosed expression {...} starting at i: braces balanced, strings and nested elements skipped. */
  static int skipEnclosed(ReadTextBuffer b, int i, int len)
  {
    int depth = 0;
    while (i < len)
    {
      char c = b.getChar(i);
      if (c == '{')
      {
        depth++;
        i++;
      }
      else if (c == '}')
      {
        i++;
        if (--depth == 0)
          return i;
      }
      else if (c == '"' || c == '\'')
        i = end(b, i + 1, len, String.valueOf(c));
      else if (c == '<' && i + 1 < len && isNameStart(b.getChar(i + 1)))
        i = skipElement(b, i, len);
      else
        i++;
    }
    return len;
  }

  static boolean starts(ReadTextBuffer b, int i, String s)
  {
    return i + s.length() <= b.getLength() && b.getString(i, s.length()).equals(s);
  }

  /** The offset after the first s at or after i (the text's end when there is none). */
  static int end(ReadTextBuffer b, int i, int len, String s)
  {
    while (i < len && !starts(b, i, s))
      i++;
    return Math.min(i + s.length(), len);
  }
}
