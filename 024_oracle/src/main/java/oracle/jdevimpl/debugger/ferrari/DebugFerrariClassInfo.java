package oracle.jdevimpl.debugger.ferrari;

import java.util.HashMap;
import java.util.Map;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;

/**
 * A class loaded in the Ferrari VM, known by its class pointer. A class built from a type name
 * alone has pointer 0 until the VM names it.
 */
final class DebugFerrariClassInfo implements DebugClassInfo
{
  private static final int ACCESS_INTERFACE = 0x200;

  DebugFerrari df;
  long classPtr;
  int access;
  int sizeOfObject;
  boolean isPrimitive;
  String name;
  String sourceFilename;
  boolean expired;
  int countObjects;
  int countMemory;

  private Map methodsByPtr = new HashMap();
  private long classLoaderAddress;
  private long classLoaderClassPtr;
  private boolean classLoaderKnown;

  DebugFerrariClassInfo(DebugFerrari df, long classPtr, int access, int sizeOfObject,
                        boolean isPrimitive, String name, String sourceFilename)
  {
    this.df = df;
    this.classPtr = classPtr;
    this.access = access;
    this.sizeOfObject = sizeOfObject;
    this.isPrimitive = isPrimitive;
    this.name = name;
    this.sourceFilename = sourceFilename;
  }

  public String getName()
  {
    return name;
  }

  String getNameWithoutPackage()
  {
    return name.substring(name.lastIndexOf('.') + 1);
  }

  String getSourceFilename()
  {
    return sourceFilename;
  }

  public boolean isPrimitive()
  {
    return isPrimitive;
  }

  public boolean isArray()
  {
    return name.endsWith("[]");
  }

  public boolean isInterface()
  {
    return (access & ACCESS_INTERFACE) != 0;
  }

  public boolean isObject()
  {
    return !isPrimitive && !isArray() && !isInterface();
  }

  /** The method of this class with the given pointer; one info per pointer. */
  synchronized DebugFerrariMethodInfo getMethod(long methodPtr, int access, String name)
  {
    Long key = new Long(methodPtr);
    DebugFerrariMethodInfo method = (DebugFerrariMethodInfo)methodsByPtr.get(key);
    if (method == null)
    {
      method = new DebugFerrariMethodInfo(df, this, methodPtr, access, name);
      methodsByPtr.put(key, method);
    }
    return method;
  }

  /** After a redefinition the VM hands out new method pointers: the old methods are dropped. */
  synchronized void redefinedClass()
  {
    methodsByPtr.clear();
  }

  void setClassLoader(long classLoaderAddress, long classLoaderClassPtr)
  {
    this.classLoaderAddress = classLoaderAddress;
    this.classLoaderClassPtr = classLoaderClassPtr;
    classLoaderKnown = true;
  }

  /** The loader of this class; null for the boot loader or when the VM did not tell it. */
  public DebugClassLoaderInfo getClassLoader()
  {
    if (!classLoaderKnown || classLoaderAddress == 0)
    {
      return null;
    }
    return DebugFerrariClassLoaderInfo.makeClassLoaderInfo(df, classLoaderAddress,
                                                           df.findClass(classLoaderClassPtr));
  }

  public String toString()
  {
    return name;
  }

  public oracle.jdevimpl.debugger.support.DebugFieldInfo getStaticField(String fieldName)
  {
    DebugFerrariFieldInfo[] fields = df.getClassStaticFields(this, 0, false, 0);
    for (int i = 0; i < fields.length; i++)
    {
      if (fields[i].name.equals(fieldName))
      {
        return fields[i];
      }
    }
    return null;
  }
}
