package oracle.jdevimpl.deploy.common;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Map;

import oracle.ide.log.LogPage;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.net.URLTempFile;
import oracle.ide.runner.SimpleProcess;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdevimpl.deploy.CommandLineTokenizer;
import oracle.jdevimpl.deploy.res.ToolsArb;

/**
 * A utility class that deploy implementations can extend in
 * order to deploy the required set of {@link ProfileDeployer ProfileDeployers}
 * to the designated application server.
 */
public class CommandLine
{
  /**
   * Both are null or both are set. Without a log page, logln and log silently drop their output.
   */
  private final PrintWriter _log;
  private final LogPage _logPage;

  /**
   * Creates a <tt>CommandLine</tt> with no log.
   */
  public CommandLine()
  {
    this(null);
  }

  /**
   * Creates a <tt>CommandLine</tt> that will emit an output of running
   * a command line to the PrintWriter <tt>log</tt> object. If using
   * {@link DeployShell}s, DeployShell's {!linkplain DeployShell#getLog DeployShell.getLog}
   * can be used as <tt>log</tt>.
   */
  public CommandLine(PrintWriter log)
  {
    if (log == null)
    {
      _log = null;
      _logPage = null;
    }
    else
    {
      _log = log;
      // A LogPrintWriter logs to the page it wraps. Any other writer falls back to the shared
      // deployment log page, so process output and logln go to that page rather than through the
      // writer.
      _logPage = (_log instanceof LogPrintWriter)
                 ? ((LogPrintWriter)_log).getWrappedLogPage()
                 : Deployment.getLogPage();
    }
  }

  /**
   * Creates a SimpleProcess of a Java command line and its "macros" built by the
   * {@link CommandLineTokenizer} tokenizer.
   * See {@link #createSimpleProcess(String, Map, String, String)}
   * for a description of the underlying processes.
   */
  public SimpleProcess createSimpleProcess(String cmdLine, Map macros,
                                           String title)
  {
    return createSimpleProcess(cmdLine, macros, title, null);
  }

  /**
   * Creates a SimpleProcess of a Java command line and its "macros" built by the
   * {@link CommandLineTokenizer tokenizer}. The SimpleProcess instance is initialized
   * with a descriptive <tt>title</tt> and a second "obfuscated" <tt>cmdLine</tt>
   * of the run command line such that its value can be logged.
   * This process can then be run with {@link SimpleProcess#execAndWait}.
   * <p>
   * Any <tt>password</tt> parameters in <tt>macros</tt> specified by the key in
   * <tt>passwordSuppress</tt>, that are used in the command line <tt>options</tt>
   * will be "suppressed" when logging in
   * the "obfuscated" command line. This parameter may be <tt>null</tt> in which
   * case no suppression or can indeed be confusing to the end users, but can be
   * extremely useful in debugging command lines, where certain passwords may
   * not be the ones you expect. Some deploy implementations might want to suppress
   * all passwords on the command line.
   * @param cmdLine A "standard" Java-like command line that can be tokenized by
   *  {@link CommandLineTokenizer} such that its "macros" can be represented
   *  as an entry in the Map <tt>macros</tt>.
   *  In the case of a macro key storing a value used in the command line,
   *  the key must have the $-brace enclosing the key name such as: <tt>${hostname}</tt>
   *  In the case of a macro key of a Map entry, this <i>is</i> used
   *  in the command line in a well defined place using a relative position
   *  within the <tt>cmdLine</tt>.
   * @param macros A Map containing key names used in the <tt>cmdLine</tt>.
   * @param title A human readable title to this simple process.
   * @param passwordSuppress The key name of the password entry in <tt>macros</tt>
   *  that you do not desire to have "leak" into a log.
   * @see CommandLineTokenizer#toArgs
   * @see SimpleProcess
   */
  public SimpleProcess createSimpleProcess(String cmdLine, Map macros,
                                           String title,
                                           String passwordSuppress)
  {
    CommandLineTokenizer clTok = new CommandLineTokenizer();
    // The real arguments are built first, while the macro still holds the actual password.
    String[] args = clTok.toArgs(cmdLine, macros);
    SimpleProcess sp = new SimpleProcess(args);
    LogPage logPage = getLogPage();
    if (logPage != null)
      sp.setLogPage(logPage);
    if (title != null)
      sp.setLabel(title);
    // With no key to suppress, no separate log string is set on the process.
    if (passwordSuppress != null)
    {
      // Preserve the value in macros and suppress/restore via finally:
      Object password;
      // Suppress:
      password = macros.put(passwordSuppress, ToolsArb.getString(ToolsArb.OC4J_PASSWORD_SUPPRESSION_STRING));
      String[] argsNoPass = null;
      // The finally block leaves the caller's map as it was even if tokenization throws.
      try
      {
        argsNoPass = clTok.toArgs(cmdLine, macros);
        sp.setCommandStringForLog(ModelUtil.concat(argsNoPass));
      }
      finally
      {
        // Restore:
        macros.put(passwordSuppress, password);
      }
    }
    return sp;
  }

  /**
   * Allows subclasses access to the PrintWriter used
   * for logging.
   */
  protected final PrintWriter getLog()
  {
    return _log;
  }

  /**
   * Allows subclasses access to the LogPage used
   * for logging.
   */
  protected final LogPage getLogPage()
  {
    return _logPage;
  }

  /**
   * A convenience to emit a terminated <tt>line</tt> to the log page.
   */
  protected final void logln(String line)
  {
    if (_logPage != null)
      _logPage.log(line + "\n");
  }

  /**
   * A convenience to emit a <tt>mesg</tt> to the log page.
   */
  protected final void log(Object mesg)
  {
    if (_logPage != null)
      _logPage.log(mesg);
  }

  /**
   * The caller can "plant" their own macros into the Map
   * for the superclass' use. Note that the superclass does not
   * use any macros and subclasses may override this method
   * to avoid super-ing its invocation.
   */
  protected void addToMacros(Map macros)
  {
  }

  /**
   * For convenience, a Map <tt>macros</tt> is "initialized" with the
   * <tt>earFile</tt> and <tt>j2eeAppName</tt> by calling
   * the subclass' implementation
   * {@link #addToMacros(Map) addToMacros(macros)}.
   * <p>
   * The <tt>earFile</tt> is wrapped in a URLTempFile to get a file
   * system path.
   * <p>
   * The URLTempFile instance is stored in <tt>macros</tt> under itself
   * as the key. This is for post-processing for subclasses.
   * The <tt>ear.file</tt> key is a string that is the path of the
   * <em>file system file</em>. The <tt>j2ee.app.name</tt> is the string name of
   * the application.
   * @see #addToMacros(Map)
   * @see CommandLineTokenizer#toArgs
   * @see SimpleProcess
   */
  protected final void addToMacros(Map macros, URL earFile, String j2eeAppName)
  {
    // The subclass may add their macros:
    addToMacros(macros);
    // Wrap the EAR URL in a temp file to get a file system path:
    URLTempFile urlTempFile = new URLTempFile(earFile);
    // These puts run after the subclass hook, so they overwrite any "ear.file" or "j2ee.app.name"
    // the hook planted.
    macros.put(urlTempFile, urlTempFile);
    macros.put("ear.file", urlTempFile.getFile().getAbsolutePath());
    macros.put("j2ee.app.name", j2eeAppName);
  }

  protected ConnectionDescriptor getConnectionDescriptor(String connectionName)
    throws DeployException
  {
    ConnectionManager cm = ConnectionManager.getInstance();
    return cm.getConnectionDescriptor(connectionName);
  }
}
