// Stand-in for the IDE host's content-set filter: a project shows the nodes it holds.
package oracle.ide.model;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.explorer.ChildFilterHelper;

public class ContentSetFilter extends ChildFilterHelper
{
  public void initChildren(Context context, List children)
  {
    Project project = context.getProject();
    if (project != null)
      for (Iterator it = project.getChildren(); it.hasNext(); )
        children.add(it.next());
  }
}
