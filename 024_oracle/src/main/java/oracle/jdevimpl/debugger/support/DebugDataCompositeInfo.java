package oracle.jdevimpl.debugger.support;

/** A value that has fields or elements: an object or an array. */
public interface DebugDataCompositeInfo extends DebugDataInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  /** Whether this is the null reference. */
  default boolean isNull()
  {
    return false;
  }

  default long getAddressOfObject()
  {
    return 0;
  }

  /** Makes this the object at address; false when there is none there. */
  default boolean setAddressOfObject(long address)
  {
    return false;
  }

  default long getUniqueID()
  {
    return 0;
  }

  /** Keeps the object from being collected; pinListener hears if it goes anyway. */
  default DebugPinnedInfo pinObject(DebugPinListener pinListener)
  {
    return null;
  }
}
