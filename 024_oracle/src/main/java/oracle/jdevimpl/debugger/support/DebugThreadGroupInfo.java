package oracle.jdevimpl.debugger.support;

/** A thread group of the VM under debug. */
public interface DebugThreadGroupInfo
{
}
