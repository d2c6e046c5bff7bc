package oracle.jdeveloper.palette;

import oracle.ide.Context;
import oracle.ide.model.Project;

/**
 * Sets a project up for a technology a palette page's components need (its libraries,
 * descriptors), when such a component is first added to a page of the project.
 */
public interface ConfigureProject
{
  void configure(Context context, Project project);
}
