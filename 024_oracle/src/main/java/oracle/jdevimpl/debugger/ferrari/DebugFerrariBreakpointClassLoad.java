package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointClassLoad;

/** A breakpoint of the Ferrari VM: see DebugBreakpointClassLoad. */
final class DebugFerrariBreakpointClassLoad extends DebugFerrariBreakpoint implements DebugBreakpointClassLoad
{
  String classname;

  DebugFerrariBreakpointClassLoad(DebugFerrari df, String classname)
  {
    super(df);
    this.classname = classname;
  }
}
