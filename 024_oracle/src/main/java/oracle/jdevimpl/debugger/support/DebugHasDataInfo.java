package oracle.jdevimpl.debugger.support;

/** A debugger object that holds a value of the VM under debug. */
public interface DebugHasDataInfo
{
  DebugDataInfo getDataInfo();
}
