/*
 * Adds only an int threshold to DebugFerrariBreakpoint's state; the value is stored as given, and
 * nothing here checks its range.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationThreshold;

/** A breakpoint of the Ferrari VM: see DebugBreakpointAllocationThreshold. */
final class DebugFerrariBreakpointAllocationThreshold extends DebugFerrariBreakpoint implements DebugBreakpointAllocationThreshold
{
  int threshold;

  DebugFerrariBreakpointAllocationThreshold(DebugFerrari df, int threshold)
  {
    super(df);
    this.threshold = threshold;
  }
}
