package oracle.jdevimpl.debugger.support;

/** One object of a heap snapshot. */
public interface DebugHeapObjectInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default DebugDataCompositeInfo getDataInfo()
  {
    return null;
  }
}
