/*
 * Extends the file-line breakpoint with a package name, so a file and line are named together with
 * their package; filename and line go to the superclass constructor.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;

/** A breakpoint of the Ferrari VM: see DebugBreakpointPackageFileLine. */
final class DebugFerrariBreakpointPackageFileLine extends DebugFerrariBreakpointFileLine implements DebugBreakpointPackageFileLine
{
  String pkg;

  DebugFerrariBreakpointPackageFileLine(DebugFerrari df, String pkg, String filename, int line)
  {
    super(df, filename, line);
    this.pkg = pkg;
  }
}
