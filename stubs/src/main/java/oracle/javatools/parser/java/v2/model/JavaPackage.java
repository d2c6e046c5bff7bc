// Stand-in for the IDE's Java model package (oracle.javatools.parser.java.v2.model.JavaPackage): the classes a project knows in one package.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaPackage extends JavaElement // an element of the model
{
  /** Its classes (JavaClass). */
  Collection getDeclaredClasses();

  // its full name ("" for the default package)
  String getQualifiedName();

  // its subpackages (JavaPackage)
  Collection getPackages();

  // its subpackage of that simple name
  JavaPackage getPackage(String name);

  // its name (the qualified name)
  default String getName()
  {
    return getQualifiedName();
  }

  /** A package's kind code is 1. */
  default int getElementKind()
  {
    return 1;
  }

  // the package holding it (null for the default package)
  JavaPackage getOwningPackage();
}
