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
}
