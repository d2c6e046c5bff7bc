// Stand-in for the IDE's Java source model type parameter (oracle.javatools.parser.java.v2.model.SourceTypeParameter), over a JavaParser type parameter.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.type.TypeParameter;

public class SourceTypeParameter extends SourceElement implements SourceHasName
{
  public static final SourceTypeParameter[] EMPTY_ARRAY = new SourceTypeParameter[0];

  public SourceTypeParameter(Node node, SourceFile file)
  {
    super(node, file);
  }

  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((TypeParameter) node).getName());
  }

  /** Its bounds (SourceTypeReference), in order. */
  public java.util.List getSourceBounds()
  {
    java.util.List bounds = new java.util.ArrayList();
    for (Node bound : ((TypeParameter) node).getTypeBound())
      bounds.add(getOwningSourceFile().wrap(bound));
    return bounds;
  }
}
