// Stand-in for the IDE's Java model method known by its signature (read from a class file or a parsed file's declarations): name, owning class and parameters.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;
import java.util.List;

public class SignatureMethod implements JavaMethod
{
  private final JavaClass owner;
  private final String name;
  private final List<JavaLocalVariable> parameters;

  public SignatureMethod(JavaClass owner, String name, List<JavaLocalVariable> parameters)
  {
    this.owner = owner;
    this.name = name;
    this.parameters = parameters;
  }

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
  public SignatureMethod(JavaClass owner, String name, int modifiers, JavaType returnType, JavaType[] parameterTypes)
  {
    this.owner = owner;
    this.name = name;
    this.modifiers = modifiers;
    this.returnType = returnType;
    this.parameterTypes = parameterTypes;
    this.parameters = null;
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

  /** Its parameters in order (those given, else named arg0, arg1, ... as class files carry no names). */
  public java.util.Collection getParameters()
  {
    if (parameters != null)
      return parameters;
    if (declaration != null) // a method of a parsed file has its source parameters (their names as written)
      return declaration.getParameters();
    java.util.List params = new java.util.ArrayList();
    for (int i = 0; parameterTypes != null && i < parameterTypes.length; i++)
      params.add(new CompiledJavaVariable(parameterNames != null ? parameterNames[i] : "arg" + i, parameterTypes[i]));
    return params;
  }

  /** The types of its throws clause, read from the loaded class of its owner (none when that is not loadable). */
  public java.util.Collection getExceptions()
  {
    java.util.List thrown = new java.util.ArrayList();
    try
    {
      Class c = Class.forName(owner.getTypeErasure().getRawName(), false, SignatureMethod.class.getClassLoader());
      for (java.lang.reflect.Method m : c.getDeclaredMethods())
      {
        if (!m.getName().equals(name) || m.getParameterCount() != (parameterTypes == null ? 0 : parameterTypes.length))
          continue;
        boolean same = true;
        for (int i = 0; same && i < m.getParameterCount(); i++)
          same = m.getParameterTypes()[i].getTypeName().equals(parameterTypes[i].getRawName());
        if (same)
        {
          for (Class e : m.getExceptionTypes())
            thrown.add(JavaClass.forClass(e));
          break;
        }
      }
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      // not loadable: no throws clause known
    }
    return thrown;
  }

  // the names of its parameters, where a parsed source gives them
  private String[] parameterNames;

  public void setParameterNames(String[] parameterNames)
  {
    this.parameterNames = parameterNames;
  }

  // the declaration of the method in a parsed source file, or null
  private SourceMethod declaration;

  public void setDeclaration(SourceMethod declaration)
  {
    this.declaration = declaration;
  }

  // a method is the same as another (read from a class file or declared in source) of the
  // same class, name and parameter types
  public boolean equals(Object o)
  {
    return o instanceof JavaMethod && same(this, (JavaMethod) o);
  }

  public int hashCode()
  {
    return hash(this);
  }

  static boolean same(JavaMethod a, JavaMethod b)
  {
    if (a == b)
      return true;
    if (!a.getName().equals(b.getName()))
      return false;
    JavaClass ca = a.getOwningClass(), cb = b.getOwningClass();
    if (ca == null || cb == null || !ca.getQualifiedName().equals(cb.getQualifiedName()))
      return false;
    JavaType[] pa = a.getParameterTypes(), pb = b.getParameterTypes();
    int na = pa == null ? 0 : pa.length, nb = pb == null ? 0 : pb.length;
    if (na != nb)
      return false;
    for (int i = 0; i < na; i++)
      if (pa[i] == null || pb[i] == null || !pa[i].getTypeErasure().getRawName().equals(pb[i].getTypeErasure().getRawName()))
        return false;
    return true;
  }

  static int hash(JavaMethod m)
  {
    return m.getName().hashCode();
  }
}
