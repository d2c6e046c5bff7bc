package oracle.jdeveloper.runner;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Finds the source of a class the debugger or the run log names, for sources that are not Java
 * files on the project's source path (a page translated into a class, for one). Registered with
 * Source.addSourceFinder.
 */
public interface SourceFinder
{
  /** The source of file filename in package pkg, or null when this finder does not know it. */
  URL findSourceFile(Workspace workspace, Project project, String pkg, String filename);
}
