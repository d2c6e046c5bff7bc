package oracle.adfdt.controller.util;

/**
 * Small helpers shared by the page-flow diagram classes.
 */
public final class CommonUtils
{
  private CommonUtils()
  {
  }

  /**
   * True when the value holds more than white space.
   */
  public static boolean isDefined(String value)
  {
    return value != null && value.trim().length() > 0;
  }
}
