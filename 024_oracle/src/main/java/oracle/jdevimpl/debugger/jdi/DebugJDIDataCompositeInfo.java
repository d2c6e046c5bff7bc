package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.Value;

import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;

/** An object or array, seen through JDI; a null reference has a null value. */
abstract class DebugJDIDataCompositeInfo extends DebugJDIDataInfo
  implements DebugDataCompositeInfo
{
  DebugJDIDataCompositeInfo(DebugJDI dj, DebugJDIClassInfo clazz, Value value, Object owner)
  {
    super(dj, clazz, value, owner);
  }

  public boolean isNull()
  {
    return value == null;
  }
}
