package oracle.jdevimpl.runner.debug;

/**
 * Work done on a debugging process while its VM is paused (JDebugger.pauseAndInvoke,
 * DebuggingProcess.runWhilePaused): the process pauses its VM if it runs, calls run, then resumes
 * the VM if it paused it. live is false when the process has no VM (not connected, or finished).
 */
abstract class RunWhilePaused
{
  public abstract void run(DebuggingProcess debuggingProcess, boolean live);
}
