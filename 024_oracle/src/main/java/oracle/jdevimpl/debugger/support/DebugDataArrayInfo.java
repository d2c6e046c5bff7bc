package oracle.jdevimpl.debugger.support;

/** An array in the VM under debug. */
public interface DebugDataArrayInfo extends DebugDataCompositeInfo
{
}
