// Stand-in for the IDE's Java model package (oracle.javatools.parser.java.v2.model.JavaPackage): the classes a project knows in one package.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaPackage extends JavaElement // S6-H1: an element of the model
{
  /** Its classes (JavaClass). */
  Collection getDeclaredClasses();

  // S6-H1: its full name ("" for the default package)
  String getQualifiedName();

  // S6-H1: its subpackages (JavaPackage)
  Collection getPackages();

  // S6-H1: its subpackage of that simple name
  JavaPackage getPackage(String name);

  // S6-H1: its name (the qualified name)
  default String getName()
  {
    return getQualifiedName();
  }

  /** A package's kind code is 1. */
  default int getElementKind()
  {
    return 1;
  }

  // S6-H2: the package holding it (null for the default package)
  JavaPackage getOwningPackage();
}
