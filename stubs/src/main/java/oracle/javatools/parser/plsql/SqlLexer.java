// Stand-in for the IDE's SQL lexer (oracle.javatools.parser.plsql): a plain tokenizer of SQL and PL/SQL text.
package oracle.javatools.parser.plsql;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Token kinds, as the callers read them: 0 end of text, 33 identifier (plain or double-quoted;
 * a keyword without a kind of its own), 48 comment, 49 white space, 72 '.', 1050 '(', 1080 ';',
 * 2 string literal, 3 number, 4 any other character; the keywords AS 80, IS 160, BODY 188,
 * FUNCTION 392, PACKAGE 702, PROCEDURE 752, RETURN 815, TYPE 975, TRIGGER 1112.
 */
public class SqlLexer implements Lexer
{
  public static final int EOF = 0;
  public static final int STRING = 2;
  public static final int NUMBER = 3;
  public static final int OTHER = 4;
  public static final int IDENTIFIER = 33;
  public static final int COMMENT = 48;
  public static final int WHITESPACE = 49;
  public static final int DOT = 72;
  public static final int LPAREN = 1050;
  public static final int SEMICOLON = 1080;

  private static final Map<String, Integer> KEYWORDS = new HashMap<String, Integer>();
  static
  {
    KEYWORDS.put("AS", 80);
    KEYWORDS.put("IS", 160);
    KEYWORDS.put("BODY", 188);
    KEYWORDS.put("FUNCTION", 392);
    KEYWORDS.put("PACKAGE", 702);
    KEYWORDS.put("PROCEDURE", 752);
    KEYWORDS.put("RETURN", 815);
    KEYWORDS.put("TYPE", 975);
    KEYWORDS.put("TRIGGER", 1112);
  }

  private ReadTextBuffer buffer;
  private int position;
  private boolean skipComments;

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    this.buffer = buffer;
    position = 0;
  }

  public ReadTextBuffer getTextBuffer()
  {
    return buffer;
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  /** When set, comments and white space are passed over. */
  public void setSkipComments(boolean skip)
  {
    skipComments = skip;
  }

  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  /** The kind given to identifiers (a lexer of another table may give another). */
  protected int identifierKind()
  {
    return IDENTIFIER;
  }

  public int lex(LexerToken token)
  {
    while (true)
    {
      int kind = next(token);
      if (!skipComments || (kind != COMMENT && kind != WHITESPACE))
        return kind;
    }
  }

  private int next(LexerToken token)
  {
    int len = buffer == null ? 0 : buffer.getLength();
    int start = position;
    if (start >= len)
    {
      token.set(EOF, len, len);
      return EOF;
    }
    char c = buffer.getChar(start);
    int end = start + 1;
    int kind;
    if (Character.isWhitespace(c))
    {
      while (end < len && Character.isWhitespace(buffer.getChar(end)))
        end++;
      kind = WHITESPACE;
    }
    else if (c == '-' && end < len && buffer.getChar(end) == '-')
    {
      while (end < len && buffer.getChar(end) != '\n')
        end++;
      kind = COMMENT;
    }
    else if (c == '/' && end < len && buffer.getChar(end) == '*')
    {
      end = start + 2;
      while (end < len && !(buffer.getChar(end) == '/' && buffer.getChar(end - 1) == '*' && end > start + 2))
        end++;
      end = Math.min(end + 1, len);
      kind = COMMENT;
    }
    else if (c == '\'' || c == '"')
    {
      // a doubled quote stands for one inside the literal
      while (end < len)
      {
        if (buffer.getChar(end) == c)
        {
          if (end + 1 < len && buffer.getChar(end + 1) == c)
            end += 2;
          else
          {
            end++;
            break;
          }
        }
        else
          end++;
      }
      kind = c == '"' ? identifierKind() : STRING;
    }
    else if (Character.isLetter(c))
    {
      while (end < len && isIdentifierPart(buffer.getChar(end)))
        end++;
      Integer k = KEYWORDS.get(buffer.getString(start, end - start).toUpperCase());
      kind = k != null ? k.intValue() : identifierKind();
    }
    else if (Character.isDigit(c))
    {
      while (end < len && (Character.isDigit(buffer.getChar(end)) || buffer.getChar(end) == '.'))
        end++;
      kind = NUMBER;
    }
    else if (c == '.')
      kind = DOT;
    else if (c == '(')
      kind = LPAREN;
    else if (c == ';')
      kind = SEMICOLON;
    else
      kind = OTHER;
    position = end;
    token.set(kind, start, end);
    return kind;
  }

  private static boolean isIdentifierPart(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
  }
}
