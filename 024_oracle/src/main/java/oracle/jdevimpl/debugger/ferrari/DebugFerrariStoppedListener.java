package oracle.jdevimpl.debugger.ferrari;

/** Told each time the Ferrari VM stops (true) or is about to run again (false). */
interface DebugFerrariStoppedListener
{
  void stoppedOrResuming(boolean stopped);
}
