// Stand-in for the vendor XML parser's utilities: the parts of a qualified name.
package oracle.xml.util;

public class XMLUtil
{
  /** The prefix of a qualified name ("jsp" of "jsp:include"), "" when it has none. */
  public static String getPrefix(String qName)
  {
    int colon = qName == null ? -1 : qName.indexOf(':');
    return colon < 0 ? "" : qName.substring(0, colon);
  }

  /** The local part of a qualified name ("include" of "jsp:include"). */
  public static String getLocalName(String qName)
  {
    int colon = qName == null ? -1 : qName.indexOf(':');
    return colon < 0 ? qName : qName.substring(colon + 1);
  }
}
