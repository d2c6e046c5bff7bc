// Stand-in for the WebDAV client library's content writer: collects bytes and stores them on the server when closed.
package oracle.webdav.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ContentOutputStream extends ByteArrayOutputStream
{
  private boolean closed;

  /** Stores the collected bytes; throws SaveFailedException when the server refuses them. */
  protected abstract void save(byte[] content) throws IOException;

  public void close() throws IOException
  {
    if (closed)
      return;
    closed = true;
    save(toByteArray());
  }
}
