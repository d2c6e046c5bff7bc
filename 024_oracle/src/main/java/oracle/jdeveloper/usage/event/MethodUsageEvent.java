package oracle.jdeveloper.usage.event;

import java.net.URL;

import oracle.jdeveloper.usage.UsageQueryTask;

/**
 * A usage of a method: where it is used.
 */
public class MethodUsageEvent extends UsageEvent
{
  public static final int METHOD_USAGE = 130;

  public MethodUsageEvent(UsageQueryTask source, int usageCode, URL url, int startOffset, int endOffset)
  {
    super(source, usageCode, url, startOffset, endOffset);
  }
}
