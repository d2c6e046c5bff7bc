// Stand-in for the IDE host's process runner: one run (of a program, a build ...) in a context, with its starter, log page and listener; the target and starter are found through the Runner's starter factories.
package oracle.ide.runner;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.log.LogPage;

public abstract class RunProcess
{
  protected Context context;
  protected Starter starter;
  protected RunProcessListener runProcessListener;
  private LogPage logPage;
  /** Whether the command line of the run is written to its log. */
  protected boolean logCommandString;

  public RunProcess(Context context)
  {
    this.context = context;
  }

  public Context getContext()
  {
    return context;
  }

  /** The page the run logs to, made on first use: shown in the log window, its tab in front. */
  public synchronized LogPage getLogPage()
  {
    if (logPage == null)
    {
      logPage = makeLogPage(true);
      oracle.ide.log.LogManager.getLogManager().addPage(logPage);
      oracle.ide.log.LogManager.getLogManager().showLog();
    }
    return logPage;
  }

  /** A run log page of its own (written to standard output too, as the message page is). */
  protected LogPage makeLogPage(boolean show)
  {
    if (logPage == null)
      logPage = new RunLogPage(getLogPageName());
    return logPage;
  }

  /** Chooses the starter (sets the field starter): the one the starter factories give, unless one is chosen. */
  protected void determineTargetAndStarter()
  {
    if (starter == null)
      determineTargetAndStarter((Class) null);
  }

  public void start()
  {
    determineTargetAndStarter();
    getLogPage();
    started();
    // on the host's Terminate menu while it runs
    Runner.getRunner().addToTerminateMenu(this);
    if (!startTarget())
      finished();
  }

  public void started()
  {
  }

  /** The run has ended: the listener hears of it with the exit code (-1 when there is none). */
  public void finished()
  {
    RunProcessListener l = runProcessListener;
    if (l != null)
    {
      Integer code = starter == null ? null : starter.getExitCode();
      l.processFinished(code == null ? -1 : code.intValue());
    }
  }

  public File getStartDirectory()
  {
    return null;
  }

  public String[] getStartEnvironmentParams()
  {
    return null;
  }

  protected oracle.ide.model.Node target;
  protected java.util.List errors = new java.util.ArrayList();
  protected boolean logOutput = true;
  protected boolean logError = true;
  protected boolean allowInput;
  protected boolean logExit = true;
  private final java.util.Map values = new java.util.HashMap();

  public oracle.ide.model.Project getProject()
  {
    return context == null ? null : context.getProject();
  }

  public oracle.ide.model.Node getTarget()
  {
    return target;
  }

  /** The target; with find, looked up from the context first when there is none yet. */
  public oracle.ide.model.Node getTarget(boolean find)
  {
    if (target == null && find)
      determineTargetAndStarter(null);
    return target;
  }

  public Starter getStarter()
  {
    return starter;
  }

  /** The messages of why no target or starter was found. */
  public java.util.List getErrors()
  {
    return errors;
  }

  /** The node a run of context starts: its node, else its project. */
  public static oracle.ide.model.Node getContextNodeForRun(Context context)
  {
    if (context == null)
      return null;
    return context.getNode() != null ? context.getNode() : context.getProject();
  }

  /** Sets target and starter from the context's node, when a registered factory of starterFactoryClass (any, when null) can start it. */
  protected void determineTargetAndStarter(Class starterFactoryClass)
  {
    oracle.ide.model.Node node = getContextNodeForRun(context);
    if (node == null)
      return;
    Starter s = getStarterForTarget(node, starterFactoryClass);
    if (s != null)
    {
      target = node;
      starter = s;
    }
  }

  /** Finds target and starter; true when there is something to start. */
  public boolean findTargetAndStarter(Class starterFactoryClass)
  {
    determineTargetAndStarter(starterFactoryClass);
    return target != null && starter != null;
  }

