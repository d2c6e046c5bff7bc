package oracle.jdevimpl.debugger.support;

/** Stops at a bytecode offset of a method. */
public interface DebugBreakpointMethodBytecode extends DebugBreakpoint
{
}
