package oracle.jdevimpl.debugger.support;

/** One slot of a stack frame. */
public interface DebugStackSlotInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default DebugDataInfo getDataInfo()
  {
    return null;
  }

  default String getValue()
  {
    return null;
  }
}
