// Stand-in for the IDE's external-tools API: a tool that could not be run.
package oracle.jdeveloper.externaltools;

public class ToolRunException extends Exception
{
  public ToolRunException(String message)
  {
    super(message);
  }
}
