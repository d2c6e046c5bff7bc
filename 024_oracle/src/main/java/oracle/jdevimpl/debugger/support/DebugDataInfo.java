package oracle.jdevimpl.debugger.support;

/** A value in the VM under debug. */
public interface DebugDataInfo
{
}
