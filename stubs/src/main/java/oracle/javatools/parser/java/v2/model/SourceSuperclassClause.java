// Stand-in for the IDE's extends clause of a class (oracle.javatools.parser.java.v2.model.SourceSuperclassClause): the types it names; offsets -1 when the class has none.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;

public class SourceSuperclassClause extends SourceElement
{
  /** The clause of the class declaration node. */
  public SourceSuperclassClause(Node classNode, SourceFile file)
  {
    super(classNode, file);
  }

  private NodeList<? extends Node> types()
  {
    return node instanceof ClassOrInterfaceDeclaration ? ((ClassOrInterfaceDeclaration) node).getExtendedTypes() : new NodeList<Node>();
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

  /** A superclass clause's kind. */
  public int getSymbolKind()
  {
    return 22;
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceSuperclassClause && ((SourceSuperclassClause) object).node == node;
  }

  public int hashCode()
  {
    return super.hashCode() + 3;
  }
}
