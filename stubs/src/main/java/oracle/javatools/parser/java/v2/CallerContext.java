// Stand-in for the IDE's Java model caller context (oracle.javatools.parser.java.v2.CallerContext): the place in a source file an expression is resolved from.
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.SourceElement;

public class CallerContext
{
  private final SourceElement element;

  private CallerContext(SourceElement element)
  {
    this.element = element;
  }

  /** The context of element (its file's imports and classes); names are looked up as from there. */
  public static CallerContext createContext(SourceElement element, boolean allowPrivate)
  {
    return new CallerContext(element);
  }

  public SourceElement getElement()
  {
    return element;
  }
}
