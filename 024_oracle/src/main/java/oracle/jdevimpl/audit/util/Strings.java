package oracle.jdevimpl.audit.util;

/**
 * String helpers of the audit.
 */
public class Strings
{
  /** The part of string after the last separator (all of it if there is none). */
  public static String lastToken(String string, char separator)
  {
    return string.substring(string.lastIndexOf(separator) + 1);
  }

  /** A string of count times c. */
  public static String fill(char c, int count)
  {
    char[] chars = new char[Math.max(count, 0)];
    java.util.Arrays.fill(chars, c);
    return new String(chars);
  }

  /** The pattern (a java.text.MessageFormat pattern) with the arguments put in. */
  public static String toString(String pattern, Object[] arguments)
  {
    return java.text.MessageFormat.format(pattern, arguments);
  }
}
