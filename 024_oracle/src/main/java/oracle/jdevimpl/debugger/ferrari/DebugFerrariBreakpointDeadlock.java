package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointDeadlock;

/** A breakpoint of the Ferrari VM: see DebugBreakpointDeadlock. */
final class DebugFerrariBreakpointDeadlock extends DebugFerrariBreakpoint implements DebugBreakpointDeadlock
{

  DebugFerrariBreakpointDeadlock(DebugFerrari df)
  {
    super(df);
  }
}
