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

  // The text of a value as the user types it (decimal, 0x hex, 0 octal; a character quoted or as
  // its number); NumberFormatException for other text.

  public static boolean booleanDecode(String s)
  {
    String t = s.trim();
    if (t.equals("true"))
      return true;
    if (t.equals("false"))
      return false;
    throw new NumberFormatException(s);
  }

  public static byte byteDecode(String s)
  {
    return Byte.decode(s.trim()).byteValue();
  }

  public static short shortDecode(String s)
  {
    return Short.decode(s.trim()).shortValue();
  }

  public static int intDecode(String s)
  {
    return Integer.decode(s.trim()).intValue();
  }

  public static long longDecode(String s)
  {
    String t = s.trim();
    if (t.endsWith("L") || t.endsWith("l"))
      t = t.substring(0, t.length() - 1);
    return Long.decode(t).longValue();
  }

  public static float floatDecode(String s)
  {
    return Float.parseFloat(s.trim());
  }

  public static double doubleDecode(String s)
  {
    return Double.parseDouble(s.trim());
  }

  public static char charDecode(String s)
  {
    String t = s.trim();
    if (t.length() == 3 && t.charAt(0) == '\'' && t.charAt(2) == '\'')
      return t.charAt(1);
    if (t.length() == 1)
      return t.charAt(0);
    int c = Integer.decode(t).intValue();
    if (c < Character.MIN_VALUE || c > Character.MAX_VALUE)
      throw new NumberFormatException(s);
    return (char) c;
  }
}
