// The elements of a scope identical to an expression, as the
// introduce refactorings replace them together; the comparison is SourceElementComparator's.
package oracle.jdevimpl.refactoring.util;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public final class IdenticalElementComparator
{
  private IdenticalElementComparator()
  {
  }

  /** The expressions in scope identical to sourceExpression (itself included), in source order. */
  public static SourceElement[] find(SourceExpression sourceExpression, SourceElement scope)
  {
    SourceElementComparator comparator = new SourceElementComparator();
    comparator.findDuplicates(sourceExpression, scope);
    return comparator.getDuplicates();
  }
}
