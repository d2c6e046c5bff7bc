package oracle.jdevimpl.runner.debug;

import oracle.ide.model.Node;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * The expression under the mouse in a line of Java source, for the debugger's value tool tips:
 * the dotted name (a, a.b, this.c ...) the identifier at the offset belongs to, up to that
 * identifier.
 */
final class ToolTipJava implements ToolTipExpressionProvider
{
  public boolean canUnderstand(Node node)
  {
    return node instanceof JavaSourceNode;
  }

  public boolean isLanguageCaseInsensitive()
  {
    return false;
  }

  public String getExpression(String lineText, int offset)
  {
    ReadTextBuffer buffer = TextBufferFactory.createReadTextBuffer(lineText);
    JavaLexer lexer = new JavaLexer();
    LexerToken token = lexer.createLexerToken();
    lexer.setTextBuffer(buffer);
    lexer.setPosition(0);
    lexer.setSkipComments(true);

    int start = -1;          // start of the dotted name being read
    int lastType = JavaLexer.TK_OTHER;
    int type;
    while ((type = lexer.lex(token)) != JavaLexer.TK_EOF)
    {
      int tokenStart = token.getStartOffset();
      int tokenEnd = token.getEndOffset();
      boolean name = type == JavaLexer.TK_IDENTIFIER || type == JavaLexer.TK_THIS;
      if (name && lastType != JavaLexer.TK_DOT)
        start = tokenStart;
      else if (!name && type != JavaLexer.TK_DOT)
        start = -1;
      if (name && tokenStart <= offset && offset <= tokenEnd)
        return start == -1 ? null : lineText.substring(start, tokenEnd);
      if (tokenStart > offset)
        break;
      lastType = type;
    }
    return null;
  }
}
