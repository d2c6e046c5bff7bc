package oracle.jdeveloper.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * Description of a method the engines read from or write to a Java class. The inherited type is
 * the return type (null for a constructor); parameters holds one List [type, name] a parameter,
 * in order; thrown holds the names of the thrown exceptions, sorted.
 */
public class MethodInfo extends FieldInfo
{
  public List parameters;
  public Set thrown;

  public MethodInfo()
  {
  }

  public MethodInfo(String type, String name, int modifiers)
  {
    super(type, name, modifiers);
  }

  /** Copies the given method information (lists included); a null source leaves this one empty. */
  public MethodInfo(MethodInfo mi)
  {
    if (mi != null)
    {
      mi.copyToImpl(this);
    }
  }

  /** The information of a method of the Java model. */
  public MethodInfo(JavaMethod javaMethod)
  {
    name = javaMethod.getName();
    modifiers = javaMethod.getModifiers();
    JavaType returnType = javaMethod.getReturnType();
    type = returnType != null ? returnType.getQualifiedName() : null;
    Collection params = javaMethod.getParameters();
    if (params != null)
    {
      for (Iterator iter = params.iterator(); iter.hasNext();)
      {
        JavaVariable param = (JavaVariable) iter.next();
        JavaType paramType = param.getResolvedType();
        addParameter(paramType != null ? paramType.getQualifiedName() : null, param.getName());
      }
    }
    if (javaMethod instanceof SourceMethod)
    {
      List names = ((SourceMethod) javaMethod).getThrownTypeNames();
      for (Iterator iter = names.iterator(); iter.hasNext();)
      {
        addException((String) iter.next());
      }
    }
  }

  public void addParameter(String paramType, String paramName)
  {
    if (parameters == null)
    {
      parameters = new ArrayList();
    }
    List param = new ArrayList(2);
    param.add(paramType);
    param.add(paramName);
    parameters.add(param);
  }

  public void addException(String exception)
  {
    if (thrown == null)
    {
      thrown = new TreeSet();
    }
    thrown.add(exception);
  }

  public void removeException(String exception)
  {
    if (thrown != null)
    {
      thrown.remove(exception);
    }
  }

  private int getParameterCount()
  {
    return parameters != null ? parameters.size() : 0;
  }

  private String getParameterType(int index)
  {
    return (String) ((List) parameters.get(index)).get(0);
  }

  /** Whether this is a getter: getX() or, for a boolean, isX(), taking nothing and returning a value. */
  public boolean isGetter()
  {
    if (name == null || getParameterCount() != 0 || type == null || "void".equals(type))
    {
      return false;
    }
    return (name.length() > 3 && name.startsWith("get")) ||
           (name.length() > 2 && name.startsWith("is") && "boolean".equals(type));
  }

  /** Whether this is a setter: void setX(value). */
  public boolean isSetter()
  {
    return name != null && name.length() > 3 && name.startsWith("set") &&
           getParameterCount() == 1 && (type == null || "void".equals(type));
  }

  /**
   * The field a getter or setter stands for, named as the bean property of the accessor (getName
   * gives "name"); null when this is neither.
   */
  public FieldInfo getField()
  {
    if (isGetter())
    {
      return new FieldInfo(type, java.beans.Introspector.decapitalize(name.substring(name.startsWith("is") ? 2 : 3)), modifiers);
    }
    if (isSetter())
    {
      return new FieldInfo(getParameterType(0), java.beans.Introspector.decapitalize(name.substring(3)), modifiers);
    }
    return null;
  }

  public Object copyTo(Object target)
  {
    MethodInfo copy = (target != null) ? (MethodInfo) target : new MethodInfo();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(MethodInfo copy)
  {
    super.copyToImpl(copy);
    if (parameters != null)
    {
      copy.parameters = new ArrayList(parameters.size());
      for (Iterator iter = parameters.iterator(); iter.hasNext();)
      {
        copy.parameters.add(new ArrayList((List) iter.next()));
      }
    }
    else
    {
      copy.parameters = null;
    }
    copy.thrown = (thrown != null) ? new TreeSet(thrown) : null;
  }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass() && equalsImpl((MethodInfo) o);
  }

  protected final boolean equalsImpl(MethodInfo mi)
  {
    return super.equalsImpl(mi) &&
           areEquivalent(parameters, mi.parameters) &&
           areEquivalent(thrown, mi.thrown);
  }

