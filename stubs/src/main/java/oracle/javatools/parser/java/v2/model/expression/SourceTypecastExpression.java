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
}
