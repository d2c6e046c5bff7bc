// Stand-in for the IDE's Java literal (oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression), over a JavaParser LiteralExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceLiteralExpression extends SourceExpression
{
  public SourceLiteralExpression(Node node, SourceFile file)
  {
    super(node, file);
  }
}
