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

  private oracle.javatools.parser.java.v2.model.SourceFile file;

  /** A list of expressions of that file. */
  public SourceListExpression(NodeList<Expression> expressions, oracle.javatools.parser.java.v2.model.SourceFile file)
  {
    this(expressions);
    this.file = file;
  }

  /** The expressions in order; adding one appends it to the list. */
  public java.util.List getOperands()
  {
    return new java.util.AbstractList()
    {
      public Object get(int index)
      {
        return new SourceExpression(expressions.get(index), file);
      }

      public int size()
      {
        return expressions.size();
      }

      public void add(int index, Object element)
      {
        expressions.add(index, ((SourceExpression) element).getExpression());
      }
    };
  }
}
