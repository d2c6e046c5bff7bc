// Stand-in for the IDE's text buffer exception thrown when a buffer changed since it was read (oracle.javatools.buffer.ExpiredTextBufferException).
package oracle.javatools.buffer;

public class ExpiredTextBufferException extends RuntimeException
{
  public ExpiredTextBufferException()
  {
  }
}
