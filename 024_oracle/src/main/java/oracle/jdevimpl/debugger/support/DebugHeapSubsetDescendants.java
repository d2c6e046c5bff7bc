package oracle.jdevimpl.debugger.support;

/** The objects one object refers to, directly or not. */
public interface DebugHeapSubsetDescendants extends DebugHeapSubset
{
  /** The object whose descendants are wanted. */
  long getAddress();
}
