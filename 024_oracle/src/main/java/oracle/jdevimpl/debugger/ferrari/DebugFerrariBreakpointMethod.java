package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;

/** A breakpoint of the Ferrari VM: see DebugBreakpointMethod. */
final class DebugFerrariBreakpointMethod extends DebugFerrariBreakpoint implements DebugBreakpointMethod
{
  String method;

  DebugFerrariBreakpointMethod(DebugFerrari df, String method)
  {
    super(df);
    this.method = method;
  }
}
