package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;

/**
 * Frame number frame of a thread (0 is the top) as the VM reported it at one stop; a frame the VM
 * gave no location for (e.g. a native frame) has none.
 */
final class DebugFerrariStackFrameInfo implements DebugStackFrameInfo
{
  DebugFerrari df;
  int stoppedCount;
  DebugFerrariThreadInfo thread;
  int frame;
  DebugLocation location;

  DebugFerrariStackFrameInfo(DebugFerrari df, DebugFerrariThreadInfo thread, int frame)
  {
    this(df, thread, frame, null);
  }

  DebugFerrariStackFrameInfo(DebugFerrari df, DebugFerrariThreadInfo thread, int frame,
                             DebugLocation location)
  {
    this.df = df;
    this.stoppedCount = df.stoppedCount;
    this.thread = thread;
    this.frame = frame;
    this.location = location;
  }

  public boolean hasExpired()
  {
    return df.stoppedCount != stoppedCount;
  }

  public DebugLocation getLocation()
  {
    return location;
  }
}
