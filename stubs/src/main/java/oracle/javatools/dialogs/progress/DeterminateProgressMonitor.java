// Stand-in for the dialog library's progress monitor: a progress bar dialog of known length that the user may cancel (nothing shows when headless).
package oracle.javatools.dialogs.progress;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.ProgressMonitor;

public class DeterminateProgressMonitor extends ProgressPanel
{
  private final Component parent;
  private final String title;
  private int maximum;
  private int progress;
  private ProgressMonitor monitor;
  private volatile boolean cancelled;

  public DeterminateProgressMonitor(Component parent, String title, int maximum)
  {
    this.parent = parent;
    this.title = title;
    this.maximum = maximum;
  }

  public void setMaximum(int maximum)
  {
    this.maximum = maximum;
  }

  public void display()
  {
    if (!GraphicsEnvironment.isHeadless() && monitor == null)
      monitor = new ProgressMonitor(parent, title, null, 0, Math.max(1, maximum));
  }

  public void setProgress(int done)
  {
    progress = done;
    if (monitor != null)
      monitor.setProgress(done);
  }

  public int getProgress()
  {
    return progress;
  }

  public void cancel()
  {
    cancelled = true;
  }

  public boolean isCancelled()
  {
    return cancelled || (monitor != null && monitor.isCanceled());
  }

  public void close()
  {
    if (monitor != null)
      monitor.close();
    monitor = null;
  }

  private int millisToDecideToPopup = 500;
  private int millisToPopup = 2000;
  private String note;

  public void setMillisToDecideToPopup(int millis)
  {
    millisToDecideToPopup = millis;
  }

  public void setMillisToPopup(int millis)
  {
    millisToPopup = millis;
  }

  public boolean isCanceled()
  {
    return isCancelled();
  }

  /** The monitor's panel; its note is the line shown under the bar. */
  public DeterminateProgressMonitor getPanel()
  {
    return this;
  }

  public void setNote(String note)
  {
    this.note = note;
    if (monitor != null)
      monitor.setNote(note);
  }

  public String getNote()
  {
    return note;
  }

  private boolean cancellable = true;
  private boolean detailVisible;
  private Component detailContent;

  public DeterminateProgressMonitor(Component parent, String title, String message, String note, int minimum, int maximum)
  {
    this(parent, title, maximum - minimum);
    setMessage(message);
    this.note = note;
  }

  public void setCancellable(boolean cancellable) { this.cancellable = cancellable; }
  public void setDetailContent(Component content) { detailContent = content; }
  public void setDetailVisible(boolean visible) { detailVisible = visible; }
  public boolean getCloseOnFinish() { return closeOnFinish; }

  /** Shows the task as done; the dialog stays until the user closes it. */
  public void finish()
  {
    setProgress(maximum);
  }

  /** A monitor counting from minimum to maximum. */
  public DeterminateProgressMonitor(Component parent, String title, int minimum, int maximum)
  {
    this(parent, title, maximum - minimum);
  }

  private boolean barVisible = true;
  private boolean closeOnFinish;

  public void setBarVisible(boolean visible)
  {
    barVisible = visible;
  }

  /** Whether the monitor closes once the progress reaches the maximum. */
  public void setCloseOnFinish(boolean close)
  {
    closeOnFinish = close;
  }
}
