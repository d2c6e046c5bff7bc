// Stand-in for the IDE's Java model file: a file's classes (top-level and nested); a parsed source file (SourceFile) is one, and CompiledJavaFile reads one as the compiler sees it.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaFile
{
  SourceFile getSourceFile();

  /** Its classes (JavaClass), top-level and nested. */
  Collection getClasses();

  /** The file's first top-level class, or null. */
  JavaClass getPrimaryClass();

  /** The package the file declares, or "" for the default package. */
  String getPackageName();

  // where the file is stored; null for a file that is not stored
  default java.net.URL getURL()
  {
    return null;
  }

  /** The class of the file with that simple name, or null. */
  default JavaClass getClass(String name)
  {
    for (Object c : getClasses())
      if (c instanceof JavaClass && name.equals(((JavaClass) c).getName()))
        return (JavaClass) c;
    return null;
  }
}
