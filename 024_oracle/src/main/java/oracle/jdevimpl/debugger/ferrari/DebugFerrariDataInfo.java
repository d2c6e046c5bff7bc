package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * A value read from the Ferrari VM: its class, the place (address) it is stored at, the object
 * that owns that place, and its text and hex text. Cached infos take later readings through
 * updateInfo, so a holder sees the value change.
 */
class DebugFerrariDataInfo implements DebugDataInfo
{
  DebugFerrari df;
  int stoppedCount;
  DebugFerrariClassInfo clazz;
  DebugFerrariClassInfo declaredClass;
  long place;
  long owner;
  String value;
  String hexValue;
  DebugFerrariFieldInfo staticField;

  DebugFerrariDataInfo(DebugFerrari df, DebugFerrariClassInfo clazz, long place, long owner,
                       String value, String hexValue)
  {
    this.df = df;
    this.stoppedCount = df.stoppedCount;
    this.clazz = clazz;
    this.declaredClass = clazz;
    this.place = place;
    this.owner = owner;
    this.value = value;
    this.hexValue = hexValue;
  }

  public DebugClassInfo getClassInfo()
  {
    return clazz;
  }

  public String getValue()
  {
    return value;
  }

  /** Whether this is the value of a static field, which stays cached across steps. */
  boolean isStaticFieldData()
  {
    return staticField != null;
  }

  /** Takes the newer reading of the same place; the declared class stays. */
  void updateInfo(DebugFerrariDataInfo newer)
  {
    stoppedCount = newer.stoppedCount;
    clazz = newer.clazz;
    value = newer.value;
    hexValue = newer.hexValue;
  }

  /** Gives the value a new value, written as text; true if the VM took it. */
  public boolean modifyDataWithString(String newValue)
  {
    return df.modifyData(this, newValue);
  }
}
