package oracle.jdevimpl.debugger.support;

/** Stops in any method of a class. */
public interface DebugBreakpointClass extends DebugBreakpoint
{
}
