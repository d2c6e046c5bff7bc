package oracle.jdevimpl.debugger.support;

/**
 * Told of the hits of breakpoints (the JDI back-end: of each hit that passes the breakpoint's thread
 * filters, condition and pass count): the breakpoint, what it saw, and the thread and its stack at
 * that moment.
 */
public interface DebugBreakpointLogListener extends java.util.EventListener
{
  void logBreakpoint(DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack);
  default void logException(DebugBreakpoint bp, String classname, String detail, DebugThreadInfo thread,
                    DebugStackFrameInfo[] stack)
  {
  }
  default void logClassLoad(DebugBreakpoint bp, String classname, DebugThreadInfo thread,
                    DebugStackFrameInfo[] stack)
  {
  }
  default void logAllocation(DebugBreakpoint bp, DebugHeapObjectInfo object, DebugThreadInfo thread,
                     DebugStackFrameInfo[] stack)
  {
  }
  default void logDeadlock(DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
  }
  default void logWatchpoint(DebugBreakpoint bp, DebugFieldInfo field, DebugDataInfo value,
                     DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
  }
}
