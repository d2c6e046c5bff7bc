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
   * The type a name stands for from here: a class of the element's file, a primitive type, an imported one,
   * one of java.lang (as javac finds it) or one of the sources beside the file; null if none.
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
    for (Class p : new Class[] { boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class })
      if (p.getName().equals(name))
        return oracle.javatools.parser.java.v2.model.JavaClass.forClass(p);
    Class c = file.resolveClass(name);
    return c == null ? file.resolveSourceClass(name) : oracle.javatools.parser.java.v2.model.JavaClass.forClass(c);
  }

  // what a name stands for from here: a variable, else a type; null if neither
  public oracle.javatools.parser.java.v2.model.JavaHasType resolveAmbiguousName(String name)
  {
    oracle.javatools.parser.java.v2.model.JavaHasType variable = resolveExpressionName(name);
    return variable != null ? variable : resolveTypeName(name);
  }

  // the variable (local, parameter or field) a name stands for from here, or null
  public oracle.javatools.parser.java.v2.model.JavaHasType resolveExpressionName(String name)
  {
    return oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression.variableNamed(
      element.getNode(), name, element.getOwningSourceFile());
  }

  // the method a call of name with arguments of these types resolves to from here: on receiver, or with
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

  // what a completion query asks: the input kind (6 types, 15 members, 16 labels), the squash bits
  // (1 imported classes, 2 top-level packages, 8 java.lang.Object's members, 0x10 deprecated ones, 0x40
  // final classes: left out) and the filter the results pass
  public static class InputOptions
  {
    public int input;
    public int squash;
    public oracle.javatools.parser.java.v2.util.filter.JavaFilter filter;
  }

  /** The constants of completion queries (the callers use the values). */
  public interface Constants
  {
  }

  /** The source element names are looked up from. */
  public SourceElement getSourceScope()
  {
    return element;
  }

  /**
   * What may follow qualifier (a dotted name, or "" for none) from here: input 15 the members of
   * the variable's type (instance ones), of the type (static ones and member classes) or of the package
   * (classes and subpackages) qualifier names, or with none those of the enclosing classes; input 6 the
   * classes and subpackages of the package or the member classes of the type it names, or with none the
   * classes the file sees (its own, imported, of java.lang) and the top-level packages; input 16 the labels of
   * the statements around the element (their names). The model elements passing the options' filter.
   */
  public java.util.List getCandidates(String qualifier, InputOptions options)
  {
    java.util.List found = new java.util.ArrayList();
    oracle.javatools.parser.java.v2.model.SourceFile file = element.getOwningSourceFile();
    oracle.javatools.parser.java.v2.JavaProvider provider = file.getProvider();
    qualifier = qualifier.trim();
    if (options.input == 16)
    {
      for (com.github.javaparser.ast.Node n = element.getNode(); n != null; n = n.getParentNode().orElse(null))
        if (n instanceof com.github.javaparser.ast.stmt.LabeledStmt)
          found.add(((com.github.javaparser.ast.stmt.LabeledStmt) n).getLabel().asString());
      return found;
    }
    if (qualifier.length() == 0)
    {
      if (options.input == 15)
      {
        for (oracle.javatools.parser.java.v2.model.SourceClass c = element instanceof oracle.javatools.parser.java.v2.model.SourceClass
               ? (oracle.javatools.parser.java.v2.model.SourceClass) element : element.getEnclosingClass(); c != null; c = c.getEnclosingClass())
          addMembers(found, c, false, options);
      }
      else
      {
        found.addAll(new oracle.javatools.parser.java.v2.model.CompiledJavaFile(file).getClasses());
        if ((options.squash & 1) == 0)
          for (Object i : file.getSourceImports())
          {
            oracle.javatools.parser.java.v2.model.SourceImport si = (oracle.javatools.parser.java.v2.model.SourceImport) i;
            oracle.javatools.parser.java.v2.model.JavaClass c = si.isStatic() ? null : provider.getClass(si.getName());
            if (c != null)
              found.add(c);
            else if (!si.isStatic())
              found.addAll(provider.getPackage(si.getName()).getDeclaredClasses());
          }
        found.addAll(provider.getPackage("java.lang").getDeclaredClasses());
        if ((options.squash & 2) == 0)
          for (Object p : provider.getPackage("").getPackages())
            found.add(p);
      }
      return filter(found, options);
    }
    boolean isName = qualifier.matches("[\\w$.]+");
    oracle.javatools.parser.java.v2.model.JavaHasType variable = isName && qualifier.indexOf('.') < 0 ? resolveExpressionName(qualifier) : null;
    oracle.javatools.parser.java.v2.model.JavaType type;
    if (variable != null && variable.getResolvedType() != null && options.input == 15)
    {
      // a type named in a declaration is a reference: its members are those of the class of its name
      oracle.javatools.parser.java.v2.model.JavaClass erasure = variable.getResolvedType().getTypeErasure();
      oracle.javatools.parser.java.v2.model.JavaClass full = erasure == null || erasure.isSourceElement() ? null : provider.getClass(erasure.getQualifiedName());
      addMembers(found, full != null ? full : variable.getResolvedType(), false, options);
      return filter(found, options);
    }
    if ((type = isName ? resolveTypeName(qualifier) : null) != null)
    {
      if (options.input == 15)
        addMembers(found, type, true, options);
      found.addAll(type.getDeclaredClasses());
      return filter(found, options);
    }
    if (isName)
    {
      oracle.javatools.parser.java.v2.model.JavaPackage p = provider.getPackage(qualifier);
      found.addAll(p.getDeclaredClasses());
      found.addAll(p.getPackages());
    }
    return filter(found, options);
  }

  private static void addMembers(java.util.List found, oracle.javatools.parser.java.v2.model.JavaType type, boolean statics, InputOptions options)
  {
    oracle.javatools.parser.java.v2.model.JavaClass c = type.getTypeErasure();
    if (c == null)
      return;
    for (Object o : c.getMethods())
    {
      oracle.javatools.parser.java.v2.model.JavaMethod m = (oracle.javatools.parser.java.v2.model.JavaMethod) o;
      if (m.isConstructor() || statics && !m.isStatic() || m.getName().startsWith("<")
          || (options.squash & 8) != 0 && m.getOwningClass() != null && "java.lang.Object".equals(m.getOwningClass().getQualifiedName()))
        continue;
      found.add(m);
    }
    for (Object o : c.getFields())
      if (!statics || ((oracle.javatools.parser.java.v2.model.JavaField) o).isStatic())
        found.add(o);
  }

  private static java.util.List filter(java.util.List found, InputOptions options)
  {
    java.util.List kept = new java.util.ArrayList();
    for (Object o : found)
    {
      if ((options.squash & 0x10) != 0 && o instanceof oracle.javatools.parser.java.v2.model.JavaMethod
          && ((oracle.javatools.parser.java.v2.model.JavaMethod) o).isDeprecated())
        continue;
      if ((options.squash & 0x40) != 0 && o instanceof oracle.javatools.parser.java.v2.model.JavaClass
          && java.lang.reflect.Modifier.isFinal(((oracle.javatools.parser.java.v2.model.JavaClass) o).getModifiers()))
        continue;
      if (options.filter == null || !(o instanceof oracle.javatools.parser.java.v2.model.JavaElement)
          || options.filter.accepts((oracle.javatools.parser.java.v2.model.JavaElement) o))
        kept.add(o);
    }
    return kept;
  }
}
