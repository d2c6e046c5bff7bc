package oracle.jdeveloper.usage.event;

import java.net.URL;

import oracle.jdeveloper.usage.UsageQueryTask;

/**
 * A usage of a field: where it is used.
 */
public class FieldUsageEvent extends UsageEvent
{
  public static final int FIELD_USAGE = 120;

  public FieldUsageEvent(UsageQueryTask source, int usageCode, URL url, int startOffset, int endOffset)
  {
    super(source, usageCode, url, startOffset, endOffset);
  }
}
