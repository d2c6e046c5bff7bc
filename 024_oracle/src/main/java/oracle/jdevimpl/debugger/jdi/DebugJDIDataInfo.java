package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * A value of the VM under debug, seen through JDI: its class, the JDI value (null for a null
 * reference) and what holds it (a field, an array, or nothing).
 */
class DebugJDIDataInfo implements DebugDataInfo
{
  DebugJDI dj;
  DebugJDIClassInfo clazz;
  Value value;
  Object owner;

  DebugJDIDataInfo(DebugJDI dj, DebugJDIClassInfo clazz, Value value, Object owner)
  {
    this.dj = dj;
    this.clazz = clazz;
    this.value = value;
    this.owner = owner;
  }

  /** An object value expires once the VM has collected it. */
  public boolean hasExpired()
  {
    return value instanceof ObjectReference && DebugJDI.isObjectCollected((ObjectReference)value);
  }

  void throwIfExpired()
  {
    if (hasExpired())
    {
      throw new IllegalStateException("Data has expired");
    }
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  public String getValue()
  {
    return value == null ? "null" : value.toString();
  }

  public int hashCode()
  {
    return value == null ? clazz.hashCode() : value.hashCode();
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DebugJDIDataInfo))
    {
      return false;
    }
    DebugJDIDataInfo other = (DebugJDIDataInfo)o;
    return value == null ? other.value == null && clazz.equals(other.clazz)
                         : value.equals(other.value);
  }
}
