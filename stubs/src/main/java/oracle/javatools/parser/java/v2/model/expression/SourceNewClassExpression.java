// Stand-in for the IDE's Java instance creation (oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression), over a JavaParser ObjectCreationExpr.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.expr.ObjectCreationExpr;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceNewClassExpression extends SourceInvokeExpression // an instance creation is an invocation (of a constructor)
{
  public SourceNewClassExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The created type's name, as written. */
  public String getTypeName()
  {
    return ((ObjectCreationExpr) node).getType().getNameWithScope();
  }

  public int getArgumentCount()
  {
    return ((ObjectCreationExpr) node).getArguments().size();
  }

  /** The type of the index-th argument if it is a literal (String.class, int.class, ...), else null. */
  public Class getArgumentLiteralType(int index)
  {
    return literalType(((ObjectCreationExpr) node).getArgument(index));
  }

  // its class body, as an anonymous class: this model has no class for a body without a declaration (null)
  public oracle.javatools.parser.java.v2.model.SourceClass getAnonymousClass()
  {
    return null;
  }

  // the created type as written
  public oracle.javatools.parser.java.v2.model.SourceTypeReference getSourceType()
  {
    return new oracle.javatools.parser.java.v2.model.SourceTypeReference(((ObjectCreationExpr) node).getType(), getOwningSourceFile());
  }
}
