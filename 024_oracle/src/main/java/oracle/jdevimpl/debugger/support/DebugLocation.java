package oracle.jdevimpl.debugger.support;

/** A code location in the VM under debug. */
public interface DebugLocation
{
  DebugMethodInfo getMethod();

  /** The address of the location's code in the VM (0 if it has none). */
  long getAddress();

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default DebugClassInfo getClassInfo()
  {
    DebugMethodInfo m = getMethod();
    return m == null ? null : m.getClassInfo();
  }

  default String getFilename()
  {
    return null;
  }

  /** The line (from 1), or 0. */
  default int getLine()
  {
    return 0;
  }

  default int getBytecodeOffset()
  {
    return -1;
  }
}
