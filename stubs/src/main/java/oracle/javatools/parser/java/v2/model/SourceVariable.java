// Stand-in for the IDE's Java variable declaration (oracle.javatools.parser.java.v2.model.SourceVariable), over a JavaParser parameter or local variable declarator.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.nodeTypes.NodeWithSimpleName;
import com.github.javaparser.ast.nodeTypes.NodeWithType;

public class SourceVariable extends SourceElement implements JavaHasType
{
  public SourceVariable(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((NodeWithSimpleName<?>) node).getNameAsString();
  }

  /** Its type as written. */
  public SourceTypeReference getSourceType()
  {
    return new SourceTypeReference(((NodeWithType<?, ?>) node).getType(), getOwningSourceFile());
  }

  // H52: the element naming the variable (its text is the name as written)
  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((NodeWithSimpleName<?>) node).getName());
  }

  /** 16 for a parameter, 14 for a local variable. */
  public int getElementKind()
  {
    return node instanceof com.github.javaparser.ast.body.Parameter ? 16 : 14;
  }

  /** Its type, resolved as javac would. */
  public JavaType getResolvedType()
  {
    return CompiledJavaFile.type(getOwningSourceFile(), ((NodeWithType<?, ?>) node).getType(), 0);
  }

  /** A source variable is its own source element. */
  public SourceElement getSourceElement()
  {
    return this;
  }
}
