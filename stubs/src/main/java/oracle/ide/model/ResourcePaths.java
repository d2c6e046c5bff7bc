// Stand-in for the IDE host's resource paths: the directories of a project's non-Java files (its own directory by default).
package oracle.ide.model;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

public class ResourcePaths
{
  private final Project project;

  private ResourcePaths(Project project)
  {
    this.project = project;
  }

  public static ResourcePaths getInstance(Project project)
  {
    return new ResourcePaths(project);
  }

  public URLPath getProjectResourcesPath()
  {
    URLPath path = new URLPath();
    if (project != null && project.getURL() != null)
      path.add(URLFileSystem.getParent(project.getURL()));
    return path;
  }
}
