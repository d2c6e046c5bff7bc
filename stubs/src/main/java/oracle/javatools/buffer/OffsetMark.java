// Stand-in for the IDE's text buffer offset mark (oracle.javatools.buffer.OffsetMark): a place in a buffer that moves with the text inserted or removed before it.
package oracle.javatools.buffer;

public interface OffsetMark
{
  int getOffset();

  void setOffset(int offset);
}
