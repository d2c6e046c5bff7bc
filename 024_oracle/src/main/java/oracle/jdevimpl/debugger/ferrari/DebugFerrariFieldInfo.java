/*
 * Describes one field of a Ferrari VM class with its value at one stop. Instance field infos
 * expire at the next stop. Static ones last until their declaring class expires, and getDataInfo
 * refreshes their value lazily.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

/** A field of a class of the Ferrari VM, with the value it held when read. */
final class DebugFerrariFieldInfo implements DebugFieldInfo
{
  DebugFerrari df;
  int stoppedCount;
  long fieldPtr;
  DebugFerrariClassInfo declaringClass;
  int access;
  DebugFerrariClassInfo clazz;
  String name;
  DebugFerrariDataInfo data;

  DebugFerrariFieldInfo(DebugFerrari df, long fieldPtr, DebugFerrariClassInfo declaringClass,
                        int access, DebugFerrariClassInfo clazz, String name,
                        DebugFerrariDataInfo data)
  {
    this.df = df;
    this.stoppedCount = df.stoppedCount;
    this.fieldPtr = fieldPtr;
    this.declaringClass = declaringClass;
    this.access = access;
    this.clazz = clazz;
    this.name = name;
    this.data = data;
    // The value of a static field is re-read by its field pointer.
    if (data != null && isStatic())
    {
      // This back link is what makes isStaticFieldData true; without it, getDataInfo would never
      // refresh the value.
      data.staticField = this;
    }
  }

  public boolean hasExpired()
  {
    // A static field outlives stops, and any field expires with its declaring class; a null
    // declaring class never expires it.
    return (!isStatic() && df.stoppedCount != stoppedCount)
           || (declaringClass != null && declaringClass.expired);
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  public DebugClassInfo getDeclaringClassInfo()
  {
    return declaringClass;
  }

  public boolean isStatic()
  {
    return (access & FIELD_ACCESS_STATIC) != 0;
  }

  public boolean isFinal()
  {
    return (access & FIELD_ACCESS_FINAL) != 0;
  }

  public String getName()
  {
    return name;
  }

  public int getAccess()
  {
    return access;
  }

  public DebugDataInfo getDataInfo()
  {
    // The value is re-read only for static data, only after a newer stop, and only while the VM is
    // not running; otherwise the cached reading is returned.
    if (data != null && data.isStaticFieldData() && data.stoppedCount != df.stoppedCount
        && !df.isRunning())
    {
      df.updateStaticFieldData(data);
    }
    return data;
  }
}
