package oracle.jdevimpl.debugger.support;

/** A thread of a VM under debug. */
public interface DebugThreadInfo
{
  long getThreadId();

  String getName();

  String getGroupName();

  /** The java.lang.Thread object of the thread. */
  DebugDataObjectInfo getThreadObject();

  /** The monitor the thread waits to enter, or null. */
  DebugMonitorInfo getMonitorThreadBlockedFor();
}
