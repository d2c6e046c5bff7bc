// Stand-in for the IDE's descriptor DOM reader/writer: parses and writes a descriptor file with the JDK's DOM (JAXP).
package oracle.jdeveloper.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.InputSource;

/**
 * Reads and writes the DOM document of one descriptor file. Subclasses read and write it through
 * another store (an editor's buffer); this class reads and writes the file at its URL.
 */
public class DomIO
{
  private URL _url;

  public DomIO()
  {
  }

  public DomIO(URL url)
  {
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  /** A new empty document. */
  public Document create() throws IOException
  {
    return new oracle.xml.parser.v2.XMLDocument();
  }

  /** The document read from the URL. */
  public Document load() throws IOException
  {
    try (InputStream in = URLFileSystem.openInputStream(_url))
    {
      InputSource source = new InputSource(in);
      source.setSystemId(_url.toString());
      return newDocumentBuilder().parse(source);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }

  /** Writes doc to the URL, with its doctype. */
  public void save(Document doc) throws IOException
  {
    try (OutputStream out = URLFileSystem.openOutputStream(_url))
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(getIndentSize()));
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      DocumentType doctype = doc.getDoctype();
      if (doctype != null)
      {
        if (doctype.getSystemId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
        if (doctype.getPublicId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
      }
      t.transform(new DOMSource(doc), new StreamResult(out));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }

  protected int getIndentSize()
  {
    return 2;
  }

  protected boolean getIndentReplaceWithTabs()
  {
    return false;
  }

  protected int getTabSize()
  {
    return 8;
  }

  static DocumentBuilder newDocumentBuilder() throws IOException
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setIgnoringElementContentWhitespace(false);
      DocumentBuilder builder = f.newDocumentBuilder();
      // descriptors name their DTDs by public addresses: they are not fetched
      builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
      return builder;
    }
    catch (Exception e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }

  /** doc written as text, with its doctype and this I/O's indentation. */
  protected java.io.CharArrayWriter getCharArrayWriter(Document doc) throws IOException
  {
    java.io.CharArrayWriter writer = new java.io.CharArrayWriter();
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(getIndentSize()));
      DocumentType doctype = doc.getDoctype();
      if (doctype != null)
      {
        if (doctype.getSystemId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
        if (doctype.getPublicId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
      }
      t.transform(new DOMSource(doc), new StreamResult(writer));
      return writer;
    }
    catch (Exception e)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }

  /** Runs closure on the event thread, waiting for it; its failure is thrown as an IOException. */
  protected void runSwingClosure(oracle.javatools.util.SwingClosure closure) throws IOException
  {
    closure.run();
    Exception e = closure.getException();
    if (e instanceof IOException)
      throw (IOException) e;
    if (e != null)
    {
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }
}
