package oracle.jdevimpl.cmtimpl;

import oracle.ide.model.IdeSubject;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.cmt.CmtPackages;
import oracle.jdeveloper.java.JavaManager;

/**
 * Where a project's component model finds its classes: the project's Java model for the classes
 * the designer reads, the project's class loader (its run class path) for the classes it makes
 * live instances of. The component manager is attached to hear of the project closing and of
 * class path changes.
 */
final class JbPackages extends IdeSubject implements CmtPackages
{
  private final Project project;

  JbPackages(Project project)
  {
    this.project = project;
  }

  public Project getProject()
  {
    return project;
  }

  public JavaClass getClass(String name)
  {
    return (name != null) ? JavaManager.getJavaManager(project).getClass(name) : null;
  }

  public oracle.javatools.parser.java.v2.model.SourceClass getSourceClass(String name)
  {
    return (name != null) ? JavaManager.getJavaManager(project).getSourceClass(name) : null;
  }

  public Class loadClass(String name, boolean initialize) throws ClassNotFoundException
  {
    return Class.forName(name, initialize, getClassLoader());
  }

  public ClassLoader getClassLoader()
  {
    return JavaManager.getJavaManager(project).getClassLoader();
  }
}
