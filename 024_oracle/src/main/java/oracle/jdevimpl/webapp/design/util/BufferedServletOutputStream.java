package oracle.jdevimpl.webapp.design.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;

/**
 * A response's output stream that keeps what is written, so the rendered page can be read back
 * as text (toString with the response's character encoding).
 */
public class BufferedServletOutputStream extends ServletOutputStream
{
  private final ByteArrayOutputStream _mBuffer = new ByteArrayOutputStream();

  public void write(int b) throws IOException
  {
    _mBuffer.write(b);
  }

  public void write(byte[] b, int off, int len) throws IOException
  {
    _mBuffer.write(b, off, len);
  }

  /** The bytes written so far as text in encoding (the platform's when null). */
  public String toString(String encoding) throws UnsupportedEncodingException
  {
    return encoding == null ? _mBuffer.toString() : _mBuffer.toString(encoding);
  }
}
