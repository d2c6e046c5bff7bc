package oracle.jdevimpl.debugger.support;

/** What a debugger back-end can do. */
public interface DebugCapabilities
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default boolean canPauseProgram()
  {
    return false;
  }

  default boolean canStepToEndOfMethod()
  {
    return false;
  }

  default boolean canContinueStep()
  {
    return false;
  }

  default boolean canSetLocation()
  {
    return false;
  }

  default boolean canDoGarbageCollection()
  {
    return false;
  }

  default boolean canGetUniqueIDs()
  {
    return false;
  }

  default boolean canGetAddresses()
  {
    return false;
  }

  default boolean canCountObjectsOfClass()
  {
    return false;
  }

  default boolean canCountMemoryOfClass()
  {
    return false;
  }

  default boolean canGetHeap()
  {
    return false;
  }

  default boolean canDisassembleMethod()
  {
    return false;
  }

  default boolean canGetMonitors()
  {
    return false;
  }

  default boolean canPopFrames()
  {
    return false;
  }
}
