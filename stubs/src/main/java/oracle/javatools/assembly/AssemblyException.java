// Stand-in for the IDE's binary assembly library (oracle.javatools.assembly): a stream's data does not make the object asked for.
package oracle.javatools.assembly;

public class AssemblyException extends Exception
{
  public AssemblyException(String message)
  {
    super(message);
  }
}
