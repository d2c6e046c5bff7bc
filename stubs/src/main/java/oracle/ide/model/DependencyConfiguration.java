// Stand-in for the IDE host's project dependencies: the Dependables a project depends on, kept in its properties under DATA_KEY.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.data.ListStructure;

public class DependencyConfiguration
{
  public static final String DATA_KEY = "oracle.ide.model.DependencyConfiguration";

  private final Project project;

  private DependencyConfiguration(Project project)
  {
    this.project = project;
  }

  public static DependencyConfiguration getInstance(Project project)
  {
    return new DependencyConfiguration(project);
  }

  /** The dependencies that are Dependables (entries stored as data are skipped). */
  public Iterator getDependencies()
  {
    List deps = new ArrayList();
    ListStructure list = project.getProperties().getListStructure(DATA_KEY + "/dependencyList");
    if (list != null)
      for (Object o : list)
        if (o instanceof Dependable)
          deps.add(o);
    return deps.iterator();
  }

  /** The dependencies (Dependables), or null when the project has none. */
  public java.util.List getDependencyList()
  {
    List deps = new ArrayList();
    for (Iterator it = getDependencies(); it.hasNext(); )
      deps.add(it.next());
    return deps.isEmpty() ? null : deps;
  }

  // the dependencies together with those of the projects depended on, each once
  public java.util.List getAllDependenciesList()
  {
    List all = new ArrayList();
    java.util.Set<Project> seen = new java.util.HashSet<Project>();
    seen.add(project);
    collect(this, all, seen);
    return all.isEmpty() ? null : all;
  }

  private static void collect(DependencyConfiguration config, List all, java.util.Set<Project> seen)
  {
    for (Iterator it = config.getDependencies(); it.hasNext(); )
    {
      Object dep = it.next();
      if (!all.contains(dep))
        all.add(dep);
      if (dep instanceof Project && seen.add((Project) dep))
        collect(getInstance((Project) dep), all, seen);
    }
  }
}
