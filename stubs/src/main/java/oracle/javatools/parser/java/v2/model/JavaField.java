// Stand-in for the IDE's Java model field: name, owning class and type.
package oracle.javatools.parser.java.v2.model;

public class JavaField implements JavaMember, JavaHasType
{
  private final JavaClass owner;
  private final String name;
  private final JavaType type;

  public JavaField(JavaClass owner, String name, JavaType type)
  {
    this.owner = owner;
    this.name = name;
    this.type = type;
  }

  public JavaClass getOwningClass()
  {
    return owner;
  }

  public String getName()
  {
    return name;
  }

  public JavaType getResolvedType()
  {
    return type;
  }

  /** A field's kind code is 5. */
  public int getElementKind()
  {
    return 5;
  }

  /** This model reads fields from class files only. */
  public SourceElement getSourceElement()
  {
    return null;
  }
}
