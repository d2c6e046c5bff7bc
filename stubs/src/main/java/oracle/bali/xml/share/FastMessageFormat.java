// Stand-in for the IDE's XML library: message formatting with {0}-style arguments.
package oracle.bali.xml.share;

public final class FastMessageFormat
{
  private FastMessageFormat()
  {
  }

  public static String formatMessage(String format, Object argument)
  {
    return formatMessage(format, new Object[] { argument });
  }

  public static String formatMessage(String format, Object[] arguments)
  {
    return format == null ? null : java.text.MessageFormat.format(format.replace("'", "''"), arguments);
  }
}
