package oracle.jdevimpl.debugger.support;

/** Stops when threads deadlock. */
public interface DebugBreakpointDeadlock extends DebugBreakpoint
{
}
