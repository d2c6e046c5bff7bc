// Stand-in for the IDE's Java cast (oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression), over a JavaParser CastExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceTypecastExpression extends SourceExpression
{
  public SourceTypecastExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  // its operands: the type it casts to, then the expression it casts
  public java.util.List getOperands()
  {
    com.github.javaparser.ast.expr.CastExpr cast = (com.github.javaparser.ast.expr.CastExpr) node;
    java.util.List operands = new java.util.ArrayList();
    operands.add(new SourceExpression(cast.getType(), getOwningSourceFile()));
    operands.add(getOwningSourceFile().wrap(cast.getExpression()));
    return operands;
  }
}
