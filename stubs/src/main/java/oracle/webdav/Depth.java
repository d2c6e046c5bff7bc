// Stand-in for the WebDAV client library's depth: how far below a resource a request reaches.
package oracle.webdav;

public final class Depth
{
  public static final Depth ZERO = new Depth("0");
  public static final Depth ONE = new Depth("1");
  public static final Depth INFINITY = new Depth("infinity");

  private final String header;

  private Depth(String header)
  {
    this.header = header;
  }

  /** The value of the Depth header. */
  public String toString()
  {
    return header;
  }
}
