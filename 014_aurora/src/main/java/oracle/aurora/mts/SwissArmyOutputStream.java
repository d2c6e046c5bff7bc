/*
 * Buffers bytes in front of an output stream, enforcing an optional content length and telling an
 * Observer when output is first committed. The write methods check each request against length,
 * add it to countedLength, and copy it into buf, calling flushBuffer when it would overflow.
 * flushBuffer calls commit, which notifies the observer once before data goes out. Buffer size,
 * content length and reset are allowed only before commit or before any content. setHeader and
 * writeRaw go straight to the underlying stream, and close flushes and then signals the
 * ProcessingState handler when one is set and the stream is not a pipe.
 */
package oracle.aurora.mts;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedOutputStream;
import java.util.Observer;

import oracle.aurora.util.TeeOutputStream;

/** 
 * This is a FilterOutputStream that buffers written data and passes it on
 * to the underlying stream whenever the buffer is full or the stream is closed.
 */
public class SwissArmyOutputStream extends FilterOutputStream
{
    protected static boolean DEBUG = false;

    /**
     * 4096 bytes; this is both the initial buffer size and the unit that setBufferSize rounds up
     * to.
     */
    public static final int BUFFER_MODULUS = 1 << 12;

    protected byte[] buf;       
    protected int count = 0;    
    protected int length = -1;
    /**
     * countedLength counts every byte accepted by the write methods and writeRaw, including bytes
     * still in buf; setHeader bytes are not counted. A length of -1 means no content length is
     * set.
     */
    protected int countedLength = 0;
    protected boolean committed = false;
    protected boolean written = false;
    protected Observer obs;
    protected ProcessingState handler;
    protected boolean closed = false;
    protected boolean chunked = false;

    public SwissArmyOutputStream(Observer obs, OutputStream out)
    {
	// With DEBUG on, every byte reaching the stream is also copied to System.out through the tee.
	super(DEBUG ? new TeeOutputStream(out, System.out) : out);
	this.obs = obs;
	buf = new byte[BUFFER_MODULUS];
    }
    
    protected void check(int len) throws IOException
    {
      if (chunked || len == 0)
        return;

	// The total counted so far plus len must stay within the content length. Chunked
	// output and zero-length writes skip the check entirely.
	if (length >= 0 && countedLength + len > length)
	{
	    String msg = "Tried to write more than content length: " +
		"content length = " + length +
		", number of bytes has been written = " + countedLength + 
		", number of bytes to be written = " + len;
	    throw new IOException(msg);
	}
    }

    public void chunked()
    {
      chunked = true;
    }

    public void close() throws IOException
    {
	if (closed)
	    return;
	flushBuffer();
	closed = true;
	if (handler != null)
	    if (!(out instanceof PipedOutputStream))
		handler.signalToClose();
    }

    protected void commit()
    {
	if (committed)
	    return;
	// The flag is set before the observer is called, so a commit triggered from inside update
	// returns at once and the observer runs at most once.
	committed = true;
	if (obs != null)
	    obs.update(null, this);
    }

    protected static final void copy(int count, byte[] src, byte[] dest)
    {
	for (int i = 0; i < count; i++)
	    dest[i] = src[i];
    }

    /**
     * flush does nothing, so data reaches out only when buf fills, on close, on writeRaw or on a
     * write at least as large as buf.
     */
    public void flush() throws IOException
    {
    }

    protected void flushBuffer() throws IOException
    {
	// Every IOException from the write is passed to the caller, except a failed socket write while
	// Service.DEBUG is off, whose buffered bytes are dropped. Otherwise count is reset only after a
	// successful write, so buffered bytes are kept when a write fails.
	try
	{
	    commit();
	    if (count != 0)
	    {
		out.write(buf, 0, count);
		out.flush();
	    }
	    count = 0;
	}
	catch (IOException e)
	{
	    /* write failures are propagated to the caller */
	    String msg = e.getMessage();
	    if (msg != null && msg.indexOf("socket write failed") >= 0)
	    {
		if (!Service.DEBUG)
		{
		    count = 0;
		    return;
		}
	    }
	    throw e;
	}
    }

