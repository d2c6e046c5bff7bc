package oracle.jdeveloper.usage.event;

import java.net.URL;

import oracle.jdeveloper.usage.UsageQueryTask;

/**
 * A usage of a constructor: where it is used.
 */
public class ConstructorUsageEvent extends UsageEvent
{
  public static final int CONSTRUCTOR_USAGE = 140;

  public ConstructorUsageEvent(UsageQueryTask source, int usageCode, URL url, int startOffset, int endOffset)
  {
    super(source, usageCode, url, startOffset, endOffset);
  }
}
