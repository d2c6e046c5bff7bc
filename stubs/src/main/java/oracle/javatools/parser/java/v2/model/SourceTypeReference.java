// Stand-in for the IDE's Java type reference in source (oracle.javatools.parser.java.v2.model.SourceTypeReference), over a JavaParser type.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.type.Type;

public class SourceTypeReference extends SourceElement
{
  public SourceTypeReference(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The type as written, e.g. "String" or "java.util.List<String>". */
  public String getName()
  {
    return ((Type) node).asString();
  }

  /** The type it names, resolved as javac would in its file. */
  public JavaType getResolvedType()
  {
    return CompiledJavaFile.type(getOwningSourceFile(), (Type) node, 0);
  }
}
