// Stand-in for the IDE's Java type expression (oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression), over a JavaParser ClassExpr or TypeExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

public class SourceTypeExpression extends SourceExpression
{
  public SourceTypeExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The type it names (String of String.class). */
  public SourceTypeReference getSourceType()
  {
    Node type = node instanceof com.github.javaparser.ast.expr.ClassExpr ? ((com.github.javaparser.ast.expr.ClassExpr) node).getType()
                                                                        : ((com.github.javaparser.ast.expr.TypeExpr) node).getType();
    return new SourceTypeReference(type, getOwningSourceFile());
  }
}
