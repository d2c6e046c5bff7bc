/*
 * Adds a file name and line number to the shared breakpoint state; the class is not final because
 * the package file-line breakpoint extends it.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;

/** A breakpoint of the Ferrari VM: see DebugBreakpointFileLine. */
class DebugFerrariBreakpointFileLine extends DebugFerrariBreakpoint implements DebugBreakpointFileLine
{
  String filename;
  int line;

  DebugFerrariBreakpointFileLine(DebugFerrari df, String filename, int line)
  {
    super(df);
    this.filename = filename;
    this.line = line;
  }
}
