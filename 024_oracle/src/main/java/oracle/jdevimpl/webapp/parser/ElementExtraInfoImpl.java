/*
 * Holds per-element boolean flags in a 25-bit array; three named setters set fixed bits 10, 11 and
 * 12, and the generic methods set, clear or read any bit by index.
 */
package oracle.jdevimpl.webapp.parser;

import oracle.jdevimpl.webapp.util.BitArray;

public class ElementExtraInfoImpl implements ElementExtraInfo
{
  private BitArray _mFlags = new BitArray((short) 25);

  public void setImplicitlyInsertedInHTMLContext()
  {
    _mFlags.set((short) 10);
  }

  public void setExplicitlyInsertedInHTMLContext()
  {
    _mFlags.set((short) 11);
  }

  public void setExplicitlyInsertedInJSPContext()
  {
    _mFlags.set((short) 12);
  }

  public void setFlag(short flagId)
  {
    _mFlags.set(flagId);
  }

  public void unsetFlag(short flagId)
  {
    _mFlags.unset(flagId);
  }

  public boolean getFlag(short flagId)
  {
    return _mFlags.get(flagId);
  }

  /**
   * Clears every flag.
   */
  public void reset()
  {
    _mFlags.reset();
  }

}
