// Stand-in for the IDE's Java argument list (oracle.javatools.parser.java.v2.model.expression.SourceListExpression) the source factory makes: JavaParser expressions in order.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.expr.Expression;

public class SourceListExpression
{
  private final NodeList<Expression> expressions;

  public SourceListExpression(NodeList<Expression> expressions)
  {
    this.expressions = expressions;
  }

  /** The JavaParser expressions (for the source factory). */
  public NodeList<Expression> getExpressions()
  {
    return expressions;
  }
}
