// Stand-in for the IDE's event profiler: timed events (id, note) written to the log at FINE level.
package oracle.jdeveloper.profiler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ProfilerAPI
{
  private ProfilerAPI()
  {
  }

  private static final Logger LOG = Logger.getLogger(ProfilerAPI.class.getName());
  private static final AtomicInteger handles = new AtomicInteger();
  private static final Map<Integer, long[]> started = new ConcurrentHashMap<Integer, long[]>();

  /** Whether events are timed at all: when the log takes FINE messages. */
  public static final boolean isActive = LOG.isLoggable(Level.FINE);

  public static boolean isEventActive(int eventId)
  {
    return isActive;
  }

  /** Starts timing the event; the handle ends it. */
  public static int startEvent(int eventId)
  {
    return startEvent(eventId, null);
  }

  public static int startEvent(int eventId, String note)
  {
    int handle = handles.incrementAndGet();
    started.put(handle, new long[] { eventId, System.nanoTime() });
    if (note != null)
      LOG.fine("event " + eventId + ": " + note);
    return handle;
  }

  public static void endEvent(int handle)
  {
    endEvent(handle, null);
  }

  public static void endEvent(int handle, String note)
  {
    long[] s = started.remove(handle);
    if (s != null)
      LOG.fine("event " + s[0] + " took " + (System.nanoTime() - s[1]) / 1000000 + " ms" + (note != null ? ": " + note : ""));
  }

  /** A point event (no duration): logged with its note. */
  public static void pulseEvent(int eventId, String note)
  {
    if (isActive)
      LOG.fine("event " + eventId + (note != null ? ": " + note : ""));
  }
}
