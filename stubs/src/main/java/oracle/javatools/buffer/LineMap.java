// Stand-in for the IDE's line map of a text buffer (oracle.javatools.buffer.LineMap): line numbers (from 0) and their start and end offsets.
package oracle.javatools.buffer;

public interface LineMap
{
  TextBuffer getTextBuffer();

  int getLineCount();

  int getLineFromOffset(int offset);

  int getLineStartOffset(int line);

  /** The next line's start (the newline is part of its line); the text's length for the last line. */
  int getLineEndOffset(int line);
}
