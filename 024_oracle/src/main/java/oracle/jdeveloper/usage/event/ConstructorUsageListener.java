package oracle.jdeveloper.usage.event;

/**
 * Told of each usage a constructor usage search finds.
 */
public interface ConstructorUsageListener extends UsageListener
{
  void notifyConstructorUsage(ConstructorUsageEvent event);
}
