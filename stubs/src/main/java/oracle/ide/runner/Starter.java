// Stand-in for the IDE host's process runner: starts the work of one RunProcess and reports how it ended.
package oracle.ide.runner;

public abstract class Starter
{
  protected RunProcess runProcess;
  private Exception startException;
  private Integer exitCode;

  public Starter(RunProcess runProcess)
  {
    this.runProcess = runProcess;
  }

  /** Starts the work; false when it could not start. */
  public abstract boolean start();

  /** Blocks until the work has ended; returns its exit code. */
  public abstract int waitForProcess();

  public boolean canTerminate()
  {
    return false;
  }

  public void terminate()
  {
  }

  /** Called once the work has ended. */
  public void finished()
  {
  }

  public Exception getStartException()
  {
    return startException;
  }

  protected void setStartException(Exception e)
  {
    startException = e;
  }

  public Integer getExitCode()
  {
    return exitCode;
  }

  protected void setExitCode(Integer code)
  {
    exitCode = code;
  }

  private Process process;
  private Thread waiter;

  /**
   * Starts command as a child process in directory (null: the IDE's own): the command line, its
   * output, errors and exit code go to the run process's log page as its flags say; the run
   * process is told when it has finished. False when the command could not be started.
   */
  protected boolean startProcess(String[] command, java.io.File directory)
  {
    final RunProcess rp = runProcess;
    if (rp.logCommandString)
    {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < command.length; i++)
        sb.append(i > 0 ? " " : "").append(command[i]);
      rp.log(sb.append('\n').toString());
    }
    final Process p;
    try
    {
      ProcessBuilder pb = new ProcessBuilder(command);
      if (directory != null)
        pb.directory(directory);
      p = pb.start();
    }
    catch (java.io.IOException e)
    {
      setStartException(e);
      rp.log(e.getMessage() + "\n");
      return false;
    }
    if (!rp.allowInput)
    {
      try
      {
        p.getOutputStream().close();
      }
      catch (java.io.IOException e)
      {
      }
    }
    final Thread out = pump(p.getInputStream(), rp.logOutput);
    final Thread err = pump(p.getErrorStream(), rp.logError);
    Thread w = new Thread("run process waiter")
    {
      public void run()
      {
        try
        {
          int code = p.waitFor();
          out.join();
          err.join();
          setExitCode(Integer.valueOf(code));
          if (rp.logExit)
            rp.log("Process exited with exit code " + code + ".\n");
        }
        catch (InterruptedException e)
        {
          return;
        }
        finished();
        rp.finished();
      }
    };
    w.setDaemon(true);
    synchronized (this)
    {
      // started before it is seen, so a join on it waits for the end
      w.start();
      process = p;
      waiter = w;
      notifyAll();
    }
    return true;
  }

  private Thread pump(final java.io.InputStream in, final boolean show)
  {
    Thread t = new Thread("run process output")
    {
      public void run()
      {
        try (java.io.Reader r = new java.io.InputStreamReader(in))
        {
          char[] buf = new char[4096];
          int n;
          while ((n = r.read(buf)) > 0)
            if (show)
              runProcess.log(new String(buf, 0, n));
        }
        catch (java.io.IOException e)
        {
        }
      }
    };
    t.setDaemon(true);
    t.start();
    return t;
  }

  /**
   * Waits up to millis (0: as long as it takes) for the process startProcess started (or is yet
   * to start) to end and its output to be logged; its exit code, or -1.
   */
  protected int waitForStartedProcess(long millis)
  {
    long end = millis == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + millis;
    boolean interrupted = false;
    Thread w = null;
    while (System.currentTimeMillis() < end)
    {
      try
      {
        synchronized (this)
        {
          if (waiter == null)
          {
            wait(Math.min(100, Math.max(1, end - System.currentTimeMillis())));
            continue;
          }
          w = waiter;
        }
        w.join(millis == 0 ? 0 : Math.max(1, end - System.currentTimeMillis()));
        if (!w.isAlive())
          break;
      }
      catch (InterruptedException e)
      {
        // the caller's interrupt is kept for it, the wait goes on
        interrupted = true;
      }
    }
    if (interrupted)
      Thread.currentThread().interrupt();
    Integer code = getExitCode();
    return code == null ? -1 : code.intValue();
  }

  /** Whether the started process still runs. */
  public synchronized boolean isProcessAlive()
  {
    return process != null && process.isAlive();
  }

  /** Stops the started process. */
  public synchronized void destroyProcess()
  {
    if (process != null)
      process.destroy();
  }

  /** Whether the started work can be asked to end by itself (by default not). */
  public boolean canTerminateGracefully()
  {
    return false;
  }

  public void terminateGracefully()
  {
    terminate();
  }
}
