/*
 * Launches a project's Java run target, building on the IDE's generic run process. The constructor
 * fixes the run context and copies the log and input flags from the project's RunConfiguration. It
 * also decides whether a configured default target may replace the active file.
 * determineTargetAndStarter first tries the active file through the inherited lookup, then falls
 * back to the configured target URL, asking the user for one when none is set and collecting
 * messages in the inherited errors list. start() compiles on a background thread and only after
 * success queues the inherited start on the Swing event thread, while startTarget holds the
 * compiler lock around the actual launch.
 */
package oracle.jdeveloper.runner;

import java.io.File;
import java.net.URL;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.ide.runner.Starter;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.cm.dt.CmJavaUtil;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.runner.RunConfigurationLaunchPanel;

public abstract class JRunProcess extends RunProcess {
    /**
     * True when the context is null or its run node is null, a Workspace or a Project; only then
     * may determineTargetAndStarter fall back to the configured target URL or open the target
     * dialog.
     */
    protected boolean considerDefaultRunTarget;
    protected RunConfiguration runConfiguration;
    /**
     * Wall-clock milliseconds recorded by the compile thread right after a successful compile;
     * stays zero until then.
     */
    protected long timeAfterCompile;
    
    /**
     * Keys passed to getValue; isPlainRun reads the two Java command-option keys under
     * RUN_TYPE_JAVA.
     */
    public static final String RUN_TYPE_JAVA = "Java";
    public static final String RUN_TYPE_DATABASE = "Database";
    public static final String RUN_TYPE_XSLT = "XSLT";
    public static final String RUN_TYPE_XQUERY = "XQuery";
    public static final String RUN_COOKIE_JAVA_EMBEDDED_SERVER =
        "Embedded Server";

    public static final String JAVA_FIRST_COMMAND_OPTIONS =
        "FirstJavaCommandOptions";
    public static final String JAVA_LAST_COMMAND_OPTIONS =
        "LastJavaCommandOptions";
    public static final String JAVA_CLASS_PATH = "ClassPath";
    public static final String JAVA_BOOT_CLASS_PATH = "BootClassPath";
    public static final String DATABASE_RUN_HELPER = "DatabaseRunHelper";
    public static final String XSLT_FIRST_COMMAND_OPTIONS =
        "FirstXSLTCommandOptions";
    public static final String XSLT_LAST_COMMAND_OPTIONS =
        "LastXSLTCommandOptions";

    public  JRunProcess() {
        this(null);
    }
    
    public JRunProcess(Context context) {
        super(context);

        // A context naming a specific file or element turns the default-target fallback off, so
        // such a run only ever tries that node.
        if (context != null) {
            this.context = context;
            Node contextNode = getContextNodeForRun(context);
            if (contextNode == null ||
                contextNode instanceof Workspace ||
                contextNode instanceof Project) {
                considerDefaultRunTarget = true;
            } else {
                considerDefaultRunTarget = false;
            }
        } else {
            // We're attempting to run the Project.  We need to set the
            // Context's Workspace and Project.
            Context icontext =
                new Context(Ide.getMainWindow().getLastActiveView().getContext());
            icontext.setWorkspace(Ide.getActiveWorkspace());
            icontext.setProject(Ide.getActiveProject());
            this.context = icontext;
            considerDefaultRunTarget = true;
        }

        // The flags are copied once here, so later edits to the run configuration do not reach an
        // already built process.
        Project project = getProject();
        runConfiguration = RunConfiguration.getInstance(project);
        logCommandString = runConfiguration.isLogCommand();
        logOutput = runConfiguration.isLogOutput();
        logError = runConfiguration.isLogError();
        allowInput = runConfiguration.isAllowInput();
        logExit = runConfiguration.isLogExit();
    }

    /**
     * @return the Project we're running
     */
    public Project getJProject() {
        return getProject();
    }

    public RunConfiguration getRunConfiguration() {
        return runConfiguration;
    }

    public long getTimeAfterCompile() {
        return timeAfterCompile;
    }

