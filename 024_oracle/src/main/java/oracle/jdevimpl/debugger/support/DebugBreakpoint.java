package oracle.jdevimpl.debugger.support;

/** A breakpoint set in a VM under debug. */
public interface DebugBreakpoint
{
}
