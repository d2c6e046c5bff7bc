package oracle.jdevimpl.debugger.support;

/** Stops when a class is loaded. */
public interface DebugBreakpointClassLoad extends DebugBreakpoint
{
}
