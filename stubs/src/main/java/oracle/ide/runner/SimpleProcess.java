// Stand-in for the IDE host's process runner: starts an operating-system command, copies its output to the IDE log and reports its end.
package oracle.ide.runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import oracle.ide.log.LogManager;

public class SimpleProcess
{
  private String[] cmdArray;
  private String label;
  private File workingDirectory;
  private RunProcessListener listener;
  private Exception execException;
  private Thread pump;
  private int exitCode = -1;

  public SimpleProcess(String[] cmdArray)
  {
    this.cmdArray = cmdArray;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }

  public void setWorkingDirectory(File dir)
  {
    workingDirectory = dir;
  }

  public synchronized void setRunProcessListener(RunProcessListener l)
  {
    listener = l;
  }

  public Exception getExecException()
  {
    return execException;
  }

  /** Starts the command; its merged output goes line by line to the IDE's message log. */
  public void exec()
  {
    ProcessBuilder pb = new ProcessBuilder(cmdArray).redirectErrorStream(true);
    if (logCommandString || commandStringForLog != null)
      page().log((commandStringForLog != null ? commandStringForLog : String.join(" ", cmdArray)) + "\n");
    if (workingDirectory != null)
    {
      pb.directory(workingDirectory);
    }
    final Process p;
    try
    {
      p = pb.start();
      if (!allowInput)
        p.getOutputStream().close();
    }
    catch (IOException e)
    {
      execException = e;
      return;
    }
    process = p;
    if (addToTerminateMenu)
      Runner.getRunner().addToTerminateMenu(this);
    pump = new Thread("SimpleProcess " + label)
    {
      public void run()
      {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream())))
        {
          for (String line; (line = r.readLine()) != null; )
          {
            page().log(line + "\n");
          }
          exitCode = p.waitFor();
        }
        catch (Exception e)
        {
          execException = e;
        }
        RunProcessListener l;
        synchronized (SimpleProcess.this)
        {
          l = listener;
        }
        if (l != null)
        {
          l.processFinished(exitCode);
        }
      }
    };
    pump.start();
  }

  /** Runs the command to its end (its output to the message log); its exit code, -1 when it did not run. */
  public int execAndWait()
  {
    exec();
    try
    {
      if (pump != null)
        pump.join();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    return execException != null ? -1 : exitCode;
  }

  private boolean allowInput = true;
  private boolean logCommandString;

  /** A process whose command is set later (setCommand). */
  public SimpleProcess()
  {
  }

  /** The command and its arguments; each argument's enclosing double quotes group it, as on a command line, and are dropped. */
  public void setCommand(String[] command)
  {
    String[] args = new String[command.length];
    for (int i = 0; i < command.length; i++)
    {
      String a = command[i];
      args[i] = a.length() > 1 && a.startsWith("\"") && a.endsWith("\"") ? a.substring(1, a.length() - 1) : a;
    }
    cmdArray = args;
  }

  /** Writes the command line to the log before it runs. */
  public void setLogCommandString(boolean log)
  {
    logCommandString = log;
  }

  /** The stand-in has no processes folder in a navigator. */
  public void setAddToProcessesFolder(boolean add)
  {
  }

  private boolean addToTerminateMenu;
  private volatile Process process;

  /** Whether the process, once started, is on the host's Terminate menu (Run > Terminate) while it runs. */
  public void setAddToTerminateMenu(boolean add)
  {
    addToTerminateMenu = add;
  }

  /** Whether the started command still runs. */
  boolean isRunning()
  {
    Process p = process;
    return p != null && p.isAlive();
  }

  /** Stops the started command (the Terminate menu's item). */
  void terminate()
  {
    Process p = process;
    if (p != null)
      p.destroy();
  }

  /** Whether the process reads input; without, its standard input is closed at the start. */
  public void setAllowInput(boolean allow)
  {
    allowInput = allow;
  }

  private String commandStringForLog;
  private oracle.ide.log.LogPage logPage;

  /** The command line shown in the log instead of the full command. */
  public void setCommandStringForLog(String command)
  {
    commandStringForLog = command;
  }

  /** The log page the process's output goes to (the message page when not set). */
  public void setLogPage(oracle.ide.log.LogPage page)
  {
    logPage = page;
  }

  private oracle.ide.log.LogPage page()
  {
    return logPage != null ? logPage : LogManager.getLogManager().getMsgPage();
  }
}
