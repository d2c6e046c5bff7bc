package oracle.jdevimpl.debugger.support;

/** A breakpoint set in a VM under debug. */
public interface DebugBreakpoint
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default void remove()
  {
  }

  default boolean isEnabled()
  {
    return true;
  }

  default void setEnabled(boolean enabled)
  {
  }

  /** Whether the VM has found the code the breakpoint is in. */
  default boolean isVerified()
  {
    return false;
  }

  default void setCondition(String condition)
  {
  }

  default void setThreadName(String threadName)
  {
  }

  default void setThreadNameNot(String threadNameNot)
  {
  }

  default void setPassCount(int passCount)
  {
  }

  /** Whether a hit stops the program (else it only logs). */
  default void setStop(boolean stop)
  {
  }

  default void setLog(boolean log)
  {
  }

  /** The addresses of the objects the breakpoint is limited to. */
  default long[] getInstanceFilters()
  {
    return new long[0];
  }

  /** Whether object can be a filter of the breakpoint (classNames gets the classes that make it one). */
  default boolean isInstanceFilterAppropriate(DebugDataObjectInfo object, java.util.Set classNames)
  {
    return false;
  }

  default boolean isInstanceFilterSet(DebugDataObjectInfo object)
  {
    return false;
  }

  default void addInstanceFilter(DebugDataObjectInfo object)
  {
  }

  default void removeInstanceFilter(long address)
  {
  }
}
