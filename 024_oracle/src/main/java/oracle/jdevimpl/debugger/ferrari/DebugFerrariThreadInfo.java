/*
 * Represents one debuggee thread, identified by its native pointer, as a thin proxy: nearly every
 * query, step or suspend call passes this object to the shared DebugFerrari, which does the real
 * work. Locally it keeps only the name, group, status, frame count and a snapshot of
 * DebugFerrari.stoppedCount from the last refresh. hasExited is the refresh point: when the
 * snapshot lags the shared counter it clears the caches and asks DebugFerrari to update this
 * object, so public methods call it first. Two instances are equal when they wrap the same thread
 * pointer.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugRegisterInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

/**
 * The implementation of <code>DebugThreadInfo</code> for the Ferrari service.
 * <p>
 * Status and frame count returned from the native layer are cached until the
 * debuggee stops again; every access first refreshes the thread if needed.
 */
public final class DebugFerrariThreadInfo implements DebugThreadInfo
{
  DebugFerrari df;
  /**
   * Snapshot of df.stoppedCount at the last refresh; a mismatch means the debuggee has stopped or
   * resumed since, so cached fields are stale.
   */
  int          stoppedCount;

  /**
   * Once true, hasExited no longer refreshes anything, so the last name, group and caches stay as
   * they were.
   */
  boolean      exited;
  long         threadPtr;
  String       name;
  String       groupName;
  /**
   * Zero means not yet fetched, for both status and frameCount.
   */
  int          status;
  int          frameCount;
  private int  hashCode;

  DebugFerrariThreadInfo(DebugFerrari df, long threadPtr, String name,
                         String groupName)
  {
    this.df = df;
    this.stoppedCount = df.stoppedCount;
    this.exited = false;

    this.threadPtr = threadPtr;
    this.name = name;
    this.groupName = groupName;

    this.status = 0;
    this.frameCount = 0;
  }

  /**
   * Lets DebugFerrari replace the names without touching stoppedCount or the caches.
   */
  void updateName(String name, String groupName)
  {
    this.name = name;
    this.groupName = groupName;
  }

  public boolean hasExited()
  {
    if (!exited && df.stoppedCount != stoppedCount)
    {
      // STOPPED OR RUNNING NOW
      status = 0;
      frameCount = 0;
      df.updateThread(this);
      // The snapshot is taken only after updateThread returns, so if it throws, the next call
      // retries the whole refresh.
      stoppedCount = df.stoppedCount;
    }

    return exited;
  }

  /**
   * The result of hasExited is ignored here; it runs only for its refresh, so an exited thread
   * still returns its last known values.
   */
  public long getThreadId() { hasExited(); return threadPtr; }
  public String getName() { hasExited(); return name; }
  public String getGroupName()  { hasExited(); return groupName; }

  public DebugThreadGroupInfo getThreadGroup()
  { hasExited(); return df.getThreadGroup(this); }

  public int getStatus()
  {
    hasExited();
    if (status == 0) // Not cached
      status = df.getThreadStatus(this);

    return status;
  }

  public boolean isThreadSuspended()
  { hasExited(); return df.isThreadSuspended(this); }
  public void suspendThread() { hasExited(); df.suspendThread(this); }
  public void resumeThread() { hasExited(); df.resumeThread(this); }

  public DebugDataObjectInfo getThreadObject()
  { hasExited(); return df.getThreadObject(this); }

  // *****************
  // Operations

  public void stepInto() { hasExited(); df.stepInto(this); }
  public void stepOver() { hasExited(); df.stepOver(this); }
  public void stepIntoBC() { hasExited(); df.stepIntoBC(this); }
  public void stepOverBC() { hasExited(); df.stepOverBC(this); }
  public void stepOut() { hasExited(); df.stepOut(this); }

  // *****************
  // Stack

  public boolean isAtEndOfMethod()
  { hasExited(); return df.isAtEndOfMethod(this); }
  public void stepToEndOfMethod()
  { hasExited(); df.stepToEndOfMethod(this); }

  public int getStackFrameCount()
  {
    hasExited();
    // For example, the first call after a stop queries DebugFerrari and later calls reuse that
    // count until the next stop.
    if (frameCount == 0) // Not cached
      frameCount = df.getStackFrameCount(this);

    return frameCount;
  }
  public DebugStackFrameInfo getStackFrame(int frame)
  { hasExited(); return df.getStackFrame(this, frame); }
  public DebugStackFrameInfo[] listStack()
  { hasExited(); return df.listStack(this); }

  public DebugMonitorInfo[] listOwnedMonitors()
  { hasExited(); return df.listMonitors(this); }

  public DebugMonitorInfo getMonitorThreadWaitingFor()
  { hasExited(); return df.getMonitorThreadWaitingFor(this); }
  public DebugMonitorInfo getMonitorThreadBlockedFor()
  { hasExited(); return df.getMonitorThreadBlockedFor(this); }

  // *****************
  // Registers

  public DebugRegisterInfo[] listRegisters()
  { hasExited(); return df.listRegisters(this); }
  public DebugRegisterInfo[] listFloatRegisters()
  { hasExited(); return df.listFloatRegisters(this); }

  public DebugVariableInfo getReturnValue()
  { hasExited(); return df.getReturnValue(this); }
  public DebugVariableInfo getReturnedValue()
  { hasExited(); return df.getReturnedValue(this); }

  public boolean setLocation(DebugLocation newLocation)
  {
    hasExited();

    // Frame 0 is the top frame; moving the instruction pointer is allowed only within the method
    // that frame is in, otherwise false is returned without calling setThreadIP.
    DebugStackFrameInfo stackFrame = df.getStackFrame(this, 0);
    if (stackFrame != null)
    {
      DebugLocation location = stackFrame.getLocation();
      if (location != null &&
          location.getMethod().equals(newLocation.getMethod()))
      {
        return df.setThreadIP(this, newLocation.getAddress());
      }
    }

    return false;
  }

  public DebugDataObjectInfo getContextClassLoaderObject()
  { hasExited(); return DebugShared.getContextClassLoaderObject(this); }
  public DebugClassLoaderInfo getContextClassLoader()
  {
    hasExited();

    // Uses the address and class of the DebugFerrari object behind the context class loader to
    // build the class loader info; a null object gives null.
    DebugFerrariDataObjectInfo classLoaderObject =
      (DebugFerrariDataObjectInfo)getContextClassLoaderObject();
    if (classLoaderObject != null)
    {
      return DebugFerrariClassLoaderInfo.makeClassLoaderInfo(df,
                                                             classLoaderObject.address,
                                                             classLoaderObject.clazz);
    }

    return null;
  }

  public int hashCode()
  {
    if (hashCode == 0)
    {
      // Uses the low 32 bits of the pointer, matching equals, which compares only threadPtr and
      // ignores df.
      hashCode = (int)threadPtr;
    }
    return hashCode;
  }

  public boolean equals(Object o)
  {
    if (o instanceof DebugFerrariThreadInfo)
    {
      DebugFerrariThreadInfo other = (DebugFerrariThreadInfo)o;
      return (threadPtr == other.threadPtr);
    }

    return false;
  }

  public void special(int i) { hasExited(); df.special(this, i); }
}
