package oracle.jdevimpl.debugger.support;

/** The objects that refer, directly or not, to one object, under a title. */
public final class DebugHeapSubsetAncestors implements DebugHeapSubset
{
  private final String title;
  private final long address;
  private final int depth;
  private final int ignoreLevel;

  public DebugHeapSubsetAncestors(String title, long address, int depth, int ignoreLevel)
  {
    this.title = title;
    this.address = address;
    this.depth = depth;
    this.ignoreLevel = ignoreLevel;
  }

  /** The object whose ancestors are wanted. */
  public long getAddress()
  {
    return address;
  }

  /** How many levels of referrers to follow. */
  public int getDepth()
  {
    return depth;
  }

  /** The kinds of reference not followed (2: none; 4: soft and weak ones too). */
  public int getIgnoreLevel()
  {
    return ignoreLevel;
  }

  public String toString()
  {
    return title;
  }
}
