package oracle.jdeveloper.webservices.model.java;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webservices.model.Operation;
import oracle.jdeveloper.webservices.model.Validator;

/**
 * An operation of a Java port type: one public method of the class or
 * interface the service is built on, with its Java name, parameters, return
 * type and checked exceptions.
 */
public class JavaOperation extends Operation
{
  private static final String JAVA_NAME        = "JAVA_NAME";
  private static final String JAVA_RETURN_TYPE = "JAVA_RETURN_TYPE";
  private static final String JAVA_PARAMETERS  = "JAVA_PARAMETERS";
  private static final String JAVA_EXCEPTIONS  = "JAVA_EXCEPTIONS";
  private static final String JAVA_MODIFIERS   = "JAVA_MODIFIERS";
  private static final String ANNOTATED        = "ANNOTATED";
  private static final String WSDL_RETURN_NAME = "WSDL_RETURN_NAME";
  private static final String WSDL_RETURN_TNS  = "WSDL_RETURN_TNS";

  private static Validator s_validator;

  /** Built lazily by getJavaParameters() from storage. */
  private List m_parameters;

  /** Errors found while the operation was read from the method's annotations. */
  private List m_annotationErrors = new ArrayList();

  public JavaOperation()
  {
    super();
  }

  public JavaOperation(HashStructure storage)
  {
    super(storage);
  }

  /**
   * The operation of a method: named after it, with its parameters, return
   * type and exceptions.
   */
  public JavaOperation(JavaMethod method, JavaPortType owner)
  {
    super();
    setJavaName(method.getName());
    setName(method.getName());
    m_storage.putInt(JAVA_MODIFIERS, method.getModifiers());
    Collection params = method.getParameters();
    int j = 0;
    for (Iterator it = params.iterator(); it.hasNext(); j++)
      addJavaParameter(new JavaParameter(this, (JavaVariable) it.next(), j + 1));
    JavaType rtn = method.getReturnType();
    setJavaReturnType(rtn == null ? "void" : rtn.getQualifiedName());
    for (Iterator it = method.getExceptions().iterator(); it.hasNext(); )
      addJavaException(((JavaType) it.next()).getQualifiedName());
  }

  public void setName(String name)
  {
    super.setName(name);
  }

  public String getJavaName()
  {
    return m_storage.getString(JAVA_NAME);
  }

  public void setJavaName(String javaName)
  {
    m_storage.putString(JAVA_NAME, javaName);
  }

  public String getJavaReturnType()
  {
    return m_storage.getString(JAVA_RETURN_TYPE, "void");
  }

  public void setJavaReturnType(String type)
  {
    m_storage.putString(JAVA_RETURN_TYPE, type);
  }

  /**
   * The name of the return value's part in the WSDL; "return" unless set.
   */
  public String getWSDLReturnName()
  {
    return m_storage.getString(WSDL_RETURN_NAME, "return");
  }

  public void setWSDLReturnName(String name)
  {
    m_storage.putString(WSDL_RETURN_NAME, name);
  }

  /**
   * The namespace of the return value's part: the service's unless another
   * is set ("USE_OWNER_TNS" or the service's own follow the service).
   */
  public java.net.URI getWSDLReturnTargetNamespace()
  {
    String tns = m_storage.getString(WSDL_RETURN_TNS);
    if (tns == null || tns.equals("USE_OWNER_TNS"))
      return getOwningService() == null ? null : getOwningService().getTargetNamespace();
    return java.net.URI.create(tns);
  }

  public void setWSDLReturnTargetNamespace(java.net.URI targetNamespace)
  {
    if (getOwningService() != null && targetNamespace.equals(getOwningService().getTargetNamespace()))
      m_storage.putString(WSDL_RETURN_TNS, "USE_OWNER_TNS");
    else
      m_storage.putString(WSDL_RETURN_TNS, targetNamespace.toString());
  }

  /**
   * The method's modifiers; an operation not read from a method counts as
   * public.
   */
  public int getModifiers()
  {
    return m_storage.getInt(JAVA_MODIFIERS, Modifier.PUBLIC);
  }

  /**
   * The parameters in order (JavaParameter).
   */
  public List getJavaParameters()
  {
    if (m_parameters == null)
    {
      m_parameters = new ArrayList();
      ListStructure stored = m_storage.getListStructure(JAVA_PARAMETERS);
      if (stored != null)
        for (int i = 0; i < stored.size(); i++)
          m_parameters.add(new JavaParameter(this, (HashStructure) stored.get(i)));
    }
    return m_parameters;
  }

