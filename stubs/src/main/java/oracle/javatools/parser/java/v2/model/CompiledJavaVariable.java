// Stand-in for the IDE's Java model variable read from a class file (a parameter): its name and resolved type.
package oracle.javatools.parser.java.v2.model;

public class CompiledJavaVariable implements JavaVariable // JavaVariable is the interface a source variable implements too
{
  private final String name;
  private final JavaType resolvedType;

  public CompiledJavaVariable(String name, JavaType resolvedType)
  {
    this.name = name;
    this.resolvedType = resolvedType;
  }

  public String getName()
  {
    return name;
  }

  /** Its type, or null when the type could not be resolved. */
  public JavaType getResolvedType()
  {
    return resolvedType;
  }

  /** The source declaring the variable, or null: this model is read from class files. */
  public SourceElement getSourceElement()
  {
    return null;
  }

  public boolean isSourceElement()
  {
    return getSourceElement() != null;
  }

  /** Its type as written: this model resolves every name it reads, so it is the resolved type's name. */
  public UnresolvedType getUnresolvedType()
  {
    return new UnresolvedType(resolvedType == null ? "Object" : resolvedType.getRawName());
  }

  /** A parameter's kind code is 16. */
  public int getElementKind()
  {
    return 16;
  }

  // its compile-time constant: this model keeps no field values (it reads names and types only)
  public Object getConstantValue()
  {
    return null;
  }
}
