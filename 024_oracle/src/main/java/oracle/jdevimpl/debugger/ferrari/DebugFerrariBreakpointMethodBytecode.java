/*
 * Adds a method name and a bytecode offset within that method to the shared breakpoint state; both
 * are stored as given, and df goes to DebugFerrariBreakpoint.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointMethodBytecode;

/** A breakpoint of the Ferrari VM: see DebugBreakpointMethodBytecode. */
final class DebugFerrariBreakpointMethodBytecode extends DebugFerrariBreakpoint implements DebugBreakpointMethodBytecode
{
  String method;
  int bytecodeOffset;

  DebugFerrariBreakpointMethodBytecode(DebugFerrari df, String method, int bytecodeOffset)
  {
    super(df);
    this.method = method;
    this.bytecodeOffset = bytecodeOffset;
  }
}
