package oracle.jdevimpl.debugger.support;

/** Stops when an exception is thrown. */
public interface DebugBreakpointException extends DebugBreakpoint
{
}
