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

  /**
   * The root element (with its attributes and the document's doctype ids) of the XML read from
   * reader; null when it is not well-formed XML.
   */
  public static StartElementPacket getXMLRootElement(java.io.Reader reader) throws java.io.IOException
  {
    final StartElementPacket[] root = new StartElementPacket[1];
    final String[] ids = new String[2];
    try
    {
      javax.xml.parsers.SAXParserFactory spf = javax.xml.parsers.SAXParserFactory.newInstance();
      spf.setNamespaceAware(true);
      javax.xml.parsers.SAXParser parser = spf.newSAXParser();
      org.xml.sax.XMLReader xr = parser.getXMLReader();
      xr.setProperty("http://xml.org/sax/properties/lexical-handler", new org.xml.sax.ext.DefaultHandler2()
      {
        public void startDTD(String name, String publicId, String systemId)
        {
          ids[0] = publicId;
          ids[1] = systemId;
        }
      });
      xr.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
      xr.setContentHandler(new org.xml.sax.helpers.DefaultHandler()
      {
        public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes a)
          throws org.xml.sax.SAXException
        {
          root[0] = new StartElementPacket(uri, localName);
          root[0].qName = qName;
          root[0].attributes = new org.xml.sax.helpers.AttributesImpl(a);
          root[0].publicId = ids[0];
          root[0].systemId = ids[1];
          throw new org.xml.sax.SAXException("root read");
        }
      });
      xr.parse(new org.xml.sax.InputSource(reader));
    }
    catch (org.xml.sax.SAXException e)
    {
      // stopped at the root element, or not XML
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
    finally
    {
      reader.close();
    }
    return root[0];
  }

  /** The XML text of node (a document or any node), without an XML declaration. */
  public static String toString(org.w3c.dom.Node node)
  {
    try
    {
      javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
      java.io.StringWriter out = new java.io.StringWriter();
      t.transform(new javax.xml.transform.dom.DOMSource(node), new javax.xml.transform.stream.StreamResult(out));
      return out.toString();
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Writes doc, with an XML declaration, to the file at url. */
  public static void writeXML(org.w3c.dom.Document doc, java.net.URL url) throws java.io.IOException
  {
    try (java.io.OutputStream out = oracle.ide.net.URLFileSystem.openOutputStream(url))
    {
      javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new java.io.IOException(e.getMessage(), e);
    }
  }

  /** Writes doc, with an XML declaration, to out. */
  public static void writeXML(org.w3c.dom.Document doc, java.io.PrintWriter out) throws java.io.IOException
  {
    try
    {
      javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      if (doc.getDoctype() != null && doc.getDoctype().getSystemId() != null)
        t.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM, doc.getDoctype().getSystemId());
      if (doc.getDoctype() != null && doc.getDoctype().getPublicId() != null)
        t.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_PUBLIC, doc.getDoctype().getPublicId());
      t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
      out.flush();
    }
    catch (javax.xml.transform.TransformerException e)
    {
      throw new java.io.IOException(e.getMessage(), e);
    }
  }

  /** The stylesheet at url, compiled. */
  public static oracle.xml.parser.v2.XSLStylesheet loadXSLT(java.net.URL url) throws java.io.IOException, oracle.xml.parser.v2.XSLException
  {
    try (java.io.InputStream in = url.openStream())
    {
      return new oracle.xml.parser.v2.XSLStylesheet(in, url);
    }
    catch (javax.xml.transform.TransformerConfigurationException e)
    {
      throw new oracle.xml.parser.v2.XSLException(e.getMessage(), e);
    }
  }
}
