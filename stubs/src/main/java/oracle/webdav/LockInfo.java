// Stand-in for the WebDAV client library's lock request: scope, owner, timeout and depth of a LOCK.
package oracle.webdav;

public final class LockInfo
{
  private final boolean exclusive;
  private final String owner;
  private final TimeType timeout;
  private final Depth depth;

  private LockInfo(boolean exclusive, String owner, TimeType timeout, Depth depth)
  {
    this.exclusive = exclusive;
    this.owner = owner;
    this.timeout = timeout;
    this.depth = depth;
  }

  /** An exclusive write lock; its owner is the lock owner the context's environment names. */
  public static LockInfo createExclusive(DAVContext context, TimeType timeout, Depth depth)
  {
    String owner = context instanceof InitialDAVContext ? ((InitialDAVContext) context).getLockOwner() : null;
    return new LockInfo(true, owner, timeout, depth);
  }

  public boolean isExclusive()
  {
    return exclusive;
  }

  public String getOwner()
  {
    return owner;
  }

  public TimeType getTimeout()
  {
    return timeout;
  }

  public Depth getDepth()
  {
    return depth;
  }
}
