package oracle.jdevimpl.debugger.support;

/** A thread of a VM under debug. */
public interface DebugThreadInfo
{
  long getThreadId();

  String getName();

  String getGroupName();

  /** The java.lang.Thread object of the thread. */
  DebugDataObjectInfo getThreadObject();

  /** The monitor the thread waits to enter, or null. */
  DebugMonitorInfo getMonitorThreadBlockedFor();

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** The status: 0 ended, 1 running, 2 sleeping, 3 waiting for a monitor, 4 waiting, 5 not started; other numbers: unknown. */
  default int getStatus()
  {
    return -1;
  }

  default DebugStackFrameInfo[] listStack()
  {
    return new DebugStackFrameInfo[0];
  }

  /** The frame of that number (0: the top), or null. */
  default DebugStackFrameInfo getStackFrame(int frame)
  {
    DebugStackFrameInfo[] frames = listStack();
    return frame >= 0 && frame < frames.length ? frames[frame] : null;
  }

  default DebugVariableInfo getReturnValue()
  {
    return null;
  }

  default DebugVariableInfo getReturnedValue()
  {
    return null;
  }

  default void stepOver()
  {
  }

  default void stepOverBC()
  {
    stepOver();
  }

  default void stepInto()
  {
  }

  default void stepIntoBC()
  {
    stepInto();
  }

  default void stepOut()
  {
  }

  default void stepToEndOfMethod()
  {
  }

  /** Moves the thread's execution point; false when it can't. */
  default boolean setLocation(DebugLocation location)
  {
    return false;
  }

  default boolean isThreadSuspended()
  {
    return false;
  }

  default void suspendThread()
  {
  }

  default void resumeThread()
  {
  }
}
