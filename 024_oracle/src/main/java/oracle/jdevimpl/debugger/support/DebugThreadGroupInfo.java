package oracle.jdevimpl.debugger.support;

/** A thread group of the VM under debug. */
public interface DebugThreadGroupInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default String getName()
  {
    return null;
  }

  default DebugThreadGroupInfo[] listThreadGroups()
  {
    return new DebugThreadGroupInfo[0];
  }

  default DebugThreadInfo[] listThreads()
  {
    return new DebugThreadInfo[0];
  }
}
