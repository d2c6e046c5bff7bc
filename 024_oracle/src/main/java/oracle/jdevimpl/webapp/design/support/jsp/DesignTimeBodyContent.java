package oracle.jdevimpl.webapp.design.support.jsp;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

/*
	 This class is a wrapper around a standard JspWriter 
	 and it handles writes to buffer during the body of a custom
	 tag even in the presence of nested custom tags.


	 Implementation Notes : For now the implementation is similar to the standard Jsp Body Content
	 implementation except that it uses a growable char array internally.

 */
public final class DesignTimeBodyContent extends BodyContent {

	/**
	 * Must run before the buffer is allocated in the constructor. The initial buffer holds 8192
	 * characters, and clear() shrinks back to that size.
	 */
	void initFields() {DEFAULT_BUFFER_SIZE = 8192; _mBufferSize = DEFAULT_BUFFER_SIZE;}

	protected int _mBufferSize;
	private int DEFAULT_BUFFER_SIZE;
	private char[] _mBuffer;
	private int _mNextChar;
	private boolean _mClosed;
	static String _mLineSeparator = System.getProperty("line.separator");

	/**
	 * While set, every write goes straight to this writer and the internal buffer is bypassed. In
	 * that state getString and getReader return null, and getRemaining returns 0.
	 */
	private Writer _mWriter;
	private int _mBufferSizeSave;

	public DesignTimeBodyContent(JspWriter enclosingWriter) {
		super(enclosingWriter);
		initFields();
		_mBuffer = new char[_mBufferSize];
		_mNextChar = 0;
		_mClosed = false;
	}

	/**
	 * Write a single character.
	 * 
	 * @exception IOException 
	 */
	public void write(int c) throws IOException {
		synchronized (this.lock) {
		if(_mWriter!=null) {
			_mWriter.write(c);
		} else {
			ensureOpen();
			// The buffer is grown only when it is completely full, so one character always fits
			// after this check.
			if (_mNextChar >= _mBufferSize)
				reAllocBuff(1); // 1 for the very single character
			_mBuffer[_mNextChar++] = (char)c;
		}
		}
	}
	//When moving beyond the buffer size, Reallocation the buffer so that
	//it is capable of handling the write
	private void reAllocBuff(int len)
	{
		// The current contents are kept through a temporary copy. Writes of up to 8192 characters
		// grow the buffer by 8192, and longer writes grow it by their own length. For example, a
		// 10000-character write into an empty 8192-character buffer grows it to 18192.
		char[] tmpBuff = new char[_mBufferSize];
		System.arraycopy(_mBuffer,0,tmpBuff,0,_mBuffer.length);
		if(len <= DEFAULT_BUFFER_SIZE)
		{
			_mBuffer = new char[_mBufferSize+DEFAULT_BUFFER_SIZE];
			_mBufferSize = _mBufferSize+DEFAULT_BUFFER_SIZE;
		}	
		else 
		{
			_mBuffer = new char[_mBufferSize+len];
			_mBufferSize = _mBufferSize+len;
		}	
		System.arraycopy(tmpBuff,0,_mBuffer,0,tmpBuff.length);
		tmpBuff = null;
		}	


