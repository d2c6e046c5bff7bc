package oracle.jdevimpl.debugger.support;

/** An object kept from garbage collection by the debugger. */
public interface DebugPinnedInfo
{

  // What a back-end does not offer reads as absent (null, false, none); a back-end overrides what it does.

  default long getAddressOfObject()
  {
    return 0;
  }

  default void unpinObject()
  {
  }
}
