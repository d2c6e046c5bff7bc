package oracle.jdeveloper.java;

import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Gives the Java classes of a path or project by fully qualified name.
 */
public interface JavaFileProvider
{
  /** The class named fqClassName, or null when the provider has no such class. */
  JavaClass getClass(String fqClassName);
}
