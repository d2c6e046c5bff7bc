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

  /**
   * The root element of the XML file at url (read with a namespace-aware SAX parser up to that
   * element); null when the file is not well-formed XML.
   */
  public static StartElementPacket getXMLRootElement(java.net.URL url) throws java.io.FileNotFoundException
  {
    java.io.File f = new java.io.File(oracle.ide.net.URLFileSystem.getPlatformPathName(url));
    if (!f.isFile())
      throw new java.io.FileNotFoundException(f.getPath());
    final StartElementPacket[] root = new StartElementPacket[1];
    try
    {
      javax.xml.parsers.SAXParserFactory spf = javax.xml.parsers.SAXParserFactory.newInstance();
      spf.setNamespaceAware(true);
      spf.newSAXParser().parse(f, new org.xml.sax.helpers.DefaultHandler()
      {
        public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes a)
          throws org.xml.sax.SAXException
        {
          root[0] = new StartElementPacket(uri, localName);
          root[0].qName = qName;
          throw new org.xml.sax.SAXException("root read");
        }
      });
    }
    catch (Exception e)
    {
      // stopped at the root element, or not XML
    }
    return root[0];
  }
}
