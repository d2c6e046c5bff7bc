// Stand-in for the IDE's editor text buffer (oracle.javatools.buffer.TextBuffer): the text of a document, read/write locked, each change returned as an undoable edit.
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Writer;

import javax.swing.undo.UndoableEdit;

public interface TextBuffer
{
  /** A number that changes with every change of the text. */
  int getChangeId();

  void readLock();

  void readUnlock();

  void writeLock();

  void writeUnlock();

  int getLength();

  String getString(int offset, int length);

  UndoableEdit insert(int offset, char[] text);

  UndoableEdit remove(int offset, int length);

  /** Writes the whole text and closes the writer. */
  void write(Writer writer) throws IOException;
}
