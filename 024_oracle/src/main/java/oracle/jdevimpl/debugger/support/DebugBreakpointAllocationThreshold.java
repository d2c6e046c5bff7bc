package oracle.jdevimpl.debugger.support;

/** Stops when the allocations reach a threshold. */
public interface DebugBreakpointAllocationThreshold extends DebugBreakpoint
{
}
