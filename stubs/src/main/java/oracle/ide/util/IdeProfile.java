// Stand-in for the IDE host's profiling events: the ids listed in the setting "ide.profile.events" (comma-separated) are active and print to System.err.
package oracle.ide.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class IdeProfile
{
  private static final Set active = new HashSet(Arrays.asList(
    System.getProperty("ide.profile.events", "").split("\\s*,\\s*")));
  private static int lastEvent;

  private IdeProfile()
  {
  }

  public static boolean isEventActive(int eventId)
  {
    return active.contains(Integer.toString(eventId));
  }

  /** Starts a timed event; returns the handle endEvent takes. */
  public static synchronized int startEvent(int eventId, String text)
  {
    System.err.println("event " + eventId + " start " + text);
    return ++lastEvent;
  }

  public static void endEvent(int event, String text)
  {
    System.err.println("event #" + event + " end" + text);
  }

  public static void pulseEvent(int eventId, String text)
  {
    System.err.println("event " + eventId + " " + text);
  }

  public static int startEvent(int eventId)
  {
    return startEvent(eventId, null);
  }

  public static void endEvent(int event)
  {
    endEvent(event, null);
  }
}
