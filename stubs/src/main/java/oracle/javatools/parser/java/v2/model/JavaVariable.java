// Stand-in for the IDE's Java model variable (oracle.javatools.parser.java.v2.model.JavaVariable): a parameter, field or local variable, read from a class file (CompiledJavaVariable) or declared in source (SourceVariable).
package oracle.javatools.parser.java.v2.model;

public interface JavaVariable extends JavaHasType
{
  String getName();

  /** Its type, or null when the type could not be resolved. */
  JavaType getResolvedType();

  /** The source declaring the variable, or null for one read from a class file. */
  SourceElement getSourceElement();

  default boolean isSourceElement()
  {
    return getSourceElement() != null;
  }

  /** Its type as written: this model resolves every name it reads, so it is the resolved type's name. */
  default UnresolvedType getUnresolvedType()
  {
    return new UnresolvedType(getResolvedType() == null ? "Object" : getResolvedType().getRawName());
  }

  int getElementKind();

  /** Its compile-time constant, or null: this model keeps no field values of class files. */
  default Object getConstantValue()
  {
    return null;
  }

  /** Whether it is final: the model reads no modifiers of a class file's parameters. */
  default boolean isFinal()
  {
    return false;
  }
}
