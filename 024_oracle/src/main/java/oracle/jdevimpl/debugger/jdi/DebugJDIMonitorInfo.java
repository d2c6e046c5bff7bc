/*
 * Represents an object's monitor by the object itself. Equality and hashing follow the object, and
 * the owning thread is read from the VM on each call.
 */
package oracle.jdevimpl.debugger.jdi;

import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;

import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/** The monitor of an object, seen through JDI. */
final class DebugJDIMonitorInfo implements DebugMonitorInfo
{
  private DebugJDI dj;
  private ObjectReference object;

  DebugJDIMonitorInfo(DebugJDI dj, ObjectReference object)
  {
    this.dj = dj;
    this.object = object;
  }

  public DebugThreadInfo getOwnerThread()
  {
    try
    {
      ThreadReference owner = object.owningThread();
      // No owner means the monitor is free, and that gives null. IncompatibleThreadStateException,
      // thrown when the VM is not suspended, also gives null.
      return owner == null ? null : new DebugJDIThreadInfo(dj, owner);
    }
    catch (IncompatibleThreadStateException e)
    {
      return null;
    }
  }

  public int hashCode()
  {
    return object.hashCode();
  }

  public boolean equals(Object o)
  {
    return o instanceof DebugJDIMonitorInfo && ((DebugJDIMonitorInfo)o).object.equals(object);
  }
}
