// Stand-in for the IDE host's text node: a node whose content is the text of its file (UTF-8).
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class TextNode extends Node
{
  private String text = "";

  public TextNode()
  {
  }

  public TextNode(URL url)
  {
    super(url);
  }

  public String getText()
  {
    return text;
  }

  /** Reads the time of the node's content again and returns it. */
  protected long refreshTimestamp()
  {
    return getTimestamp();
  }

  /** Replaces the text and marks the node dirty. */
  public void setText(String text)
  {
    this.text = text == null ? "" : text;
    markDirty(true);
  }

  protected void openImpl(InputStream in) throws IOException
  {
    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }

  protected void saveImpl(OutputStream out) throws IOException
  {
    out.write(text.getBytes(StandardCharsets.UTF_8));
  }

  private oracle.javatools.buffer.TextBuffer textBuffer;

  private int textBufferUsers;

  /** The node's text as a buffer (opening the node first), read locked until releaseTextBuffer; edits to the buffer become the node's text. */
  public synchronized oracle.javatools.buffer.TextBuffer acquireTextBuffer()
  {
    if (textBuffer == null)
    {
      try
      {
        open();
      }
      catch (IOException e)
      {
        return null;
      }
      oracle.javatools.buffer.TextBuffer b = oracle.javatools.buffer.TextBufferFactory.createArrayTextBuffer();
      b.insert(0, text.toCharArray());
      b.addTextBufferListener(new oracle.javatools.buffer.TextBufferListener()
      {
        public void insertUpdate(oracle.javatools.buffer.TextBuffer buffer, int offset, int count, char[] data)
        {
          setText(buffer.getString(0, buffer.getLength()));
        }

        public void removeUpdate(oracle.javatools.buffer.TextBuffer buffer, int offset, int count, char[] data)
        {
          setText(buffer.getString(0, buffer.getLength()));
        }

        public void attributeUpdate(oracle.javatools.buffer.TextBuffer buffer, int attribute)
        {
        }
      });
      textBuffer = b;
    }
    textBufferUsers++;
    textBuffer.readLock();
    return textBuffer;
  }

  /** Drops the read lock of acquireTextBuffer; the node's text becomes the buffer's. */
  public synchronized void releaseTextBuffer()
  {
    if (textBufferUsers > 0)
    {
      textBufferUsers--;
      String now = textBuffer.getString(0, textBuffer.getLength());
      if (!now.equals(text))
        setText(now);
      textBuffer.readUnlock();
    }
  }

  public synchronized void removeTextBufferListener(oracle.javatools.buffer.TextBufferListener listener)
  {
    if (textBuffer != null)
      textBuffer.removeTextBufferListener(listener);
  }

  /** Reads the file again (close and open); a buffer made already takes the file's text, so the editors showing it show that text and edit the node. */
  protected synchronized void revertImpl() throws IOException
  {
    oracle.javatools.buffer.TextBuffer kept = textBuffer;
    super.revertImpl();
    if (kept == null || !isOpen())
      return;
    textBuffer = kept;
    kept.writeLock();
    try
    {
      kept.read(new java.io.StringReader(text));
    }
    finally
    {
      kept.writeUnlock();
    }
  }

  /** Called when the node's data is dropped (closed or reloaded): the buffer goes with it. */
  protected synchronized void dataExpired()
  {
    textBuffer = null;
    textBufferUsers = 0;
  }

  /** A reader of the node's text (opening the node first). */
  public java.io.Reader getReader() throws IOException
  {
    open();
    return new java.io.StringReader(getText());
  }

  /** The encoding the node's file is read in: the IDE's file encoding. */
  public String getLoadEncoding()
  {
    return oracle.ide.util.IdeUtil.getIdeIanaEncoding();
  }

  /** The encoding of the node's file, as found in its content. */
  public String getEncoding()
  {
    return getEncoding(getText().toCharArray());
  }

  /** The encoding the content names; the host's: the IDE encoding. */
  protected String getEncoding(char[] data)
  {
    return oracle.ide.util.IdeUtil.getIdeIanaEncoding();
  }

  /** Makes the node's file read-only or writable; true when done. */
  public boolean setReadOnly(boolean readOnly)
  {
    java.io.File f = getURL() != null && "file".equals(getURL().getProtocol())
      ? new java.io.File(oracle.ide.net.URLFileSystem.getPlatformPathName(getURL())) : null;
    return f != null && f.setWritable(!readOnly);
  }

  /** Whether the node is kept in the node cache while open. */
  protected boolean isTrackedInNodeCache()
  {
    return true;
  }

  /** Writes the node's text to its file. */
  protected void saveImpl() throws IOException
  {
    try (OutputStream out = oracle.ide.net.URLFileSystem.openOutputStream(getURL()))
    {
      saveImpl(out);
    }
  }

  /** A reader of the content at url: the node's text. */
  protected java.io.Reader createReader(URL url) throws IOException
  {
    return new java.io.StringReader(getText());
  }

  /**
   * The node's content as bytes (opening the node first): the text it holds now, in its load
   * encoding, or the file's bytes as they stand when fromFile is true.
   */
  public InputStream getInputStream(boolean fromFile) throws IOException
  {
    if (fromFile)
      return getInputStream();
    open();
    return new java.io.ByteArrayInputStream(getText().getBytes(java.nio.charset.Charset.forName(getLoadEncoding())));
  }

  // a closed node forgets its content when no one holds its buffer (it is read again when next opened)
  protected void closeImpl() throws IOException
  {
    if (textBufferUsers == 0)
      textBuffer = null;
  }

  /** The node's text buffer if one was made, without making one. */
  protected oracle.javatools.buffer.TextBuffer getTextBufferDirectly()
  {
    return textBuffer;
  }

  // whether the node holds no text
  public boolean hasEmptyTextBuffer()
  {
    return text == null || text.length() == 0;
  }
}
