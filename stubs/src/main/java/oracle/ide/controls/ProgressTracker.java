// Stand-in for the IDE host's progress tracker: runs each task added on a background thread (the host shows its progress meanwhile).
package oracle.ide.controls;

public class ProgressTracker
{
  public void addTask(ProgressTrackedTask task)
  {
    Thread t = new Thread(task, "Progress: " + task.getTaskDescription());
    t.setDaemon(true);
    t.start();
  }
}
