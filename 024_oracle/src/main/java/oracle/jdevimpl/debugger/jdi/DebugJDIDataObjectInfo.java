package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Field;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;

/** An object, seen through JDI. */
class DebugJDIDataObjectInfo extends DebugJDIDataCompositeInfo
  implements DebugDataObjectInfo
{
  DebugJDIDataObjectInfo(DebugJDI dj, DebugJDIClassInfo clazz, Value value, Object owner)
  {
    super(dj, clazz, value, owner);
  }

  public DebugFieldInfo getField(String name)
  {
    throwIfExpired();
    if (value == null)
    {
      return null;
    }
    ObjectReference object = (ObjectReference)value;
    Field field = object.referenceType().fieldByName(name);
    if (field == null)
    {
      // fieldByName looks only at the object's own class; inherited fields are in visibleFields.
      for (Object f : object.referenceType().visibleFields())
      {
        if (((Field)f).name().equals(name))
        {
          field = (Field)f;
          break;
        }
      }
    }
    return field == null ? null : new DebugJDIFieldInfo(dj, field, object);
  }
}
