// Stand-in for the IDE's Java class declaration (oracle.javatools.parser.java.v2.model.SourceClass), over a JavaParser type declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;

public class SourceClass extends SourceElement
{
  public SourceClass(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((TypeDeclaration) node).getNameAsString();
  }

  public boolean isInterface()
  {
    return node instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) node).isInterface();
  }

  /** The class's name with its package and enclosing classes. */
  public String getQualifiedName()
  {
    return (String) ((TypeDeclaration) node).getFullyQualifiedName().orElse(getName());
  }
}
