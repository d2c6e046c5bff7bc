// Stand-in for the refactoring dialogs' saved settings: an int whose bits are a dialog's options.
package oracle.jdevimpl.refactoring.dialogs;

public class CopyableInteger
{
  private int value;

  public CopyableInteger(int value)
  {
    this.value = value;
  }

  public int intValue()
  {
    return value;
  }

  public boolean isBitSet(int bit)
  {
    return (value & bit) != 0;
  }

  public void setBit(int bit, boolean set)
  {
    value = set ? value | bit : value & ~bit;
  }
}
