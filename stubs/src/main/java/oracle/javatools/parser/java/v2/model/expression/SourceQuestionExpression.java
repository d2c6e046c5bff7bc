// Stand-in for the IDE's Java conditional expression (oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression): c ? a : b, over a JavaParser ConditionalExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceQuestionExpression extends SourceExpression
{
  public SourceQuestionExpression(Node node, SourceFile file)
  {
    super(node, file);
  }
}
