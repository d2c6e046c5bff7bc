// Stand-in for the IDE's Java model unary expression (oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression): -x, !x, ~x, +x, x++, x--, ++x, --x over a JavaParser unary expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceUnaryExpression extends SourceExpression
{
  public SourceUnaryExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The operation's code, as getExpressionCode gives it (37 -, 41 !, 9 ~, 44 +, 45 x--, 46 x++, 47 --x, 48 ++x). */
  public int getOperatorCode()
  {
    return getExpressionCode();
  }
}