    public int getBufferSize()
    {
	return buf.length;
    }

    public int getContentLength()
    {
	return length;
    }

    public int getTotal()
    {
	return countedLength;
    }

    public boolean hasBeenWritten()
    {
	return written;
    }

    public boolean isCommitted()
    {
	return committed;
    }

    public synchronized void reset()
    {
	if (closed)
	    throw new IllegalStateException("Already closed");
	if (committed)
	    throw new IllegalStateException("Output already committed");
	
	// Buffered bytes and the content length are dropped, and the buffer goes back to 4096 bytes
	// even if setBufferSize enlarged it.
	buf = new byte[BUFFER_MODULUS];
	count = 0;
	length = -1;
	countedLength = 0;
	written = false;
    }
    
    public synchronized void setBufferSize(int size)
    {
	if (closed)
	    throw new IllegalStateException("Already closed");
	if (countedLength > 0)
	    throw new IllegalStateException("Content has already been written");
	if (size < 0)
	    throw new IllegalArgumentException("Buffer size must be greater than zero");
	// The request is rounded up to the next multiple of 4096 strictly above it: 5000 becomes 8192,
	// 4096 also becomes 8192, and 0 becomes 4096.
	size = (size / BUFFER_MODULUS + 1) * BUFFER_MODULUS;
	if (count > size)
	{
	    int count_size = (count / BUFFER_MODULUS + 1) * BUFFER_MODULUS;
	    size = Math.max(size, count_size);
	}
	byte[] oldBuf = buf;
	buf = new byte[size];
	System.arraycopy(oldBuf, 0, buf, 0, count);
    }
	    
    public void setContentLength(int len)
    {
	if (closed)
	    throw new IllegalStateException("Already closed");
	if (committed)
	    throw new IllegalStateException("Response is already committed!");
	if (len < 0)
	    throw new IllegalArgumentException("invalid content length");
	this.length = len;
    }

    public synchronized void setHeader(byte[] b) throws IOException
    {
	setHeader(b, 0, b.length);
    }
    
    public synchronized void setHeader(byte[] b, int off, int len) throws IOException
    {
	if (closed)
	    throw new IllegalStateException("Already closed");
	// Marking committed here skips commit(), so no later commit call notifies the observer; header
	// bytes bypass buf, check and countedLength.
	committed = true;
	out.write(b, off, len);
    }

    public synchronized void write(int b) throws IOException
    {
	if (closed)
	    throw new IOException("Already closed");
	check(1);
	countedLength++;
	written = true;
	// The buffer is flushed only when full and only before the next byte is stored, so a full
	// buffer can wait until the next write or close.
	if (count >= buf.length)
	    flushBuffer();
	buf[count++] = (byte) b;
    }

    public synchronized void write(byte[] b, int off, int len) throws IOException
    {
	if (closed)
	    throw new IOException("Already closed");
	check(len);
	countedLength += len;
	written = true;
	// A write at least as large as buf empties what is buffered first and then goes straight to
	// out, which keeps bytes in order.
	if (len >= buf.length)
	{
	    /* 
	     * Send partial buffer 
	     */
	    flushBuffer();
	    commit();
	    out.write(b, off, len);
	    return;
	}
	// With a 4096 buffer holding 4000 bytes, a 200-byte write exceeds the 96 free bytes, so buf is
	// flushed and the data is copied in at position 0.
	if (len > buf.length - count)
	{
	    flushBuffer();
	}
	/* buf will be big enough */
	System.arraycopy(b, off, buf, count, len);
	count += len;
    }

    public synchronized void writeRaw(byte[] b, int off, int len) throws IOException
    {
	if (closed)
	    throw new IOException("Already closed");
	  check(len);
	if (len <= 0)
	    return;
	// Buffered bytes are flushed before the raw bytes so output order matches call order;
	// countedLength is updated only after the write succeeds.
	flushBuffer();
	commit();
	out.write(b, off, len);
	countedLength += len;
	written = true;
    }
}
