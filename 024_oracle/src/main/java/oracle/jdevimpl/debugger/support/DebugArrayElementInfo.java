package oracle.jdevimpl.debugger.support;

/** One element of an array in the VM under debug. */
public interface DebugArrayElementInfo extends DebugHasClassInfo, DebugHasDataInfo
{
}
