// Stand-in for the editor library's text buffer: the characters of a document.
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Writer;

public interface TextBuffer
{
  int getLength();

  /** count characters from offset. */
  String getString(int offset, int count);

  /** Writes the whole text and closes the writer. */
  void write(Writer writer) throws IOException;
}