    /**
     * Sets the inherited target and starter fields, or leaves target null and explains why in
     * errors; returning early with target unset means nothing will be run.
     */
    protected void determineTargetAndStarter(Class starterFactorySubClass) {
        Runner runner = Runner.getRunner();
        Project project = getProject();
        boolean projectIsDefaultProject = project.isDefaultProject();

        URL defaultRunTargetURL = null;
        if (runConfiguration != null) {
            defaultRunTargetURL = runConfiguration.getTargetURL();
        }

        // Defaults to the active file; the configuration's choice is consulted only for a real,
        // non-default project when the fallback is allowed.
        boolean runActiveFile = true;
        if (considerDefaultRunTarget &&
            runConfiguration != null &&
            !projectIsDefaultProject) {
            runActiveFile = runConfiguration.isRunActiveFile();
        }

        Node contextNodeCouldBeRunnable = null;

        if (runActiveFile) {
            // The inherited lookup fills target and starter from the context when it can.
            super.determineTargetAndStarter(starterFactorySubClass);

            if (target != null) {
                // we got one, return it
                return;
            }

            // CM URLs are not run
            Node contextNode = getContextNodeForRun(context);
            if (contextNode != null) {
                // A CM URL ends the search with no target and no error added.
                if (CmJavaUtil.isCMUrl( contextNode.getURL() ) )
                    return;
                else if (runner.couldNodeBeRunnable(contextNode,
                                                    starterFactorySubClass)) {
                    // Remembered so that, if a different default target is run instead, the user
                    // is told why this node was skipped.
                    contextNodeCouldBeRunnable = contextNode;
                }
            }
        }

        if (considerDefaultRunTarget) {
            // With a null target URL in a non-default project the dialog is shown; cancelling
            // clears all errors so a cancelled run reports nothing.
            if (defaultRunTargetURL == null && !projectIsDefaultProject) {
                // no target configured, so ask the user for one
                if (!RunConfigurationLaunchPanel.showTargetDialog(project, this)) {
                    // cancellation
                    errors.clear();
                    return;
                }
                defaultRunTargetURL = runConfiguration.getTargetURL();
            }

            if (defaultRunTargetURL != null) {
                // we either source the target from RunConfigurationLaunchPanel,
                // or from the run configuration
                Node targetNode = makeTargetNode(defaultRunTargetURL);
                if (targetNode != null) {
                    // When the configured target is the same node the inherited lookup already
                    // tried, the block is skipped and no further error is added.
                    if (targetNode != contextNodeCouldBeRunnable) {
                        boolean needToAddError = false;
                        if (runner.couldNodeBeRunnable(targetNode,
                                                       starterFactorySubClass)) {
                            if (contextNodeCouldBeRunnable != null) {
                                // report that we're not running the
                                // context node, even though it could be run
                                String error =
                                    RunMgrArb.format(RunMgrArb.STARTER_CHECKING_DEFAULT,
                                                     contextNodeCouldBeRunnable.getShortLabel(),
                                                     targetNode.getShortLabel());
                                errors.add(error);
                            }
                            // The size snapshot shows whether getStarterForTarget explained its
                            // own failure; for example, 1 error before and still 1 after a null
                            // starter means the generic not-runnable error must be added.
                            int errorCountBeforeGetStarter = errors.size();
                            Starter s = getStarterForTarget(targetNode,
                                starterFactorySubClass);
                            if (s != null) {
                                target = targetNode;
                                starter = s;
                                if (contextNodeCouldBeRunnable != null) {
                                    String warning =
                                        RunMgrArb.format(RunMgrArb.STARTER_WARNING_CONTEXT_NODE_NOT_RUNNABLE,
                                                         contextNodeCouldBeRunnable.getShortLabel(),
                                                         target.getShortLabel());
                                    // The context-node notice is logged as a warning because the
                                    // run goes ahead; the message added to errors above stays in
                                    // the list.
                                    log(warning + "\n");
                                }
                                return;
                            } else {
                                needToAddError =
                                        errors.size() == errorCountBeforeGetStarter;
                            }
                        } else {
                            needToAddError = true;
                        }
                        if (needToAddError) {
                            String error =
                                RunMgrArb.format(RunMgrArb.STARTER_ERROR_NOT_RUNNABLE,
                                                 targetNode.getShortLabel());
                            errors.add(error);
                        }
                    }
                } else {
                    // A null node means the URL does not exist or the node lookup threw, so the
                    // error names only the target's file name.
                    String targetFileName =
                        URLFileSystem.getFileName(defaultRunTargetURL);
                    String error =
                        RunMgrArb.format(RunMgrArb.STARTER_ERROR_NOT_EXIST,
                                         targetFileName);
                    errors.add(error);
                }
            }
        }
    }

    /**
     * Any starter that is not a JStarter is refused without adding a message to errors.
     */
    protected boolean checkStarter(Starter starter, List errors) {
        if (!(starter instanceof JStarter)) {
            return false;
        }
        return super.checkStarter(starter, errors);
    }

    /**
     * Returns an already known node first and creates one only if the URL exists; any exception is
     * printed and yields null, which the caller reports as a missing target.
     */
    private Node makeTargetNode(URL url) {
        try {
            Node node = NodeFactory.find(url);
            if (node != null) {
                return node;
            } else if (URLFileSystem.exists(url)) {
                node = NodeFactory.findOrCreate(url);
                return node;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public File getStartDirectory() {
        // Null when no run directory is configured; otherwise the URL's path becomes the
        // directory.
        URL url = runConfiguration.getRunDirectoryURL();
        if (url != null) {
            return new File(url.getPath());
        }
        return null;
    }

    /**
     * Compile before running.
     */
    public final void start() {
        // On success the time is stored and the inherited start is queued on the event thread; on
        // failure only a JStarter starter is told, otherwise the run silently stops.
        Thread compileThread = new Thread() {
            public void run() {
                if (compile()) {
                    timeAfterCompile = System.currentTimeMillis();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            JRunProcess.super.start();
                        }
                    });
                } else if (starter instanceof JStarter) {
                    ((JStarter)starter).fireCompilationError();
                }
            }
        };
        // One step below the calling thread's priority, so compiling yields to that thread.
        compileThread.setPriority(compileThread.getPriority() - 1);
        compileThread.start();
    }

