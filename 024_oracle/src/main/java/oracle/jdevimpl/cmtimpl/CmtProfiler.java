package oracle.jdevimpl.cmtimpl;

import oracle.jdeveloper.profiler.ProfilerAPI;

/**
 * Which of the component model's timed events the IDE's profiler records, decided once when the
 * class loads (each event is recorded only while the profiler runs and has the event switched on).
 */
final class CmtProfiler
{
  private CmtProfiler()
  {
  }

  static final boolean DO_SUB_COPY = ProfilerAPI.isActive && ProfilerAPI.isEventActive(3134);
  static final boolean DO_SUB_BUILD_EVENTS = ProfilerAPI.isActive && ProfilerAPI.isEventActive(3137);
  static final boolean DO_SUB_BUILD_PROPS = ProfilerAPI.isActive && ProfilerAPI.isEventActive(3136);
  static final boolean DO_SUB_GET_PROP_SETTING = ProfilerAPI.isActive && ProfilerAPI.isEventActive(3139);
  static final boolean DO_SUB_CREATE_INSTANCE = ProfilerAPI.isActive && ProfilerAPI.isEventActive(3142);
}
