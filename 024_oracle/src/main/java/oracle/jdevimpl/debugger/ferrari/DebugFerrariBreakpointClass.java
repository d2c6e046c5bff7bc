package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointClass;

/** A breakpoint of the Ferrari VM: see DebugBreakpointClass. */
final class DebugFerrariBreakpointClass extends DebugFerrariBreakpoint implements DebugBreakpointClass
{
  String classname;

  DebugFerrariBreakpointClass(DebugFerrari df, String classname)
  {
    super(df);
    this.classname = classname;
  }
}
