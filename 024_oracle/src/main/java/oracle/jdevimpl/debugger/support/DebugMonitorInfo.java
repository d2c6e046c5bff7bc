package oracle.jdevimpl.debugger.support;

/** A monitor (lock) of the VM under debug. */
public interface DebugMonitorInfo
{
  /** The thread that owns the monitor, or null. */
  DebugThreadInfo getOwnerThread();
}
