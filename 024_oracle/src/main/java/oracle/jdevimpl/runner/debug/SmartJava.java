package oracle.jdevimpl.runner.debug;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.runner.SmartDataProvider;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * The expressions the smart data window shows for lines of Java source: every dotted name (a, a.b, this.c)
 * on them, of a method called the object it is called on, once each, in the order they appear.
 */
final class SmartJava implements SmartDataProvider
{
  public boolean canUnderstand(Node node)
  {
    return node instanceof JavaSourceNode;
  }

  public void getExpressions(TextBuffer text, int start, int end, List expressions)
  {
    JavaLexer lexer = new JavaLexer();
    LexerToken token = lexer.createLexerToken();
    lexer.setTextBuffer(text);
    lexer.setPosition(start);
    lexer.setSkipComments(true);

    int nameStart = -1, nameEnd = -1, objectEnd = -1;
    int lastType = JavaLexer.TK_OTHER;
    int type;
    while ((type = lexer.lex(token)) != JavaLexer.TK_EOF && token.getStartOffset() < end)
    {
      boolean name = type == JavaLexer.TK_IDENTIFIER || type == JavaLexer.TK_THIS;
      if (name)
      {
        objectEnd = nameStart != -1 && lastType == JavaLexer.TK_DOT ? nameEnd : -1;
        if (objectEnd == -1)
          nameStart = token.getStartOffset();
        nameEnd = token.getEndOffset();
      }
      else if (type != JavaLexer.TK_DOT)
      {
        // a name followed by "(" is a method called: the object it is called on is the value (a.b of a.b.c())
        if (type == JavaLexer.TK_LPAREN)
          nameEnd = objectEnd;
        if (nameStart != -1 && nameEnd != -1)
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
    String expression = text.getString(start, end - start);
    if (!expressions.contains(expression))
      expressions.add(expression);
  }
}
