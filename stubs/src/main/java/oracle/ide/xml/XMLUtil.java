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

  /** The root element of the XML file at url (read with a streaming parser), or null when it can't be read. */
  public static StartElementPacket getXMLRootElement(java.net.URL url)
  {
    try (java.io.InputStream in = oracle.ide.net.URLFileSystem.openInputStream(url))
    {
      javax.xml.stream.XMLInputFactory f = javax.xml.stream.XMLInputFactory.newInstance();
      f.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      javax.xml.stream.XMLStreamReader r = f.createXMLStreamReader(in);
      while (r.hasNext())
        if (r.next() == javax.xml.stream.XMLStreamConstants.START_ELEMENT)
        {
          StartElementPacket p = new StartElementPacket();
          p.namespaceURI = r.getNamespaceURI();
          p.localName = r.getLocalName();
          p.qName = r.getPrefix() == null || r.getPrefix().isEmpty() ? p.localName : r.getPrefix() + ":" + p.localName;
          return p;
        }
    }
    catch (Exception e)
    {
      // not XML
    }
    return null;
  }
}
