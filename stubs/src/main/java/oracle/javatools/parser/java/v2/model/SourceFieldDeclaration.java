// Stand-in for the IDE's field declaration (oracle.javatools.parser.java.v2.model.SourceFieldDeclaration), over a JavaParser field declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceFieldDeclaration extends SourceVariableDeclaration // a field declaration is a variable declaration, as in the IDE's model
{
  public SourceFieldDeclaration(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Puts the field in the class of member, just before it (before true) or just after it. */
  public void addSelf(SourceMethod member, boolean before)
  {
    SourceMembers.insert(node, member.node, before);
    getOwningSourceFile().regenerate();
  }

  /** The JavaParser declaration (for the source utilities that add to it). */
  public Node getFieldDeclaration()
  {
    return node;
  }

  /** Its variables (one declaration may declare several), in order. */
  public java.util.List getVariables()
  {
    java.util.List list = new java.util.ArrayList();
    for (com.github.javaparser.ast.body.VariableDeclarator v : ((com.github.javaparser.ast.body.FieldDeclaration) node).getVariables())
      list.add(getOwningSourceFile().wrap(v));
    return list;
  }

  // the type the declaration names (int a, b: the int)
  public SourceTypeReference getSourceType()
  {
    return (SourceTypeReference) getOwningSourceFile().wrap(((com.github.javaparser.ast.body.FieldDeclaration) node).getElementType());
  }

  // the declaration's annotations and its type, resolved (the entity engines read them)
  public java.util.List getSourceAnnotations()
  {
    return SourceAnnotation.annotationsOf(this);
  }

  public JavaType getResolvedType()
  {
    return CompiledJavaFile.type(getOwningSourceFile(),
      ((com.github.javaparser.ast.body.FieldDeclaration) node).getElementType(), 0);
  }


  /** Sets its modifiers (java.lang.reflect.Modifier bits). */
  public void setModifiers(int modifiers)
  {
    ((com.github.javaparser.ast.body.FieldDeclaration) node).setModifiers(SourceModifiers.of(modifiers));
  }
}
