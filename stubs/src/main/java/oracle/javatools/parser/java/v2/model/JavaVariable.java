// Stand-in for the IDE's Java model variable (a parameter or field): its name and resolved type.
package oracle.javatools.parser.java.v2.model;

public class JavaVariable implements JavaHasType
{
  private final String name;
  private final JavaType resolvedType;

  public JavaVariable(String name, JavaType resolvedType)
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

  // S7-H2: a parameter of a source method is its parameter in the source
  private SourceElement source;

  public JavaVariable(String name, JavaType resolvedType, SourceElement source)
  {
    this(name, resolvedType);
    this.source = source;
  }

  /** The source declaring the variable, or null: this model is read from class files. */
  public SourceElement getSourceElement()
  {
    return source;
  }

  // S7-H2: a parameter read from source is the same as its source parameter
  public boolean equals(Object object)
  {
    if (source != null && object instanceof JavaVariable && ((JavaVariable) object).source != null)
      return source.equals(((JavaVariable) object).source);
    return source != null ? source.equals(object) : this == object;
  }

  public int hashCode()
  {
    return source != null ? source.hashCode() : System.identityHashCode(this);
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

  // S6-H1: its compile-time constant: this model keeps no field values (it reads names and types only)
  public Object getConstantValue()
  {
    return null;
  }
}
