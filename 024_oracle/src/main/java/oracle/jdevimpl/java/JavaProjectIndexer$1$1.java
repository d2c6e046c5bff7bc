package oracle.jdevimpl.java;

/**
 * Runs on the event thread once the tracker has no task left, and closes its progress dialog.
 */
public final class JavaProjectIndexer$1$1 implements Runnable {
  public void run() {
    JavaProjectIndexer$1.getV$dialog(this.tracker).close();
  }

  public JavaProjectIndexer$1$1(JavaProjectIndexer$1 tracker) {
    this.tracker = tracker;
  }

  final JavaProjectIndexer$1 tracker;
}
