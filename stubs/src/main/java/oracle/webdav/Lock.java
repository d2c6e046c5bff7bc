// Stand-in for the WebDAV client library's lock: an active lock of a resource as the server reports it.
package oracle.webdav;

import org.w3c.dom.Element;

public final class Lock
{
  private final String token;
  private final Element owner;
  private final boolean exclusive;
  private final String depth;
  private final String timeout;

  public Lock(String token, Element owner, boolean exclusive, String depth, String timeout)
  {
    this.token = token;
    this.owner = owner;
    this.exclusive = exclusive;
    this.depth = depth;
    this.timeout = timeout;
  }

  public String getLockToken()
  {
    return token;
  }

  /** The DAV:owner element of the lock, or null. */
  public Element getOwner()
  {
    return owner;
  }

  public boolean isExclusive()
  {
    return exclusive;
  }

  public String getDepth()
  {
    return depth;
  }

  public String getTimeout()
  {
    return timeout;
  }
}
