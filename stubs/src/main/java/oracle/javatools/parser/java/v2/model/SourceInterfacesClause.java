// Stand-in for the IDE's implements clause of a class (oracle.javatools.parser.java.v2.model.SourceInterfacesClause): the types it names; offsets -1 when the class has none.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;

public class SourceInterfacesClause extends SourceElement
{
  /** The clause of the class declaration node. */
  public SourceInterfacesClause(Node classNode, SourceFile file)
  {
    super(classNode, file);
  }

  private NodeList<? extends Node> types()
  {
    return node instanceof ClassOrInterfaceDeclaration ? ((ClassOrInterfaceDeclaration) node).getImplementedTypes() : new NodeList<Node>();
  }

  public int getStartOffset()
  {
    return types().isEmpty() ? -1 : getOwningSourceFile().wrap(types().get(0)).getStartOffset();
  }

  public int getEndOffset()
  {
    return types().isEmpty() ? -1 : getOwningSourceFile().wrap(types().get(types().size() - 1)).getEndOffset();
  }

  /** The types it names. */
  public java.util.List getChildren()
  {
    java.util.List children = new java.util.ArrayList();
    for (Node type : types())
      children.add(getOwningSourceFile().wrap(type));
    return children;
  }

  // the types it names, in order
  public java.util.List getSourceInterfaces()
  {
    return getChildren();
  }

  /** An interfaces clause's kind. */
  public int getSymbolKind()
  {
    return 15;
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceInterfacesClause && ((SourceInterfacesClause) object).node == node;
  }

  public int hashCode()
  {
    return super.hashCode() + 2;
  }
}
