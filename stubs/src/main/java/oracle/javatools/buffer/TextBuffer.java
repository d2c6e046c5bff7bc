// Stand-in for the IDE's editor text buffer (oracle.javatools.buffer.TextBuffer): the text of a document, read/write locked, with change listeners, each change returned as an undoable edit.
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Writer;

import javax.swing.undo.UndoableEdit;

public interface TextBuffer extends ReadTextBuffer
{
  /** A number that changes with every change of the text. */
  int getChangeId();

  int getLength();

  char getChar(int offset);

  char[] getChars(int offset, int length);

  String getString(int offset, int length);

  UndoableEdit insert(int offset, char[] text);

  UndoableEdit remove(int offset, int length);

  void readLock();

  void readUnlock();

  void writeLock();

  void writeUnlock();

  /** Writes the whole text and closes the writer. */
  void write(Writer writer) throws IOException;

  void addTextBufferListener(TextBufferListener listener);

  void removeTextBufferListener(TextBufferListener listener);

  /** The line map of the text as it stands. */
  LineMap getLineMap();

  /** Starts an edit: the changes up to endEdit undo and redo as one. */
  void beginEdit();

  /** Ends the edit begun by beginEdit and returns it as one undoable edit. */
  UndoableEdit endEdit();

  UndoableEdit append(char[] text);

  /** Replaces the text with all that reader gives. */
  default void read(java.io.Reader reader) throws IOException
  {
    StringBuilder sb = new StringBuilder();
    char[] chunk = new char[8192];
    int n;
    while ((n = reader.read(chunk)) > 0)
      sb.append(chunk, 0, n);
    remove(0, getLength());
    insert(0, sb.toString().toCharArray());
  }

  /** Removes the text from offset to the end. */
  default UndoableEdit removeToEnd(int offset)
  {
    return remove(offset, getLength() - offset);
  }

  /** A mark at offset, moved by later edits (buffers that keep marks override this). */
  default OffsetMark addOffsetMark(int offset)
  {
    throw new UnsupportedOperationException();
  }

  // a mark whose bias says whether text inserted right at it goes before it (true) or after it
  default OffsetMark addOffsetMark(int offset, boolean biasForward)
  {
    return addOffsetMark(offset);
  }

  default void removeOffsetMark(OffsetMark mark)
  {
  }

  /** The end-of-line characters the buffer's text uses. */
  default String getEOLType()
  {
    return "\n";
  }

  /** True when the text was changed since the buffer was made or last marked clean. */
  default boolean isModified()
  {
    return false;
  }

  default void clearModified()
  {
  }

  /** Marks the buffer read-only for editors showing it (the stand-in's buffers don't keep the flag). */
  default void setReadOnly(boolean readOnly)
  {
  }
}
