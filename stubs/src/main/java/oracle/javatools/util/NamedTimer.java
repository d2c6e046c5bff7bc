// Stand-in for the IDE's named timers: the shared low-priority timer background checks are scheduled on.
package oracle.javatools.util;

import java.util.Timer;

public class NamedTimer extends Timer
{
  private static NamedTimer sharedLowPriority;

  public NamedTimer(String name)
  {
    super(name, true);
  }

  public static synchronized NamedTimer getSharedLowPriorityTimer()
  {
    if (sharedLowPriority == null)
      sharedLowPriority = new NamedTimer("Shared low-priority timer");
    return sharedLowPriority;
  }
}
