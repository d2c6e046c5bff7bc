package oracle.jdevimpl.debugger.support;

/** Stops on entry to a method. */
public interface DebugBreakpointMethod extends DebugBreakpoint
{
}
