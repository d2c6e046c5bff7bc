// Stand-in for the IDE host's callback of a debugging session started for another add-in: told when the session is connected.
package oracle.ide.runner;

public interface DebuggerStartCallback
{
  void debuggerStarted(RunProcess process);
}
