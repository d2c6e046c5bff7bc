package oracle.jdevimpl.debugger.support;

/** The roots of the heap. */
public interface DebugHeapSubsetRoots extends DebugHeapSubset
{
}
