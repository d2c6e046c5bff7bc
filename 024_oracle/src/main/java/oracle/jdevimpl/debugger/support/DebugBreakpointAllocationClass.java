package oracle.jdevimpl.debugger.support;

/** Stops when an instance of a class is allocated. */
public interface DebugBreakpointAllocationClass extends DebugBreakpoint
{
}
