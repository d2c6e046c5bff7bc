// Stand-in for the IDE host's content-set filter: a project shows the nodes it holds (where the view has working sets on, those its current working set includes).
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
    oracle.ide.util.PatternFilters rules = context.getBoolean("enable-working-sets")
      ? WorkingSet.getCurrentWorkingSetFilters(project) : null;
    oracle.ide.net.URLPath roots = rules == null ? null : ProjectContent.getInstance(project).getAllContents().getAllRootDirs();
    if (project != null)
      for (Iterator it = project.getChildren(); it.hasNext(); )
      {
        Object child = it.next();
        // the rules name paths under the project's source folders
        String path = roots != null && child instanceof Locatable ? roots.toShortestRelativePath(((Locatable) child).getURL()) : null;
        if (path == null || rules.isIncluded(path))
          children.add(child);
      }
  }
}
