// Stand-in for the IDE host's run process: finds the target and starter for a context through the Runner's starter factories, starts the starter's command as a child process and writes the command line, output, errors and exit code to a run log page.
package oracle.ide.runner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public abstract class RunProcess
{
  protected Context context;
  protected Node target;
  protected Starter starter;
  protected List errors = new ArrayList();
  protected boolean logCommandString = true;
  protected boolean logOutput = true;
  protected boolean logError = true;
  protected boolean allowInput;
  protected boolean logExit = true;

  private final Map values = new HashMap();
  private LogPage logPage;
  private Process process;
  private Thread waiter;
  private int exitCode = -1;

  public RunProcess(Context context)
  {
    this.context = context;
  }

  public Context getContext()
  {
    return context;
  }

  public Project getProject()
  {
    return context == null ? null : context.getProject();
  }

  public Node getTarget()
  {
    return target;
  }

  public Starter getStarter()
  {
    return starter;
  }

  /** The messages of why no target or starter was found. */
  public List getErrors()
  {
    return errors;
  }

  /** The node a run of context starts: its node, else its project. */
  public static Node getContextNodeForRun(Context context)
  {
    if (context == null)
      return null;
    return context.getNode() != null ? context.getNode() : context.getProject();
  }

  /** Sets target and starter from the context's node, when a registered factory of factoryClass can start it. */
  protected void determineTargetAndStarter(Class starterFactoryClass)
  {
    Node node = getContextNodeForRun(context);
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

  protected Starter getStarterForTarget(Node node, Class starterFactoryClass)
  {
    Iterator it = Runner.getRunner().getStarterFactories(node, starterFactoryClass).iterator();
    while (it.hasNext())
    {
      StarterFactory factory = (StarterFactory) it.next();
      Object targetInfo = factory.canStart(this, node, errors);
      if (targetInfo != null)
      {
        Starter s = factory.createStarter(this, node, targetInfo);
        if (s != null && checkStarter(s, errors))
          return s;
      }
    }
    return null;
  }

  protected boolean checkStarter(Starter starter, List errors)
  {
    return starter != null;
  }

  /** Whether this process can run a target of runType; every type can here. */
  public boolean canRun(String runType, Object subType, Node node, List errors)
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

  /** The start directory of the child process when the starter names none. */
  public File getStartDirectory()
  {
    return null;
  }

  public String getLogPageName()
  {
    Node n = target != null ? target : getContextNodeForRun(context);
    return n != null ? n.getShortLabel() : "Running";
  }

  protected LogPage makeLogPage(boolean create)
  {
    if (logPage == null && create)
      logPage = new RunLogPage(getLogPageName());
    return logPage;
  }

  public LogPage getLogPage()
  {
    return logPage;
  }

  public void log(String message)
  {
    LogPage page = makeLogPage(true);
    page.log(message);
  }

  public void start()
  {
    makeLogPage(true);
    startTarget();
  }

  /** Starts the starter's command as a child process; false when it could not be started. */
  protected boolean startTarget()
  {
    if (starter == null)
      return false;
    String[] command = starter.getCommand();
    File dir = starter.getStartDirectory();
    if (dir == null)
      dir = getStartDirectory();
    if (logCommandString)
    {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < command.length; i++)
        sb.append(i > 0 ? " " : "").append(command[i]);
      log(sb.append('\n').toString());
    }
    try
    {
      ProcessBuilder pb = new ProcessBuilder(command);
      if (dir != null)
        pb.directory(dir);
      process = pb.start();
    }
    catch (IOException e)
    {
      log(e.getMessage() + "\n");
      return false;
    }
    if (!allowInput)
    {
      try
      {
        process.getOutputStream().close();
      }
      catch (IOException e)
      {
      }
    }
    final Thread out = pump(process.getInputStream(), logOutput);
    final Thread err = pump(process.getErrorStream(), logError);
    waiter = new Thread("run process waiter")
    {
      public void run()
      {
        try
        {
          int code = process.waitFor();
          out.join();
          err.join();
          exitCode = code;
          if (logExit)
            log("Process exited with exit code " + code + ".\n");
        }
        catch (InterruptedException e)
        {
        }
      }
    };
    waiter.setDaemon(true);
    waiter.start();
    return true;
  }

  private Thread pump(final InputStream in, final boolean show)
  {
    Thread t = new Thread("run process output")
    {
      public void run()
      {
        try (Reader r = new InputStreamReader(in))
        {
          char[] buf = new char[4096];
          int n;
          while ((n = r.read(buf)) > 0)
            if (show)
              log(new String(buf, 0, n));
        }
        catch (IOException e)
        {
        }
      }
    };
    t.setDaemon(true);
    t.start();
    return t;
  }

  public boolean isRunning()
  {
    return process != null && process.isAlive();
  }

  /** Stops the child process. */
  public void stop()
  {
    if (process != null)
      process.destroy();
  }

  /** Waits up to millis for the child process to end and its output to be logged; its exit code, or -1. */
  public int waitForExit(long millis) throws InterruptedException
  {
    long end = System.currentTimeMillis() + millis;
    while (waiter == null && System.currentTimeMillis() < end)
      Thread.sleep(20);
    if (waiter != null)
      waiter.join(Math.max(1, end - System.currentTimeMillis()));
    return exitCode;
  }
}
