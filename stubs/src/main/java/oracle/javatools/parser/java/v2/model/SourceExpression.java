// Stand-in for the IDE's Java expression made by the source factory, over a JavaParser expression.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceExpression extends SourceElement
{
  public SourceExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The JavaParser expression (for the source factory). */
  public com.github.javaparser.ast.expr.Expression getExpression()
  {
    return (com.github.javaparser.ast.expr.Expression) node;
  }
}
