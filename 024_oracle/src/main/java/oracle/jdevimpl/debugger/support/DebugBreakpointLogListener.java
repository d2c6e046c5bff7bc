package oracle.jdevimpl.debugger.support;

/**
 * Told of each hit of a breakpoint that logs: the breakpoint, what it saw, and the thread and
 * its stack at that moment.
 */
public interface DebugBreakpointLogListener extends java.util.EventListener
{
  void logBreakpoint(DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack);
  void logException(DebugBreakpoint bp, String classname, String detail, DebugThreadInfo thread,
                    DebugStackFrameInfo[] stack);
  void logClassLoad(DebugBreakpoint bp, String classname, DebugThreadInfo thread,
                    DebugStackFrameInfo[] stack);
  void logAllocation(DebugBreakpoint bp, DebugHeapObjectInfo object, DebugThreadInfo thread,
                     DebugStackFrameInfo[] stack);
  void logDeadlock(DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack);
  void logWatchpoint(DebugBreakpoint bp, DebugFieldInfo field, DebugDataInfo value,
                     DebugThreadInfo thread, DebugStackFrameInfo[] stack);
}
