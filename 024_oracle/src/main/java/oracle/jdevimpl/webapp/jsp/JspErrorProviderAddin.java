package oracle.jdevimpl.webapp.jsp;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TimerTask;
import java.util.logging.Level;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;
import oracle.bali.xml.model.message.MessageCategory;
import oracle.bali.xml.model.message.XmlModelMessage;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.util.NamedTimer;
import oracle.jdeveloper.java.CacheSupport;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.config.JProjectPaths;
import oracle.jdevimpl.webapp.html.ErrorMessage;
import oracle.xml.parser.v2.XMLParseException;

/**
 * This class has two roles:
 * 1.  Monitor JSP files registered with the XML Model.
 *     If changes are made to the file, compile it and send
 *     the errors and warnings back to the model.
 * 2.  Provide a means for pausing and resuming
 *     JSP file error monitoring for a given
 *     JSP file.
 */
public final class JspErrorProviderAddin extends XmlContextLifecycleListener
    implements XmlContextSetupHook, Addin {

    /**
     * Pausing does nothing if the context has no tracker, either because it is not a JSP context
     * or because it was already disposed.
     */
    public static void pauseErrorChecking(JspSourceNode node, Project project) {
        JDevXmlContext context = node.getXmlContext(project);
        synchronized (m_XmlContextToTrackerMap) {
            ErrorProviderTracker tracker =
                (ErrorProviderTracker)m_XmlContextToTrackerMap.get(context);
            if (tracker != null) {
                tracker.pause();
            }
        }
    }

    /**
     * Resuming does nothing if no tracker is registered for the context.
     */
    public static void resumeErrorChecking(JspSourceNode node, Project project) {
        JDevXmlContext context = node.getXmlContext(project);
        synchronized (m_XmlContextToTrackerMap) {
            ErrorProviderTracker tracker =
                (ErrorProviderTracker)m_XmlContextToTrackerMap.get(context);
            if (tracker != null) {
                tracker.resume();
            }
        }
    }

   // Begin Addin interface

    /**
     * Called when this Addin is registered.
     */
    public void initialize() {
        JDevXmlContext.registerSetupHook(this);
    }

   // End Addin interface


   // Begin XmlContextSetupHook interface

    public void setup(XmlContext context) {
        if (context instanceof JDevXmlContext) {
            JDevXmlContext jdevContext = (JDevXmlContext)context;
            // Only contexts whose document is a JSP node get a tracker and the disposal callback.
            if (jdevContext.getIdeDocument() instanceof JspSourceNode) {
                jdevContext.addLifecycleListener(this);
                // Create a tracker for the XML Context
                synchronized (m_XmlContextToTrackerMap) {
                    // The tracker starts listening and schedules its first check as soon as it is
                    // constructed.
                    m_XmlContextToTrackerMap.put(context,
                        new ErrorProviderTracker(jdevContext));
                }
            }
        }
    }

    // Begin XmlContextLifecycleListener implementation

    public void preContextDisposal(XmlContext context) {
        // Dispose the XML Context's ErrorProviderTracker
        synchronized (m_XmlContextToTrackerMap) {
            // Removal and disposal happen under the map lock, so a tracker is disposed at most
            // once through this path.
            ErrorProviderTracker tracker =
                (ErrorProviderTracker)m_XmlContextToTrackerMap.remove(context);
            if (tracker != null) {
                tracker.dispose();
            }
        }
    }

   // End interface

    /**
     * Tracks an XMLSourceNode and its TextBuffer.
     * If changes occur to the source node or the
     * TextBuffer, the ErrorProviderTracker updates
     * the document messages to reflect current errors
     * and warnings in the file.
     *
     * The ErrorProviderTracker can be turned on and
     * off.
     */
    private final static class ErrorProviderTracker implements Observer,
            TextBufferListener {

        public ErrorProviderTracker(JDevXmlContext jdevXmlContext) {
            m_JDevXmlContext = jdevXmlContext;

            // Establish the TextBuffer listener
            XMLSourceNode node = jdevXmlContext.getIdeDocument();
            // The JSP buffer stays acquired for the tracker's lifetime; edits to it drive
            // rechecks, and the range map below is built from it.
            m_TextBuffer = node.acquireTextBuffer();
            m_TextBuffer.addTextBufferListener(this);

            // Listen for changes to the node, such as
            // renaming or closing.
            node.attach(this);

            // Listen for changes to the project classpath
            Project project = jdevXmlContext.getProject();
            // A project may be absent. When present, it is observed so classpath changes trigger a
            // recheck.
            if (project != null) {
                project.attach(this);
            }


            // Update the document messages
            scheduleDocumentMessageUpdate(true); // initial schedule
        }

        /**
         * Pause the error checking.
         */
        public void pause() {
            // Turn error checking off.
            // Set the m_Paused boolean and
            // stop the timer.  Everything
            // else happens like normal.
            // Just no messages get generated
            // for or saved to the file.
            synchronized (this) {
                // Cancelling also flags a task that is already running, so it returns at its next
                // checkpoint instead of posting messages.
                m_Paused = true;
                if (m_TimerTask != null) {
                    m_TimerTask.cancel();
                }
                m_TimerTask = null;
            }
        }

        /**
         * Resume the error checking.
         */
        public void resume() {
            // Turn the error checking on and schedule a document message update
            synchronized(this) {
                m_Paused = false;
            }
            // Scheduling happens outside the lock; scheduleDocumentMessageUpdate takes the lock
            // itself for each step.
            scheduleDocumentMessageUpdate(false); // not the initial schedule
        }

        /**
         * Dispose associated resources.
         */
        public void dispose() {
            synchronized(this) {
                // A null context marks the tracker as disposed, which makes repeated dispose()
                // calls no-ops.
                if (m_JDevXmlContext != null) {
                    if (m_TimerTask != null) {
                        m_TimerTask.cancel();
                    }
                    m_TimerTask = null;
                    m_TextBuffer.removeTextBufferListener(this);
                    m_JDevXmlContext.getIdeDocument().releaseTextBuffer();
                    m_JDevXmlContext.getIdeDocument().detach(this);
                    Project project = m_JDevXmlContext.getProject();
                    if (project != null) {
                        project.detach(this);
                    }
                    m_JDevXmlContext = null;
                }
            }
        }

       // Begin TextBufferListener interface

        public void insertUpdate(TextBuffer buffer, int offset, int length, char[] data) {
            scheduleDocumentMessageUpdate(false); // not the initial schedule
        }

        public void removeUpdate(TextBuffer buffer, int offset, int length, char[] data) {
            scheduleDocumentMessageUpdate(false); // not the initial schedule
        }

        public void attributeUpdate(TextBuffer buffer, int index) {
            // Not doing anything in attributeUpdate at the moment.
        }

       // End TextBufferListener interface


       // Begin Observer interface

        public void update(Object obj, UpdateMessage updateMessage) {
            boolean updateDocMsgs = false;
            boolean aboutToClose;
            boolean changedNodeEqualsContextNode = false;
            // The context state is read under the lock, but acting on it happens afterwards.
            synchronized (this) {
                aboutToClose = (m_JDevXmlContext == null);
                if (!aboutToClose) {
                    changedNodeEqualsContextNode =
                        (obj == m_JDevXmlContext.getIdeDocument());
                }
            }
            if (!aboutToClose) {
                int messageID = updateMessage.getMessageID();
                if (changedNodeEqualsContextNode) {
                    // Closing the file disposes the tracker and renaming triggers a recheck; other
                    // messages about the file are ignored.
                    if (messageID == UpdateMessage.OBJECT_CLOSED) {
                        dispose();
                    }
                    else if (messageID == UpdateMessage.OBJECT_RENAMED) {
                        updateDocMsgs = true;
                    }
                }
                else if (messageID == UpdateMessage.PROPERTY_SET &&
                         updateMessage.containsProperty("classPath")) {
                    updateDocMsgs = true;
                }
                if (updateDocMsgs) {
                    scheduleDocumentMessageUpdate(false); // not the initial schedule
                }
            }
        }

       // End Observer interface


        /**
         * Private helper method for updating document messages.
         * This method performs bookkeeping work in synchronized
         * blocks and schedules a background timer task that does
         * the actual work of checking for errors and warnings and
         * updating document messages for the file.
         *
         * Other than scheduling of these updates, this method
         * really performs no actual work in the current thread.
         */
        private void scheduleDocumentMessageUpdate(
                final boolean initialSchedule) {
            synchronized (this) {
                // While paused, nothing is queued. Edits made during a pause are picked up by the
                // single update that resume() schedules.
                if (m_Paused) {
                    return;
                }
            }

            // If IDE is starting then schedule the error checking to occur
            // after the mainWindowOpened event has been fired.
            if (Ide.isStarting()) {
                Ide.addIdeListener(new IdeListener() {
                        public void addinsLoaded(IdeEvent ideEvent) {
                            // do nothing
                        }

                        public void mainWindowOpened(IdeEvent ideEvent) {
                            scheduleDocumentMessageUpdate(initialSchedule);
                            Ide.removeIdeListener(this);
                        }

                        public void mainWindowClosing(IdeEvent ideEvent) {
                            // do nothing
                        }

                    });
                return;
            }

            // Cancelling the pending task before creating a new one coalesces bursts of edits.
            // Each keystroke restarts the wait, so a check runs only after DELAY ms with no
            // further change.
            synchronized (this) {
                if (m_Paused) {
                    return;
                }
                if (m_TimerTask != null) {
                    m_TimerTask.cancel();
                }
                m_TimerTask = new BackgroundErrorCheckingTimerTask();
                // The first check of a file waits INITIAL_DELAY; later ones wait DELAY.
                NamedTimer.getSharedLowPriorityTimer().
                    schedule(m_TimerTask,
                             (initialSchedule) ? INITIAL_DELAY : DELAY);
            }
        }


        /**
         * Custom XmlModelMessage subclass.
         * Only created via factory methods.
         */
        private final static class DefaultDocumentMessage
                extends XmlModelMessage {

            public static DefaultDocumentMessage
            createLineAndColumnDocumentMessage(
                    XMLSourceNode node, XmlModel model,
                    String msg, MessageCategory category,
                    Level level, int line, int column) {
                // Line and column are kept; both offsets are -1 until converted.
                return new DefaultDocumentMessage(
                    node, model, msg, category, level, true, // isLineAndColumn
                    line, column, -1, -1); // "unused" offset values
            }

            public static DefaultDocumentMessage
            createOffsetDocumentMessage(
                    XMLSourceNode node, XmlModel model,
                    String msg, MessageCategory category,
                    Level level, int startOffset, int endOffset) {
                // Offsets are final as given; line and column stay -1 and are never used.
                return new DefaultDocumentMessage(
                    node, model, msg, category, level, false, // isLineAndColumn
                    -1, -1, startOffset, endOffset); // "unused" line/col values
            }

            /**
             * This constructor determines whether line/column values
             * or offsets are used to indicate the message location.
             * If isLineAndColumn is true, line and column are retained.
             * If isLineAndColumn is false, the start and end offsets
             * are retained.
             */
            private DefaultDocumentMessage(XMLSourceNode node,
                    XmlModel model, String msg, MessageCategory category,
                    Level level, boolean isLineAndColumn,
                    int line, int column, int startOffset, int endOffset) {
                super(model);
                m_Node = node;
                m_ErrorMessage = msg;
                m_MessageCategory = category;
                m_Level = level;
                m_IsLineAndColumn = isLineAndColumn;
                m_Line = line;
                m_Column = column;
                m_StartOffset = startOffset;
                m_EndOffset = endOffset;
            }

            /**
             * Return the message Level.
             */
            public Level getLevel() {
                return m_Level;
            }

            /**
             * Return the short description of the document message.
             */
            public String getShortDescription() {
                return m_ErrorMessage;
            }

            /**
             * Return this document message's category.
             */
            public MessageCategory getCategory() {
                return m_MessageCategory;
            }

            /**
             * Return the start offset.
             * The tricky bit here, is that doc messages can be
             * constructed with line and column, meaning the
             * start and end offset values are not yet known.
             * If this method is called on a doc message that
             * was constructed with a line and column instead
             * of a start and end offset, the line and column
             * values are converted and the start and end
             * offsets are instantiated lazily.
             */
            public int getTextStartOffset() {
                // The line/column-to-offset conversion is deferred until an offset is first asked
                // for. It reads the buffer as it is at that moment, not as it was when the error
                // was found.
                if (m_IsLineAndColumn) {
                    convertLineAndColumnToStartEndOffsets();
                }
                return m_StartOffset;
            }

            /**
             * Return the end offset.
             * The tricky bit here, is that doc messages can be
             * constructed with line and column, meaning the
             * start and end offset values are not yet known.
             * If this method is called on a doc message that
             * was constructed with a line and column instead
             * of a start and end offset, the line and column
             * values are converted and the start and end
             * offsets are instantiated lazily.
             */
            public int getTextEndOffset() {
                if (m_IsLineAndColumn) {
                    convertLineAndColumnToStartEndOffsets();
                }
                return m_EndOffset;
            }

            /**
             * Private helper method for computing
             * start and end offset values when those
             * values were not specified in the document
             * message's constructor.
             */
            private void convertLineAndColumnToStartEndOffsets() {
                int start = 0;
                int end = 0;

                int line = m_Line;
                // Can't set beginOffset if there's no line or
                // column information available for the error.
                if (line != -1) {
                    // Lines and columns arrive 1-based. For example, line 3, column 5 on a line
                    // starting at offset 20 gives index 2, then 20 + 5 - 1 = 24, and the range is
                    // 24 to 25.
                    line -= 1;      // Line start counts from 0

                    TextBuffer b = m_Node.acquireTextBuffer();
                    LineMap lineMap = b.getLineMap();

                    // 1.  Check for invalid line numbers
                    //     and normalize if necessary
                    if (line < 0) {
                        line = 0;
                    } else if (line >= lineMap.getLineCount()) {
                        line = lineMap.getLineCount() - 1;
                    }

                    // 2.  Compute the offset from the line start
                    //     and the column.
                    int beginLineOffset = lineMap.getLineStartOffset(line);
                    m_Node.releaseTextBuffer(); // drops the read lock acquireTextBuffer took
                    int beginOffset = beginLineOffset;
                    if (m_Column != -1) {
                        beginOffset += m_Column;
                    }

                    // 3.  Columns count from 1, so step back one
                    //     character when past the line start.
                    if (beginOffset > beginLineOffset) {
                        beginOffset -= 1;
                    }

                    // Reset the beginOffset and endOffset data.
                    m_StartOffset = beginOffset;
                    m_EndOffset = beginOffset + 1;
                }
                else {
                    m_StartOffset = start;
                    m_EndOffset = end;
                }
                // Clearing the flag makes the conversion run once. Later calls return the stored
                // offsets even if the buffer has changed since.
                m_IsLineAndColumn = false;
            }

            private final MessageCategory m_MessageCategory;
            private final String m_ErrorMessage;
            private final Level m_Level;    // error or warning
            private final XMLSourceNode m_Node;
            private boolean m_IsLineAndColumn;
            private int m_StartOffset;
            private int m_EndOffset;
            private final int m_Line;
            private final int m_Column;

        }

        /**
         * Private helper TimerTask implementation.
         */
        private final class BackgroundErrorCheckingTimerTask extends TimerTask {

            /**
             * TimerTask.cancel does not stop a run() already in progress. The flag recorded here
             * is polled by run() between stages so a superseded check stops early.
             */
            public boolean cancel() {
                synchronized (this) {
                    m_Canceled = true;
                }
                return super.cancel();
            }

            private boolean isCanceled() {
                synchronized (this) {
                    return m_Canceled;
                }
            }

            public void run() {
                try {

                    // The compiler is created on the first run and reused by later runs of this
                    // tracker.
                    if (m_JspQuickCompiler == null) {
                        m_JspQuickCompiler = new JspQuickCompiler(); // lazy
                    }
                    JspQuickCompiler quickCompiler = m_JspQuickCompiler;
                    // The context is re-read after every slow stage because dispose() can null it
                    // from another thread at any time.
                    JDevXmlContext context = getJDevXmlContext();
                    if (context == null) {
                        return; // getJDevXmlContext() becomes null on dispose()
                    }
                    XmlModel model = context.getModel();

                    // Create the message collections.
                    // Each is passed to the model, even when empty,
                    // so that stale messages get cleared.
                    ArrayList translationWarningMessages = new ArrayList();
                    ArrayList translationErrorMessages = new ArrayList();
                    ArrayList syntaxErrorMessages = new ArrayList();
                    ArrayList semanticErrorMessages = new ArrayList();

                    // Acquire and immediately release a read lock on the model.
                    model.acquireReadLock();
                    model.releaseReadLock();

                    // Each isCanceled() checkpoint sits after a slow stage. A canceled task that
                    // passes the last checkpoint before the transaction never overwrites the
                    // messages of the task that replaced it.
                    if (isCanceled()) {
                        return;
                    }

                    context = getJDevXmlContext();
                    if (context == null) {
                        return; // getJDevXmlContext() becomes null on dispose()
                    }

                    // Translation runs on a copy of the context.
                    boolean translationSuccess =
                        quickCompiler.translate(
                            JDevXmlContext.createContext(context),
                            false); // don't transform

                    // Get translation errors and warnings
                    // and create document messages for
                    // them.
                    Collection jspQuickCompilerErrors =
                        quickCompiler.getTranslationErrors();
                    if (!jspQuickCompilerErrors.isEmpty()) {

                        context = getJDevXmlContext();
                        if (context == null) {
                            return; // getJDevXmlContext() becomes null on dispose()
                        }

                        // jspQuickCompilerErrors is a collection of
                        // ErrorMessage objects.
                        // Place each of these messages into the
                        // right collection, depending on whether
                        // the message is a warning or an error.
                        Iterator iterator = jspQuickCompilerErrors.iterator();
                        ErrorMessage errorMessage;
                        while (iterator.hasNext()) {
                            errorMessage = (ErrorMessage)iterator.next();
                            // Warnings are always kept; only errors go through ignoreErrorMessage.
                            if (errorMessage.isWarning()) {
                                translationWarningMessages.add(
                                    DefaultDocumentMessage.createLineAndColumnDocumentMessage(
                                    // line/col doc message
                                    context.getIdeDocument(),
                                    context.getModel(),
                                    errorMessage.getMessage(),
                                    JSP_TRANSLATOR_WARNING_MESSAGE_CATEGORY,
                                    XmlModelMessage.WARNING,
                                    errorMessage.getLine(),
                                    errorMessage.getColumn()) );
                            }
                            else if (!ignoreErrorMessage(errorMessage)) {
                                translationErrorMessages.add(
                                    DefaultDocumentMessage.createLineAndColumnDocumentMessage(
                                    // line/col doc message
                                    context.getIdeDocument(),
                                    context.getModel(),
                                    errorMessage.getMessage(),
                                    JSP_TRANSLATOR_ERROR_MESSAGE_CATEGORY,
                                    XmlModelMessage.ERROR,
                                    errorMessage.getLine(),
                                    errorMessage.getColumn()) );
                            }
                        }
                    }

                    if (isCanceled()) {
                        return;
                    }

                    // Only attempt to compile if translation was successful
                    // and the context has a project
                    if (translationSuccess && context.getProject() != null) {
                        JavaSourceNode translatedJSPNode =
                            (JavaSourceNode)quickCompiler.getDestinationNode();
                        JspQuickCompiler.RangeMap rangeMap = null;

                        context = getJDevXmlContext();
                        if (context == null) {
                            return; // getJDevXmlContext() becomes null on dispose()
                        }

                        // Create dummy Java Project
                        Project contextProject = context.getProject();
                        // All classpath and output changes go to this throwaway copy, leaving the
                        // real project untouched. The copy is always closed in the finally block
                        // below.
                        Project jProject =
                            (Project) contextProject.copyTo(null);
                        try {
                            JavaProject javaProject =
                                JavaProject.getInstance(jProject);


                            // 1.  Set the Output directory of jProject
                            // 2.  Add the original OutDir to the additional cp

                            // 1.  Set the Output directory of jProject
                            URL originalOutputDirURL =
                                javaProject.getOutputDirectory();
                            // Compiler output is redirected to ".tags" under the real output
                            // directory. That directory is put first on the additional classpath,
                            // ahead of the existing entries, so classes already built by the real
                            // project still resolve.
                            URL tagsOutputDirURL =
                                URLFactory.newURL(originalOutputDirURL, ".tags");
                            javaProject.setOutputDirectory(tagsOutputDirURL);

                            // 2.  Add the original OutDir to the additional cp
                            URLPath additionalCp =
                                new URLPath(originalOutputDirURL);
                            JProjectPaths paths =
                                JProjectPaths.getInstance(jProject);
                            additionalCp.add(paths.getAdditionalClassPath());
                            paths.setAdditionalClassPath(additionalCp);

                            // Get the Java Manager.
                            // The JavaManager will use the dummy jProject
                            // when compiling the source.
                            JavaManager javaManager =
                                JavaManager.getJavaManager(jProject);

                            // Compile the buffer
                            try {
                                // translated source file
                                TextBuffer javaB =
                                    translatedJSPNode.acquireTextBuffer();
                                SourceFile sf =
                                    javaManager.getSourceFile(javaB);
                                // Returning here still releases the translated buffer and closes
                                // the temporary project through the enclosing finally blocks.
                                if (isCanceled()) {
                                    return; // finally blocks will still execute
                                }

                                CacheSupport cs = javaManager.getCacheSupport();
                                // Every beginCacheUse is paired with endCacheUse in the finally
                                // block, including on early return or exception.
                                cs.beginCacheUse();
                                try {
                                    sf.compile();
                                    Collection errors =
                                        sf.getErrors(0, 0xFFFF);
                                    if (!errors.isEmpty()) {

                                        context = getJDevXmlContext();
                                        if (context == null) {
                                            return; // getJDevXmlContext() becomes null on dispose()
                                        }

                                        // Error offsets from the translated Java source are mapped
                                        // through the range map built for this JSP buffer, so they
                                        // point into the file the user edits.
                                        rangeMap =
                                            quickCompiler.getRangeMap(
                                            m_TextBuffer);
                                        SourceError srcError;
                                        int startSrcError;
                                        int startJspError;
                                        int endSrcError;
                                        int endJspError;
                                        Iterator it = errors.iterator();
                                        while (it.hasNext()) {
                                            srcError = (SourceError)it.next();
                                            startSrcError =
                                                srcError.getStartOffset();
                                            startJspError =
                                                rangeMap.convertJspIndexToSourceIndex(
                                                    startSrcError, true);
                                            endSrcError = srcError.getEndOffset();
                                            if (endSrcError == startSrcError) {
                                                endJspError = startJspError;
                                            }
                                            else {
                                                endJspError =
                                                    rangeMap.convertJspIndexToSourceIndex(
                                                        endSrcError, true);
                                            }
                                            semanticErrorMessages.add(
                                                DefaultDocumentMessage.createOffsetDocumentMessage(
                                                // start/end offset doc message
                                                context.getIdeDocument(),
                                                context.getModel(),
                                                srcError.getErrorMessage(),
                                                JSP_SEMANTIC_ERROR_MESSAGE_CATEGORY,
                                                XmlModelMessage.ERROR,
                                                startJspError, endJspError) );
                                        }
                                    }
                                } // try
                                finally {
                                    cs.endCacheUse();
                                }
                            } // try
                            finally {
                                translatedJSPNode.releaseTextBuffer();
                            }
                        } // try
                        finally {
                            // Close the temporary project.
                            jProject.notifyObservers(
                                jProject, new UpdateMessage(
                                    UpdateMessage.OBJECT_CLOSED, null));
                            jProject.close();
                        }
                        if (isCanceled()) {
                            return;
                        }
                    } // if (translationSuccess) {

                    // Update the document messages for the
                    // associated XMLSourceNode.
                    boolean transactionSuccess = false;
                    // All four categories are replaced in one transaction, so the file never shows
                    // a mix of old and new results. Empty lists clear stale messages.
                    model.startTransaction("update messages");
                    try {
                        model.updateMessages(
                            JSP_TRANSLATOR_WARNING_MESSAGE_CATEGORY,
                            translationWarningMessages);
                        model.updateMessages(
                            JSP_TRANSLATOR_ERROR_MESSAGE_CATEGORY,
                            translationErrorMessages);
                        model.updateMessages(
                            JSP_SYNTAX_ERROR_MESSAGE_CATEGORY,
                            syntaxErrorMessages);
                        model.updateMessages(
                            JSP_SEMANTIC_ERROR_MESSAGE_CATEGORY,
                            semanticErrorMessages);
                        model.commitTransaction(false);
                        transactionSuccess = true;
                    }
                    catch (XmlCommitException ignore) { }
                    finally {
                        // A failed commit is rolled back and swallowed, which leaves the previous
                        // messages in place until the next check.
                        if (!transactionSuccess) {
                            model.rollbackTransaction();
                        }
                    }

                    if (isCanceled()) {
                        return;
                    }
                } // try
                catch (ThreadDeath td) {
                    // ThreadDeath is rethrown so thread termination still works. Every other
                    // failure is printed and swallowed so it does not escape into the shared
                    // timer.
                    throw td;
                }
                catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }

            private boolean m_Canceled;

        }

        private boolean ignoreErrorMessage(ErrorMessage message) {
            // Ignore message if it has an underlying xml parse exception
            Throwable rootCause = message.getRootCause();
            // Translation errors caused by an XML parse failure are dropped.
            if (rootCause instanceof XMLParseException) {
                return true;
            }

            // Ignore message if it matches the "bad_attr_name" format string
            // loaded from the resource bundle, if that was available.
            if (m_FirstPart != null) {
                String errMsgText = message.getMessage();
                // A message is dropped if it matches the "bad_attr_name" pattern. For a pattern
                // "Bad attribute {0} here", any text starting with "Bad attribute " and ending
                // with " here" matches.
                if (errMsgText.startsWith(m_FirstPart) && errMsgText.endsWith(m_LastPart)) {
                    return true;
                }
            }

            return false; // acceptable error message
        }

        private JDevXmlContext getJDevXmlContext() {
            synchronized (this) {
                return m_JDevXmlContext;
            }
        }

        private JDevXmlContext m_JDevXmlContext;
        private final TextBuffer m_TextBuffer;
        private JspQuickCompiler m_JspQuickCompiler;
        private BackgroundErrorCheckingTimerTask m_TimerTask;
        private boolean m_Paused;

        // The parts of the "bad_attr_name" resource string before and after
        // its "{0}" parameter, used to recognize messages built from it.
        private static String m_FirstPart;
        private static String m_LastPart;
        static {
            try {
                final String paramZeroString= "{0}";
                final String errMsgText = ResourceBundle.getBundle("oracle.jsp.parse.LocalStrings").getString("bad_attr_name");
                final int index = errMsgText.indexOf(paramZeroString);
                // A resource string without "{0}" leaves both parts null, which disables the match
                // above.
                if (index != -1) {
                    m_FirstPart = errMsgText.substring(0, index);
                    m_LastPart = errMsgText.substring(index + paramZeroString.length(), errMsgText.length());
                }
            } catch (Exception exc) {
            }
        }


    } // end of ErrorProviderTracker inner class


    // Maps oracle.bali.xml.model.XmlContext instances
    // to the corresponding ErrorProviderTracker.
    private final static HashMap m_XmlContextToTrackerMap = new HashMap();

    private final static int DELAY;
    static {
        final int[] defaultDelay = new int[] {
            1500 // 1.5 seconds
        };

        // The system property "jsp-error-check-delay" is read in milliseconds. An absent or
        // non-integer value falls back to 1500.
        DELAY = Integer.getInteger("jsp-error-check-delay", defaultDelay[0]).intValue();
    }
    /**
     * This is three times DELAY, so 4500 ms with the default.
     */
    private final static int INITIAL_DELAY = 3 * DELAY;

    // MessageCategory objects
    private final static MessageCategory JSP_TRANSLATOR_WARNING_MESSAGE_CATEGORY =
        new MessageCategory("jsp-translator-warning");
    private final static MessageCategory JSP_TRANSLATOR_ERROR_MESSAGE_CATEGORY =
        new MessageCategory("jsp-translator-error");
    private final static MessageCategory JSP_SYNTAX_ERROR_MESSAGE_CATEGORY =
        new MessageCategory("jsp-syntax-error");
    private final static MessageCategory JSP_SEMANTIC_ERROR_MESSAGE_CATEGORY =
        new MessageCategory("jsp-semantic-error");

}
