// Stand-in for the IDE host's exit command: the hooks registered here are shut down when the IDE (the JVM) exits.
package oracle.ide.cmd;

public class ExitCommand
{
  public static void addShutdownHook(final ShutdownHook hook)
  {
    Runtime.getRuntime().addShutdownHook(new Thread("IDE shutdown hook")
    {
      public void run()
      {
        if (hook.canShutdown())
          hook.shutdown();
      }
    });
  }
}