  protected Starter getStarterForTarget(oracle.ide.model.Node node, Class starterFactoryClass)
  {
    // the reasons of factories that could not start node count only when none can
    int errorCount = errors.size();
    java.util.Iterator it = Runner.getRunner().getStarterFactories(node, starterFactoryClass).iterator();
    while (it.hasNext())
    {
      StarterFactory factory = (StarterFactory) it.next();
      Object targetInfo = factory.canStart(this, node, errors);
      // of a factory's several ways to start the target, the stand-in takes the first
      if (targetInfo instanceof StarterCookieList)
        targetInfo = ((StarterCookieList) targetInfo).isEmpty() ? null : ((StarterCookieList) targetInfo).get(0);
      if (targetInfo != null)
      {
        Starter s = factory.createStarter(this, node, targetInfo);
        if (s != null && checkStarter(s, errors))
        {
          while (errors.size() > errorCount)
            errors.remove(errors.size() - 1);
          return s;
        }
      }
    }
    return null;
  }

  protected boolean checkStarter(Starter starter, java.util.List errors)
  {
    return starter != null;
  }

  /** Whether this process can run a target of runType; every type can here. */
  public boolean canRun(String runType, Object subType, oracle.ide.model.Node node, java.util.List errors)
  {
    return true;
  }

  /** A value (class path, options, ...) given to this process for runs of runType. */
  public Object getValue(String runType, Object subType, String key)
  {
    return values.get(runType + "/" + key);
  }

  public void putValue(String runType, Object subType, String key, Object value)
  {
    values.put(runType + "/" + key, value);
  }

  public String getLogPageName()
  {
    oracle.ide.model.Node n = target != null ? target : getContextNodeForRun(context);
    return n != null ? n.getShortLabel() : "Running";
  }

  public void log(String message)
  {
    getLogPage().log(message);
  }

  /** Logs a message of any kind (a StyledMessage, say) to the run's log page. */
  public void log(Object message)
  {
    getLogPage().log(message);
  }

  /** The attributes of what a run writes to its standard output, and to its error output (red). */
  public static javax.swing.text.AttributeSet getSystemOutAttributeSet()
  {
    return javax.swing.text.SimpleAttributeSet.EMPTY;
  }

  public static javax.swing.text.AttributeSet getSystemErrAttributeSet()
  {
    javax.swing.text.SimpleAttributeSet set = new javax.swing.text.SimpleAttributeSet();
    javax.swing.text.StyleConstants.setForeground(set, java.awt.Color.RED);
    return set;
  }

  /** Starts the starter; false when it could not start. */
  protected boolean startTarget()
  {
    return starter != null && starter.start();
  }

  public boolean isRunning()
  {
    return starter != null && starter.isProcessAlive();
  }

  /** Waits up to millis for the started process to end and its output to be logged; its exit code, or -1. */
  public int waitForExit(long millis)
  {
    return starter == null ? -1 : starter.waitForStartedProcess(millis);
  }

  /** The class name of the first starter factory (of starterFactoryClass; any, when null) that can start node, or null; the reasons of those that cannot go to errors. */
  public String canGetStarterForTarget(oracle.ide.model.Node node, Class starterFactoryClass, java.util.List errors)
  {
    java.util.Iterator it = Runner.getRunner().getStarterFactories(node, starterFactoryClass).iterator();
    while (it.hasNext())
    {
      StarterFactory factory = (StarterFactory) it.next();
      if (factory.canStart(this, node, errors) != null)
        return factory.getClass().getName();
    }
    return null;
  }

  /** Whether the run has ended: its process exited (or there is nothing to run). */
  public boolean hasFinished()
  {
    return starter == null || starter.getExitCode() != null;
  }

  /** Stops the run: its starter ends the started work. */
  public void terminate()
  {
    if (starter != null)
      starter.terminate();
  }

  /** The short label of the run's target (empty without one). */
  public String getShortLabel()
  {
    return target != null ? target.getShortLabel() : "";
  }
}
