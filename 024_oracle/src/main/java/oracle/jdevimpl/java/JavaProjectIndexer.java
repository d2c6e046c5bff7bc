package oracle.jdevimpl.java;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.usage.UsageArb;

/**
 * Indexes the Java sources of the open projects in the background, one task per project: each task
 * reads every Java file under the project's source path into the project's Java model, so searches
 * and the editor's compiles find them. JavaAddin starts it (unless the IDE was launched to build);
 * the Java editor's compile waits for its project's index (JavaParserPlugin). A tracker thread
 * (JavaProjectIndexer$1) shows a progress dialog while tasks run longer than the display delay.
 */
public final class JavaProjectIndexer {
  private static JavaProjectIndexer indexer;

  /** How long the tracker waits before it first shows the progress dialog (ms). */
  private long DISPLAY_DELAY = 2000L;

  /** The wait before the dialog is shown again by a later tracker (ms). */
  private long SUBSEQUENT_DELAY = 500L;

  /** The tasks not yet taken by the tracker, oldest first. */
  private final List _taskList = new ArrayList();

  private boolean _trackerRunning;

  private final Map<Project, IndexTask> _tasks = new HashMap<Project, IndexTask>();

  private JavaProjectIndexer() {
  }

  public static synchronized JavaProjectIndexer getJavaProjectIndexer() {
    if (indexer == null)
      indexer = new JavaProjectIndexer();
    return indexer;
  }

  /**
   * Starts indexing the active project (others are indexed when first asked for).
   */
  public void initialize() {
    Project project = Ide.getActiveProject();
    if (project != null)
      isIndexed(project);
  }

  /**
   * Whether the project's sources are indexed; a project not seen before starts its indexing.
   */
  public boolean isIndexed(Project project) {
    return getTask(project).isFinished();
  }

  /**
   * Blocks until the project's sources are indexed.
   */
  public void waitUntilIndexed(Project project) {
    IndexTask task = getTask(project);
    synchronized (task) {
      while (!task.isFinished()) {
        try {
          task.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return;
        }
      }
    }
  }

  private IndexTask getTask(Project project) {
    IndexTask task;
    synchronized (_tasks) {
      task = _tasks.get(project);
      if (task != null)
        return task;
      task = new IndexTask(project);
      _tasks.put(project, task);
    }
    Thread t = new Thread(task, "JavaProjectIndexer-" + project.getShortLabel());
    t.setDaemon(true);
    t.start();
    synchronized (_taskList) {
      _taskList.add(task);
      if (!_trackerRunning) {
        _trackerRunning = true;
        startTracker();
      }
    }
    return task;
  }

  /** Runs the tracker, which shows the progress dialog while tasks remain. */
  private void startTracker() {
    final ProgressDialog dialog = new ProgressDialog();
    Runnable displayRunnable = new Runnable() {
      public void run() {
        dialog.display();
      }
    };
    Thread tracker = new Thread(new JavaProjectIndexer$1(this, displayRunnable, new boolean[1], dialog),
                                "JavaProjectIndexer tracker");
    tracker.setDaemon(true);
    tracker.start();
  }

  static long getDisplayDelay(JavaProjectIndexer indexer) {
    return indexer.DISPLAY_DELAY;
  }

  static void setDisplayDelay(JavaProjectIndexer indexer, long delay) {
    indexer.DISPLAY_DELAY = delay;
  }

  static long getSubsequentDelay(JavaProjectIndexer indexer) {
    return indexer.SUBSEQUENT_DELAY;
  }

  static List getTaskList(JavaProjectIndexer indexer) {
    return indexer._taskList;
  }

  static void setTrackerRunning(JavaProjectIndexer indexer, boolean running) {
    indexer._trackerRunning = running;
  }

  /**
   * Indexes one project: lists the Java files under its source path, then reads each into the
   * project's Java model.
   */
  static final class IndexTask implements Runnable {
    private final Project project;
    private volatile int remaining = -1;
    private volatile boolean finished;

    IndexTask(Project project) {
      this.project = project;
    }

    public void run() {
      try {
        List<URL> files = new ArrayList<URL>();
        PathsConfiguration paths = PathsConfiguration.getInstance(project);
        URL[] roots = paths != null && paths.getProjectSourcePath() != null
          ? paths.getProjectSourcePath().asArray() : new URL[0];
        for (URL root : roots)
          collect(root, files);
        remaining = files.size();
        JavaManager manager = JavaManager.getJavaManager(project);
        for (URL file : files) {
          try {
            manager.getSourceFile(file);
          } catch (RuntimeException e) {
            // a file that does not parse is left out of the index
          }
          remaining--;
        }
      } finally {
        synchronized (this) {
          finished = true;
          notifyAll();
        }
      }
    }

    private static void collect(URL dir, List<URL> files) {
      URL[] children = URLFileSystem.list(dir);
      for (int i = 0; children != null && i < children.length; i++) {
        if (URLFileSystem.isDirectory(children[i]))
          collect(children[i], files);
        else if (children[i].getPath().endsWith(".java"))
          files.add(children[i]);
      }
    }

    boolean isFinished() {
      return finished;
    }

    /** The project being indexed, or null once done. */
    Project getCurrentProject() {
      return finished ? null : project;
    }

    String getStatusBarText(Project project) {
      return MessageFormat.format(UsageArb.getString(UsageArb.KEYWORD_SEARCH_START), new Object[] { project.getShortLabel() });
    }

    String getProgressBarTooltipText(Project project) {
      return remaining < 0
        ? MessageFormat.format(UsageArb.getString(UsageArb.KEYWORD_FETCH_FILE_LIST), new Object[] { project.getShortLabel() })
        : MessageFormat.format(UsageArb.getString(UsageArb.KEYWORD_SEARCH_PROGRESS), new Object[] { project.getShortLabel(), remaining });
    }
  }

  /**
   * The progress dialog: what is indexed and how far it is.
   */
  static final class ProgressDialog {
    private final JLabel label_description = new JLabel();
    private final JLabel label_taskProgress = new JLabel();
    private JDialog dialog;

    /** Shows the dialog (not without a display). */
    void display() {
      if (GraphicsEnvironment.isHeadless())
        return;
      if (dialog == null) {
        JPanel panel = new JPanel(new GridLayout(2, 1, 0, 5));
        panel.add(label_description);
        panel.add(label_taskProgress);
        dialog = new JDialog(Ide.getMainWindow(), "Indexing", false);
        dialog.getContentPane().add(panel, BorderLayout.CENTER);
        dialog.setSize(400, 100);
        dialog.setLocationRelativeTo(Ide.getMainWindow());
      }
      dialog.setVisible(true);
    }

    /** Hides and releases the dialog. */
    void close() {
      if (dialog != null) {
        dialog.dispose();
        dialog = null;
      }
    }

    static JLabel getLabelDescription(ProgressDialog dialog) {
      return dialog.label_description;
    }

    static JLabel getLabelTaskProgress(ProgressDialog dialog) {
      return dialog.label_taskProgress;
    }
  }
}
