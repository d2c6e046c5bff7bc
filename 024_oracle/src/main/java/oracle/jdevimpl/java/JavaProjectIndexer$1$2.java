/*
 * Runnable that the indexer's tracker posts to the Swing event thread; it copies a task's status
 * text and progress tooltip text into the description and task-progress labels of the tracker's
 * dialog.
 */
package oracle.jdevimpl.java;

public final class JavaProjectIndexer$1$2 implements Runnable {
  public void run() {
    JavaProjectIndexer.ProgressDialog.getLabelDescription(JavaProjectIndexer$1.getV$dialog(this.tracker)).setText(this.description);
    JavaProjectIndexer.ProgressDialog.getLabelTaskProgress(JavaProjectIndexer$1.getV$dialog(this.tracker)).setText(this.progressText);
  }
  
  public JavaProjectIndexer$1$2(JavaProjectIndexer$1 tracker, String description, String progressText) {
    this.progressText = progressText;
    this.description = description;
    this.tracker = tracker;
  }
  
  private final String description;
  
  private final String progressText;
  
  final JavaProjectIndexer$1 tracker;
}
