package oracle.jdeveloper.usage.event;

/**
 * Told of each usage a field usage search finds.
 */
public interface FieldUsageListener extends UsageListener
{
  void notifyFieldUsage(FieldUsageEvent event);
}
