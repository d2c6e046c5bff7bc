// Stand-in for the IDE's shared utilities: boxed integers.
package oracle.bali.share.util;

public final class IntegerUtils
{
  private IntegerUtils() {}

  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }
}
