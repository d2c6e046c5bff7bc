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

    /**
     * Sets the variable or field this value was read from to the value text gives (a primitive of
     * this value's type, or a string); false when the text is no such value or the value came from
     * elsewhere.
     */
    public boolean modifyDataWithString(String text)
    {
        Value newValue;
        try {
            newValue = mirror(clazz == null ? null : clazz.getName(), text);
        } catch (NumberFormatException e) {
            return false;
        }
        if (newValue == null) {
            return false;
        }
        try {
            if (owner instanceof DebugJDIVariableInfo) {
                return ((DebugJDIVariableInfo)owner).setValue(newValue);
            }
            if (owner instanceof DebugJDIFieldInfo) {
                return ((DebugJDIFieldInfo)owner).setValue(newValue);
            }
        } catch (com.sun.jdi.InvalidTypeException | com.sun.jdi.ClassNotLoadedException e) {
            return false;
        }
        return false;
    }

    private Value mirror(String type, String text)
    {
        com.sun.jdi.VirtualMachine vm = dj.vm;
        if ("boolean".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.booleanDecode(text));
        }
        if ("byte".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.byteDecode(text));
        }
        if ("char".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.charDecode(text));
        }
        if ("short".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.shortDecode(text));
        }
        if ("int".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.intDecode(text));
        }
        if ("long".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.longDecode(text));
        }
        if ("float".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.floatDecode(text));
        }
        if ("double".equals(type)) {
            return vm.mirrorOf(oracle.jdevimpl.debugger.shared.DebugSharedPrimitives.doubleDecode(text));
        }
        if ("java.lang.String".equals(type)) {
            String t = text.trim();
            if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
                t = t.substring(1, t.length() - 1);
            }
            return vm.mirrorOf(t);
        }
        return null;
    }
}
