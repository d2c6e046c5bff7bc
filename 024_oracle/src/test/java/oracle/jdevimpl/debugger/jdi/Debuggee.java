package oracle.jdevimpl.debugger.jdi;

/** The program the debugger tests attach to: one named worker thread (then it prints "ready"), then it waits to be ended. */
public class Debuggee
{
  /** Arrays the debugger tests read: one of primitives, one of objects with a null element. */
  static int[] numbers = { 3, 1, 4 };
  static String[] words = { "a", null, "b" };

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
    System.out.println("ready");
    System.out.flush();
    Thread.sleep(120000);
  }
}
