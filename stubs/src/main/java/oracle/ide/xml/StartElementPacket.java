// Stand-in for the IDE host's XML helpers: the name of a document's root element as read from the file.
package oracle.ide.xml;

public class StartElementPacket
{
  public String namespaceURI;
  public String localName;
  public String qName;

  public StartElementPacket(String namespaceURI, String localName)
  {
    this.namespaceURI = namespaceURI;
    this.localName = localName;
  }

  /** The root element's attributes. */
  public org.xml.sax.Attributes attributes;
  /** The document type's public and system ids (null without a doctype). */
  public String publicId;
  public String systemId;
}
