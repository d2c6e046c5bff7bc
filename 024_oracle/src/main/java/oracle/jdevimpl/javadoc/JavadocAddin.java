/*
 * Adds a Javadoc generation command to the IDE's Run menu, a Javadoc page under project
 * properties, and a log page that shows the output. When the command fires, the selected project,
 * source file or package folder becomes a javadoc argument list built from the project's Javadoc,
 * path and compiler settings. A JavadocRunner then starts javadoc as an external process, either
 * on a background thread or under a modal progress dialog when a registered listener's helper asks
 * to wait for the finish. Registered JDGenListener objects supply helpers that are told when
 * generation starts, completes and is disposed. After a run, links to the generated index.html are
 * logged.
 */
package oracle.jdevimpl.javadoc;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.AddContentCommand;
import oracle.ide.cmd.SaveAllCommand;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.layout.ViewId;
import oracle.ide.log.Href;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.log.MessagePage;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.SimpleProcess;
import oracle.ide.util.IdeUtil;
import oracle.ide.webbrowser.ProxyOptions;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.javadoc.JProjectJavadoc;
import oracle.jdeveloper.javadoc.gen.JDGenHelper;
import oracle.jdeveloper.javadoc.gen.JDGenListener;
import oracle.jdeveloper.javadoc.gen.JDGenOptions;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.help.HelpTopicDocument;
import oracle.jdevimpl.help.HelpTopicEditor;
import oracle.jdevimpl.java.browse.BrowseAddin;
import oracle.jdevimpl.java.browse.JavaBrowseSupport2;

/**
 * The module that provides the "Generate Javadoc" capability to the Run menu.
 *
 */
