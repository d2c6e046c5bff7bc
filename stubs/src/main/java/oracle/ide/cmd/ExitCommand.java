// Stand-in for the IDE host's exit command: the hooks registered here are shut down when the IDE (the JVM) exits; what is saved after them waits for them.
package oracle.ide.cmd;

public class ExitCommand
{
  /** The hooks registered here not yet shut down. */
  private static int running;

  public static void addShutdownHook(final ShutdownHook hook)
  {
    Runtime.getRuntime().addShutdownHook(new Thread("IDE shutdown hook")
    {
      public void run()
      {
        try
        {
          if (hook.canShutdown())
            hook.shutdown();
        }
        finally
        {
          synchronized (ExitCommand.class)
          {
            running--;
            ExitCommand.class.notifyAll();
          }
        }
      }
    });
    synchronized (ExitCommand.class)
    {
      running++;
    }
  }

  /** Waits, as the IDE exits, until each hook registered here has been shut down. */
  private static synchronized void awaitShutdown() throws InterruptedException
  {
    while (running > 0)
      ExitCommand.class.wait();
  }

  /** As the IDE that was up exits, runs save once each hook registered here has been shut down (a thread named name). */
  public static void saveAfterShutdown(String name, final Runnable save)
  {
    Runtime.getRuntime().addShutdownHook(new Thread(name)
    {
      public void run()
      {
        try
        {
          awaitShutdown();
        }
        catch (InterruptedException e)
        {
          return;
        }
        if (oracle.ide.Ide.isRunning() && !oracle.ide.Ide.isStarting())
          save.run();
      }
    });
  }
}
