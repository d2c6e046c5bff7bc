// Stand-in for the IDE's Java model caller context (oracle.javatools.parser.java.v2.CallerContext): the place in a source file an expression is resolved from.
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.SourceElement;

public class CallerContext
{
  private final SourceElement element;

  private CallerContext(SourceElement element)
  {
    this.element = element;
  }

  /** The context of element (its file's imports and classes); names are looked up as from there. */
  public static CallerContext createContext(SourceElement element, boolean allowPrivate)
  {
    return new CallerContext(element);
  }

  public SourceElement getElement()
  {
    return element;
  }

  /** The context of element (as createContext(element, false)). */
  public static CallerContext createContext(SourceElement element)
  {
    return createContext(element, false);
  }

  /**
   * The type a name stands for from here: a class of the element's file, an imported one or one of
   * java.lang (as javac finds it); null if none.
   */
  public oracle.javatools.parser.java.v2.model.JavaType resolveTypeName(String name)
  {
    oracle.javatools.parser.java.v2.model.SourceFile file = element.getOwningSourceFile();
    for (Object c : new oracle.javatools.parser.java.v2.model.CompiledJavaFile(file).getClasses())
    {
      oracle.javatools.parser.java.v2.model.JavaClass jc = (oracle.javatools.parser.java.v2.model.JavaClass) c;
      if (jc.getQualifiedName().equals(name) || jc.getName().equals(name))
        return jc;
    }
    Class c = file.resolveClass(name);
    return c == null ? null : oracle.javatools.parser.java.v2.model.JavaClass.forClass(c);
  }

  // H64: the variable (local, parameter or field) a name stands for from here, or null
  public oracle.javatools.parser.java.v2.model.JavaHasType resolveExpressionName(String name)
  {
    return oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression.variableNamed(
      element.getNode(), name, element.getOwningSourceFile());
  }

  // H64: the method a call of name with arguments of these types resolves to from here: on receiver, or with
  // none on the enclosing classes (innermost first); the first of that name whose parameters take the arguments
  public oracle.javatools.parser.java.v2.model.JavaMethod resolveMethod(oracle.javatools.parser.java.v2.model.JavaType receiver,
                                                                        String name,
                                                                        oracle.javatools.parser.java.v2.model.JavaType[] argumentTypes)
  {
    java.util.List<oracle.javatools.parser.java.v2.model.JavaType> owners = new java.util.ArrayList<oracle.javatools.parser.java.v2.model.JavaType>();
    if (receiver != null)
      owners.add(receiver);
    else
      for (oracle.javatools.parser.java.v2.model.SourceClass c = element instanceof oracle.javatools.parser.java.v2.model.SourceClass
             ? (oracle.javatools.parser.java.v2.model.SourceClass) element : element.getEnclosingClass();
           c != null; c = c.getEnclosingClass())
        owners.add(c);
    for (oracle.javatools.parser.java.v2.model.JavaType owner : owners)
      if (owner instanceof oracle.javatools.parser.java.v2.model.JavaClass)
        for (Object o : ((oracle.javatools.parser.java.v2.model.JavaClass) owner).getMethods(name))
        {
          oracle.javatools.parser.java.v2.model.JavaMethod m = (oracle.javatools.parser.java.v2.model.JavaMethod) o;
          oracle.javatools.parser.java.v2.model.JavaType[] params = m.getParameterTypes();
          boolean fits = params != null && params.length == argumentTypes.length;
          for (int i = 0; fits && i < params.length; i++)
            fits = argumentTypes[i] == null || (params[i] != null && params[i].isAssignableFrom(argumentTypes[i]));
          if (fits)
            return m;
        }
    return null;
  }
}
