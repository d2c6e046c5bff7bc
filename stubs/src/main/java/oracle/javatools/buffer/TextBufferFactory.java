// Stand-in for the IDE's text buffer factory (oracle.javatools.buffer.TextBufferFactory): a buffer over a StringBuilder with a read/write lock and change listeners.
package oracle.javatools.buffer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

/**
 * Every factory method builds the same StringBuilder buffer. Each insert or remove bumps the
 * change id, sets the modified flag, shifts the marks and then tells the listeners. Undo and redo
 * of those single edits change only the text and the change id: they tell no listener, move no
 * mark and leave the modified flag as it is. The whole-text edits from beginEdit and endEdit do
 * tell listeners, through replaceAll. A line map is a snapshot of the text taken when getLineMap
 * is called.
 */
public final class TextBufferFactory
{
  private TextBufferFactory()
  {
  }

  public static TextBuffer createTextBuffer()
  {
    return new StringTextBuffer();
  }

  public static TextBuffer createArrayTextBuffer()
  {
    return new StringTextBuffer();
  }

  private static final class StringTextBuffer implements TextBuffer
  {
    private final StringBuilder text = new StringBuilder();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<TextBufferListener> listeners = new CopyOnWriteArrayList<TextBufferListener>();
    private int changeId;

    public int getChangeId()
    {
      return changeId;
    }

    public int getLength()
    {
      return text.length();
    }

    public char getChar(int offset)
    {
      return text.charAt(offset);
    }

    public char[] getChars(int offset, int length)
    {
      char[] c = new char[length];
      text.getChars(offset, offset + length, c, 0);
      return c;
    }

    public String getString(int offset, int length)
    {
      return text.substring(offset, offset + length);
    }

    public void readLock()
    {
      lock.readLock().lock();
    }

    public void readUnlock()
    {
      lock.readLock().unlock();
    }

    /** A thread holding read locks may take the write lock: its read locks wait until it is let go. */
    public void writeLock()
    {
      int held = lock.getReadHoldCount();
      for (int i = 0; i < held; i++)
        lock.readLock().unlock();
      lock.writeLock().lock();
      suspendedReads.get().push(held);
    }

    public void writeUnlock()
    {
      int held = suspendedReads.get().pop();
      for (int i = 0; i < held; i++)
        lock.readLock().lock();
      lock.writeLock().unlock();
    }

    private final ThreadLocal<java.util.ArrayDeque<Integer>> suspendedReads =
      ThreadLocal.withInitial(java.util.ArrayDeque::new);

    public void write(java.io.Writer writer) throws java.io.IOException
    {
      try
      {
        writer.write(text.toString());
      }
      finally
      {
        writer.close();
      }
    }

    public UndoableEdit insert(final int offset, final char[] chars)
    {
      text.insert(offset, chars);
      changeId++;
      modified = true;
      for (Mark m : marks)
        if (m.offset >= offset)
          m.offset += chars.length;
      for (TextBufferListener l : listeners)
        l.insertUpdate(this, offset, chars.length, chars);
      return new AbstractUndoableEdit()
      {
        public void undo()
        {
          super.undo();
          text.delete(offset, offset + chars.length);
          changeId++;
        }

        public void redo()
        {
          super.redo();
          text.insert(offset, chars);
          changeId++;
        }
      };
    }

    public UndoableEdit remove(final int offset, int length)
    {
      final String removed = text.substring(offset, offset + length);
      text.delete(offset, offset + length);
      changeId++;
      modified = true;
      for (Mark m : marks)
        if (m.offset > offset)
          m.offset = Math.max(offset, m.offset - length);
      for (TextBufferListener l : listeners)
        l.removeUpdate(this, offset, length, removed.toCharArray());
      return new AbstractUndoableEdit()
      {
        public void undo()
        {
          super.undo();
          text.insert(offset, removed);
          changeId++;
        }

        public void redo()
        {
          super.redo();
          text.delete(offset, offset + removed.length());
          changeId++;
        }
      };
    }

