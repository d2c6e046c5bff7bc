// Stand-in for the IDE's Ant API: an extension's contribution to a build file generated from a project.
package oracle.jdeveloper.ant;

import oracle.ide.model.Project;

public interface AntGenerator
{
  void generate(Project project, AntBuildfile buildfile);
}
