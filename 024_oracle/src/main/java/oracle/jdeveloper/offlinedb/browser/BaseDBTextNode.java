package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;

import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.db.SourceObject;

/**
 * A text node whose text is the source of a database object (PL/SQL) rather than the content of
 * its own file: opening it fills the text from the object's source, and updateSource writes the
 * edited text back into the object.
 */
public abstract class BaseDBTextNode extends TextNode
{
  private TextBuffer m_buffer;

  /** The object whose source the node shows; null when there is none. */
  protected abstract SourceObject getSourceObject();

  /** The text the node shows: the object's source. */
  protected String getSource()
  {
    SourceObject obj = getSourceObject();
    return obj == null ? null : obj.getSource();
  }

  /** Writes the node's text into the object's source. */
  public void updateSource(SourceObject source)
  {
    TextBuffer textBuffer = getTextBufferDirectly();
    String text = textBuffer != null ? textBuffer.getString(0, textBuffer.getLength()) : getText();
    source.setSource(text);
  }

  protected void openImpl() throws IOException
  {
    super.openImpl();
    String source = getSource();
    setText(source == null ? "" : source);
    markDirty(false);
  }

  /** The node's text buffer if one is loaded now; null otherwise (none is created). */
  protected TextBuffer getTextBufferDirectly()
  {
    return m_buffer;
  }

  public synchronized TextBuffer acquireTextBuffer()
  {
    m_buffer = super.acquireTextBuffer();
    return m_buffer;
  }

  /** The text lives in the object: the object's file is written by its owner, not here. */
  protected void saveImpl() throws IOException
  {
  }
}