public class JavadocAddin
    implements JDGenOptions, Controller, Addin
{
    /**
     * Menu item whose text update() rewrites with the label of the selected element.
     */
    private JMenuItem _genJavadocMenuItem;
    /**
     * Action bound to the generate command; this object is its controller.
     */
    private IdeAction _genJavadocAction;
    /**
     * Created lazily by _getLogPage and reused, because each JavadocLogPage registers itself with
     * the log manager when constructed.
     */
    private LogPage _logPage;
    /**
     * Raw list of JDGenListener objects; add and remove lock on the list itself.
     */
    private ArrayList _genListeners = new ArrayList();
    /**
     * Thread of the last background run; update() disables the command while it is alive.
     */
    private GenDocThread _genThread;
    /**
     * Non-null only while _startDocProcess is showing its dialog, so progress updates and
     * setDoneStatus do nothing for background runs.
     */
    private ProgressBar _progressBar;
    /**
     * Writer over the log page; cleared after each run so the next use builds a new one.
     */
    private LogPrintWriter _logWriter;
    /**
     * Parent Javadoc page in the project properties dialog; other code can hang child pages under
     * it through registerNavigable.
     */
    private Navigable _javadocNavigable;

    private static final Locale DEFAULT_LOCALE = Locale.getDefault();

    /* Command constants */
    private static final String GENERATE_JAVADOC_CMD =
        "JavadocAddin.GenerateJavadoc";
    /**
     * Numeric id looked up or created once for the command name; handleEvent and update compare
     * against it.
     */
    private static final int GENERATE_JAVADOC_CMD_ID =
        Ide.findOrCreateCmdID(GENERATE_JAVADOC_CMD);

    /**
     * View id given to the Javadoc log page.
     */
    private static final String VIEW_ID = "JAVADOC_LOG_PAGE";

    // the child classes searched for in a project
    private static final Class[] CHILD_CLASSES =
        new Class[]{ JavaSourceNode.class, RelativeDirectoryContextFolder.class };

    /**
     * Implements the Addin interface.
     */
    public void initialize()
    {
        // Registers the properties page first, so registerNavigable callers find a parent to
        // attach to.
        registerJavadocNavigable();

        // The browse support is registered for Java source nodes only.
        QuickJavadocBrowseSupport quickJavadocSupport =
            new QuickJavadocBrowseSupport();
        BrowseAddin.registerSupport(JavaSourceNode.class, quickJavadocSupport);

        // The Run menu's own text serves as the action category.
        String ACTION_CATEGORY_RUN = MenuManager.getJMenu("Run").getText();
        String menuLabel = JavadocArb.getString(JavadocArb.GENERATE_JAVADOC_MENU);

        Integer mnemonic =
            JavadocArb.getInteger(JavadocArb.GENERATE_JAVADOC_MNEMONIC);

        // The mnemonic comes from resources; the two nulls leave the icon and accelerator unset
        // here, since keystrokes come from the accelerator file below.
        _genJavadocAction =
                IdeAction.get(GENERATE_JAVADOC_CMD_ID, GENERATE_JAVADOC_CMD,
                              menuLabel, ACTION_CATEGORY_RUN,
                              mnemonic, null, null, true);
        // With this controller added, the framework calls handleEvent and update for the action.
        _genJavadocAction.addController(this);

        Menubar menuMgr = Ide.getMenubar();

        // The weight places the item among the Run menu entries, and the section groups it with
        // project tools.
        _genJavadocMenuItem =
                menuMgr.createMenuItem(_genJavadocAction, JDeveloperMenuConstants.WEIGHT_RUN_JAVADOC);
        menuMgr.add(_genJavadocMenuItem,
                    MenuManager.getJMenu("Run"),
                    JDeveloperMenuConstants.SECTION_RUN_PROJECT_TOOLS);

        // register keystrokes
        KeyStrokeContextRegistry keyStrokeContextRegistry =
                Ide.getKeyStrokeContextRegistry();
        // Add accelerator definitions for all actions
        keyStrokeContextRegistry.addAcceleratorDefinitionFile(getClass().getClassLoader(),
                                                              "oracle/jdevimpl/javadoc/accelerators.xml");
    }

    /**
     * Creates and adds the properties page only once; later calls find the field set and do
     * nothing.
     */
    private void registerJavadocNavigable()
    {
        if (_javadocNavigable == null)
        {
            String navigableName = JavadocArb.getString(JavadocArb.JAVADOC_OPTIONS_PAGE);
            _javadocNavigable =
                    new Navigable(navigableName, JavadocConfigPanel.class);
            ProjectPropertiesDialog.addPanel(_javadocNavigable);
        }
    }

    /**
     * Implements the Controller interface.
     */
    public boolean handleEvent(IdeAction action, Context context)
    {
        int cmdID = action.getCommandId();

        if (cmdID == GENERATE_JAVADOC_CMD_ID)
        {
            _generateJavadoc(context);

            // claim that this event is handled
            // so the framework won't look for
            // another controller to handle it
            return true;
        }

        // not handled here; another controller may handle it
        return false;
    }

    /**
     * Implements the Controller interface.
     */
    public boolean update(IdeAction action, Context context)
    {
        int cmdID = action.getCommandId();

        if (cmdID == GENERATE_JAVADOC_CMD_ID)
        {
            // determine if this menu item should be enabled
            Element element = getJavadocableElement(context);

            // Enabled only when no background generation thread is alive, the context has a
            // Javadoc-able element, and it has a project; runs under the modal dialog leave
            // _genThread unchanged.
            boolean enabled =
                    ((_genThread == null) || (!_genThread.isAlive())) &&
                    (element != null) &&
                    (context.getProject() != null);
            action.setEnabled(enabled);

            // A null element or a null short label both fall back to an empty label.
            String label = (element != null) ? element.getShortLabel() : "";

            if (label == null)
            {
                label = "";
            }

            // customize the menu label
            String menuName = JavadocArb.getString(JavadocArb.GENERATE_JAVADOC_MENU);
            // When enabled the label is the menu name plus the formatted element label; when
            // disabled it is the bare menu name.
            String name =
                (enabled) ? (menuName + " " +
                             JavadocArb.format(2, label)) :
                menuName;

            if (_genJavadocMenuItem != null)
            {
                _genJavadocMenuItem.setText(name);
            }

            // Returning true marks this command's state as handled by this controller.
            return true;
        }

        return false;
    }

    /**
     * Adds a child page under the Javadoc properties page, creating that parent first if
     * initialize has not run yet.
     */
    public void registerNavigable(Navigable navigable)
    {
        if (_javadocNavigable == null)
        {
            registerJavadocNavigable();
        }

        _javadocNavigable.addChildNavigable(navigable);
    }

    /**
     * Builds the arguments, saves open files if the preference asks, creates one helper per
     * listener, then runs javadoc; a null context, project or element does nothing.
     */
    private void _generateJavadoc(Context context)
    {
        final Context ideContext = context;
        if (context != null)
        {
            Project project = context.getProject();
            if (project != null)
            {
                JProjectJavadoc jdConfig =
                    JProjectJavadoc.getInstance(project, project.getURL());
                Element elem = getJavadocableElement(context);
                 if (elem == null)
                     return;
                // Arguments are built before saving; an empty array means nothing is launched on
                // the background path.
                String[] args = _getArgList(project, jdConfig, elem);
                _saveAll();
                final JDGenHelper[] genHelpers =
                    getJDGenListeners(ideContext, jdConfig, _getLogWriter());
                final JavadocRunner javadocRunner = new JavadocRunner(ideContext, jdConfig, args, genHelpers);
                // If any helper waits for the finish, the run blocks this thread under a modal
                // progress dialog, even when the argument array is empty.
                if (_requiresProgressDialog(genHelpers))
                {
                    _startDocProcess(javadocRunner);
                }
                else if (args.length != 0)
                {
                    // Otherwise the runner goes on a new thread, which update() checks to keep the
                    // command disabled until it ends.
                    _genThread = new GenDocThread(javadocRunner);
                    _genThread.start();
                }
            }
        }
    }

    /**
     * Uses the context element, or the context node when the element is null, and returns null
     * when both are null.
     */
    private Element getJavadocableElement(Context context)
    {
        Element element = context.getElement();
        if (element == null)
        {
            element = context.getNode();
        }

        // We can generate Javadoc only for Projects and
        // JavaSourceNodes; But also support in-terms of package
        // structure navigator: disabled on the root project level
        if (!(element instanceof Project) && !(element instanceof JavaSourceNode))
        {
            // Any element other than a project, source node or relative folder is rejected.
            if (!(element instanceof RelativeDirectoryContextFolder))
            {
                return null;
            }

            RelativeDirectoryContextFolder relativeDir =
                (RelativeDirectoryContextFolder)element;

            // A relative folder with an empty path is the project root in the package view and is
            // rejected, so update() disables the command there.
            if (relativeDir.getRelativePath().length() == 0)
            {
                return null;
            }
        }
        return element;
    }

    /**
     * Saves all files, if that preference is enabled.
     */
    private void _saveAll()
    {
        // The save-before-compile environment option also controls saving before Javadoc runs.
        if (Ide.getEnvironOptions().getSaveBeforeCompile())
        {
            try
            {
                // Save on the event dispatch thread.
                if (SwingUtilities.isEventDispatchThread())
                {
                    SaveAllCommand.saveAll();
                }
                else
                {
                // invokeAndWait blocks the calling background thread until saving has finished, so
                // javadoc reads the saved files.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run()
                    {
                        // Save failures are swallowed here and below, so generation goes on with
                        // whatever is on disk.
                        try
                        {
                            SaveAllCommand.saveAll();
                        }
                        catch (Exception e)
                        {
                            // ignore
                        }
                    }
                });
                }
            }
            catch (Exception e)
            {
                // ignore
            }
        }
    }

    /**
     * The progress bar runs the given runnable and blocks the caller in waitUntilDone until the
     * runner calls setDoneStatus.
     */
    private void _startDocProcess(Runnable thread)
    {
        String title = JavadocArb.getString(JavadocArb.GENERATE_JAVADOC_MENU);
        _progressBar = new ProgressBar(Ide.getMainWindow(), title, thread, true);
        // Cancel is turned off; the running process can still be stopped from the log page's
        // Terminate menu.
        _progressBar.setCancelable(false);
        _progressBar.start(JavadocArb.getString(91), null);

        _progressBar.waitUntilDone();

        // Clearing the field makes later _updateProgressBar calls no-ops.
        _progressBar = null;
    }

    /**
     * Updates the dialog only while one is open; background runs skip it.
     */
    private void _updateProgressBar(String task, String step)
    {
        if (_progressBar != null)
            _progressBar.updateProgress(task, step);
    }

    /**
     * True as soon as any helper's waitForFinish returns true; false for an empty array.
     */
    private boolean _requiresProgressDialog(JDGenHelper[] genHelpers)
    {
        int len = genHelpers.length;
        for (int i = 0; i < len; i++)
            if (genHelpers[i].waitForFinish())
                return true;

        return false;
    }

    /**
     * Argument order: misc options, scope, -sourcepath, -classpath, -encoding, optional -source,
     * -d, flag options, -charset, -docencoding, then packages or files; an empty array comes back
     * when there is no config, no packages, or the output directory cannot be made.
     */
    private String[] _getArgList(Project project,
                                 JProjectJavadoc docConfig,
                                 Element element)
    {
        ArrayList argList = new ArrayList(20);
        URLPath srcPath = PathsConfiguration.getInstance(project).getProjectSourcePath();

        String[] pkgList;
        if (element instanceof JavaSourceNode)
        {
            // A single source file is passed by its platform path, so only that file is
            // documented.
            JavaSourceNode javaNode = (JavaSourceNode)element;
            URL childURL = javaNode.getURL();

            String childName = URLFileSystem.getPlatformPathName(childURL);
            pkgList = new String[]{ childName };
            // Generate javadocs for this element only
        }
        // support in-terms of package structure navigator: new case:
        else if (element instanceof RelativeDirectoryContextFolder)
        {
            RelativeDirectoryContextFolder relativeDir =
                (RelativeDirectoryContextFolder)element;

            // A folder path such as "p/q" becomes the two arguments "-subpackages p.q", which
            // covers that package and all below it.
            String label = relativeDir.getRelativePath();
            if ((label == null) || (label.length() == 0))
            {
                pkgList = new String[0];
            }
            else
            {
                // javadoc expects "."-separated package names
                String pkg = label.replaceAll("/", ".");
                pkgList = new String[2];
                pkgList[0] = "-subpackages";
                pkgList[1] = pkg;
            }
        }
        else if (element instanceof Project)
        {
            // Only JavaSourceNode children add entries; folders found here are skipped by
            // _getPackageList.
            Iterator children = project.findChildren(CHILD_CLASSES);
            pkgList = _getPackageList(srcPath, children);
        }
        else
        {
            pkgList = new String[0];
        }
        // Verify that there's a docConfig and some packages to document ...
        if ((docConfig != null) && (pkgList.length > 0))
        {
            // Create output directory if it does not exist
            URL outDir = docConfig.getOutputDirectory();

            // With no configured directory the output goes to a "javadoc" folder beside the
            // project file, for example /w/app/App.jpr gives /w/app/javadoc/; _addIndexFile uses
            // the same default.
            if (outDir == null)
            {
                URL dir = URLFileSystem.getParent(project.getURL());

                outDir = URLFactory.newDirURL(dir, "javadoc");
            }

            // If mkdirs returns false an error dialog is shown and argList stays empty, so no run
            // is started on the background path.
            if (URLFileSystem.mkdirs(outDir))
            {
                // Split misc options like "-link xyz -group foo bar"
                // into separate arguments
                String miscArgs = docConfig.getMiscOptions();

                // Misc options come first, so a user-supplied -source is seen by the contains
                // check below.
                if (miscArgs.length() > 0)
                {
                    _processAndAddMiscArgs(miscArgs, argList);
                }

                // The scope value from the configuration goes in as one argument.
                argList.add(docConfig.getScope());

                argList.add("-sourcepath");
                argList.add(srcPath.toString());

                // The project's run class path serves as the javadoc class path.
                URLPath clsPath = PathsConfiguration.getInstance(project).getRunClassPath();
                argList.add("-classpath");
                argList.add(clsPath.toString());

                OjcConfiguration ojcConfig =
                    OjcConfiguration.getInstance(project);
                // Write the -encoding option according to the
                // encoding currently used by the compiler.
                argList.add("-encoding");
                argList.add(ojcConfig.getCurrentEncoding());

                // Write the -source option only if -source is not given
                // in the Javadoc Options and the Java source version
                // is >= 1.2.
                if (!argList.contains("-source"))
                {
                    // Only numeric versions count: "1.5" is 1.5 ≥ 1.2 and is added, "1.1" is
                    // skipped, and "1.4.2" throws and is skipped.
                    String src = ojcConfig.getSource();
                    try
                    {
                        if (Float.parseFloat(src) >= Float.parseFloat("1.2"))
                        {
                            argList.add("-source");
                            argList.add(src);
                        }
                    }
                    catch (NumberFormatException nfe)
                    {
                        // source version is not a number
                    }
                }

                // The output directory is passed as a platform path.
                argList.add("-d");
                argList.add(URLFileSystem.getPlatformPathName(outDir));

                // Write other options according to doc config
                if (docConfig.isGenerateAuthor())
                    argList.add("-author");

                // Author and version are opt-in flags, while deprecated, since, index, tree and
                // navbar are on unless turned off.
                if (docConfig.isGenerateVersion())
                    argList.add("-version");

                if (!docConfig.isGenerateDeprecated())
                    argList.add("-nodeprecated");

                if (!docConfig.isGenerateSince())
                {
                    argList.add("-nosince");
                }

                if (!docConfig.isGenerateIndex())
                {
                    argList.add("-noindex");
                }

                if (!docConfig.isGenerateTree())
                {
                    argList.add("-notree");
                }

                if (!docConfig.isGenerateNavbar())
                {
                    argList.add("-nonavbar");
                }

                // Write out the IANA encoding to the -charset option for HTML meta tags
                argList.add("-charset");
                // The IANA encoding name goes into the HTML charset meta tag.
                argList.add(IdeUtil.getIdeIanaEncoding());

                // Write out the IDE encoding to the -docencoding option for Java
                argList.add("-docencoding");
                // The IDE encoding sets how the output files are written.
                argList.add(IdeUtil.getIdeEncoding());

                // Add package list to argument list
                int len = pkgList.length;
                // Package names, a -subpackages pair, or file paths are appended last.
                for (int i = 0; i < len; i++)
                {
                    argList.add(pkgList[i]);
                }
            }
            else
            {
                // Shows an error dialog naming the directory that could not be created.
                MessageDialog.error(Ide.getMainWindow(),
                                    JavadocArb.format(88,
                                                      URLFileSystem.getPlatformPathName(outDir)),
                                    JavadocArb.getString(34), null);
            }
        }
        else
        {
            // Logs a message when there is no config or nothing to document.
            _getLogWriter().println(JavadocArb.getString(89));
        }

        // The caller receives a plain String array.
        return (String[])argList.toArray(new String[argList.size()]);
    }

    /**
     * Process the Misc args individually, especially which are
     * in quotes, by splitting it at " -" substrings ...
     * @param miscArgs
     * @param argList
     */
    private void _processAndAddMiscArgs(String miscArgs,
                                        ArrayList argList)
    {
        // Example: "-link xyz -group foo bar" splits on " -" into "-link xyz" and "group foo bar";
        // the second piece gets its "-" back, and each piece becomes an option and its value
        // ("-link", "xyz", "-group", "foo bar").
        String quote = "\"";

        // Splitting on " -" removes the dash from every piece but the first, so it is put back
        // below.
        String[] split = miscArgs.split(" -");

        for (int i = 0; i < split.length; ++i)
        {
            String next =
                (i == 0) ? split[i] : ("-" + split[i]);

            // Apply the escape sequence for double quotes
            int firstQuote = next.indexOf(quote);

            if (firstQuote != -1)
            {
                // check for last quote
                int lastQuote = next.lastIndexOf(quote);

                // With only one quote character the piece adds nothing; with two or more,
                // everything between the first and last quote becomes a single value.
                if (lastQuote > firstQuote)
                {
                    String content =
                        next.substring(firstQuote + 1 /* exclusive */ ,
                                       lastQuote /* exclusive */);

                    // The buffer gets a little spare room for the backslashes added below.
                    StringBuffer sb =
                            new StringBuffer(content.length() + 10);

                    // Text before the first quote, trimmed, becomes the option name, such as
                    // "-windowtitle" from -windowtitle "My Docs".
                    argList.add(next.substring(0, firstQuote).trim());

                    // With returnDelims set, each quote inside the value comes back as its own
                    // token, so it can be escaped.
                    StringTokenizer st =
                            new StringTokenizer(content, quote, true);

                    while (st.hasMoreTokens())
                    {
                        String token = st.nextToken();

                        // Example: the content say "hi" gives tokens "say ", quote, "hi", quote,
                        // and the built value say \"hi\".
                        if (token.startsWith(quote))
                        {
                            sb.append("\\");
                        }

                        sb.append(token);
                    }

                    argList.add(sb.toString());
                }
            }
            else
            {
                // Only the first space splits, so "-group foo bar" gives "-group" and "foo bar".
                int space = next.indexOf(" ");

                if (space != -1)
                {
                    argList.add(next.substring(0,space));
                    argList.add(next.substring(space).trim());
                }
                else
                {
                    argList.add(next);
                }
            }
        }
    }


    /**
     * Turns each Java source child into the package of its directory relative to the source path,
     * or into its file path for the default package; duplicates are added only once and order of
     * first sight is kept.
     */
    private String[] _getPackageList(URLPath srcPath,
                                     Iterator children)
    {
        ArrayList pkgList = new ArrayList();

        while (children.hasNext())
        {
            Element child = (Element)children.next();

            if (child instanceof JavaSourceNode)
            {
                URL childURL = ((JavaSourceNode)child).getURL();

                URL dir = URLFileSystem.getParent(childURL);

                // A null result means the file is outside the source path and is skipped.
                String relPath = srcPath.toRelativePath(dir);

                if (relPath != null)
                {
                    // If relPath ends with "/" then remove the
                    // character.
                    if (relPath.endsWith("/"))
                    {
                        // Example: "p/q/" becomes "p/q", then "p.q" below.
                        relPath = relPath.substring(0, relPath.length() - 1);
                    }

                    // An empty relative path means the file sits at the source root, in the
                    // default package.
                    if (relPath.length() == 0) // java file on first level
                    {
                        // files in the default package are passed by their path
                        String childName = URLFileSystem.getPlatformPathName(childURL);
                        if (!pkgList.contains(childName))
                        {
                            pkgList.add(childName);
                        }
                    }
                    else
                    {
                         // Replace all '/' by '.' to follow java package
                         // naming conventions.
                         String pkg = relPath.replace('/', '.');

                         if (!pkgList.contains(pkg))
                         {
                             pkgList.add(pkg);
                         }
                    }
                }
            }
        }

        return (String[])pkgList.toArray(new String[pkgList.size()]);
    }

    /**
     * Builds the launcher part of the command from the project's JDK, or an empty array when the
     * JDK is null or has no usable javadoc, in which case the runner stops.
     */
    private String[] _getExeArgs(JProjectLibraries jProjectLibraries,
                                 int heapSize)
    {
        ArrayList exeArgs = new ArrayList();
        JDK jdk = jProjectLibraries.getJDK();

        if (jdk != null)
        {
            String proxyHost = null;
            String proxyPort = null;
            // Copy proxy values from IDE options to javadoc
            IdeSettings settings = Ide.getSettings();

            if (settings != null)
            {
                // Proxy host and port are copied only when the IDE's use-proxy option is set; both
                // must be non-null to be passed on.
                ProxyOptions opts = ProxyOptions.getProxyOptions();

                if (opts != null)
                {
                    Boolean useProxy = opts.getUseProxy();

                    if (useProxy != null && useProxy.booleanValue())
                    {
                        proxyHost = opts.getProxyHost();
                        proxyPort = opts.getProxyPort();
                    }
                }
            }
            // tools.jar is looked for one level above the JDK bin directory, in lib.
            URL binDir = jdk.getSDKBinDir();

            // We need to check for the tools.jar where
            // JDK's javadoc classes can be found as well.
            URL toolsURL = URLFactory.newURL(binDir, "../lib/tools.jar");
            URL clsURL = URLFactory.newJarURL(toolsURL,
                                  "com/sun/tools/javadoc/Main.class");

            // When tools.jar contains the javadoc main class, javadoc runs in-process on the JDK's
            // java launcher with tools.jar on the class path.
            if (URLFileSystem.exists(clsURL))
            {
                exeArgs.add(URLFileSystem.getPlatformPathName(jdk.getJavaExecutable()));

                if (proxyPort != null && proxyHost != null)
                {
                    exeArgs.add("-Dhttp.proxyHost=" + proxyHost);
                    exeArgs.add("-Dhttp.proxyPort=" + proxyPort);
                }

                // With a heap size of 256 this adds "-Xmx256m".
                exeArgs.add("-Xmx" + heapSize + "m");
                exeArgs.add("-classpath");
                exeArgs.add(URLFileSystem.getPlatformPathName(toolsURL));
                exeArgs.add("com.sun.tools.javadoc.Main");
            }
            else
            {
                // Use javadoc.exe (on win32) if the class file cannot be found
                URL exeURL = URLFactory.newURL(binDir, "javadoc.exe");

                if (!URLFileSystem.exists(exeURL))
                {
                    // Falls back to a "javadoc" binary without an extension, and to null if
                    // neither exists.
                    exeURL = URLFactory.newURL(binDir, "javadoc");

                    if (!URLFileSystem.exists(exeURL))
                    {
                        exeURL = null;
                    }
                }

                if (exeURL != null)
                {
                    exeArgs.add(URLFileSystem.getPlatformPathName(exeURL));
                    // pass the proxy settings on to the javadoc VM
                    if (proxyPort != null && proxyHost != null)
                    {
                        // The native launcher takes VM options with a -J prefix, for example
                        // "-J-Xmx256m".
                        exeArgs.add("-J-Dhttp.proxyHost=" + proxyHost);
                        exeArgs.add("-J-Dhttp.proxyPort=" + proxyPort);
                    }

                    exeArgs.add("-J-Xmx" + heapSize + "m");
                }
            }

            // A JDK with neither launcher logs a message with its name and yields an empty array.
            if (exeArgs.size() == 0)
            {
                // no valid configuration to run Javadoc was found.
                // Please select a different JDK.
                _getLogWriter().println(JavadocArb.format(87,
                                                          jdk.getName()));
            }
        }

        return (String[])exeArgs.toArray(new String[exeArgs.size()]);
    }

    /**
     * The next _getLogWriter call builds a new writer over the same page.
     */
    private void _resetLogWriter()
    {
        _logWriter = null;
    }

    /**
     * Lazily wraps the shared log page; reset after each run.
     */
    private LogPrintWriter _getLogWriter()
    {
        if (_logWriter == null)
        {
            _logWriter = new LogPrintWriter(_getLogPage());
        }

        return _logWriter;
    }

    /**
     * Created once, because the constructor adds the page to the log manager.
     */
    private LogPage _getLogPage()
    {
        if (_logPage == null)
        {
            String title = JavadocArb.getString(JavadocArb.GENERATE_JAVADOC_MENU);
            _logPage = new JavadocLogPage(title);
        }

        return _logPage;
    }

    /**
     * Logs a link to the output's index.html, plus a link to add it to the project when it is not
     * yet a child; nothing is logged when the file does not exist.
     */
    private void _addIndexFile(Context context, JProjectJavadoc config)
    {
        Project project = context.getProject();

        // The output directory is worked out as in _getArgList, falling back to "javadoc" beside
        // the project file.
        URL outputDir = config.getOutputDirectory(); // directly from config
        if (outputDir == null)
        {
            URL dir = URLFileSystem.getParent(project.getURL());
            outputDir = URLFactory.newDirURL(dir, "javadoc");
        }
        URL url = URLFactory.newURL(outputDir, "index.html");
        if (!URLFileSystem.exists(url))
            return;

        try
        {
            // Add link to the generated "index.html" file
            LogPage logPage = _getLogPage();
            DocHyperLink docLink = new DocHyperLink(url);
            logPage.log(docLink);
            logPage.log("\n");

            // The node for the index file is looked up or created so project membership can be
            // checked.
            Node indexNode = NodeFactory.findOrCreate(url);

            // Add another link for adding this file to the current project
            if (!project.containsChild(indexNode))
            {
                // The add link carries a context built on the index node, which AddContentCommand
                // uses later.
                Context newContext = Context.newIdeContext(indexNode);
                AddFileHyperLink addToProjectLink = new AddFileHyperLink(newContext, url);
                logPage.log(addToProjectLink);
                logPage.log("\n");
            }
        }
        catch (IllegalAccessException iae)
        {
            // Ignore
        }
        catch (InstantiationException ie)
        {
            // Ignore
        }
        catch (Exception e)
        {
            // Ignore
        }
    }

    /**
     * Support for JDGenListener objects.
     */
    public void addJDGenListener(JDGenListener l)
    {
        if (l == null)
            return;

        synchronized (_genListeners)
        {
            _genListeners.add(l);
        }
    }

    /**
     * Removes only the first matching entry; a listener added twice stays once.
     */
    public void removeJDGenListener(JDGenListener l)
    {
        if (l == null)
            return;

        synchronized (_genListeners)
        {
            int i = _genListeners.indexOf(l);

            if (i != -1)
            {
                _genListeners.remove(i);
            }
        }
    }

    /**
     * Asks each listener, in list order, for a new helper bound to this run's context, options and
     * log writer.
     */
    private JDGenHelper[] getJDGenListeners(Context context,
                                            JProjectJavadoc options,
                                            PrintWriter logWriter)
    {
        JDGenHelper[] arr = new JDGenHelper[_genListeners.size()];

        int i = 0;
        while (i < arr.length)
        {
            JDGenListener genListener =
                (JDGenListener)_genListeners.get(i);
            JDGenHelper genHelper =
                genListener.createJDGenHelperObject(context, options,
                                                    logWriter);
            arr[i] = genHelper;
            ++i;
        }

        return arr;
    }

    /**
     * Called last in a run, after completion, or alone when no launcher is found.
     */
    private void notifyOnDispose(JDGenHelper[] helpers)
    {
        int len = helpers.length;
        for (int i = 0; i < len; i++)
            helpers[i].generationDisposed();
    }

    /**
     * Called once the javadoc process has exited, whatever its exit code.
     */
    private void notifyOnJavadocComplete(JDGenHelper[] helpers)
    {
        int len = helpers.length;
        for (int i = 0; i < len; i++)
            helpers[i].generationComplete();
    }

    /**
     * Called before the launcher is checked or the process started.
     */
    private void notifyOnStartup(JDGenHelper[] helpers)
    {
        int len = helpers.length;
        for (int i = 0; i < len; i++)
            helpers[i].generationStarting();
    }

    /** Log page for the Javadoc output.
     */
    class JavadocLogPage extends MessagePage
    {
        /**
         * Keeps the title the page was created with.
         */
        private final String title;

        JavadocLogPage(String pageTitle)
        {
            // The view id pairs the fixed VIEW_ID with the given title.
            super(new ViewId(VIEW_ID, pageTitle),
                  null,
                  false,
                  true);

            title = pageTitle;

            // The page adds itself to the log manager as part of construction.
            LogManager.getLogManager().addPage(this);
        }
    }

    /**
     * Helper class that wraps a Thread where the Javadoc is generated.
     */
    private class GenDocThread extends Thread
    {

        /**
         * Runs the given runner; update() checks whether this thread is alive.
         */
        GenDocThread(Runnable runnable)
        {
            super(runnable);
        }
    }

    /**
     * Runs one generation: notifies helpers, builds the full command, runs javadoc and waits, then
     * logs the result and links and closes the dialog if there is one.
     */
    private class JavadocRunner implements Runnable
    {
        /**
         * Context whose project supplies the JDK and, afterwards, the index link target.
         */
        Context ideContext;
        JProjectJavadoc config;
        /**
         * Javadoc arguments from _getArgList, placed after the launcher arguments.
         */
        String[] args;
        /**
         * Helpers from the listeners for this run; empty when there are no listeners.
         */
        JDGenHelper[] genHelpers;

        JavadocRunner(Context ideContext,
                      JProjectJavadoc config,
                      String[] args,
                      JDGenHelper[] genHelpers)
        {
            this.ideContext = ideContext;
            this.config = config;
            this.args = args;
            this.genHelpers = genHelpers;
        }

        // Generate javadoc
        public void run()
        {
            // Clears output from any earlier run before logging this one.
            _getLogPage().clearAll();
            LogPrintWriter logWriter = _getLogWriter();
            final boolean hasListeners;
            if (genHelpers.length > 0)
            {
                hasListeners = true;
                notifyOnStartup(genHelpers);
            }
            else
                hasListeners = false;
            // 256 MB of heap is requested for the javadoc VM.
            String[] exeArgs =
                _getExeArgs(JProjectLibraries.getInstance(ideContext.getProject()),
                            256);

            // Without a usable launcher nothing is run.
            if (exeArgs.length == 0)
            {
                // Without a launcher the helpers are only disposed, never completed, and the
                // dialog is released so waitUntilDone returns.
                if (hasListeners)
                    notifyOnDispose(genHelpers);
                _resetLogWriter();
                if (_progressBar != null)
                    _progressBar.setDoneStatus();
                return;
            }

            // Example: 5 launcher arguments and 12 javadoc arguments give a 17-element command,
            // launcher first.
            String[] command =
                new String[exeArgs.length + args.length];

            System.arraycopy(exeArgs, 0, command, 0,
                             exeArgs.length);
            System.arraycopy(args, 0, command,
                             exeArgs.length, args.length);
            SimpleProcess process = new SimpleProcess(command);
            // Command line shown in the log
            StringBuffer commandString = new StringBuffer("javadoc");
            for (int i = 0; i < args.length; i++)
            {
                commandString.append(" ").append(args[i]);
            }
            process.setCommandStringForLog(commandString.toString());
            // The process label is this runner's toString, the menu name.
            process.setLabel(toString());
            process.setLogPage(_getLogPage());
            // Add generated javadoc process to the process folder in the log window
            process.setAddToProcessesFolder(true);
            // Allow pressing of "Terminate" menu on log page when the process is being run
            process.setAddToTerminateMenu(true);

            // Blocks this thread, the background thread or the dialog's worker, until javadoc
            // exits.
            int exitCode = process.execAndWait();

            // Once javadoc finishes executing, call generationComplete() on
            // the genListener
            if (hasListeners)
            {
                // The progress update only shows while a dialog is open.
                _updateProgressBar(JavadocArb.getString(90), null);

                notifyOnJavadocComplete(genHelpers);
                notifyOnDispose(genHelpers);
            }

            // Evaluate exit code
            if (exitCode == 0)
                logWriter.println(JavadocArb.getString(85));
            else if (!hasListeners)
                logWriter.println(JavadocArb.getString(86));

            // Add reference to javadoc index on logging page
            if (exitCode == 0 || hasListeners)
                _addIndexFile(ideContext, config);

            // Drops the writer so the next run starts with a new one.
            _resetLogWriter();

            // Releases the modal dialog, which ends _startDocProcess's wait.
            if (_progressBar != null)
                _progressBar.setDoneStatus();
        }

        /**
         * Gives the process its label in the log.
         */
        public String toString()
        {
            return JavadocArb.getString(JavadocArb.GENERATE_JAVADOC_MENU);
        }
    }

    /**
     * Log link that opens the generated index in the IDE's help topic editor.
     */
    private class DocHyperLink extends Href
    {
        public DocHyperLink(URL link)
        {
            super(JavadocArb.getString(92), link);
        }

        public void go()
        {
            // The document is built on the link's URL and named by its file name, such as
            // index.html.
            HelpTopicDocument doc = new HelpTopicDocument(_url);
            String shortLabel = URLFileSystem.getFileName(_url);
            doc.setShortLabel(shortLabel);
            Context context = Context.newIdeContext(doc);
            EditorManager editorMgr = EditorManager.getEditorManager();

            Editor editor = editorMgr.openEditorInFrame(HelpTopicEditor.class,
                                                        context);

            // A null editor means it could not be opened; an error naming the file is shown.
            if (editor == null)
            {
                String err = JavadocArb.format(93, shortLabel);
                MessageDialog.error(Ide.getMainWindow(), err,
                                    Ide.getProgramName(), null);
            }
        }
    }

    /**
     * Log link that adds the generated index file to the project when followed.
     */
    private class AddFileHyperLink extends Href
    {
        /**
         * Context built on the index node, handed to the add command.
         */
        Context context;

        public AddFileHyperLink(Context javadocContext, URL link)
        {
            // The link text is formatted with the platform path of the file.
            super(JavadocArb.format(94,
                                    URLFileSystem.getPlatformPathName(link)),
                  link);

            context = javadocContext;
        }

        public void go()
        {
            AddContentCommand cmd = new AddContentCommand();
            cmd.setContext(context);
            try
            {
                // Adds the file under the resources content set; failures print a stack trace and
                // nothing else happens.
                cmd.doit("oracle.ide.model.ResourcePaths/resourcesContentSet");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds nothing to its base class; initialize registers an instance with the browse addin for
     * Java source nodes.
     */
    private class QuickJavadocBrowseSupport extends JavaBrowseSupport2
    {
    }
}
