package oracle.jdevimpl.debugger.jdi;

/** The program the debugger tests attach to: one named worker thread, then it waits to be ended. */
public class Debuggee
{
  public static void main(String[] args) throws Exception
  {
    Thread worker = new Thread(() -> {
      try
      {
        Thread.sleep(120000);
      }
      catch (InterruptedException e)
      {
      }
    }, "debuggee-worker");
    worker.setDaemon(true);
    worker.start();
    Thread.sleep(120000);
  }
}
