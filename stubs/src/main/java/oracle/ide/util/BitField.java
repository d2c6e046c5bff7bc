// Stand-in for the IDE host's bit-field helper: tests bits of an int.
package oracle.ide.util;

public final class BitField
{
  private BitField()
  {
  }

  /** Whether every bit of mask is set in value. */
  public static boolean isSet(int value, int mask)
  {
    return (value & mask) == mask;
  }
}
