// Stand-in for the IDE's throws clause (oracle.javatools.parser.java.v2.model.SourceThrowsClause) the source factory makes or a method has: the thrown types in order.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SourceThrowsClause extends SourceElement // an element of the model, over its method
{
  private final List<SourceTypeReference> types;

  public SourceThrowsClause(SourceTypeReference[] types)
  {
    super(null, null);
    this.types = new ArrayList<SourceTypeReference>(Arrays.asList(types));
  }

  // the throws clause of a method
  SourceThrowsClause(com.github.javaparser.ast.Node method, SourceFile file, List<SourceTypeReference> types)
  {
    super(method, file);
    this.types = types;
  }

  /** The thrown types (SourceTypeReference), in order. */
  public List getSourceExceptions()
  {
    return types;
  }

  /** A throws clause's kind. */
  public int getSymbolKind()
  {
    return 24;
  }

  public List getChildren()
  {
    return new ArrayList(types);
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceThrowsClause && ((SourceThrowsClause) object).types == types;
  }

  public int hashCode()
  {
    return System.identityHashCode(types);
  }
}
