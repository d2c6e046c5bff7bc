// Stand-in for the IDE's text buffer factory: a text buffer over a char array, locked by a read/write lock.
package oracle.javatools.buffer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TextBufferFactory
{
  private TextBufferFactory()
  {
  }

  public static TextBuffer createArrayTextBuffer()
  {
    return new ArrayTextBuffer();
  }

  private static final class ArrayTextBuffer implements TextBuffer
  {
    private final StringBuilder text = new StringBuilder();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<TextBufferListener> listeners = new CopyOnWriteArrayList<TextBufferListener>();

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

    public void insert(int offset, char[] data)
    {
      text.insert(offset, data);
      for (TextBufferListener l : listeners)
        l.insertUpdate(this, offset, data.length, data);
    }

    public void remove(int offset, int count)
    {
      char[] removed = getChars(offset, count);
      text.delete(offset, offset + count);
      for (TextBufferListener l : listeners)
        l.removeUpdate(this, offset, count, removed);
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
  }
}