  public void addJavaParameter(JavaParameter param)
  {
    getJavaParameters().add(param);
    ListStructure stored = m_storage.getListStructure(JAVA_PARAMETERS);
    if (stored == null)
    {
      stored = ListStructure.newInstance();
      m_storage.putListStructure(JAVA_PARAMETERS, stored);
    }
    stored.add(param.getStorage());
  }

  /**
   * The qualified names of the checked exceptions (String).
   */
  public List getJavaExceptions()
  {
    List exceptions = new ArrayList();
    ListStructure stored = m_storage.getListStructure(JAVA_EXCEPTIONS);
    if (stored != null)
      for (int i = 0; i < stored.size(); i++)
        exceptions.add(stored.get(i));
    return exceptions;
  }

  public void addJavaException(String exceptionType)
  {
    ListStructure stored = m_storage.getListStructure(JAVA_EXCEPTIONS);
    if (stored == null)
    {
      stored = ListStructure.newInstance();
      m_storage.putListStructure(JAVA_EXCEPTIONS, stored);
    }
    stored.add(exceptionType);
  }

  /**
   * Overloaded methods share a name, so the Java signature tells them apart.
   */
  protected String getUniqueName()
  {
    StringBuffer sb = new StringBuffer(String.valueOf(getJavaName()));
    sb.append('(');
    List params = getJavaParameters();
    for (int i = 0; i < params.size(); i++)
    {
      if (i > 0)
        sb.append(',');
      sb.append(((JavaParameter) params.get(i)).getType());
    }
    sb.append(')');
    return sb.toString();
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new JavaOperationValidator();
    return s_validator;
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(getJavaReturnType()).append(' ').append(getJavaName()).append('(');
    List params = getJavaParameters();
    for (int i = 0; i < params.size(); i++)
    {
      if (i > 0)
        sb.append(", ");
      JavaParameter p = (JavaParameter) params.get(i);
      sb.append(p.getType()).append(' ').append(p.getName());
    }
    sb.append(')');
    return sb.toString();
  }

  /**
   * Whether the operation was read from a WebMethod annotation.
   */
  public void setAnnotated(boolean annotated)
  {
    m_storage.putBoolean(ANNOTATED, annotated);
  }

  public boolean isAnnotated()
  {
    return m_storage.getBoolean(ANNOTATED, false);
  }

  public List getAnnotationErrors()
  {
    return m_annotationErrors;
  }

  /**
   * Whether the type, or the element type of an array, is a primitive or a
   * class the project's Java manager finds.
   */
  boolean typeFound(JavaManager jm, String type)
  {
    if (type == null)
      return false;
    String element = type;
    while (element.endsWith("[]"))
      element = element.substring(0, element.length() - 2);
    switch (element)
    {
      case "void": case "boolean": case "byte": case "char": case "short":
      case "int": case "long": case "float": case "double":
        return true;
      default:
        return jm.getClass(element) != null;
    }
  }

  /**
   * The method of the class this operation stands for: same name and
   * parameter types; null when the class has none.
   */
  public JavaMethod findMethod(JavaClass jc)
  {
    List params = getJavaParameters();
    for (Iterator it = jc.getMethods(getJavaName()).iterator(); it.hasNext(); )
    {
      JavaMethod m = (JavaMethod) it.next();
      JavaType[] types = m.getParameterTypes();
      if (types.length != params.size())
        continue;
      boolean same = true;
      for (int i = 0; i < types.length && same; i++)
        same = types[i].getQualifiedName().equals(((JavaParameter) params.get(i)).getType());
      if (same)
        return m;
    }
    return null;
  }

  /**
   * Whether method (one of an EJB's) is this operation: the same Java name and the same parameter
   * types in the same order.
   */
  public boolean matchesEjbMethod(oracle.jdeveloper.engine.MethodInfo method)
  {
    if (method == null || !String.valueOf(getJavaName()).equals(method.name))
      return false;
    List params = getJavaParameters();
    int count = method.parameters == null ? 0 : method.parameters.size();
    if (params.size() != count)
      return false;
    for (int i = 0; i < count; i++)
    {
      String type = (String) ((List) method.parameters.get(i)).get(0);
      if (!String.valueOf(((JavaParameter) params.get(i)).getType()).equals(type))
        return false;
    }
    return true;
  }
}
