// Stand-in for the IDE's text buffer library (oracle.javatools.buffer.ReadOnlyException): thrown by a change to a buffer that is read-only.
package oracle.javatools.buffer;

public class ReadOnlyException extends RuntimeException
{
  public ReadOnlyException()
  {
    super();
  }
}
