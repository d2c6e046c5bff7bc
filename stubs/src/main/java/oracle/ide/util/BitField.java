// Stand-in for the IDE host's bit-field helper: tests bits of an int.
package oracle.ide.util;

public final class BitField
{
  private BitField()
  {
  }

  /** Whether every bit of bits is set in value. */
  public static boolean isSet(int value, int bits)
  {
    return (value & bits) == bits;
  }
}
