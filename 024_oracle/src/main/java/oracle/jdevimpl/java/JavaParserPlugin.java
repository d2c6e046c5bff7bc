package oracle.jdevimpl.java;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.util.AsyncScheduler;
import oracle.javatools.parser.util.AsyncTask;
import oracle.javatools.util.CopyOnWriteList;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.java.CacheSupport;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * This class provides compile support for the Java code editor.  It is
 * responsible for compiling the attached document in a background thread
 * whenever changes occur.  The {@link #install} and {@link #deinstall} 
 * methods must be called in tandem.
 *
 * @see oracle.jdeveloper.model.JavaSourceNode
 */
public final class JavaParserPlugin
  implements Observer, FocusListener, EditorPlugin, DocumentListener,
             ActionListener {
  /** This is the Java source node corresponding to the attached editor. */
  private JavaSourceNode javaNode;
  /** This is the JDeveloper project corresponding to the attached editor. */
  private Project project;

  private static final Log LOG = new Log("parser", "editor");

  private static final boolean DEBUG_VERBOSE = false;

  // trace output is only produced when assertions are enabled
  private static final void verbosePrintln(String m) {
    assert LOG.trace(m);
  }

  private static final void verbosePrintTiming(long timing, String name, String indent) {
    assert LOG.trace("[{0}ms]{1}", timing, name);
  }
  
  // controls delay times in between a buffer change and a semantic task

  private static final int SMALL_FILE_SIZE = 20000; // chars
  private static final int LARGE_FILE_SIZE = 100000; // chars

  private static final int SMALL_FILE_DELAY;

  private static final int LARGE_FILE_DELAY;

  private static int getCompileDelay(int textSize) {
    if (textSize <= SMALL_FILE_SIZE)
      return SMALL_FILE_DELAY;
    if (textSize >= LARGE_FILE_SIZE)
      return LARGE_FILE_DELAY;
    // Linear interpolation between the two delays. With the defaults of 300 and 1500 ms, a
    // 60000-char document gets 300 + 1200 * 40000 / 80000 = 900 ms.
    int delta = (LARGE_FILE_DELAY - SMALL_FILE_DELAY)
      * (textSize - SMALL_FILE_SIZE) / (LARGE_FILE_SIZE - SMALL_FILE_SIZE);
    return SMALL_FILE_DELAY + delta;
  }

  static {
    final int SMALL_MIN = 100;
    final int SMALL_DEFAULT = 300;
    final int SMALL_MAX = 50000;
    int smallDelay;
    try {
      String ds =
        System.getProperty("ceditor.java.parse.small");
      // If the property is unset, getProperty returns null and parseInt(null) throws
      // NumberFormatException, so unset and malformed values both fall back to the default. Parsed
      // values are clamped to 100..50000 ms.
      smallDelay = Integer.parseInt(ds);
      smallDelay = Math.min(smallDelay, SMALL_MAX);
      smallDelay = Math.max(smallDelay, SMALL_MIN);
    }
    catch(NumberFormatException e) {
      smallDelay = SMALL_DEFAULT;
    }
    SMALL_FILE_DELAY = smallDelay;
    
    final int LARGE_MIN = 500;
    final int LARGE_DEFAULT = 1500;
    final int LARGE_MAX = 50000;
    int largeDelay;
    try {
      String ds =
        System.getProperty("ceditor.java.parse.large");
      // Handled like the small delay: unset or malformed gives 1500, otherwise the value is
      // clamped to 500..50000 ms.
      largeDelay = Integer.parseInt(ds);
      largeDelay = Math.min(largeDelay, LARGE_MAX);
      largeDelay = Math.max(largeDelay, LARGE_MIN);
    }
    catch(NumberFormatException e) {
      largeDelay = LARGE_DEFAULT;
    }
    LARGE_FILE_DELAY = largeDelay;
  }

  /** Listeners are notified when the compiler does something. */
  public interface HelperClient {
    /** A semantic compilation was scheduled. */
    public void notifyCompileScheduled();

    /** A parse finished. */
    public void notifyParseFinished(JavaManager jm, SourceFile sf, int cid,
                                      int timing);

    /** A compilation finished. */
    public void notifyCompileFinished(JavaManager jm, SourceFile sf, int cid,
                                      int timing);
  }

  private CopyOnWriteList helperList;

  /** The KEY bound to the {@link JavaParserPlugin} instance within the
      BasicEditorPane. */
  private static final String PLUGIN_KEY = JavaParserPlugin.class.getName();

  /** A long delay is used in cases where parsing should be delayed
      considerably in reaction to an event.  This is the time used. */
  private static final int LONG_TIMER_DELAY = 2000;

  /** The delay in milliseconds used the last time the timer was restarted. */
  private volatile int _lastDelayUsed;

  /** This is the editor the compiler helper is attached to. */
  private BasicEditorPane editor;
  /** This is the timer that causes compilation to begin if the document
      is not changed after the timeout is completed. */
  private Timer updateTimer;
  /** This task contains the semantic compilation thread. */
  private SemanticTask smTask;
  /** This is the javamanager for the current document. */
  private JavaManager smJavaManager;
  /** This is the compiled source file corresponding to the current task. */
  private SourceFile smTaskSourceFile;
  /** This is the change id of the document copied by the in-progress task. */
  private int smTaskChangeId;

  /** This allows tasks to be scheduled in a separate thread. */
  private static AsyncScheduler smScheduler =
    new AsyncScheduler("SemanticChecker", 30000);

  /** Called when the plugin is added to the editor. */
  public JavaParserPlugin() {
    initFields();
  }

  /** Sets all the plugin's fields to an initial value. */
  void initFields() {
    helperList = new CopyOnWriteList();
    _lastDelayUsed = SMALL_FILE_DELAY;
    smTask = null;
    
    smJavaManager = null;
    smTaskSourceFile = null;
    // -1 means no task has read a buffer yet.
    smTaskChangeId = -1;
  }

  /** Notify all listeners that a compile has been scheduled. */
  private void notifyCompileScheduled() {
    verbosePrintln("CompilerHelper: notify scheduled");
    for (Iterator i = helperList.iterator(); i.hasNext(); ) {
      HelperClient hc = (HelperClient)i.next();
      try {
        hc.notifyCompileScheduled();
      }
      catch(RuntimeException e) {
        // ignore exceptions thrown by listeners
      }
    }
  }

  /** Notify all listeners that a parse has finished. */
  private void notifyParseFinished(JavaManager jm, SourceFile sf, int cid,
                                     int timing) {
    // these public timings include the delay used when the timer was
    // last restarted
    int compileDelay = _lastDelayUsed + timing;
    // Listeners receive delay plus work time. For example, a 300 ms delay and 120 ms of work are
    // reported as 420 ms.
    verbosePrintTiming(timing, "CompilerHelper: notify parse finished, changeId: " + cid, "");
    for (Iterator i = helperList.iterator(); i.hasNext(); ) {
      HelperClient hc = (HelperClient)i.next();
      try {
        hc.notifyParseFinished(jm, sf, cid, compileDelay);
      }
      catch(RuntimeException e) {
        // ignore exceptions thrown by listeners
      }
    }
  }
  
  /** Notify all listeners that a compile has finished. */
  private void notifyCompileFinished(JavaManager jm, SourceFile sf, int cid,
                                     int timing) {
    // these public timings include the delay used when the timer was
    // last restarted
    int compileDelay = _lastDelayUsed + timing;
    verbosePrintTiming(timing, "CompilerHelper: notify finished, changeId: " + cid, "");
    for (Iterator i = helperList.iterator(); i.hasNext(); ) {
      HelperClient hc = (HelperClient)i.next();
      try {
        hc.notifyCompileFinished(jm, sf, cid, compileDelay);
      }
      catch(RuntimeException e) {
        // ignore exceptions thrown by listeners
      }
    }
  }
  
  /**
   * Attach a listener to the editor's plugin, creating and installing the
   * plugin if necessary.
   */
  public static void attachHelperClient(BasicEditorPane ed,
                                        HelperClient hc) {
    verbosePrintln("CompilerHelper: attaching helper client");
    JavaParserPlugin helper = lookupOrCreatePlugin(ed);
    // addIfAbsent keeps a client that attaches twice from being notified twice.
    helper.helperList.addIfAbsent(hc);
  }

  public static void detachHelperClient(BasicEditorPane ed,
                                        HelperClient hc) {
    verbosePrintln("CompilerHelper: detaching helper client");
    // Does not create a plugin. Detaching from an editor without one is a no-op.
    JavaParserPlugin helper = lookupPlugin(ed);
    if(helper != null) {
      helper.helperList.remove(hc);
    }
  }
  
  public static void ensureCompileScheduled(BasicEditorPane ed) {
    // look up without creating on this one. a null return is not an error
    JavaParserPlugin helper = (JavaParserPlugin)ed.getProperty(PLUGIN_KEY);
    if (helper != null)
      helper.ensureCompileScheduled();
  }

  private void detachAllClients() {
    verbosePrintln("CompilerHelper: detaching all client");
    helperList.clear();
  }

  private static synchronized JavaParserPlugin lookupPlugin(BasicEditorPane ed) {
    return (JavaParserPlugin)ed.getProperty(PLUGIN_KEY);
  }

  private static synchronized JavaParserPlugin lookupOrCreatePlugin(BasicEditorPane ed) {
    // Synchronized on the class so that two concurrent callers cannot both create and install a
    // plugin for the same editor.
    JavaParserPlugin ret = lookupPlugin(ed);
    if (ret == null) {
      verbosePrintln("CompilerHelper: installing new helper");
      ret = new JavaParserPlugin();
      // this will cause it to be installed
      ed.installPlugin(ret);
    }
    return ret;
  }

  public void install(BasicEditorPane editor) {
    this.editor = editor;
    editor.addFocusListener(this);
    BasicDocument doc = getDocument();
    doc.addDocumentListener(this);
    // init timer
    // it will auto-stop and auto-start as necessary after that
    updateTimer = new Timer(LONG_TIMER_DELAY, this);
    // One-shot: the timer fires once per restart, after the document has stayed quiet for the
    // delay.
    updateTimer.setRepeats(false);
    restartTimer();
    // attach this to the plugin
    editor.putProperty(PLUGIN_KEY, this);
    Context context = CodeEditor.getContext(editor);
    if (context == null) {
      throw new IllegalStateException("Unexpected null context");
    }
    updateContext(context);
  }
  
  /**
   * Updates the javaNode and project fields and adds the observer for
   * the new project.
   * This can also be used to nullify the fields.
   */
  private void updateContext(Context newContext) {
    // Detaching from the previous project first keeps this plugin observing at most one project. A
    // null context clears both fields.
    if (project != null) {
      project.detach(this);
      project = null;
    }
    javaNode = null;
    if (newContext != null) {
      javaNode = (JavaSourceNode)newContext.getNode();
      project = newContext.getProject();
      LOG.trace("updating context of {0} to {1}", this, newContext);
      if (project != null) {
        project.attach(this);
      }
    }
  }

  // override
  public void deinstall(BasicEditorPane editor) {
    // Cleared first so that lookups stop returning this plugin while it is torn down.
    editor.putProperty(PLUGIN_KEY, null);
    cancelSemantic();
    updateContext(null);
    if (updateTimer != null) {
      updateTimer.stop();
      updateTimer = null;
    }
    // kill all the listeners
    detachAllClients();
    // Must run before editor is nulled, since getDocument reads the editor.
    BasicDocument doc = getDocument();
    if (doc != null)
      doc.removeDocumentListener(this);
    editor.removeFocusListener(this);
    this.editor = null;
  }
  
  // from FocusListener
  // override
  public void focusGained(FocusEvent focusEvent) {
    verbosePrintln("CompilerHelper: focus gained, restarting");
    restartTimer();
  }
  
  // from FocusListener
  // override
  public void focusLost(FocusEvent focusEvent) {
    verbosePrintln("CompilerHelper: focus lost");
    // No compile is started while the editor lacks focus. focusGained restarts the timer.
    stopTimer();
  }
  
  // from Observer
  // override
  public void update(Object object, UpdateMessage updateMessage) {
    if (object instanceof Project) {
      int messageID = updateMessage.getMessageID();
      if (messageID == UpdateMessage.OBJECT_RELOADED ||
          messageID == UpdateMessage.PROPERTY_SET) {
        verbosePrintln("CompilerHelper: property updated");
        // Reloads and property changes wait at least LONG_TIMER_DELAY before compiling.
        restartTimer(true);
      }
      else if (messageID == UpdateMessage.ATTRIBUTE_CHANGED) {
        // attribute changes are ignored
      }
    }
  }
  
  // from PropertyChangeListener
  // override
  public void propertyChange(PropertyChangeEvent evt) {
    String propName = evt.getPropertyName();
    if (propName.equals("editor-ide-context")) {
      verbosePrintln("CompilerHelper: editor context changed");
      // The running task holds the old node and project, so it is cancelled before the context is
      // replaced.
      cancelSemantic();
      Context newContext = CodeEditor.getContext(editor);
      updateContext(newContext);
      restartTimer(true);
    }
    else if ("ancestor".equals(propName)) {
      // A non-null new value means the editor was added to a component hierarchy. Null means it
      // was removed, so any running compile is stopped.
      if (evt.getNewValue() != null) {
        ensureCompileScheduled();
      }
      else {
        cancelSemantic();
      }
    }
  }
  
  // from DocumentListener
  // override
  public void insertUpdate(final DocumentEvent event) {
    verbosePrintln("CompilerHelper: document modified");
    restartTimer();
  }
  
  // from DocumentListener
  // override
  public void removeUpdate(final DocumentEvent event) {
    verbosePrintln("CompilerHelper: document modified");
    restartTimer();
  }
  
  // from DocumentListener
  // override
  public void changedUpdate(final DocumentEvent event) {
  }
  
  /** Restart the timer if the editor is visible. */
  private void restartTimer() {
    restartTimer(false);
  }

  private void restartTimer(boolean forceLong) {
    // While the editor is not showing, the timer is left alone and nothing is cancelled, so edits
    // to a hidden editor start no compile.
    if (!editor.isShowing())
      return;
    int textSize = getDocument().getLength();
    int initialDelay = getCompileDelay(textSize);
    // Example: a small file's 300 ms becomes 2000 ms. A delay already above 2000 ms is kept.
    if (forceLong)
      initialDelay = Math.max(initialDelay, LONG_TIMER_DELAY);
    _lastDelayUsed = initialDelay;
    restartTimer(initialDelay);
  }

  private void restartTimer(int initialDelay) {
    // cancel the existing compile
    notifyCompileScheduled();
    cancelSemantic();
    // Because every restart cancels first, only text that stays unchanged for the whole delay gets
    // compiled.
    updateTimer.setInitialDelay(initialDelay);
    updateTimer.restart();
    verbosePrintln("CompilerHelper: timer restarted: " + initialDelay);
  }
  
  /** Stop the timer if it is running. */
  private void stopTimer() {
    updateTimer.stop();
  }
  
  // asynchronously schedules a compile.
  private void ensureCompileScheduled() {
    synchronized(this) {
      // Does nothing after deinstall (timer null), while a timer is pending, or while a task is
      // live.
      if (updateTimer == null || updateTimer.isRunning() ||
        smTask != null)
        return;
      restartTimer();
    }
  }
  
  // from ActionListener
  // override
  public void actionPerformed(ActionEvent arg0) {
    verbosePrintln("CompilerHelper: timer triggered");
    scheduleSemantic();
  }
  
  private BasicDocument getDocument() {
    return (BasicDocument)editor.getDocument();
  }
  
  /**
   * The helper task which actually compiles the document. This class is
   * kept as a non-static inner class as the lifespan of the task is closely
   * tied (or identical) to the lifespan of the document; in fact it is limited
   * to a window around the calls to scheduleSemantic() and finishSemantic().
   */
  private final class SemanticTask extends AsyncTask {
    /** Project saved so state doesn't change during the compilation. */
    private Project smProject;
    /** Sourcefile saved. */
    private JavaSourceNode smNode;
    /** indicates whether the task is cancelled or not.  This in conjunction
        with isCancelledImpl() causes the task to quickly stop execution and
        throw {@link AsyncTask.CancelledException}. */
    private boolean smCancelled;

    private volatile boolean waitingOnIndex;
    /** Lock controlling only the setting of waitingOnIndex.  Do not use outside
        of that context. */
    private Object waitingLock;
    
    private SemanticTask() {
      super();
      initFields();
      // Project and node are copied when the task is built, which is when the timer fires. A later
      // context change therefore does not alter what this task compiles.
      this.smProject = JavaParserPlugin.this.project;
      this.smNode = JavaParserPlugin.this.javaNode;
      this.smCancelled = false;
    }

    void initFields() {
      waitingLock = new Object();
    }

    protected void requestCancelImpl() {
      verbosePrintln("requesting cancel");
      this.smCancelled = true;
      // make sure we stop parsing
      SourceFile sf = smTaskSourceFile;
      // Reads the outer field, which holds the source file most recently recorded by any task.
      if (sf != null)
        sf.cancelCompile();
    }

    protected boolean isCancelledImpl() {
      return this.smCancelled;
    }

    protected Object runImpl() throws AsyncTask.CancelledException {
      long compileStart = System.currentTimeMillis();
      try {
        verbosePrintln("CompilerHelper: task entry");
        // A closed node does no work. The finally block still releases smTask.
        if(smNode.isOpen()) {
          smJavaManager = JavaManager.getJavaManager(smProject);
          // get the text buffer
          TextBuffer buf = smNode.acquireTextBuffer();
          if (buf == null)
            return null;
          SourceFile sourceFile = null;
          int id;
          // the buffer is let go once the source file is read, also when cancelled
          try {
          bailIfCancelled();
          verbosePrintln("CompilerHelper: parse start");
          // hold the lock while reading the change id and the source file
          buf.readLock();
          try {
            id= buf.getChangeId();
            // get the source file
            buf.readLock();
            try {
              sourceFile = smJavaManager.getSourceFile(buf);
              if (sourceFile == null)
                return null;
              // use the url of the node for the source file
              sourceFile.setURL(smNode.getURL());
            } finally {
              buf.readUnlock();
            }
            LOG.trace("new source file {2} id {0}; old source file {3} id {1}",
                id, smTaskChangeId, sourceFile, smTaskSourceFile);
            // Recorded so that requestCancelImpl can cancel this source file's compile, and so the
            // next task can log the old id next to its new one.
            smTaskChangeId = id;
            smTaskSourceFile = sourceFile;
          } finally {
            buf.readUnlock();
          }
          } finally {
            smNode.releaseTextBuffer();
          }
          bailIfCancelled();
          // fire off the first notify of the parse finished
          final SourceFile passSourceFile = sourceFile;
          final int passChangeId = id;
          Runnable runable =
            new Runnable() {
              public void run() {
                // Measured from task start to delivery, so time spent queued on the event thread
                // is included.
                long compileTotal =
                  System.currentTimeMillis() - compileStart;
                // Checked when the runnable runs on the event thread, so a task cancelled after
                // queueing this notice delivers nothing.
                if (!isCancelledImpl()) {
                  verbosePrintln("CompilerHelper: performing notify");
                  notifyParseFinished(smJavaManager, passSourceFile,
                                    passChangeId, (int)compileTotal);
                }
              }
            };
          SwingUtilities.invokeLater(runable);
          // begin parsing
          verbosePrintln("CompilerHelper: semantic compile start");
          {
            CacheSupport cache = smJavaManager.getCacheSupport();
            try {
              cache.beginCacheUse();
              LOG.trace("compiling, isCompiled {0}", sourceFile.isCompiled());
              sourceFile.compile();
              bailIfCancelled();
            }
            catch (AsyncTask.CancelledException ace) {
              verbosePrintln("cancelled during semantic");
              throw ace;
            }
            catch (ExpiredTextBufferException etbe) {
              verbosePrintln("expired during semantic");
              throw etbe;
            }
            catch (Throwable t) {
              t.printStackTrace();
              verbosePrintln("exception during semantic: " + t);
              throw new UnexpectedExceptionError(t);
            }
            finally {
              // Paired with beginCacheUse on every path out of the compile.
              cache.endCacheUse();
            }
          }
          // if the project is not indexed yet, wait for the index in a
          // separate thread and schedule another compile afterwards
          final JavaProjectIndexer indexer = JavaProjectIndexer.getJavaProjectIndexer();
          if (!indexer.isIndexed(smProject)) {
            // The flag limits this task to one waiting thread. That thread clears the flag under
            // the same lock once indexing ends.
            synchronized(waitingLock) {
              if (!waitingOnIndex) {
                waitingOnIndex = true;
                verbosePrintln("CompilerHelper: begin wait for index");
                final Project project = smProject;
                final Thread wt = new Thread("ProjectIndexWait-" + smProject.getShortLabel()) {
                  public void run() {
                    indexer.waitUntilIndexed(project);
                    synchronized(waitingLock) {
                      waitingOnIndex = false;
                    }
                    verbosePrintln("CompilerHelper: indexing completed");
                    // Another compile is requested once indexing completes. It does nothing if a
                    // timer or task is already pending.
                    SwingUtilities.invokeLater(new Runnable() {
                      public void run() {
                        JavaParserPlugin.this.ensureCompileScheduled();
                      }
                    });
                  }
                };
                wt.start();
              }
            }
          }
          // schedule the notify on the main thread
          verbosePrintln("CompilerHelper: scheduling notify");
          // Posted right after the wait thread starts, so the finished notice does not wait for
          // indexing.
          Runnable r =
            new Runnable() {
              public void run() {
                long compileTotal =
                  System.currentTimeMillis() - compileStart;
                if (!isCancelledImpl()) {
                  verbosePrintln("CompilerHelper: performing notify");
                  notifyCompileFinished(smJavaManager, passSourceFile,
                                    passChangeId, (int)compileTotal);
                }
              }
            };
          SwingUtilities.invokeLater(r);
        }
        return null;
      } finally {
        // In finally so that smTask is released on every exit, including the early null returns,
        // cancellation and wrapped errors. Otherwise ensureCompileScheduled would never schedule
        // again.
        finishSemantic(this);
      }
    }
  }
  
  /** 
   * Schedule a new semantic task. If one already exists it will be
   * cancelled.
   */
  private void scheduleSemantic() {
    verbosePrintln("CompilerHelper: scheduling new task");
    // Built outside the lock. Only the swap of smTask is synchronized, and the scheduler is called
    // after the lock is released.
    SemanticTask newTask = new SemanticTask();
    synchronized (this) {
      if (smTask != null) {
        verbosePrintln("CompilerHelper: cancelled in progress");
        smScheduler.cancelTask(smTask);
      }
      smTask = newTask;
    }
    smScheduler.scheduleTask(newTask);
  }
  
  /** Cancel the current in-progress semantic calculation. */
  private void cancelSemantic() {
    SemanticTask oldTask;
    synchronized(this) {
      oldTask = smTask;
      smTask = null; // if we cancel this one, prevent resubmit of old ones
    }
    if (oldTask != null) {
      verbosePrintln("CompilerHelper: cancelling task");
      smScheduler.cancelTask(oldTask);
    }
  }
  
  private void finishSemantic(SemanticTask task) {
    synchronized(this) {
      // Only the task that is still current clears smTask. An older task that finishes after
      // scheduleSemantic replaced it must not drop the newer one.
      if (smTask == task) {
        verbosePrintln("CompilerHelper: finishing task");
        smTask = null;
      }
    }
  }

}
