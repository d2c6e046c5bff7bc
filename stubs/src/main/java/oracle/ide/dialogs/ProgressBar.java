// Stand-in for the IDE host's progress dialog: a bar a long task moves and then marks done.
package oracle.ide.dialogs;

public class ProgressBar
{
  private boolean done;

  /** The task has finished: the progress dialog closes. */
  public void setDoneStatus()
  {
    done = true;
  }
}
