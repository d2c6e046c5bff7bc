// Stand-in for the IDE's Java model method: name, owning class and parameters.
package oracle.javatools.parser.java.v2.model;

public class JavaMethod
{
  private final JavaClass owner;
  private final String name;

  public JavaClass getOwningClass()
  {
    return owner;
  }

  public String getName()
  {
    return name;
  }

  private int modifiers;
  private JavaType returnType;
  private JavaType[] parameterTypes;

  /** A method with its modifiers (java.lang.reflect.Modifier bits), return type and parameter types. */
  public JavaMethod(JavaClass owner, String name, int modifiers, JavaType returnType, JavaType[] parameterTypes)
  {
    this.owner = owner;
    this.name = name;
    this.modifiers = modifiers;
    this.returnType = returnType;
    this.parameterTypes = parameterTypes;
  }

  public int getModifiers()
  {
    return modifiers;
  }

  public JavaType getReturnType()
  {
    return returnType;
  }

  public JavaType[] getParameterTypes()
  {
    return parameterTypes;
  }
}
