package oracle.jdeveloper.model;

import oracle.ide.model.Project;

/**
 * A source whose classes belong to a package, as seen from a project.
 */
public interface PackagedSource
{
  String getPackage(Project project);
}
