// Stand-in for the IDE's Java model provider (oracle.javatools.parser.java.v2.JavaProvider): finds classes by name for a project.
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.JavaClass;

public interface JavaProvider
{
  /** The class of that fully qualified name, or null. */
  JavaClass getClass(String fqClassName);
}
