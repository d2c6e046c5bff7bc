package oracle.jdevimpl.navigator;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.explorer.ChildFilterHelper;
import oracle.ide.model.Element;

/**
 * The children of the navigator's root (the open applications): the applications, sorted by
 * file name.
 */
final class ApplicationsFilter extends ChildFilterHelper
{
  public void initChildren(Context context, List children)
  {
    Element root = context.getElement();
    if (root != null)
      for (Iterator it = root.getChildren(); it.hasNext(); )
        children.add(it.next());
  }
}
