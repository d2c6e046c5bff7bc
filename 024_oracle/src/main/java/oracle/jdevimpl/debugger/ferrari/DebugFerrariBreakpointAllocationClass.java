/*
 * Adds only a class name to the state held by DebugFerrariBreakpoint; the constructor passes df up
 * and stores the name as given.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationClass;

/** A breakpoint of the Ferrari VM: see DebugBreakpointAllocationClass. */
final class DebugFerrariBreakpointAllocationClass extends DebugFerrariBreakpoint implements DebugBreakpointAllocationClass
{
  String classname;

  DebugFerrariBreakpointAllocationClass(DebugFerrari df, String classname)
  {
    super(df);
    this.classname = classname;
  }
}
