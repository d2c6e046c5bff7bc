package oracle.jdevimpl.debugger.support;

/** Told of the events of a VM under debug: stops, breakpoint changes, termination. */
public interface DebugListener extends java.util.EventListener
{
  void programStopped();
  void programTerminating();
  void programTerminated();
  void connectionLost();
  /** The VM changed a breakpoint (e.g. resolved its locations). */
  void breakpointChanged(DebugBreakpoint bp);
}
