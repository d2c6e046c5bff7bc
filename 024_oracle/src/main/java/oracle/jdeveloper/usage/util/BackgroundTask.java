package oracle.jdeveloper.usage.util;

import oracle.javatools.parser.util.AsyncTask;

/**
 * A task of the usage index run in the background by a TaskMultiplexer; callers wait for it
 * and read its result.
 */
public abstract class BackgroundTask extends AsyncTask
{
  private boolean _scheduled;

  /** Waits until the task has run; an interrupt ends the wait early and is kept. */
  public void waitUntilFinished()
  {
    try
    {
      waitUntilFinished(0);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }

  /** Marks the task as handed to a scheduler; false if it already was. */
  synchronized boolean markScheduled()
  {
    if (_scheduled)
    {
      return false;
    }
    _scheduled = true;
    return true;
  }
}
