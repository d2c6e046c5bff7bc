// Stand-in for the IDE's Java model annotation (oracle.javatools.parser.java.v2.model.JavaAnnotation): the annotation as the compiler sees it, i.e. its resolved type.
package oracle.javatools.parser.java.v2.model;

public class JavaAnnotation
{
  private final JavaType type;

  public JavaAnnotation(JavaType type)
  {
    this.type = type;
  }

  /** The annotation type, or null if its name can't be resolved. */
  public JavaType getResolvedType()
  {
    return type;
  }
}
