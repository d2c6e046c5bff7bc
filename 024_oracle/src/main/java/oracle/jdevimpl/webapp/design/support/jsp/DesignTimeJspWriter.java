/*
 * Holds page output in a char array and passes it to the response's writer when it is flushed.
 * init sets the buffer size, auto flush and response, and recycle drops the response, so one
 * writer can serve request after request. Every print and println turns its value into text and
 * ends in write(char[], int, int), the only place the buffer fills. _mFlushed records that text
 * has reached the response. After that clear fails, while clearBuffer still empties the buffer.
 */
package oracle.jdevimpl.webapp.design.support.jsp;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * The page writer of the design-time page context: buffers what the page writes and hands it to
 * the response's writer when the buffer is flushed (or, with auto flush, when it fills up). A
 * buffer size of 0 writes straight through. The writer is kept and re-initialized between
 * requests.
 */
public class DesignTimeJspWriter
  extends JspWriter
{
  public DesignTimeJspWriter(int bufferSize, boolean autoFlush, ServletResponse response)
  {
    super(bufferSize, autoFlush);
    init(bufferSize, autoFlush, response);
  }

  void init(int bufferSize, boolean autoFlush, ServletResponse response)
  {
    // DEFAULT_BUFFER becomes 8192 chars. Any other value, including 0 for writing straight
    // through, is kept as given.
    this.bufferSize = bufferSize == DEFAULT_BUFFER ? 8192 : bufferSize;
    this.autoFlush = autoFlush;
    _mResponse = response;
    // The array is made anew only when the size changes, so re-initializing with the same size
    // reuses it. A size of 0 needs no array.
    if (this.bufferSize > 0 && (_mBuffer == null || _mBuffer.length != this.bufferSize))
      _mBuffer = new char[this.bufferSize];
    // Each request starts with an empty buffer that may still be cleared.
    _mNextChar = 0;
    _mFlushed = false;
  }

  /**
   * Drops the buffered text and the response, ready for the next request.
   */
  void recycle()
  {
    _mNextChar = 0;
    _mFlushed = false;
    _mResponse = null;
  }

  /**
   * Writes the buffered text to the response without flushing the response's writer.
   */
  protected void flushBuffer()
    throws IOException
  {
    // An empty buffer writes nothing and leaves _mFlushed as it was, so an empty flush does not
    // stop a later clear.
    if (_mNextChar == 0)
      return;
    getResponseWriter().write(_mBuffer, 0, _mNextChar);
    _mNextChar = 0;
    _mFlushed = true;
  }

  private PrintWriter getResponseWriter()
    throws IOException
  {
    // Once recycle has dropped the response, writing out buffered text fails with this
    // IOException.
    if (_mResponse == null)
      throw new IOException("No response to write to");
    return _mResponse.getWriter();
  }

  public void write(char[] cbuf, int off, int len)
    throws IOException
  {
    if (bufferSize == 0)
    {
      getResponseWriter().write(cbuf, off, len);
      _mFlushed = true;
      return;
    }
    // Copies as much as fits, then flushes when the buffer is full, or fails when auto flush is
    // off. Example: an 8192-char buffer holding 8000 chars and given 500 copies 192, flushes 8192,
    // then copies the other 308.
    while (len > 0)
    {
      if (_mNextChar == bufferSize)
      {
        if (!autoFlush)
          throw new IOException("JSP Buffer overflow");
        flushBuffer();
      }
      int n = Math.min(len, bufferSize - _mNextChar);
      System.arraycopy(cbuf, off, _mBuffer, _mNextChar, n);
      _mNextChar += n;
      off += n;
      len -= n;
    }
  }

  public void write(int c)
    throws IOException
  {
    // The int is narrowed to a char, keeping only its low 16 bits.
    write(new char[] { (char)c }, 0, 1);
  }

  public void write(String s, int off, int len)
    throws IOException
  {
    write(s.toCharArray(), off, len);
  }

  public void newLine() throws IOException { write(LINE_SEPARATOR); }

  public void print(boolean b) throws IOException { write(String.valueOf(b)); }

  public void print(char c) throws IOException { write(String.valueOf(c)); }

  public void print(int i) throws IOException { write(String.valueOf(i)); }

  public void print(long l) throws IOException { write(String.valueOf(l)); }

  public void print(float f) throws IOException { write(String.valueOf(f)); }

  public void print(double d) throws IOException { write(String.valueOf(d)); }

  public void print(char[] s) throws IOException { write(s); }

  /**
   * A null string is written as the text "null".
   */
  public void print(String s) throws IOException { write(String.valueOf(s)); }

  public void print(Object o) throws IOException { write(String.valueOf(o)); }

  public void println() throws IOException { newLine(); }

  public void println(boolean b) throws IOException { print(b); newLine(); }

  public void println(char c) throws IOException { print(c); newLine(); }

  public void println(int i) throws IOException { print(i); newLine(); }

  public void println(long l) throws IOException { print(l); newLine(); }

  public void println(float f) throws IOException { print(f); newLine(); }

  public void println(double d) throws IOException { print(d); newLine(); }

  public void println(char[] s) throws IOException { print(s); newLine(); }

  public void println(String s) throws IOException { print(s); newLine(); }

  public void println(Object o) throws IOException { print(o); newLine(); }

  /**
   * Drops the buffered text; once text has gone to the response it can no longer be taken back.
   */
  public void clear()
    throws IOException
  {
    if (_mFlushed)
      throw new IOException("Attempt to clear a buffer that has already been flushed");
    _mNextChar = 0;
  }

  public void clearBuffer()
    throws IOException
  {
    _mNextChar = 0;
  }

  public void flush()
    throws IOException
  {
    flushBuffer();
    // Unlike flushBuffer, this also flushes the response's own writer, when there is a response.
    if (_mResponse != null)
      _mResponse.getWriter().flush();
  }

  public void close()
    throws IOException
  {
    // A recycled writer has no response, so closing it does nothing.
    if (_mResponse == null)
      return;
    flush();
    _mResponse.getWriter().close();
  }

  public int getRemaining()
  {
    // Example: an 8192-char buffer holding 100 chars leaves 8092. An unbuffered writer reports 0.
    return bufferSize - _mNextChar;
  }

  private static final String LINE_SEPARATOR = System.getProperty("line.separator");

  private ServletResponse _mResponse;
  private char[] _mBuffer;
  private int _mNextChar;
  private boolean _mFlushed;
}
