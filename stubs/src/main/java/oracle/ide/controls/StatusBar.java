// Stand-in for the IDE host's status bar: the one-line message area at the foot of the main window.
package oracle.ide.controls;

import javax.swing.JLabel;

public class StatusBar extends JLabel
{
  public StatusBar()
  {
    super(" ");
  }

  private final ProgressTracker progressTracker = new ProgressTracker();

  public ProgressTracker getProgressTracker()
  {
    return progressTracker;
  }
}
