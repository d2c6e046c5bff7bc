// Stand-in for the IDE's Java assignment (oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression), over a JavaParser AssignExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceAssignmentExpression extends SourceExpression
{
  public SourceAssignmentExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  // the value assigned (a = b: the b)
  public SourceExpression getSecondOperand()
  {
    Node value = ((com.github.javaparser.ast.expr.AssignExpr) node).getValue();
    oracle.javatools.parser.java.v2.model.SourceElement wrapped = getOwningSourceFile().wrap(value);
    return wrapped instanceof SourceExpression ? (SourceExpression) wrapped : new SourceExpression(value, getOwningSourceFile());
  }
}
