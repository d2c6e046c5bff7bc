package oracle.jdevimpl.debugger.support;

/** A thread of a VM under debug. */
public interface DebugThreadInfo
{
  long getThreadId();

  String getName();

  String getGroupName();
}
