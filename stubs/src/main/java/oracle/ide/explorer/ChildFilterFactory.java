// Stand-in for the IDE host's child filter factory: the helpers that together give the children of elements of one class in a navigator.
package oracle.ide.explorer;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;

public class ChildFilterFactory
{
  private final Class elementClass;
  private final List<ChildFilterHelper> helpers = new ArrayList<ChildFilterHelper>();

  public ChildFilterFactory(Class elementClass)
  {
    this.elementClass = elementClass;
  }

  public Class getElementClass()
  {
    return elementClass;
  }

  public void addChildFilterHelper(ChildFilterHelper helper)
  {
    helpers.add(helper);
  }

  /** The children the helpers give for the element of context, in helper order. */
  public List getChildren(Context context)
  {
    List children = new ArrayList();
    for (ChildFilterHelper h : helpers)
      h.initChildren(context, children);
    return children;
  }
}
