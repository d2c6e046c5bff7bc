package oracle.jdevimpl.debugger.support;

/** A code location in the VM under debug. */
public interface DebugLocation
{
  DebugMethodInfo getMethod();

  /** The address of the location's code in the VM (0 if it has none). */
  long getAddress();
}
