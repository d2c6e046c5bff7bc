package oracle.jdevimpl.debugger.support;

/** Which part of the heap a heap query covers. */
public interface DebugHeapSubset
{
}
