// Stand-in for the IDE host's XML start-element packet: names of a document's root element.
package oracle.ide.xml;

public class StartElementPacket
{
  public String namespaceURI;
  public String localName;
  public String qName;
}
