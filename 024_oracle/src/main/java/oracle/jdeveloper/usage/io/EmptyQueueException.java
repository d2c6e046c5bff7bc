package oracle.jdeveloper.usage.io;

/**
 * Thrown by IOQueue.waitForRequest when the queue holds no request and none will complete.
 */
public class EmptyQueueException extends Exception
{
  public EmptyQueueException()
  {
  }
}
