// Stand-in for the IDE host's project change listener: told when a project opens and when a property path it registered for changes.
package oracle.ide.model;

public abstract class ProjectChangeListener
{
  public void projectOpened(Project project)
  {
  }

  public void projectPropertiesChanged(ProjectChangeEvent event)
  {
  }

  public void projectClosed(Project project)
  {
  }
}
