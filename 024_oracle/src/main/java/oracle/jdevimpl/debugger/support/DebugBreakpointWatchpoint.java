package oracle.jdevimpl.debugger.support;

/** Stops when a field is read or written. */
public interface DebugBreakpointWatchpoint extends DebugBreakpoint
{
}
