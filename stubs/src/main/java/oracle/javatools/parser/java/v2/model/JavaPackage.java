// Stand-in for the IDE's Java model package (oracle.javatools.parser.java.v2.model.JavaPackage): the classes a project knows in one package.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaPackage
{
  /** Its classes (JavaClass). */
  Collection getDeclaredClasses();

  // S6-H2: its name ("" for the default package), the package holding it (null for the default package) and its subpackages (JavaPackage)
  String getName();

  JavaPackage getOwningPackage();

  Collection getPackages();
}
