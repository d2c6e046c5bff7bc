// Stand-in for the IDE's XML library: message formatting with {0}-style arguments.
package oracle.bali.xml.share;

public final class FastMessageFormat
{
  private final String _format;

  private FastMessageFormat()
  {
    this(null);
  }

  // a format kept for several calls (the faces-config resolver's messages)
  public FastMessageFormat(String format)
  {
    _format = format;
  }

  public String format(Object argument)
  {
    return formatMessage(_format, argument);
  }

  public String format(Object[] arguments)
  {
    return formatMessage(_format, arguments);
  }

  public static String formatMessage(String format, Object argument)
  {
    return formatMessage(format, new Object[] { argument });
  }

  public static String formatMessage(String format, Object[] arguments)
  {
    return format == null ? null : java.text.MessageFormat.format(format.replace("'", "''"), arguments);
  }

  public String format(Object first, Object second)
  {
    return formatMessage(_format, new Object[] { first, second });
  }

  // two arguments (the JSP property reference's messages)
  public static String formatMessage(String format, Object first, Object second)
  {
    return formatMessage(format, new Object[] { first, second });
  }
}
