package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/** A monitor of the Ferrari VM: its kind, how often its owner entered it, how many wait on it. */
final class DebugFerrariMonitorInfo implements DebugMonitorInfo
{
  DebugFerrari df;
  long monitorPtr;
  int kind;
  int entryCount;
  int waitCount;
  DebugFerrariThreadInfo owner;

  DebugFerrariMonitorInfo(DebugFerrari df, long monitorPtr, int kind, int entryCount,
                          int waitCount, DebugFerrariThreadInfo owner)
  {
    this.df = df;
    this.monitorPtr = monitorPtr;
    this.kind = kind;
    this.entryCount = entryCount;
    this.waitCount = waitCount;
    this.owner = owner;
  }

  /** Takes a newer reading of the same monitor. */
  void copyFrom(DebugFerrariMonitorInfo other)
  {
    kind = other.kind;
    entryCount = other.entryCount;
    waitCount = other.waitCount;
    owner = other.owner;
  }

  public DebugThreadInfo getOwnerThread()
  {
    return owner;
  }

  public int hashCode()
  {
    return (int)monitorPtr;
  }

  public boolean equals(Object o)
  {
    return o instanceof DebugFerrariMonitorInfo && ((DebugFerrariMonitorInfo)o).monitorPtr == monitorPtr;
  }
}
