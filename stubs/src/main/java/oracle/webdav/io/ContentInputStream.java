// Stand-in for the WebDAV client library's content stream: the bytes of a resource as the server sent them.
package oracle.webdav.io;

import java.io.FilterInputStream;
import java.io.InputStream;

public class ContentInputStream extends FilterInputStream
{
  public ContentInputStream(InputStream in)
  {
    super(in);
  }
}
