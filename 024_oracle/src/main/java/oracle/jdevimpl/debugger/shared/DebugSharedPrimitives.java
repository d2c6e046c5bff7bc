package oracle.jdevimpl.debugger.shared;

/** Turns the text of primitive values, as the back-ends receive them, into values. */
public final class DebugSharedPrimitives
{
  private DebugSharedPrimitives()
  {
  }

  /**
   * The value of hex text of up to 16 digits, with or without a "0x" prefix; all 64 bits are
   * kept, so "FFFFFFFFFFFFFFFF" is -1. Throws NumberFormatException for other text.
   */
  public static long longFromHexString(String hex)
  {
    if (hex.startsWith("0x") || hex.startsWith("0X"))
    {
      hex = hex.substring(2);
    }
    if (hex.length() == 0 || hex.length() > 16)
    {
      throw new NumberFormatException(hex);
    }
    return Long.parseUnsignedLong(hex, 16);
  }
}
