package oracle.jdevimpl.debugger.support;

/** One object of a heap snapshot. */
public interface DebugHeapObjectInfo
{
}
