package oracle.jdeveloper.runner;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Finds the source file of a class (package pkg, file filename) somewhere other than the
 * project's source path, e.g. in a database connection.
 */
public interface SourceFinder
{
  /** The source file's URL, or null when this finder does not hold it. */
  URL findSourceFile(Workspace workspace, Project project, String pkg, String filename);
}
