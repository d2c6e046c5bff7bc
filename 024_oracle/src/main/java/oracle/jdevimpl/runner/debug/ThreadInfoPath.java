package oracle.jdevimpl.runner.debug;

import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/**
 * Which thread row to select again after a threads panel is rebuilt: the thread's id within its
 * debugging process (the thread objects themselves are made anew at each stop).
 */
final class ThreadInfoPath
{
  private final DebuggingProcess debuggingProcess;
  private final long threadId;

  ThreadInfoPath(DebuggingProcess debuggingProcess, DebugThreadInfo thread)
  {
    this.debuggingProcess = debuggingProcess;
    this.threadId = thread.getThreadId();
  }

  DebuggingProcess getDebuggingProcess()
  {
    return debuggingProcess;
  }

  long getThreadId()
  {
    return threadId;
  }

  public boolean equals(Object o)
  {
    return o instanceof ThreadInfoPath && ((ThreadInfoPath) o).debuggingProcess == debuggingProcess &&
      ((ThreadInfoPath) o).threadId == threadId;
  }

  public int hashCode()
  {
    return (int) threadId;
  }
}
