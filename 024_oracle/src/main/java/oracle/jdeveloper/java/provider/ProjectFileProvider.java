package oracle.jdeveloper.java.provider;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.JavaFileProvider;
import oracle.jdeveloper.java.JavaManager;

/**
 * Gives the classes a project sees, and the source classes of the project's own source files.
 */
public class ProjectFileProvider implements JavaFileProvider
{
  private final Project _project;

  public ProjectFileProvider(Project project)
  {
    _project = project;
  }

  public JavaClass getClass(String fqClassName)
  {
    return JavaManager.getJavaManager(_project).getClass(fqClassName);
  }

  public JavaFile getFile(URL url, boolean allowInMemory)
  {
    return JavaManager.getJavaManager(_project).getFile(url, allowInMemory);
  }

  public SourceFile getSourceFile(URL sourceURL, boolean allowInMemory)
  {
    return JavaManager.getJavaManager(_project).getSourceFile(sourceURL, allowInMemory);
  }

  /** The source class of that name in the project's source path, or null. */
  public SourceClass getProjectSourceClass(String fqClassName)
  {
    return JavaManager.getJavaManager(_project).getSourceClass(fqClassName);
  }
}
