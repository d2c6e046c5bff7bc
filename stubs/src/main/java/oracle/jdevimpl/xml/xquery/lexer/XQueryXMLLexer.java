// Stand-in for the XQuery editor's lexer of direct XML constructors: tags, attribute names and values, text, comments, CDATA, processing instructions, references, and enclosed XQuery expressions.
package oracle.jdevimpl.xml.xquery.lexer;

import oracle.bali.xml.dom.buffer.lexer.XMLTokens;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

public class XQueryXMLLexer implements Lexer, XMLTokens, XQueryTokens
{
  private ReadTextBuffer buffer;
  private int position;
  /** Inside a start tag (between its name and its '>'). */
  private boolean inTag;

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    this.buffer = buffer;
  }

  public ReadTextBuffer getTextBuffer()
  {
    return buffer;
  }

  /** Lexing starts in element content (a tag's '<' or text). */
  public void setPosition(int position)
  {
    this.position = position;
    inTag = false;
  }

  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  public int lex(LexerToken token)
  {
    ReadTextBuffer b = buffer;
    int len = b.getLength();
    int start = position;
    if (start >= len)
    {
      token.set(0, len, len);
      return 0;
    }
    char c = b.getChar(start);
    int kind;
    if (inTag)
    {
      if (Character.isWhitespace(c))
      {
        position = start + 1;
        while (position < len && Character.isWhitespace(b.getChar(position)))
          position++;
        kind = XML_WHITESPACE;
      }
      else if (c == '"' || c == '\'')
      {
        position = XQueryLexer.end(b, start + 1, len, String.valueOf(c));
        kind = XML_ATTRIBUTE_VALUE;
      }
      else if (c == '>' || XQueryLexer.starts(b, start, "/>"))
      {
        position = start + (c == '>' ? 1 : 2);
        inTag = false;
        kind = XML_TAG;
      }
      else if (XQueryLexer.isNameStart(c))
      {
        position = skipName(start, len);
        kind = XML_ATTRIBUTE_NAME;
      }
      else
      {
        position = start + 1;
        kind = XML_TAG;
      }
    }
    else if (XQueryLexer.starts(b, start, "<!--"))
    {
      position = XQueryLexer.end(b, start + 4, len, "-->");
      kind = XML_COMMENT;
    }
    else if (XQueryLexer.starts(b, start, "<![CDATA["))
    {
      position = XQueryLexer.end(b, start + 9, len, "]]>");
      kind = XML_CDATA;
    }
    else if (XQueryLexer.starts(b, start, "<?"))
    {
      position = XQueryLexer.end(b, start + 2, len, "?>");
      kind = XML_PROCESSING_INSTRUCTION;
    }
    else if (XQueryLexer.starts(b, start, "</"))
    {
      position = XQueryLexer.end(b, start + 2, len, ">");
      kind = XML_TAG;
    }
    else if (c == '<' && start + 1 < len && XQueryLexer.isNameStart(b.getChar(start + 1)))
    {
      position = skipName(start + 1, len);
      inTag = true;
      kind = XML_TAG;
    }
    else if (c == '{' && !XQueryLexer.starts(b, start, "{{"))
    {
      position = XQueryLexer.skipEnclosed(b, start, len);
      kind = XQ_ENCLOSED_EXPR;
    }
    else if (c == '&')
    {
      position = XQueryLexer.end(b, start + 1, len, ";");
      kind = XML_REFERENCE;
    }
    else
    {
      // text up to the next markup, reference or enclosed expression ("{{" and "}}" are text)
      int i = start;
      while (i < len)
      {
        char d = b.getChar(i);
        if (d == '<' || d == '&' || (d == '{' && !XQueryLexer.starts(b, i, "{{")))
          break;
        i += XQueryLexer.starts(b, i, "{{") || XQueryLexer.starts(b, i, "}}") ? 2 : 1;
      }
      position = Math.max(Math.min(i, len), start + 1);
      kind = XML_TEXT;
    }
    token.set(kind, start, position);
    return kind;
  }

  private int skipName(int i, int len)
  {
    while (i < len && XQueryLexer.isNameChar(buffer.getChar(i)))
      i++;
    return i;
  }
}
