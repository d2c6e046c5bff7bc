// Stand-in for the IDE's Java model package (oracle.javatools.parser.java.v2.model.JavaPackage): the classes a project knows in one package.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaPackage
{
  /** Its classes (JavaClass). */
  Collection getDeclaredClasses();
}
