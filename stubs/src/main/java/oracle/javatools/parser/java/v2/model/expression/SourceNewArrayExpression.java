// Stand-in for the IDE's Java model array creation (oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression), over a JavaParser ArrayCreationExpr (new int[] {1, 2}) or a bare array initializer ({1, 2}).
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceNewArrayExpression extends SourceExpression
{
  public SourceNewArrayExpression(Node node, SourceFile file)
  {
    super(node, file);
  }
}
