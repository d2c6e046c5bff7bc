// Stand-in for the IDE's Java source model an annotation used as an expression (an annotation's element value) (oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression), over a JavaParser expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceAnnotationExpression extends SourceExpression
{
  public SourceAnnotationExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The annotation it is. */
  public oracle.javatools.parser.java.v2.model.SourceAnnotation getSourceAnnotation()
  {
    return (oracle.javatools.parser.java.v2.model.SourceAnnotation) getOwningSourceFile().wrap(node);
  }
}
