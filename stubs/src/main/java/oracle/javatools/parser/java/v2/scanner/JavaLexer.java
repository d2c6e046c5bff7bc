// Stand-in for the IDE's Java lexer: reads Java tokens from a text buffer (codes: 0 end, 4 identifier, 43 '.', 55 '(', 125 'package', 133 'this', 136 'super', 24 line comment, 25 block comment, 26 doc comment (unless comments are skipped), 1 other).
package oracle.javatools.parser.java.v2.scanner;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;

public class JavaLexer
{
  public static final int TK_EOF = 0;
  public static final int TK_OTHER = 1;
  public static final int TK_IDENTIFIER = 4;
  public static final int TK_DOT = 43;
  public static final int TK_PACKAGE = 125;
  public static final int TK_LPAREN = 55;
  public static final int TK_THIS = 133;
  public static final int TK_SUPER = 136;
  public static final int TK_CLASS = 103; // the class keyword

  private ReadTextBuffer buffer;
  private int pos;
  private boolean skipComments;

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    this.buffer = buffer;
  }

  public void setPosition(int pos)
  {
    this.pos = pos;
  }

  public void setSkipComments(boolean skip)
  {
    skipComments = skip;
  }

  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  /** Reads the next token into token and returns its code. */
  public int lex(LexerToken token)
  {
    int len = buffer.getLength();
    while (pos < len)
    {
      char c = buffer.getChar(pos);
      if (Character.isWhitespace(c))
        pos++;
      else if (skipComments && c == '/' && pos + 1 < len && buffer.getChar(pos + 1) == '/')
        while (pos < len && buffer.getChar(pos) != '\n')
          pos++;
      else if (skipComments && c == '/' && pos + 1 < len && buffer.getChar(pos + 1) == '*')
      {
        pos += 2;
        while (pos + 1 < len && !(buffer.getChar(pos) == '*' && buffer.getChar(pos + 1) == '/'))
          pos++;
        pos = Math.min(len, pos + 2);
      }
      else
        break;
    }
    int start = pos;
    if (pos >= len)
    {
      token.set(TK_EOF, start, start);
      return TK_EOF;
    }
    char c = buffer.getChar(pos);
    int code;
    char next = pos + 1 < len ? buffer.getChar(pos + 1) : 0;
    if (c == '/' && next == '/')
    {
      while (pos < len && buffer.getChar(pos) != '\n')
        pos++;
      code = 24;
    }
    else if (c == '/' && next == '*')
    {
      code = pos + 3 < len && buffer.getChar(pos + 2) == '*' && buffer.getChar(pos + 3) != '/' ? 26 : 25;
      pos += 2;
      while (pos + 1 < len && !(buffer.getChar(pos) == '*' && buffer.getChar(pos + 1) == '/'))
        pos++;
      pos = Math.min(len, pos + 2);
    }
    else if (Character.isJavaIdentifierStart(c))
    {
      while (pos < len && Character.isJavaIdentifierPart(buffer.getChar(pos)))
        pos++;
      String word = buffer.getString(start, pos - start);
      code = "package".equals(word) ? TK_PACKAGE : "class".equals(word) ? TK_CLASS : "this".equals(word) ? TK_THIS : "super".equals(word) ? TK_SUPER : TK_IDENTIFIER;
    }
    else
    {
      pos++;
      code = c == '.' ? TK_DOT : c == '(' ? TK_LPAREN : TK_OTHER;
    }
    token.set(code, start, pos);
    return code;
  }

  private boolean recognizeSQLJ;

  /** Whether SQLJ clauses (#sql) are read as such (they are plain tokens here). */
  public void setRecognizeSQLJ(boolean b)
  {
    recognizeSQLJ = b;
  }

  // reads the next token into the lexer's own token (its offsets are getStartOffset, getEndOffset)
  private final LexerToken current = new LexerToken();

  public int lex()
  {
    return lex(current);
  }

  public int getStartOffset()
  {
    return current.getStartOffset();
  }

  public int getEndOffset()
  {
    return current.getEndOffset();
  }
}
