// Stands in for the embedded server's tee stream: every byte goes to both streams.
package oracle.aurora.util;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream
{
  private final OutputStream first;
  private final OutputStream second;

  public TeeOutputStream(OutputStream first, OutputStream second)
  {
    this.first = first;
    this.second = second;
  }

  public void write(int b) throws IOException
  {
    first.write(b);
    second.write(b);
  }

  public void write(byte[] b, int off, int len) throws IOException
  {
    first.write(b, off, len);
    second.write(b, off, len);
  }

  public void flush() throws IOException
  {
    first.flush();
    second.flush();
  }
}
