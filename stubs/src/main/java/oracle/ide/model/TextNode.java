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

  /** Returns the node's text buffer (made anew from its text when that was set since), read locked until releaseTextBuffer. */
  public oracle.javatools.buffer.TextBuffer acquireTextBuffer()
  {
    if (textBuffer == null || !textBuffer.getString(0, textBuffer.getLength()).equals(text))
    {
      textBuffer = oracle.javatools.buffer.TextBufferFactory.createTextBuffer();
      textBuffer.insert(0, text.toCharArray());
    }
    textBuffer.readLock();
    return textBuffer;
  }

  /** Drops the read lock of acquireTextBuffer; the node's text becomes the buffer's. */
  public void releaseTextBuffer()
  {
    String now = textBuffer.getString(0, textBuffer.getLength());
    if (!now.equals(text))
      setText(now);
    textBuffer.readUnlock();
  }
}
