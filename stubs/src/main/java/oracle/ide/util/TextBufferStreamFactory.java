// Stand-in for the IDE host's text buffer streams: a buffer's text as a byte stream (in the platform encoding, which readers of it use).
package oracle.ide.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import oracle.javatools.buffer.TextBuffer;

public final class TextBufferStreamFactory
{
  private TextBufferStreamFactory()
  {
  }

  public static InputStream getInputStream(TextBuffer buffer)
  {
    return new ByteArrayInputStream(buffer.getString(0, buffer.getLength()).getBytes());
  }
}
