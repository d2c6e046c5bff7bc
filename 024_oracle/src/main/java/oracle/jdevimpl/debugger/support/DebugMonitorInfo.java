package oracle.jdevimpl.debugger.support;

/** A monitor (lock) of the VM under debug. */
public interface DebugMonitorInfo
{
  /** The thread that owns the monitor, or null. */
  DebugThreadInfo getOwnerThread();

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default boolean canDoNotify()
  {
    return false;
  }

  default void doNotify()
  {
  }

  default void doNotifyAll()
  {
  }

  default DebugThreadInfo[] listWaitingThreads()
  {
    return new DebugThreadInfo[0];
  }

  default DebugThreadInfo[] listBlockedThreads()
  {
    return new DebugThreadInfo[0];
  }
}
