// Stand-in for the IDE's type argument in source (oracle.javatools.parser.java.v2.model.SourceTypeArgument), over a JavaParser type.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.Type;

public class SourceTypeArgument extends SourceElement
{
  public static final SourceTypeArgument[] EMPTY_ARRAY = new SourceTypeArgument[0];

  public SourceTypeArgument(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Appends the argument to the type arguments of a class type reference. */
  public void addSelf(SourceTypeReference reference)
  {
    ClassOrInterfaceType type = (ClassOrInterfaceType) reference.node;
    NodeList<Type> args = type.getTypeArguments().orElse(new NodeList<Type>());
    args.add((Type) node);
    type.setTypeArguments(args);
    getOwningSourceFile().regenerate();
  }

  // its bound: 1 ? extends, 2 ? super, 3 ?, 0 an exact type
  public int getBound()
  {
    if (!(node instanceof com.github.javaparser.ast.type.WildcardType))
      return 0;
    com.github.javaparser.ast.type.WildcardType w = (com.github.javaparser.ast.type.WildcardType) node;
    return w.getExtendedType().isPresent() ? 1 : w.getSuperType().isPresent() ? 2 : 3;
  }
}
