package oracle.jdeveloper.usage.event;

/**
 * Told of each usage a method usage search finds.
 */
public interface MethodUsageListener extends UsageListener
{
  void notifyMethodUsage(MethodUsageEvent event);
}
