// Stand-in for the vendor XML toolkit's datatype converter (oracle.xml.jaxb.JaxbDatatypeConverter): lexical forms of XML Schema simple types.
package oracle.xml.jaxb;

import java.math.BigInteger;

/**
 * Converts between attribute text and Java values. A missing attribute (null) parses to null,
 * or false for a boolean; printing null gives null, which removes the attribute.
 */
public class JaxbDatatypeConverter
{
  public static String parseString(String s)
  {
    return s;
  }

  public static String printString(String s)
  {
    return s;
  }

  public static String parseAnySimpleType(String s)
  {
    return s;
  }

  public static String printAnySimpleType(String s)
  {
    return s;
  }

  /**
   * "true" or "1" (surrounding blanks ignored) is true; anything else is false.
   */
  public static boolean parseBoolean(String s)
  {
    if (s == null)
      return false;
    String t = s.trim();
    return t.equals("true") || t.equals("1");
  }

  public static String printBoolean(boolean b)
  {
    return b ? "true" : "false";
  }

  public static BigInteger parseInteger(String s)
  {
    if (s == null)
      return null;
    String t = s.trim();
    return new BigInteger(t.startsWith("+") ? t.substring(1) : t);
  }

  public static String printInteger(BigInteger i)
  {
    return i == null ? null : i.toString();
  }
}
