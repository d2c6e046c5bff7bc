// Stand-in for the IDE's Java model variable (a parameter): its name and type.
package oracle.javatools.parser.java.v2.model;

public class JavaLocalVariable implements JavaHasName // S6-H1: a named element of the model
{
  private final String name;
  private final JavaType type;

  public JavaLocalVariable(String name, JavaType type)
  {
    this.name = name;
    this.type = type;
  }

  public String getName()
  {
    return name;
  }

  public JavaType getResolvedType()
  {
    return type;
  }

  // H64: a variable read from a class file has no source
  public SourceElement getSourceElement()
  {
    return null;
  }

  /** A local variable's kind code is 14. */
  public int getElementKind()
  {
    return 14;
  }
}