    /**
     * Called by start() before attempting to run.
     */
    protected boolean compile() {
        if (runConfiguration != null) {
            // Remote debugging or profiling skips compiling and always proceeds.
            if (runConfiguration.isRemoteDebuggingProfiling()) {
                return true;
            }

            if (runConfiguration.isCompileBeforeRun()) {
                 oracle.ide.compiler.Compiler compiler =
                    oracle.ide.compiler.Compiler.getCompiler();
                if (compiler != null) {
                    Project project = getProject();
                    // A null or default project is never compiled and falls through to true.
                    if (project != null && !project.isDefaultProject()) {
                        Context compileContext =
                            new Context(project);
                        boolean ignoreCompilerErrors =
                            runConfiguration.isIgnoreCompilerErrors();
                        if (ignoreCompilerErrors) {
                            // Asks the compiler to emit class files even when sources have errors.
                            compileContext.setProperty("CompilerGenerateClassesDespiteErrors",
                                                Boolean.TRUE);
                        }
                        // A failed compile stops the run unless errors are ignored and the user
                        // confirms the optional dialog keyed "RunWithCompilerErrors".
                        if (!compiler.compile(compileContext, false, true, true)) {
                            if (ignoreCompilerErrors) {
                                String title =
                                    RunMgrArb.getString(RunMgrArb.COMPILER_ERRORS_TITLE);
                                String message =
                                    RunMgrArb.getString(RunMgrArb.COMPILER_ERRORS_MESSAGE);
                                boolean continueWithRun =
                                    MessageDialog.optionalConfirm("RunWithCompilerErrors",
                                        Ide.getMainWindow(), message, title, null);
                                if (continueWithRun) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Clears the log page before running if the run configuration asks for it.
     */
    protected LogPage makeLogPage(boolean create) {
        LogPage logPage = super.makeLogPage(create);
        // The inherited method may return null, in which case nothing is cleared.
        if (logPage != null && runConfiguration != null) {
            if (runConfiguration.isClearLogBeforeRun()) {
                logPage.clearAll();
            }
        }
        return logPage;
    }

    /**
     *  Try to get lock from compiler and start target
     */
    protected boolean startTarget() {
        oracle.ide.compiler.Compiler c =
            oracle.ide.compiler.Compiler.getCompiler();
        if (c != null) {
            // If the compiler lock cannot be taken, a busy message is logged and the target is not
            // launched.
            if (!c.lock(context, false)) {
                String error =
                    RunMgrArb.getString(RunMgrArb.STARTER_ERROR_COMPILER_BUSY);
                log(error + "\n");
                return false;
            }
        }
        boolean result = super.startTarget();
        if (c != null) {
            // The lock taken above is released once the inherited launch has returned.
            c.unlock(context);
        }
        return result;
    }

    /**
     * @return the JDK definition for this Project, or null if the project
     * has no libraries
     */
    public JDK getJdkDefinition() {
        Project project = getProject();
        // Null from the library lookup gives a null JDK instead of an exception.
        JProjectLibraries projectLibs = JProjectLibraries.getInstance(project);
        if (projectLibs != null) {
            return projectLibs.getJDK();
        }
        return null;
    }

    /**
     * @return returns false if a run configuration specifies one or more
     * FirstJavaCommandOptions or LastJavaCommandOptions
     */
    public boolean isPlainRun() {
        // Either option list counts only when non-empty; for example, an empty first list with
        // last options {"-ea"} makes the run not plain.
        String[] javaCommandOptions =
            (String[])getValue(JRunProcess.RUN_TYPE_JAVA,
                                          null,
                                          JRunProcess.JAVA_FIRST_COMMAND_OPTIONS);
        if (javaCommandOptions != null && javaCommandOptions.length > 0) {
            return false;
        }
        javaCommandOptions =
            (String[])getValue(JRunProcess.RUN_TYPE_JAVA,
                                          null,
                                          JRunProcess.JAVA_LAST_COMMAND_OPTIONS);
        if (javaCommandOptions != null && javaCommandOptions.length > 0) {
            return false;
        }
        return true;
    }

    /**
     * @return true if the given process is of the same type
     */
    public boolean isSameType(JRunProcess other) {
        // Compares exact runtime classes, so a subclass instance is never the same type as its
        // parent.
        return other != null &&
            getClass() == other.getClass();
    }
}
