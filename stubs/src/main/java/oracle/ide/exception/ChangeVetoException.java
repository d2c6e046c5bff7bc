// Stand-in for the IDE host's veto exception: a listener refused a change to the model.
package oracle.ide.exception;

public class ChangeVetoException extends Exception
{
  public ChangeVetoException(String message)
  {
    super(message);
  }
}
