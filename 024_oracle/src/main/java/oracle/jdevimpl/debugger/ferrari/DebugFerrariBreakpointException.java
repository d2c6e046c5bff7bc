/*
 * Adds an exception type name and the caught and uncaught flags to the shared breakpoint state;
 * each flag is stored on its own, so both, either or neither may be set.
 */
package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugBreakpointException;

/** A breakpoint of the Ferrari VM: see DebugBreakpointException. */
final class DebugFerrariBreakpointException extends DebugFerrariBreakpoint implements DebugBreakpointException
{
  String exception;
  boolean caught;
  boolean uncaught;

  DebugFerrariBreakpointException(DebugFerrari df, String exception, boolean caught, boolean uncaught)
  {
    super(df);
    this.exception = exception;
    this.caught = caught;
    this.uncaught = uncaught;
  }
}
