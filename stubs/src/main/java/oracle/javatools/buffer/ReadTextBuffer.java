// Stand-in for the IDE's read-only text buffer: text that can be read by offset.
package oracle.javatools.buffer;

public interface ReadTextBuffer
{
  int getLength();

  char getChar(int offset);

  char[] getChars(int offset, int length);

  String getString(int offset, int length);
}
