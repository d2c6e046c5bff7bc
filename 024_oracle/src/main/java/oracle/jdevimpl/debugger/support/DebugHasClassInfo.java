package oracle.jdevimpl.debugger.support;

/** A debugger object that belongs to a class of the VM under debug. */
public interface DebugHasClassInfo
{
  DebugClassInfo getClassInfo();
}
