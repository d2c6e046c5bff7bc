package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.support.DebugPinListener;
import oracle.jdevimpl.debugger.support.DebugPinnedInfo;

/**
 * An object the debugger asked the Ferrari VM to keep: its address and the hash code the VM gave
 * it (the two tell whether it is still the same object). discarded is set once the VM lets it go.
 */
final class DebugFerrariPinnedInfo implements DebugPinnedInfo
{
  DebugFerrari df;
  long address;
  int hashcode;
  DebugPinListener pinListener;
  boolean discarded;

  DebugFerrariPinnedInfo(DebugFerrari df, long address, int hashcode,
                         DebugPinListener pinListener)
  {
    this.df = df;
    this.address = address;
    this.hashcode = hashcode;
    this.pinListener = pinListener;
  }

  public boolean isDiscarded()
  {
    return discarded;
  }

  public void unpin()
  {
    df.unpinObject(this);
  }
}
