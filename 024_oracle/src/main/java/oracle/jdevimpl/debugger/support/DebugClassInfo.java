package oracle.jdevimpl.debugger.support;

/** A class loaded in the VM under debug. */
public interface DebugClassInfo
{
}
