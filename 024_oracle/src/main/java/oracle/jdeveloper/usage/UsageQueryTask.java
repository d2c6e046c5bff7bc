package oracle.jdeveloper.usage;

/**
 * A running usage search: it can be cancelled and waited for.
 */
public interface UsageQueryTask
{
  void cancel();

  boolean isCancelled();

  boolean isFinished();

  /** Waits until the search has ended (at most millis; 0 waits as long as it takes). */
  void waitUntilFinished(long millis) throws InterruptedException;
}
