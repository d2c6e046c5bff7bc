// Stand-in for the IDE's Java class body (oracle.javatools.parser.java.v2.model.SourceClassBody): the members of a JavaParser class declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceClassBody extends SourceElement
{
  public SourceClassBody(Node node, SourceFile file)
  {
    super(node, file);
  }

  // the body of its class, as the class gives its members
  private SourceClass owner()
  {
    return (SourceClass) getOwningSourceFile().wrap(node);
  }

  /** A class body's kind. */
  public int getSymbolKind()
  {
    return 4;
  }

  public java.util.List getChildren()
  {
    return getSourceMembers();
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceClassBody && ((SourceClassBody) object).node == node;
  }

  public int hashCode()
  {
    return super.hashCode() + 1;
  }

  public java.util.List getSourceMembers()
  {
    return owner().getSourceMembers();
  }

  /** Its field variables and enum constants. */
  public java.util.List getSourceFieldVariables()
  {
    return owner().getSourceMemberVariables();
  }

  public java.util.List getSourceEnumConstants()
  {
    return owner().getSourceEnumConstants();
  }

  public java.util.List getSourceFieldDeclarations()
  {
    return owner().getSourceFieldDeclarations();
  }

  public java.util.List getSourceMethods()
  {
    return owner().getSourceMethods();
  }

  public java.util.List getSourceConstructors()
  {
    return owner().getSourceConstructors();
  }

  /** The classes declared in it. */
  public java.util.List getSourceClasses()
  {
    java.util.List classes = new java.util.ArrayList();
    for (Object member : ((com.github.javaparser.ast.body.TypeDeclaration<?>) node).getMembers())
      if (member instanceof com.github.javaparser.ast.body.TypeDeclaration)
        classes.add(getOwningSourceFile().wrap((Node) member));
    return classes;
  }

  public java.util.List getSourceInitializers()
  {
    return owner().getSourceInitializers();
  }
}
