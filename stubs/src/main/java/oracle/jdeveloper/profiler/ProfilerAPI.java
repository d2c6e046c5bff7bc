// Stand-in for the IDE's own event profiler hooks (oracle.jdeveloper.profiler.ProfilerAPI); the host's profiler is not running, so no event is active.
package oracle.jdeveloper.profiler;

public final class ProfilerAPI
{
  /** Whether the IDE's profiler runs at all; callers test it once, when their class loads. */
  public static final boolean isActive = false;

  private ProfilerAPI()
  {
  }

  /** Whether the event of this id is recorded. */
  public static boolean isEventActive(int eventId)
  {
    return isActive;
  }

  /** Starts a timed event and returns its handle for endEvent. */
  public static int startEvent(int eventId, String description)
  {
    return eventId;
  }

  /** Ends the timed event the handle names. */
  public static void endEvent(int handle)
  {
  }
}
