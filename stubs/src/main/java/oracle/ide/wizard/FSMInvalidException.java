// Stand-in for the IDE host's state-machine wizard error: the states built do not form a machine (a state names a successor that was never made).
package oracle.ide.wizard;

public class FSMInvalidException extends Exception
{
  public FSMInvalidException(String message)
  {
    super(message);
  }
}
