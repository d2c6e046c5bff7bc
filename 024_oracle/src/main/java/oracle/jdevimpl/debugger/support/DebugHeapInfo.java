package oracle.jdevimpl.debugger.support;

/** A snapshot of (part of) the heap of the VM under debug. */
public interface DebugHeapInfo
{
}
