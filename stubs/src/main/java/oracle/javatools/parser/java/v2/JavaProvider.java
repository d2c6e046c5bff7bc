// Stand-in for the IDE's Java model provider (oracle.javatools.parser.java.v2.JavaProvider): finds classes by name for a project.
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.JavaClass;

public interface JavaProvider
{
  /** The class of that fully qualified name, or null. */
  JavaClass getClass(String fqClassName);

  /** S6-H2: the array type of dims dimensions over componentType, named as Java writes it ("int[][]"). */
  default JavaClass getArrayType(oracle.javatools.parser.java.v2.model.JavaType componentType, int dims)
  {
    StringBuilder name = new StringBuilder(componentType.getRawName());
    for (int i = 0; i < dims; i++)
      name.append("[]");
    return new oracle.javatools.parser.java.v2.model.CompiledJavaClass(name.toString());
  }
}
