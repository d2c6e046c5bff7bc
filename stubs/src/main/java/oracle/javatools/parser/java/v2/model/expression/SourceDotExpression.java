// Stand-in for the IDE's Java model dotted expression (oracle.javatools.parser.java.v2.model.expression.SourceDotExpression), over a JavaParser field access such as a.b or java.util.Collections.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceDotExpression extends SourceDereferenceExpression // a field access dereferences
{
  public SourceDotExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** What it stands for: as any expression in a context; without one, the class its dotted text names in its file, or null. */
  public JavaHasType getResolvedObject()
  {
    JavaHasType object = super.getResolvedObject();
    if (object != null)
      return object;
    Class c = getOwningSourceFile().resolveClass(node.toString());
    return c == null ? null : JavaClass.forClass(c);
  }

  // the name after its last dot
  public String getName()
  {
    return ((com.github.javaparser.ast.nodeTypes.NodeWithSimpleName<?>) node).getNameAsString();
  }
}
