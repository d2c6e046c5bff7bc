package oracle.jdevimpl.debugger.support;

/** Stops at a line of a source file. */
public interface DebugBreakpointFileLine extends DebugBreakpoint
{
}
