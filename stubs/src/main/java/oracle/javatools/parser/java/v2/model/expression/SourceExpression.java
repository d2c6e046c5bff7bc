// Stand-in for the IDE's Java expression (oracle.javatools.parser.java.v2.model.expression.SourceExpression), over a JavaParser Expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceExpression extends SourceElement
{
  public SourceExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  public Node getNode()
  {
    return node;
  }
}
