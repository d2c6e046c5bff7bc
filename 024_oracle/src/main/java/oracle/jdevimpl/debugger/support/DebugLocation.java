package oracle.jdevimpl.debugger.support;

/** A code location in the VM under debug. */
public interface DebugLocation
{
}
