package oracle.jdevimpl.debugger.ferrari;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointCondition;
import oracle.jdevimpl.debugger.support.DebugLocation;

/**
 * A breakpoint of the Ferrari VM. bpPtr is 0 until the VM has been given it; df is null for the
 * temporary copy DebugFerrari reads a breakpoint description into, which updateChanges then
 * copies into the listed breakpoint.
 */
abstract class DebugFerrariBreakpoint implements DebugBreakpoint
{
  DebugFerrari df;
  long bpPtr;

  boolean enabled = true;
  int passCount = 1;
  boolean stop = true;
  boolean log;
  String name;
  String enableOtherBPs;
  String disableOtherBPs;
  String threadname;
  String threadnameNot;
  DebugBreakpointCondition condition;
  List locations;

  DebugFerrariBreakpoint(DebugFerrari df)
  {
    this.df = df;
  }

  void addLocation(DebugLocation location)
  {
    if (locations == null)
    {
      locations = new ArrayList();
    }
    locations.add(location);
  }

  /** Takes the settings and locations of the description the VM sent for this breakpoint. */
  void updateChanges(DebugFerrariBreakpoint bp)
  {
    enabled = bp.enabled;
    passCount = bp.passCount;
    stop = bp.stop;
    log = bp.log;
    name = bp.name;
    enableOtherBPs = bp.enableOtherBPs;
    disableOtherBPs = bp.disableOtherBPs;
    threadname = bp.threadname;
    threadnameNot = bp.threadnameNot;
    locations = bp.locations;
  }

  /** The breakpoint is no longer in the VM. */
  void disconnect()
  {
    df = null;
    bpPtr = 0;
    locations = null;
  }
}
