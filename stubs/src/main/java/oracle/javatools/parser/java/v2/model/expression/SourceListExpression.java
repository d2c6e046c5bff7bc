// Stand-in for the IDE's Java argument list (oracle.javatools.parser.java.v2.model.expression.SourceListExpression) the source factory makes: JavaParser expressions in order.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.expr.Expression;

public class SourceListExpression extends SourceExpression // an element of the model, over the node that holds the list; an expression (an array initializer is one)
{
  private final NodeList<Expression> expressions;

  public SourceListExpression(NodeList<Expression> expressions)
  {
    this(expressions, null);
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
    super(expressions.getParentNode().orElse(null), file);
    this.expressions = expressions;
    this.file = file;
  }

  // a list expression's kind
  public int getSymbolKind()
  {
    return 51;
  }

  // its expressions (removing one removes it from the list)
  public java.util.List getChildren()
  {
    return getOperands();
  }

  // it spans its expressions
  public int getStartOffset()
  {
    return expressions.isEmpty() ? super.getStartOffset() : file.wrap(expressions.get(0)).getStartOffset();
  }

  public int getEndOffset()
  {
    return expressions.isEmpty() ? super.getEndOffset() : file.wrap(expressions.get(expressions.size() - 1)).getEndOffset();
  }

  // one list is one element (the node that holds it may hold others)
  public boolean equals(Object object)
  {
    return object instanceof SourceListExpression && ((SourceListExpression) object).expressions == expressions;
  }

  public int hashCode()
  {
    return System.identityHashCode(expressions);
  }

  /** The expressions in order; adding one appends it to the list. */
  public java.util.List getOperands()
  {
    return new java.util.AbstractList()
    {
      public Object get(int index)
      {
        // each of its kind (a call, a unary expression ...), as the file's elements are
        return file != null && file.wrap(expressions.get(index)) instanceof SourceExpression
          ? file.wrap(expressions.get(index)) : new SourceExpression(expressions.get(index), file);
      }

      public int size()
      {
        return expressions.size();
      }

      public void add(int index, Object element)
      {
        expressions.add(index, ((SourceExpression) element).getExpression());
      }

      public Object remove(int index)
      {
        return new SourceExpression(expressions.remove(index), file);
      }
    };
  }

  // its expression at index, or null past its end
  public SourceExpression getOperandAt(int index)
  {
    return index >= 0 && index < expressions.size() ? (SourceExpression) getOperands().get(index) : null;
  }
}
