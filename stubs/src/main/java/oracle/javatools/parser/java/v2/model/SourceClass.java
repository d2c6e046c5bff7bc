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

  public void addModifiers(int modifiers)
  {
    SourceMembers.addModifiers(node, modifiers);
    getOwningSourceFile().regenerate();
  }

  /** Adds the class to the file as a top-level type. */
  public void addSelf(SourceFile file)
  {
    file.unit().addType((com.github.javaparser.ast.body.TypeDeclaration<?>) node);
    file.regenerate();
  }

  public SourceClassBody getSourceBody()
  {
    return new SourceClassBody(node, getOwningSourceFile());
  }

  public void setSourceSuperclass(SourceType superclass)
  {
    ((ClassOrInterfaceDeclaration) node).getExtendedTypes().clear();
    ((ClassOrInterfaceDeclaration) node).addExtendedType(superclass.getName());
    getOwningSourceFile().regenerate();
  }

  /** The class's name with its package and enclosing classes. */
  public String getQualifiedName()
  {
    return (String) ((TypeDeclaration) node).getFullyQualifiedName().orElse(getName());
  }
}
