package oracle.jdevimpl.debugger.support;

/** The objects that refer, directly or not, to one object. */
public interface DebugHeapSubsetAncestors extends DebugHeapSubset
{
  /** The object whose ancestors are wanted. */
  long getAddress();

  /** How many levels of referrers to follow. */
  int getDepth();

  /** The levels nearer than this are not listed. */
  int getIgnoreLevel();
}