  /** Equal collections, where null stands for an empty one. */
  private static boolean areEquivalent(Collection coll1, Collection coll2)
  {
    return ModelUtil.areEqual(coll1, coll2) ||
           (coll1 == null && coll2.isEmpty()) ||
           (coll2 == null && coll1.isEmpty());
  }

  private SourceFormalParameterList createParameterList(SourceFactory factory)
  {
    SourceFormalParameterList params = factory.createFormalParameterList();
    int len = getParameterCount();
    for (int i = 0; i < len; i++)
    {
      List param = (List) parameters.get(i);
      params.getSourceParameters().add(
        factory.createLocalVariable(factory.createType((String) param.get(0)), (String) param.get(1)));
    }
    return params;
  }

  private List getThrownList()
  {
    return thrown != null ? new ArrayList(thrown) : new ArrayList();
  }

  private SourceThrowsClause createThrowsClause(SourceFactory factory)
  {
    List names = getThrownList();
    SourceTypeReference[] types = new SourceTypeReference[names.size()];
    for (int i = 0; i < types.length; i++)
    {
      types[i] = factory.createType((String) names.get(i));
    }
    return factory.createThrowsClause(types);
  }

  /** A method of this signature with the given body (null for none), not yet added to a class. */
  public SourceMethod createSourceMethod(SourceFile srcFile, SourceBlock body)
  {
    SourceFactory factory = srcFile.getFactory();
    SourceMethod method = factory.createMethod(factory.createType(type != null ? type : "void"), name,
                                               createParameterList(factory), createThrowsClause(factory), body);
    method.setModifiers(modifiers);
    return method;
  }

  /** A method of this signature whose body holds the statements written in text. */
  public SourceMethod createSourceMethod(SourceFile srcFile, String text)
  {
    // a last statement may be written without its semicolon ("return null")
    String t = text.trim();
    if (t.length() > 0 && !t.endsWith(";") && !t.endsWith("}"))
      text = t + ";";
    return createSourceMethod(srcFile, srcFile.getFactory().createBlock(text));
  }

  /**
   * A method of this signature with a body: with returnDefault the body returns the default value
   * of the return type (nothing for void), without it the body is empty for the caller to fill
   * (the EJB generators fill such bodies). Added to an interface, the method has no body.
   */
  public SourceMethod createSourceMethod(SourceFile srcFile, boolean returnDefault)
  {
    if (!returnDefault)
    {
      return createSourceMethod(srcFile, "");
    }
    String ret;
    if (type == null || "void".equals(type))
      ret = "";
    else if ("boolean".equals(type))
      ret = "return false;";
    else if ("int".equals(type) || "long".equals(type) || "short".equals(type) ||
             "byte".equals(type) || "char".equals(type) || "float".equals(type) ||
             "double".equals(type))
      ret = "return 0;";
    else
      ret = "return null;";
    return createSourceMethod(srcFile, ret);
  }

  /** A constructor with this method's parameters and the given body. */
  public SourceMethod createSourceConstructor(SourceFile srcFile, SourceBlock body)
  {
    SourceFactory factory = srcFile.getFactory();
    SourceMethod method = factory.createConstructor(createParameterList(factory), getThrownList(), body);
    method.setModifiers(modifiers);
    return method;
  }

  /** The signature as written: return type, name and parameter list ("void setName(String name)"). */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    if (type != null)
    {
      buf.append(type).append(' ');
    }
    buf.append(name).append('(');
    int len = getParameterCount();
    for (int i = 0; i < len; i++)
    {
      List param = (List) parameters.get(i);
      if (i > 0)
      {
        buf.append(", ");
      }
      buf.append(param.get(0));
      if (ModelUtil.hasLength((String) param.get(1)))
      {
        buf.append(' ').append(param.get(1));
      }
    }
    buf.append(')');
    return buf.toString();
  }

  // the signature as messages show it
  /** The method as messages name it: its signature as written (see toString). */
  public String render()
  {
    return toString();
  }

  // a constructor whose body is written as text (the DTO generator's)
  /** A constructor with this method's parameters whose body holds the statements written in text. */
  public SourceMethod createSourceConstructor(SourceFile srcFile, String text)
  {
    return createSourceConstructor(srcFile, srcFile.getFactory().createBlock(text));
  }
}
