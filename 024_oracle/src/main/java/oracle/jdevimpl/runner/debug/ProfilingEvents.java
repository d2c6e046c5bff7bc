package oracle.jdevimpl.runner.debug;

import oracle.ide.util.IdeProfile;

/**
 * The debugger's timed profiling events of the IDE (an event is timed only when the IDE's profiling
 * setting names its id). Indexes: 3 stack window update, 5 and 10 classes window updates, 8 stack
 * frames, 11 smart data, 12 and 13 evaluations.
 */
final class ProfilingEvents
{
  private static final int FIRST_EVENT_ID = 2000;
  private static final int COUNT = 14;

  static final int[] eventId = new int[COUNT];
  static final boolean[] eventOn = new boolean[COUNT];

  static
  {
    for (int i = 0; i < COUNT; i++)
    {
      eventId[i] = FIRST_EVENT_ID + i;
      eventOn[i] = IdeProfile.isEventActive(eventId[i]);
    }
  }

  private ProfilingEvents()
  {
  }
}
