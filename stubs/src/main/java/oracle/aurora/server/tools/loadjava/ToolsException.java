// Stand-in for the database-embedded JVM's loadjava tools (oracle.aurora.server.tools.loadjava): the failure of a load.
package oracle.aurora.server.tools.loadjava;

public class ToolsException extends Exception
{
  public ToolsException(String message)
  {
    super(message);
  }
}
