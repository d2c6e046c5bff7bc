// Stand-in for the IDE's text buffer factory (oracle.javatools.buffer.TextBufferFactory): a buffer over a StringBuilder with a read/write lock.
package oracle.javatools.buffer;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

public class TextBufferFactory
{
  public static TextBuffer createTextBuffer()
  {
    return new StringTextBuffer();
  }

  private static class StringTextBuffer implements TextBuffer
  {
    private final StringBuilder text = new StringBuilder();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private int changeId;

    public int getChangeId()
    {
      return changeId;
    }

    public void readLock()
    {
      lock.readLock().lock();
    }

    public void readUnlock()
    {
      lock.readLock().unlock();
    }

    public void writeLock()
    {
      lock.writeLock().lock();
    }

    public void writeUnlock()
    {
      lock.writeLock().unlock();
    }

    public int getLength()
    {
      return text.length();
    }

    public String getString(int offset, int length)
    {
      return text.substring(offset, offset + length);
    }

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
  }
}
