/*
 * Finds the PL/SQL expression under a cursor offset in one line of text, for tooltips on
 * PlSqlBaseNode elements, and reports the language as case-insensitive. getExpression lexes the
 * line from its start with comments skipped. It stops at the first token of type 11 that starts at
 * or before the offset and whose widened extent reaches the offset. findEndOfPlsqlExpression does
 * the widening over the raw characters, using isPlsqlExpressionPart.
 */
package oracle.jdevimpl.runner.debug;

import oracle.ide.model.Node;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.plsql.old.PlsqlLexer;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;

public class ToolTipPlsql implements ToolTipExpressionProvider
{
    public boolean canUnderstand(Node element)
    {
        return  element instanceof PlSqlBaseNode;
    } 
             
    public boolean isLanguageCaseInsensitive()
    {
        return true;
    }

    public String getExpression(String lineText, int offset)
    {
        int length = lineText.length();
        char[] characters = new char[length];
        // Raw copy of the line, scanned by findEndOfPlsqlExpression apart from the lexer's own
        // token bounds.
        lineText.getChars(0, length, characters, 0);

        ReadTextBuffer buffer = 
                TextBufferFactory.createReadTextBuffer(lineText);
        PlsqlLexer lexer = new PlsqlLexer();
        LexerToken token = lexer.createLexerToken();
        lexer.setTextBuffer(buffer);
        lexer.setPosition(0);
        lexer.setSkipComments(true);

        int type;
        while ((type = lexer.lex(token)) != 0)
        {
            int tokenStart = token.getStartOffset();
            if (tokenStart <= offset)
            {               
                // See if this is an identifier
                if (type == 11)
                {
                    int tokenEnd = findEndOfPlsqlExpression(characters, length, tokenStart);
                    // Skips expressions that end before the cursor; an end equal to the offset
                    // still counts. For "x := emp.sal;" at offset 9, if x and emp both pass the
                    // type check, x widens only to 1 and is skipped, while emp widens over ".sal"
                    // to 12, giving "emp.sal".
                    if (tokenEnd < offset) continue;
                    // This should be the start token of the expression
                    int tokenLen = tokenEnd - tokenStart;
                    return buffer.getString(tokenStart, tokenLen);
                }                   
            }
            else
                break;
        }
        
        return null;
    }
  
  /**
   * Returns the index of the first non-expression character at or after offset, or len if the scan
   * runs to the end.
   */
  private static int findEndOfPlsqlExpression(char[] chars, int len,
                                              int offset)
  {
    int i = offset;
    while (i >= 0 && i < len && (isPlsqlExpressionPart(chars[i])))
    {
      i++;
    }
    return (i >= 0 && i < len) ? i : len;
  }
  
  private static boolean isPlsqlExpressionPart(char c)
  {
    return Character.isJavaIdentifierPart(c) || (c == '#') ||
           (c == '.') || (c == '(') || (c == ')');
  }
}
