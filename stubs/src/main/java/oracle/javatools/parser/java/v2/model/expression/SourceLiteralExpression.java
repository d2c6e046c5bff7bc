// Stand-in for the IDE's Java literal (oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression), over a JavaParser LiteralExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceLiteralExpression extends SourceExpression
{
  public SourceLiteralExpression(Node node, SourceFile file)
  {
    super(node, file);
  }
  // the lexer's token code of the literal: 14 for a string literal (the one code its callers
  // test); 0 for the other kinds, which this model does not tell apart
  public int getTokenValue()
  {
    return node instanceof com.github.javaparser.ast.expr.StringLiteralExpr
        || node instanceof com.github.javaparser.ast.expr.TextBlockLiteralExpr ? 14 : 0;
  }

  // the literal's value, as the lexer read it (null for the null literal)
  public oracle.javatools.parser.java.v2.scanner.LexerLiteral getLiteral()
  {
    return oracle.javatools.parser.java.v2.scanner.LexerLiteral.of((com.github.javaparser.ast.expr.LiteralExpr) node);
  }
}
