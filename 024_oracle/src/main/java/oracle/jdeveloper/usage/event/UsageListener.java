package oracle.jdeveloper.usage.event;

/**
 * Told how a usage search ends and which files or keywords it skips.
 */
public interface UsageListener
{
  /** The search ended (USAGE_FINISHED, USAGE_CANCELLED or USAGE_FAILED). */
  void notifyFinished(UsageEvent event);

  /** A file (USAGE_URL_SKIPPED) or keyword (USAGE_KEYWORD_SKIPPED) was skipped. */
  void notifySkipped(UsageEvent event);
}
