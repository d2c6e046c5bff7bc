package oracle.jdevimpl.runner.debug;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.runner.SmartDataProvider;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.plsql.old.PlsqlLexer;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;

/**
 * The expressions the smart data window shows for lines of PL/SQL: every dotted name (a, a.b)
 * on them that is not a subprogram called, once each, in upper case (PL/SQL names ignore case),
 * in the order they appear.
 */
public final class SmartPlsql implements SmartDataProvider
{
  private static final int DOT = 72;
  private static final int LPAREN = 1050;

  private static final SmartPlsqlOperator UPPER = new SmartPlsqlOperator() {
    public void operate(StringBuffer result) {
      String s = result.toString().toUpperCase();
      result.setLength(0);
      result.append(s);
    }
  };

  public boolean canUnderstand(Node node)
  {
    return node instanceof PlSqlBaseNode;
  }

  public void getExpressions(TextBuffer text, int start, int end, List expressions)
  {
    PlsqlLexer lexer = new PlsqlLexer();
    LexerToken token = lexer.createLexerToken();
    lexer.setTextBuffer(text);
    lexer.setPosition(start);
    lexer.setSkipComments(true);

    int nameStart = -1, nameEnd = -1;
    int lastType = 0;
    int type;
    while ((type = lexer.lex(token)) != 0 && token.getStartOffset() < end)
    {
      if (type == PlsqlLexer.IDENTIFIER)
      {
        if (nameStart == -1 || lastType != DOT)
          nameStart = token.getStartOffset();
        nameEnd = token.getEndOffset();
      }
      else if (type != DOT)
      {
        // a name followed by "(" is a subprogram called, not a value
        if (nameStart != -1 && type != LPAREN)
          add(text, nameStart, nameEnd, expressions);
        nameStart = -1;
      }
      lastType = type;
    }
    if (nameStart != -1)
      add(text, nameStart, nameEnd, expressions);
  }

  private static void add(TextBuffer text, int start, int end, List expressions)
  {
    StringBuffer[] terms = { new StringBuffer(text.getString(start, end - start)) };
    String expression = SmartPlsqlOperator.performOperation(terms, UPPER)[0].toString();
    if (!expressions.contains(expression))
      expressions.add(expression);
  }
}
