/*
 * Runs off the event thread and reaches Swing only through invokeLater, posting the supplied
 * display runnable, a JavaProjectIndexer$1$2 for each status update and a JavaProjectIndexer$1$1
 * at the end. It shares the indexer's task list, locking the list for every change, and a
 * one-element bail array supplied by its creator.
 */
package oracle.jdevimpl.java;

import javax.swing.SwingUtilities;

import oracle.ide.model.Project;

public final class JavaProjectIndexer$1 implements Runnable {
  // Shows the progress dialog while queued index tasks run, until the queue is empty or bail is set.
  public void run() {
    try {
      // Only this first wait uses the display delay; the indexer's delay is then replaced by the
      // subsequent delay for later runs. An interrupt simply ends the wait early.
      Thread.sleep(JavaProjectIndexer.getDisplayDelay(this.indexer));
    } catch (InterruptedException ex) {}
    JavaProjectIndexer.setDisplayDelay(this.indexer, JavaProjectIndexer.getSubsequentDelay(this.indexer));
    boolean showing = false;
    while (true) {
      JavaProjectIndexer.IndexTask task;
      synchronized (JavaProjectIndexer.getTaskList(this.indexer)) {
        // The empty check and the clearing of the running flag happen together under the same list
        // lock.
        if (JavaProjectIndexer.getTaskList(this.indexer).size() <= 0) {
          JavaProjectIndexer.setTrackerRunning(this.indexer, false);
          break;
        } 
        task = (JavaProjectIndexer.IndexTask)JavaProjectIndexer.getTaskList(this.indexer).remove(0);
        // A task already finished when taken is dropped, and the dialog is not requested for it.
        if (task.isFinished())
          continue; 
      } 
      // The dialog is requested once, for the first unfinished task.
      if (!showing) {
        showing = true;
        SwingUtilities.invokeLater(this.displayRunnable);
      } 
      while (true) {
        if (!task.isFinished()) {
          // On bail the task goes back to the front of the list so it is taken first next time,
          // and this return skips the end-of-run runnable below.
          if (this.bail[0]) {
            synchronized (JavaProjectIndexer.getTaskList(this.indexer)) {
              JavaProjectIndexer.getTaskList(this.indexer).add(0, task);
              JavaProjectIndexer.setTrackerRunning(this.indexer, false);
            } 
            return;
          } 
          Project project = task.getCurrentProject();
          // Status is posted only while the task reports a current project; both texts are
          // captured now and applied later on the event thread.
          if (project != null) {
            String description = task.getStatusBarText(project);
            String progressText = task.getProgressBarTooltipText(project);
            Runnable r = new JavaProjectIndexer$1$2(this, description, progressText);
            SwingUtilities.invokeLater(r);
          } 
          try {
            // Polls every 500 ms; an interrupt is ignored and polling continues.
            Thread.sleep(500L);
          } catch (InterruptedException ex) {}
          continue;
        } 
        break;
      } 
    } 
    // Posted only if the dialog was requested.
    if (showing) {
      Runnable r = new JavaProjectIndexer$1$1(this);
      SwingUtilities.invokeLater(r);
    } 
  }
  
  public JavaProjectIndexer$1(JavaProjectIndexer indexer, Runnable displayRunnable, boolean[] bail, JavaProjectIndexer.ProgressDialog dialog) {
    this.dialog = dialog;
    this.bail = bail;
    this.displayRunnable = displayRunnable;
    this.indexer = indexer;
  }
  
  /**
   * Static accessor through which JavaProjectIndexer$1$2 reads the dialog field.
   */
  static JavaProjectIndexer.ProgressDialog getV$dialog(JavaProjectIndexer$1 tracker) {
    return tracker.dialog;
  }
  
  private final Runnable displayRunnable;
  
  private final boolean[] bail;
  
  private final JavaProjectIndexer.ProgressDialog dialog;
  
  final JavaProjectIndexer indexer;
}
