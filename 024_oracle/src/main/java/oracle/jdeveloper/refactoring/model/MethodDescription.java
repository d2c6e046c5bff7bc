package oracle.jdeveloper.refactoring.model;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.refactoring.util.Util;

/**
 * Describes a method a refactoring works on: its class, name and parameter types, kept over changes to the
 * source it was read from.
 */
public class MethodDescription extends MemberDescription
{
  public MethodDescription(JavaMethod javaMethod)
  {
    super(javaMethod);
  }

  public JavaMethod getJavaMethod()
  {
    return (JavaMethod) getJavaMember();
  }

  public JavaMethod getJavaMethod(JavaProvider jp)
  {
    return getJavaMethod();
  }

  /** The qualified names of its parameter types, in order. */
  public String[] getParameterTypes()
  {
    JavaType[] types = getJavaMethod().getParameterTypes();
    String[] names = new String[types.length];
    for (int i = 0; i < types.length; i++)
      names[i] = types[i].getQualifiedName();
    return names;
  }

  /** Class and method name with the parameter types, e.g. "Job.run(int)". */
  public String getShortName()
  {
    return Util.getFullMethodName(getJavaMethod(), true, false, false);
  }

  /** The same with the qualified class name, e.g. "com.acme.Job.run(int)". */
  public String getLongName()
  {
    return Util.getFullMethodName(getFqClassName(), getMemberName(), getParameterTypes());
  }
}
