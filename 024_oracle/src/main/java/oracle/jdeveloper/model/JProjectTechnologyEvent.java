package oracle.jdeveloper.model;

import java.util.EventObject;

import oracle.ide.model.Project;

/**
 * Tells a technology listener that a technology (named by its key) was added to or removed from a
 * project's technology scope.
 */
public class JProjectTechnologyEvent extends EventObject
{
  private final String _technologyKey;

  public JProjectTechnologyEvent(Project project, String technologyKey)
  {
    super(project);
    _technologyKey = technologyKey;
  }

  public Project getProject()
  {
    return (Project) getSource();
  }

  public String getTechnologyKey()
  {
    return _technologyKey;
  }
}
