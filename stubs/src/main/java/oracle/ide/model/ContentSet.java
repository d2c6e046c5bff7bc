// Stand-in for the IDE host's content set: the nodes of a project's content, by package path and filter.
package oracle.ide.model;

import java.util.Iterator;

import oracle.ide.util.IntersectedFilters;

public class ContentSet
{
  private final Project project;

  ContentSet(Project project)
  {
    this.project = project;
  }

  /** The nodes under the package path ("" for all), passing filters. */
  public Iterator nodeIterator(String path, IntersectedFilters filters)
  {
    return project.getChildren();
  }
}
