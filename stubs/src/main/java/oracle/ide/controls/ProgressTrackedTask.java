// Stand-in for the IDE host's progress-tracked task: work the status bar's progress tracker runs and shows.
package oracle.ide.controls;

public interface ProgressTrackedTask extends Runnable
{
  boolean isIndeterminate();

  int getCurrentValue();

  int getMinimum();

  int getMaximum();

  String getCurrentText();

  String getTaskDescription();
}