	/**
	 * Write a portion of an array of characters.
	 * 
	 * @param buffer Array of characters
	 * @param offset Offset from which to start writing characters
	 * @param length Number of characters to write
	 * @exception IOException If the stream has been closed.
	 */
	public void write(char[] buffer, int offset, int length) throws IOException {
		synchronized (this.lock) {
		if (_mWriter != null) {
			_mWriter.write(buffer, offset, length);
		} else {
			ensureOpen();
			// The final test catches int overflow of offset + length.
			if ((offset < 0) || (offset > buffer.length) || (length < 0) ||
					((offset + length) > buffer.length) || ((offset + length) < 0)) {
				throw new IndexOutOfBoundsException();
			} else if (length == 0) {
				return;
			}
			// One growth is always enough, because free space increases by at least length. The >=
			// also grows the buffer when the data would exactly fill it.
			if (length >= (_mBufferSize-_mNextChar))
				reAllocBuff(length); // for writing which is long
			System.arraycopy(buffer,offset,_mBuffer,_mNextChar,length);
			_mNextChar +=length;
		}
		}
	}
	/**
	 * Not synchronized itself; the buffered path goes through the synchronized write(char[], int,
	 * int).
	 */
	public void write(char buffer[]) throws IOException {
		if (_mWriter != null) {
			_mWriter.write(buffer);
		} else {
			write(buffer, 0, buffer.length);
		}
	}
	public void write(String s, int off, int len) throws IOException {
		synchronized (this.lock) {
		if(_mWriter!=null) {
			_mWriter.write(s,off, len);
		} else {
			ensureOpen();
			// Bounds are not checked here; String.getChars throws for a bad off or len.
			if (len >= _mBufferSize-_mNextChar)
				reAllocBuff(len); // for writing which is long
			s.getChars(off, off + len, _mBuffer, _mNextChar);
			_mNextChar += len;
		}
		}
	}
	public void write(String s) throws IOException {
		if (_mWriter != null) {
			_mWriter.write(s);
		} else {
			write(s,0,s.length());
		}
	}
	/**
	 * Writes a line separator. The line separator string is defined by the
	 * system property line.separator, and is not necessarily a single newline
	 * ('\n') character.
	 */
	public void newLine() throws IOException {
		synchronized (this.lock) {
		if (_mWriter!=null) {
			_mWriter.write(_mLineSeparator);
		} else {
			write(_mLineSeparator);
		}
		}
	}
	public void print(boolean b) throws IOException {
		if (_mWriter!=null) {
			_mWriter.write(b ? "true" : "false");
		} else {
			write(b ? "true" : "false");
		}
	}
	public void print(char c) throws IOException {
		if (_mWriter!=null) {
			_mWriter.write(String.valueOf(c));
		} else {
			write(String.valueOf(c));
		}
	}
	public void print(int i) throws IOException {
		if (_mWriter!=null) {
			_mWriter.write(String.valueOf(i));
		} else {
			write(String.valueOf(i));
		}
	}
	public void print(long l) throws IOException {
		if (_mWriter!=null) {
			_mWriter.write(String.valueOf(l));
		} else {
			write(String.valueOf(l));
		}
	}
	public void print(float f) throws IOException {
		if (_mWriter!=null) {
			_mWriter.write(String.valueOf(f));
		} else {
			write(String.valueOf(f));
		}
	}
	public void print(double d) throws IOException {
		if (_mWriter != null) {
			_mWriter.write(String.valueOf(d));
		} else {
			write(String.valueOf(d));
		}
	}
	public void print(char s[]) throws IOException {
		if (_mWriter != null) {
			_mWriter.write(s);
		} else {
			write(s);
		}
	}
	public void print(String s) throws IOException {
		// A null string is printed as the text "null".
		if (s == null)	s = "null";
		if (_mWriter!= null) {
			_mWriter.write(s);
		} else {
			write(s);
		}
	}
	public void print(Object obj) throws IOException {
		if(_mWriter!=null) {
			_mWriter.write(String.valueOf(obj));
		} else {
			write(String.valueOf(obj));
		}
	}
	/**
	 * Writes a line separator. The line separator string is defined by the
	 * system property line.separator, and is not necessarily a single newline
	 * ('\n') character.
	 */
	public void println() throws IOException {
		newLine();
	}
	/**
	 * The lock is held across the value and the separator, so another thread's output cannot fall
	 * between them. Java monitors are reentrant, so the nested synchronized calls do not block.
	 */
	public void println(boolean x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(char x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(int x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(long x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(float x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(double x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(char x[]) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(String x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	public void println(Object x) throws IOException {
		synchronized (this.lock) {
		print(x);
		println();
		}
	}
	/**
	 * Discards the contents and shrinks the buffer to its default size. It does not reopen a
	 * closed body, because _mClosed stays set.
	 */
	public void clear() throws IOException {
		synchronized (this.lock) {
		_mBuffer = new char[DEFAULT_BUFFER_SIZE];
		_mBufferSize = DEFAULT_BUFFER_SIZE;
		_mNextChar=0;
		}
	}
	public void clearBuffer() throws IOException {
		clear();
	}
	/**
	 * With a wrapped writer, only that writer is closed and this body stays open. Otherwise the
	 * buffer is dropped and later buffered writes throw IOException.
	 */
	public void close() throws IOException {
		synchronized (this.lock) {
		if (_mWriter!=null) {
			_mWriter.close();
		} else  {
			_mBuffer = null;
			_mClosed = true;
		}
		}
	}
	/**
	 * Returns the number of characters left in the buffer.
	 * @return Number of remaining characters in the buffer,
	 * or 0 when this object wraps another Writer.
	 */

	public int getRemaining() {
		return (_mWriter == null) ? (_mBufferSize - _mNextChar) : 0;
	}

	/**
	 * Provide a character input stream from which the body of this
	 * object may be read.
	 * @returns a Reader object for reading the contents of the body.
	 * @returns null when this object wraps another JspWriter
	 */

	public Reader getReader() {
		return (_mWriter == null) ? (Reader)(new CharArrayReader(_mBuffer, 0, _mNextChar)) : null;
	}

	/**
	 * Return the value of this BodyContent as a String.
	 * @returns the value of this BodyContent as a String
	 * @returns null when this object wraps another JspWriter
	 */

	public String getString() {
		return (_mWriter == null) ? new String(_mBuffer, 0, _mNextChar) : null;
	}

	/**
	 * Write the buffered contents of this BodyContent to the given Writer.
	 * Nothing is written when this object wraps another Writer.
	 * @param out the Writer to which the buffered contents are written.
	 * @throws IOException 
	 */
	public void writeOut(Writer out) throws IOException {
		if (_mWriter == null) {
			out.write(_mBuffer, 0, _mNextChar);
		}
	}

	/**
	 * While redirected, the inherited bufferSize is stored and set to 0. Skipping the store when
	 * bufferSize is already 0 keeps a second redirect from overwriting the saved size. Removing
	 * the writer restores the size and discards anything buffered before the redirect.
	 */
	void setWriter(Writer writer) {
		_mWriter = writer;
		if (_mWriter!=null) {
			if ( bufferSize != 0) { _mBufferSizeSave = bufferSize; }
			bufferSize = 0; 
		} else {
			bufferSize = _mBufferSizeSave;
			this.clearBody();
		}
	}
	/**
	 * Only the buffered path checks this; a wrapped writer enforces its own closed state.
	 */
	private void ensureOpen() throws IOException {
		if (_mClosed) throw new IOException("Stream closed");
	}
}
