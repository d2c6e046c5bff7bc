package oracle.jdevimpl.debugger.shared;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Helpers the debugger back-ends share: class indexes by name, class loader objects read through
 * the support interfaces, deadlock search, and the connect-argument defaults the user has set
 * (none: no setting holds them).
 */
public final class DebugShared
{
  private DebugShared()
  {
  }

  /** The default the user set for a connect argument of the given connector factory, or null. */
  public static String getDefaultConnectArgValue(int factory, String name)
  {
    return null;
  }

  /**
   * Adds a class to an index by name. The value is the class itself while the name is unique,
   * and a List of the classes once several loaders define classes of that name.
   */
  public static void putClass(Map classesByName, String name, Object clazz)
  {
    Object found = classesByName.get(name);
    if (found == null)
    {
      classesByName.put(name, clazz);
    }
    else if (found instanceof List)
    {
      ((List)found).add(clazz);
    }
    else if (found != clazz)
    {
      List list = new ArrayList();
      list.add(found);
      list.add(clazz);
      classesByName.put(name, list);
    }
  }

  /** Removes a class from an index made by putClass. */
  public static void removeClass(Map classesByName, String name, Object clazz)
  {
    Object found = classesByName.get(name);
    if (found == clazz)
    {
      classesByName.remove(name);
    }
    else if (found instanceof List)
    {
      List list = (List)found;
      list.remove(clazz);
      if (list.size() == 1)
      {
        classesByName.put(name, list.get(0));
      }
      else if (list.isEmpty())
      {
        classesByName.remove(name);
      }
    }
  }

  /** The class of that name in an index made by putClass (the first one if there are several). */
  public static DebugClassInfo getFirstClass(Map classesByName, String name)
  {
    Object found = classesByName.get(name);
    if (found instanceof List)
    {
      List list = (List)found;
      return list.isEmpty() ? null : (DebugClassInfo)list.get(0);
    }
    return (DebugClassInfo)found;
  }

  /** The object a field of an object holds, or null if the field is missing or null. */
  private static DebugDataObjectInfo getObjectField(DebugDataObjectInfo object, String fieldName)
  {
    if (object == null)
    {
      return null;
    }
    DebugFieldInfo field = object.getField(fieldName);
    if (field == null)
    {
      return null;
    }
    DebugDataInfo data = field.getDataInfo();
    return data instanceof DebugDataObjectInfo && !((DebugDataObjectInfo)data).isNull()
           ? (DebugDataObjectInfo)data : null;
  }

  /** The context class loader of a thread: the field java.lang.Thread.contextClassLoader. */
  public static DebugDataObjectInfo getContextClassLoaderObject(DebugThreadInfo thread)
  {
    return getObjectField(thread.getThreadObject(), "contextClassLoader");
  }

  /** The parent of a class loader: the field java.lang.ClassLoader.parent. */
  public static DebugDataObjectInfo getParentClassLoaderObject(DebugDataObjectInfo classLoaderObject)
  {
    return getObjectField(classLoaderObject, "parent");
  }

  /** The system class loader: the static field scl of java.lang.ClassLoader, given its class. */
  public static DebugDataObjectInfo getSystemClassLoaderObject(DebugClassInfo classLoaderClass)
  {
    DebugFieldInfo field = classLoaderClass.getStaticField("scl");
    if (field == null)
    {
      return null;
    }
    DebugDataInfo data = field.getDataInfo();
    return data instanceof DebugDataObjectInfo && !((DebugDataObjectInfo)data).isNull()
           ? (DebugDataObjectInfo)data : null;
  }

  /** Walks up the parents of a class loader, so each of them gets its info (and id) now. */
  public static void exploreClassLoaderParents(DebugClassLoaderInfo classLoader)
  {
    for (DebugClassLoaderInfo parent = classLoader.getParent(); parent != null;
         parent = parent.getParent())
    {
    }
  }

  /**
   * The sets of threads that wait for each other: each thread is blocked for a monitor the next
   * one owns, and the last one is blocked for a monitor the first one owns.
   */
  public static DebugThreadInfo[][] getDeadlockedThreads(DebugVirtualMachine vm)
  {
    DebugThreadInfo[] threads = vm.listThreads();
    List cycles = new ArrayList();
    List seen = new ArrayList();
    for (int i = 0; i < threads.length; i++)
    {
      List chain = new ArrayList();
      DebugThreadInfo thread = threads[i];
      while (thread != null && !chain.contains(thread) && !seen.contains(thread))
      {
        chain.add(thread);
        DebugMonitorInfo monitor = thread.getMonitorThreadBlockedFor();
        thread = monitor == null ? null : monitor.getOwnerThread();
      }
      if (thread != null && chain.contains(thread))
      {
        List cycle = chain.subList(chain.indexOf(thread), chain.size());
        cycles.add(cycle.toArray(new DebugThreadInfo[cycle.size()]));
      }
      seen.addAll(chain);
    }
    return (DebugThreadInfo[][])cycles.toArray(new DebugThreadInfo[cycles.size()][]);
  }

  /** The package part of a class name ("" in the default package). */
  public static String getPackage(String className)
  {
    int lastDot = className.lastIndexOf('.');
    return lastDot == -1 ? "" : className.substring(0, lastDot);
  }

  /** The package of a class, as shown. */
  public static String makeCourtesyPackage(DebugClassInfo clazz)
  {
    return getPackage(clazz.getName());
  }

  /** The name of a class as shown: with its package, or without it. */
  public static String makeCourtesyClassName(DebugClassInfo clazz, boolean withPackage)
  {
    String name = clazz.getName();
    if (withPackage)
      return name;
    String pkg = getPackage(name);
    return pkg.length() == 0 ? name : name.substring(pkg.length() + 1);
  }

  /** The name of a method as shown: with its class, with its parameters, or neither. */
  public static String makeCourtesyMethodName(oracle.jdevimpl.debugger.support.DebugMethodInfo method,
                                              boolean withClass, boolean withSignature,
                                              oracle.jdevimpl.debugger.support.DebugStackFrameInfo frame)
  {
    if (withClass)
      return withSignature ? method.getName() : method.getNameWithoutSignature();
    return withSignature ? method.getNameWithoutClass() : method.getNameWithoutClassOrSignature();
  }

  /**
   * Whether the debugger steps into a class or package by the tracing lists: the longest entry
   * that name starts with (as a whole package or class name) decides; with include entries, a
   * name no include entry matches is not debuggable.
   */
  public static boolean isClassOrPackageDebuggable(String name, java.util.List include, java.util.List exclude)
  {
    int in = longestMatch(name, include), out = longestMatch(name, exclude);
    if (out > in)
      return false;
    return in >= 0 || include == null || include.isEmpty();
  }

  private static int longestMatch(String name, java.util.List entries)
  {
    int best = -1;
    for (int i = 0; entries != null && i < entries.size(); i++)
    {
      String e = String.valueOf(entries.get(i)).trim();
      if (e.endsWith(".*"))
        e = e.substring(0, e.length() - 2);
      if (e.length() > best && (name.equals(e) || name.startsWith(e + ".") || name.startsWith(e + "$")))
        best = e.length();
    }
    return best;
  }

  /** The argument of that name, or null. */
  public static oracle.jdevimpl.debugger.support.DebugConnectArg findConnectArg(
    oracle.jdevimpl.debugger.support.DebugConnectArg[] args, String name)
  {
    for (int i = 0; args != null && i < args.length; i++)
      if (args[i].getName().equals(name))
        return args[i];
    return null;
  }
}
