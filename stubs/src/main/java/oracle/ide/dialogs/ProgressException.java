// Stand-in for the IDE host's progress-task failure: wraps what the task's work threw.
package oracle.ide.dialogs;

public class ProgressException extends Exception
{
  public ProgressException(Throwable cause)
  {
    super(cause);
  }
}
