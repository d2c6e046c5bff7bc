// Stand-in for the IDE host's listener of debugging sessions (an add-in overrides what it wants to hear).
package oracle.ide.runner;

public class DebuggerAdapter
{
  /** A debugging session of process has started (it is connected to its VM). */
  public void debuggingStarted(RunProcess process)
  {
  }

  /** The debugging session of process has ended. */
  public void debuggingFinished(RunProcess process)
  {
  }
}
