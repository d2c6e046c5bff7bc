// Stand-in for the WebDAV client library's failed save: content could not be stored (1 refused, 2 locked, 3 timed out).
package oracle.webdav.io;

import java.io.IOException;

public class SaveFailedException extends IOException
{
  private final int code;

  public SaveFailedException(int code, String message)
  {
    super(message);
    this.code = code;
  }

  public int getCode()
  {
    return code;
  }
}
