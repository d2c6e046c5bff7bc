// Stand-in for the IDE host's XML helpers: the namespace URI of an IDE settings document.
package oracle.ide.xml;

public final class XMLUtil
{
  private XMLUtil()
  {
  }

  public static String toNamespaceURI(String name)
  {
    return "urn:ide:" + name;
  }
}
