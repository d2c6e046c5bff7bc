package oracle.jdevimpl.debugger.support;

/**
 * The condition of a breakpoint, checked by the debugger each time the VM reaches the breakpoint;
 * the VM stops only when it holds.
 */
public interface DebugBreakpointCondition
{
  boolean checkBreakpointCondition(DebugBreakpoint bp, DebugVirtualMachine vm,
                                   DebugThreadInfo thread, DebugStackFrameInfo[] stack);
}
