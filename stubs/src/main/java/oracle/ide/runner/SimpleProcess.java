// Stand-in for the IDE host's process runner: starts an operating-system command, copies its output to the IDE log and reports its end.
package oracle.ide.runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import oracle.ide.log.LogManager;

public class SimpleProcess
{
  private final String[] cmdArray;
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
    if (workingDirectory != null)
    {
      pb.directory(workingDirectory);
    }
    final Process p;
    try
    {
      p = pb.start();
    }
    catch (IOException e)
    {
      execException = e;
      return;
    }
    pump = new Thread("SimpleProcess " + label)
    {
      public void run()
      {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream())))
        {
          for (String line; (line = r.readLine()) != null; )
          {
            LogManager.getLogManager().getMsgPage().log(line + "\n");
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

  /** Runs the command to its end (its output to the message log); throws what stopped it. */
  public void execAndWait() throws Exception
  {
    exec();
    if (pump != null)
      pump.join();
    if (execException != null)
      throw execException;
  }
}
