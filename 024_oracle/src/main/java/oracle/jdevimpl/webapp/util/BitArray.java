package oracle.jdevimpl.webapp.util;

/**
 * A fixed number of flags, addressed by their index (0 to size - 1), all unset at first.
 */
public class BitArray
{
  private final boolean[] _mBits;

  public BitArray(short size)
  {
    _mBits = new boolean[size];
  }

  public void set(short index)
  {
    _mBits[index] = true;
  }

  public void unset(short index)
  {
    _mBits[index] = false;
  }

  public boolean get(short index)
  {
    return _mBits[index];
  }

  /**
   * Unsets every flag.
   */
  public void reset()
  {
    java.util.Arrays.fill(_mBits, false);
  }
}
