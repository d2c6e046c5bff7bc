package oracle.jdeveloper.cmt;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Where a project's component model finds classes: the Java model's classes, and the loaded
 * classes the designer makes live instances of.
 */
public interface CmtPackages
{
  /** Update message: the project's class path changed. */
  int CLASSPATH_CHANGED = 0x7701;

  /** Update message: the project's source path changed. */
  int SOURCEPATH_CHANGED = 0x7702;

  Project getProject();

  /** The class in the Java model, or null. */
  JavaClass getClass(String name);

  /** The project's source class of that name, or null when the project has no source of it. */
  oracle.javatools.parser.java.v2.model.SourceClass getSourceClass(String name);

  /** Loads the class from the project's class path; with initialize, runs its static initializers. */
  Class loadClass(String name, boolean initialize) throws ClassNotFoundException;

  /** The loader of the project's classes. */
  ClassLoader getClassLoader();
}
