// Stand-in for the IDE's text buffer: the editable text of a document, with read/write locks and change listeners.
package oracle.javatools.buffer;

public interface TextBuffer extends ReadTextBuffer
{
  int getLength();

  char getChar(int offset);

  char[] getChars(int offset, int length);

  String getString(int offset, int length);

  void insert(int offset, char[] data);

  void remove(int offset, int count);

  void readLock();

  void readUnlock();

  void writeLock();

  void writeUnlock();

  void addTextBufferListener(TextBufferListener listener);

  void removeTextBufferListener(TextBufferListener listener);
}
