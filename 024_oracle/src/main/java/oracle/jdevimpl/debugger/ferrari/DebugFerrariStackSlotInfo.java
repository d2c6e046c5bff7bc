package oracle.jdevimpl.debugger.ferrari;

import oracle.jdevimpl.debugger.shared.DebugSharedPrimitives;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugStackSlotInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;

/**
 * Snapshot of one stack slot, valid only while df.stoppedCount still equals the count captured at
 * construction; once the debuggee stops again, the checked methods throw IllegalStateException.
 */
final class DebugFerrariStackSlotInfo
  implements DebugStackSlotInfo
{
  DebugFerrari df;
  int stoppedCount;

  int index;
  long place;
  String hexValue;
  DebugFerrariVariableInfo variable;

  long possibleAddress;
  String decValue;
  DebugFerrariDataCompositeInfo data;

  private int hashCode;


  DebugFerrariStackSlotInfo(DebugFerrari df, int index, long place,
                            String hexValue,
                            DebugFerrariVariableInfo variable)
  {
    this.df = df;
    this.stoppedCount = df.stoppedCount;
    this.index = index;
    this.place = place;      // the address of the slot
    this.hexValue = hexValue;// the value at this slot
    this.variable = variable;// the variable, if there is one

    // An empty or unparseable hexValue leaves the slot with address 0 and an empty decimal value
    // instead of failing construction.
    possibleAddress = 0;
    decValue = "";
    if (hexValue.length() > 0)
    {
      try
      {
        possibleAddress = DebugSharedPrimitives.longFromHexString(hexValue);
        decValue = Long.toString(possibleAddress);
      }
      catch (NumberFormatException nfe)
      {
      }
    }
  }

  public boolean hasExpired()
  {
    return df.stoppedCount != stoppedCount;
  }

  private void throwIfExpired()
  {
    if (hasExpired())
    {
      throw new IllegalStateException("StackSlot has expired");
    }
  }

  public int getIndex()
  { // The offset from the current frame
    return index;
  }

  public String getValue()
  { // The value at this slot
    return decValue;
  }

  public String getHexValue()
  { // The value at this slot
    return hexValue;
  }

  public DebugDataCompositeInfo getDataInfo()
  { // The data at this address, if an object
    // A cached composite is returned even after expiry; only the first lookup needs the slot to be
    // current.
    if (data != null)
    {
      // Case: Cached ObjectInfo
      return data;
    }

    throwIfExpired();

    if (data == null)
    {
      data = df.getObjectFromAddress(possibleAddress);
    }

    return data;
  }

  public DebugVariableInfo getVariableInfo()
  { // the variable associated with this slot, if there is one
    return variable;
  }

  public boolean modifySlot(String newValue)
  {
    throwIfExpired();

    // Slots covered by a live variable with data are written through that variable, so both views
    // stay in step.
    if (variable != null && variable.data != null)
    {
      // Case: This StackSlot is for a Variable
      // delegate to the Variable

      return variable.data.modifyDataWithString(newValue);
    }
    else
    {
      // Case: This StackSlot is outside of any Variable's lifetime
      return df.modifySlot(this, newValue);
    }
  }

  public int hashCode()
  {
    if (hashCode == 0)
    {
      // Uses index plus the low 32 bits of place, matching the fields equals compares.
      hashCode = (index+(int)place);
    }
    return hashCode;
  }

  public boolean equals(Object o)
  {
    if (o instanceof DebugFerrariStackSlotInfo)
    {
      DebugFerrariStackSlotInfo other = (DebugFerrariStackSlotInfo)o;
      return (df.equals(other.df) &&
              index == other.index && place == other.place);
    }

    return false;
  }
}
