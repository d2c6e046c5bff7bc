// Stand-in for the IDE's text buffer listener: told of insertions, removals and attribute changes.
package oracle.javatools.buffer;

public interface TextBufferListener
{
  void insertUpdate(TextBuffer buffer, int offset, int count, char[] insertedData);

  void removeUpdate(TextBuffer buffer, int offset, int count, char[] removedData);

  void attributeUpdate(TextBuffer buffer, int attribute);
}
