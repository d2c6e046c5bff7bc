// Stand-in for the WebDAV client library's status codes: the HTTP/WebDAV status of a reply.
package oracle.webdav;

public final class ProtocolStatusCode
{
  public static final int _401_UNAUTHORIZED = 401;
  public static final int _404_NOT_FOUND = 404;
  public static final int _423_LOCKED = 423;

  private final int code;
  private final String text;

  public ProtocolStatusCode(int code, String text)
  {
    this.code = code;
    this.text = text;
  }

  public int getStatusCode()
  {
    return code;
  }

  public String toString()
  {
    return code + " " + (text == null ? "" : text);
  }
}
