// Stand-in for the IDE's field declared in source (oracle.javatools.parser.java.v2.model.SourceFieldVariable), over a JavaParser variable declarator of a field declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.VariableDeclarator;

public class SourceFieldVariable extends SourceElement implements JavaField, SourceHasName
{
  public SourceFieldVariable(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((VariableDeclarator) node).getNameAsString();
  }

  /** The class declaring it, as the Java model of its file reads it. */
  public JavaClass getOwningClass()
  {
    com.github.javaparser.ast.body.TypeDeclaration<?> td =
      node.findAncestor(com.github.javaparser.ast.body.TypeDeclaration.class).orElse(null);
    if (td == null)
      return null;
    String name = td.getFullyQualifiedName().orElse(td.getNameAsString());
    for (Object c : new JavaFile(getOwningSourceFile()).getClasses())
      if (((JavaClass) c).getQualifiedName().equals(name))
        return (JavaClass) c;
    return null;
  }

  /** Its type, resolved as javac would. */
  public JavaType getResolvedType()
  {
    return JavaFile.type(getOwningSourceFile(), ((VariableDeclarator) node).getType(), 0);
  }

  /** A source field is its own source element. */
  public SourceElement getSourceElement()
  {
    return this;
  }

  /** Its name as written. */
  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((VariableDeclarator) node).getName());
  }

  /** Its type as written. */
  public SourceTypeReference getSourceType()
  {
    return new SourceTypeReference(((VariableDeclarator) node).getType(), getOwningSourceFile());
  }
}
