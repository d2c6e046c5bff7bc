// Stand-in for the IDE's Java array access (oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression): array[index], over a JavaParser ArrayAccessExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceArrayAccessExpression extends SourceExpression
{
  public SourceArrayAccessExpression(Node node, SourceFile file)
  {
    super(node, file);
  }
}
