// Stand-in for the web-service assembler's JAX-RPC checks of a service endpoint interface and of value types, loaded from a class path (the reason codes of SeiInfo, Method, ExceptionInfo and Parameter).
package oracle.j2ee.ws.common.tools.api;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

final class SeiChecks
{
  private SeiChecks()
  {
  }

  static ClassLoader loader(String classPath) throws ValidationException
  {
    List urls = new ArrayList();
    try
    {
      if (classPath != null)
      {
        String[] entries = classPath.split(java.util.regex.Pattern.quote(File.pathSeparator));
        for (int i = 0; i < entries.length; i++)
          if (entries[i].length() > 0)
            urls.add(new File(entries[i]).toURI().toURL());
      }
    }
    catch (java.net.MalformedURLException e)
    {
      throw new ValidationException(e.getMessage());
    }
    return new java.net.URLClassLoader((java.net.URL[]) urls.toArray(new java.net.URL[urls.size()]),
                                       SeiChecks.class.getClassLoader());
  }

  /** Checks the interface seiName; throws SeiValidationException with what can't be published. */
  static void validateSei(String seiName, String classPath) throws ValidationException
  {
    Class sei;
    try
    {
      sei = Class.forName(seiName, false, loader(classPath));
    }
    catch (ClassNotFoundException e)
    {
      throw new ValidationException("Service endpoint interface " + seiName + " is not in the class path");
    }
    catch (LinkageError e)
    {
      throw new ValidationException("Service endpoint interface " + seiName + " can't be loaded: " + e);
    }
    int seiCode = -1;
    if (!sei.isInterface())
      seiCode = 4;
    else if (!java.rmi.Remote.class.isAssignableFrom(sei))
      seiCode = 2;
    else if (sei.getDeclaredFields().length > 0)
      seiCode = 3;
    List bad = new ArrayList();
    java.lang.reflect.Method[] methods = WsdlTools.publishedMethods(sei);
    for (int i = 0; i < methods.length; i++)
    {
      Method m = checkMethod(methods[i]);
      if (m != null)
        bad.add(m);
    }
    if (seiCode != -1 || !bad.isEmpty())
      throw new SeiValidationException(seiName + " is not a valid service endpoint interface",
                                       new SeiInfo(seiCode, (Method[]) bad.toArray(new Method[bad.size()])));
  }

  private static Method checkMethod(java.lang.reflect.Method m)
  {
    Class[] types = m.getParameterTypes();
    Parameter[] params = new Parameter[types.length];
    boolean badParam = false;
    for (int i = 0; i < types.length; i++)
    {
      params[i] = checkType(types[i]);
      badParam |= params[i].getInvalidReasonCode() != -1;
    }
    Parameter ret = m.getReturnType() == void.class ? new Parameter("void", -1, null) : checkType(m.getReturnType());
    Class[] thrown = m.getExceptionTypes();
    ExceptionInfo[] excs = new ExceptionInfo[thrown.length];
    boolean remote = false;
    boolean badExc = false;
    for (int i = 0; i < thrown.length; i++)
    {
      String n = thrown[i].getName();
      if (java.rmi.RemoteException.class.isAssignableFrom(thrown[i]))
      {
        remote |= thrown[i] == java.rmi.RemoteException.class;
        excs[i] = new ExceptionInfo(n, -1, null);
      }
      else if (RuntimeException.class.isAssignableFrom(thrown[i]))
        excs[i] = new ExceptionInfo(n, 100, n + " is a runtime exception");
      else
        excs[i] = new ExceptionInfo(n, -1, null);
      badExc |= !excs[i].isValid();
    }
    if (badParam)
      return new Method(m.getName(), params, ret, excs, 0, "a parameter type can't be mapped");
    if (!remote)
      return new Method(m.getName(), params, ret, excs, 2, m.getName() + " must throw java.rmi.RemoteException");
    if (badExc)
      return new Method(m.getName(), params, ret, excs, 3, "an exception can't be mapped");
    if (ret.getInvalidReasonCode() != -1)
      return new Method(m.getName(), params, ret, excs, 4, ret.getInvalidReason());
    return null;
  }

  private static final Class[] SIMPLE = {
    String.class, Integer.class, Long.class, Short.class, Byte.class, Boolean.class, Float.class, Double.class,
    java.math.BigDecimal.class, java.math.BigInteger.class, java.util.Calendar.class, java.util.Date.class,
    javax.xml.namespace.QName.class, java.net.URI.class };

  /** The report on one Java type: code -1 when it maps, 0 remote, 4 holder, 9 array of arrays, 1 any other unmappable type. */
  static Parameter checkType(Class c)
  {
    String n = c.getName();
    if (c.isPrimitive() || c == byte[].class)
      return new Parameter(n, -1, null);
    for (int i = 0; i < SIMPLE.length; i++)
      if (SIMPLE[i] == c)
        return new Parameter(n, -1, null);
    if (c.isArray())
    {
      if (c.getComponentType().isArray() && c.getComponentType() != byte[].class)
        return new Parameter(n, 9, n + " is an array of arrays");
      Parameter inner = checkType(c.getComponentType());
      return inner.getInvalidReasonCode() == -1 ? new Parameter(n, -1, null) : inner;
    }
    if (java.rmi.Remote.class.isAssignableFrom(c))
      return new Parameter(n, 0, n + " implements java.rmi.Remote");
    for (Class k = c; k != null; k = k.getSuperclass())
    {
      Class[] ifs = k.getInterfaces();
      for (int i = 0; i < ifs.length; i++)
        if (ifs[i].getName().equals("javax.xml.rpc.holders.Holder"))
          return new Parameter(n, 4, n + " is a holder");
    }
    if (c.isInterface() || Modifier.isAbstract(c.getModifiers()))
      return new Parameter(n, 1, n + " can't be serialized");
    try
    {
      if (Modifier.isPublic(c.getConstructor(new Class[0]).getModifiers()))
        return new Parameter(n, -1, null);
    }
    catch (NoSuchMethodException e)
    {
      // no public default constructor: not a value type
    }
    return new Parameter(n, 1, n + " has no public default constructor");
  }

  /** Checks the value types named; throws DependentTypeValidationException with those that can't be mapped. */
  static void validateTypes(String[] types, String classPath) throws ValidationException
  {
    if (types == null)
      return;
    ClassLoader cl = loader(classPath);
    List bad = new ArrayList();
    for (int i = 0; i < types.length; i++)
    {
      Parameter p;
      try
      {
        p = checkType(Class.forName(types[i], false, cl));
      }
      catch (ClassNotFoundException e)
      {
        p = new Parameter(types[i], 3, types[i] + " is not in the class path");
      }
      if (p.getInvalidReasonCode() != -1)
        bad.add(p);
    }
    if (!bad.isEmpty())
      throw new DependentTypeValidationException("value types can't be mapped",
                                                 (Parameter[]) bad.toArray(new Parameter[bad.size()]));
  }
}
