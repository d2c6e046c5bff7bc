package oracle.jdevimpl.debugger.support;

/** One frame of a thread's stack. */
public interface DebugStackFrameInfo
{
  /** Where the frame is in its method, or null if the VM gave no location. */
  DebugLocation getLocation();
}
