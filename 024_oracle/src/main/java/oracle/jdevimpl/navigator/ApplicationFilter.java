package oracle.jdevimpl.navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.explorer.ChildFilterHelper;
import oracle.ide.model.Workspace;

/**
 * Supplies the application navigator's children: the projects of the context's workspace, sorted
 * by file name.
 */
final class ApplicationFilter extends ChildFilterHelper
{

  public void initChildren(Context context, List children)
  {
    Workspace workspace = context.getWorkspace();
    // With no workspace in the context, the children list is left unchanged.
    if(workspace != null)
    {
      ArrayList projects = new ArrayList();
      // Copied into a list first because the workspace only offers an iterator.
      for(Iterator iter = workspace.getChildren(); iter.hasNext(); )
        projects.add(iter.next());

      // Sort the projects by their filenames.
      Collections.sort(projects, _comparator);
      children.addAll(projects);
    }
  }

  // Compares by filename and falls back to the URL path in case of
  // equality.
  private final static FileNameComparator _comparator =
    new FileNameComparator();

}
