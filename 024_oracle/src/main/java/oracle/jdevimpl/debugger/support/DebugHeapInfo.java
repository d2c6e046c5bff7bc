package oracle.jdevimpl.debugger.support;

/** A snapshot of (part of) the heap of the VM under debug. */
public interface DebugHeapInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** How many objects the snapshot holds. */
  default int getCount()
  {
    return 0;
  }

  /** The objects start to start + len - 1 of the snapshot. */
  default DebugHeapObjectInfo[] getObjects(int start, int len)
  {
    return new DebugHeapObjectInfo[0];
  }
}
