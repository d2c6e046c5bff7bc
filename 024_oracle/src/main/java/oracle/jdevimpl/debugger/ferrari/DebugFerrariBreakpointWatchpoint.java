/*
 * Adds a class name, a field name, and access and modify flags to the shared breakpoint state; the
 * flags are kept separately, so a watchpoint may name access, modification or both.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;

/** A breakpoint of the Ferrari VM: see DebugBreakpointWatchpoint. */
final class DebugFerrariBreakpointWatchpoint extends DebugFerrariBreakpoint implements DebugBreakpointWatchpoint
{
  String classname;
  String fieldname;
  boolean access;
  boolean modify;

  DebugFerrariBreakpointWatchpoint(DebugFerrari df, String classname, String fieldname, boolean access, boolean modify)
  {
    super(df);
    this.classname = classname;
    this.fieldname = fieldname;
    this.access = access;
    this.modify = modify;
  }
}