    public void addTextBufferListener(TextBufferListener listener)
    {
      listeners.add(listener);
    }

    public void removeTextBufferListener(TextBufferListener listener)
    {
      listeners.remove(listener);
    }

    public String toString()
    {
      return text.toString();
    }
  
    private String editBefore;

    public void beginEdit()
    {
      editBefore = text.toString();
    }

    /** The edit swaps the whole text between before and after, telling the listeners. */
    public UndoableEdit endEdit()
    {
      final String before = editBefore;
      final String after = text.toString();
      editBefore = null;
      return new AbstractUndoableEdit()
      {
        public void undo()
        {
          super.undo();
          replaceAll(after, before);
        }

        public void redo()
        {
          super.redo();
          replaceAll(before, after);
        }
      };
    }

    private void replaceAll(String from, String to)
    {
      text.setLength(0);
      text.append(to);
      changeId++;
      for (TextBufferListener l : listeners)
        l.removeUpdate(this, 0, from.length(), from.toCharArray());
      for (TextBufferListener l : listeners)
        l.insertUpdate(this, 0, to.length(), to.toCharArray());
    }

    public UndoableEdit append(char[] chars)
    {
      return insert(text.length(), chars);
    }

    public LineMap getLineMap()
    {
      final java.util.List<Integer> starts = new java.util.ArrayList<Integer>();
      starts.add(0);
      for (int i = 0; i < text.length(); i++)
        if (text.charAt(i) == '\n')
          starts.add(i + 1);
      final int length = text.length();
      return new LineMap()
      {
        public TextBuffer getTextBuffer()
        {
          return StringTextBuffer.this;
        }

        public int getLineCount()
        {
          return starts.size();
        }

        public int getLineFromOffset(int offset)
        {
          int pos = java.util.Collections.binarySearch(starts, offset);
          return pos >= 0 ? pos : -pos - 2;
        }

        public int getLineStartOffset(int line)
        {
          return starts.get(line);
        }

        public int getLineEndOffset(int line)
        {
          return line + 1 < starts.size() ? starts.get(line + 1) : length;
        }
      };
    }

    private boolean modified;

    public boolean isModified()
    {
      return modified;
    }

    public void clearModified()
    {
      modified = false;
    }

    private final List<Mark> marks = new CopyOnWriteArrayList<Mark>();

    /** A mark keeps its place in the text: text inserted at or before it, or removed before it, moves it. */
    private static final class Mark implements OffsetMark
    {
      int offset;

      public int getOffset()
      {
        return offset;
      }

      public void setOffset(int offset)
      {
        this.offset = offset;
      }
    }

    /**
     * Marks made here have no bias, so a bias passed to addOffsetMark(int, boolean) is ignored.
     * Insert moves a mark whenever text goes in at or before it, so text inserted right at a mark
     * always lands before the mark.
     */
    public OffsetMark addOffsetMark(int offset)
    {
      Mark m = new Mark();
      m.offset = offset;
      marks.add(m);
      return m;
    }

    public void removeOffsetMark(OffsetMark mark)
    {
      marks.remove(mark);
    }
  }

  /** A new empty text buffer (this stand-in's buffers are all alike). */
  public static TextBuffer createGapTextBuffer()
  {
    return createTextBuffer();
  }

  /** A read-only buffer over text. */
  public static ReadTextBuffer createReadTextBuffer(String text)
  {
    TextBuffer buffer = new StringTextBuffer();
    buffer.insert(0, text.toCharArray());
    return buffer;
  }

  /** A reader of the buffer's text as it is now. */
  public static java.io.Reader createReader(TextBuffer buffer)
  {
    buffer.readLock();
    try
    {
      return new java.io.StringReader(buffer.getString(0, buffer.getLength()));
    }
    finally
    {
      buffer.readUnlock();
    }
  }
}
