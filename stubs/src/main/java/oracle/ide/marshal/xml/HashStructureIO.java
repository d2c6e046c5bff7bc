// Stand-in for the IDE's HashStructure XML marshaller: reads and writes a HashStructure as a plain XML document under a given root element.
package oracle.ide.marshal.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The document: the root element, then one child per entry: {@code <hash n="name">} (entries
 * inside), {@code <list n="name">} (items inside, without n), {@code <value n="name" v="text"/>}
 * and {@code <url n="name" path="..."/>}, a URL path written relative to the document's folder
 * when it lies below it.
 */
public class HashStructureIO
{
  private final String namespaceURI;
  private final String rootQName;

  public HashStructureIO(String namespaceURI, String rootQName)
  {
    this.namespaceURI = namespaceURI;
    this.rootQName = rootQName;
  }

  /** Reads the document at url into hash; a URL with no file leaves hash as it is. */
  public void open(URL url, HashStructure hash) throws IOException
  {
    if (!URLFileSystem.exists(url))
      return;
    Document doc;
    try (InputStream in = URLFileSystem.openInputStream(url))
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      DocumentBuilder b = f.newDocumentBuilder();
      doc = b.parse(in);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Cannot read " + url + ": " + e.getMessage(), e);
    }
    readHash(doc.getDocumentElement(), hash, url);
  }

  public void save(URL url, HashStructure hash) throws IOException
  {
    try (OutputStream out = URLFileSystem.openOutputStream(url))
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElementNS(namespaceURI, rootQName);
      doc.appendChild(root);
      writeHash(doc, root, hash, url);
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(doc), new StreamResult(out));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Cannot write " + url + ": " + e.getMessage(), e);
    }
  }

  private static void readHash(Element parent, HashStructure hash, URL base) throws MalformedURLException
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        hash.putObject(((Element) n).getAttribute("n"), readValue((Element) n, base));
  }

  private static Object readValue(Element e, URL base) throws MalformedURLException
  {
    String kind = e.getLocalName() != null ? e.getLocalName() : e.getTagName();
    if ("hash".equals(kind))
    {
      HashStructure h = HashStructure.newInstance();
      readHash(e, h, base);
      return h;
    }
    if ("list".equals(kind))
    {
      ListStructure l = ListStructure.newInstance();
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element)
          l.add(readValue((Element) n, base));
      return l;
    }
    if ("url".equals(kind))
    {
      // written relative to base's folder: "" is that folder itself
      String path = e.getAttribute("path");
      return new URL(base, path.length() == 0 ? "./" : path);
    }
    return e.getAttribute("v");
  }

  private static void writeHash(Document doc, Element parent, HashStructure hash, URL base)
  {
    for (String name : hash.keySet())
    {
      Element e = writeValue(doc, hash.getObject(name), base);
      if (e != null)
      {
        e.setAttribute("n", name);
        parent.appendChild(e);
      }
    }
  }

  private static Element writeValue(Document doc, Object v, URL base)
  {
    Element e;
    if (v == null)
      return null;
    if (v instanceof HashStructure)
    {
      e = doc.createElement("hash");
      writeHash(doc, e, (HashStructure) v, base);
    }
    else if (v instanceof ListStructure)
    {
      e = doc.createElement("list");
      for (Iterator it = ((ListStructure) v).iterator(); it.hasNext(); )
      {
        Element item = writeValue(doc, it.next(), base);
        if (item != null)
          e.appendChild(item);
      }
    }
    else if (v instanceof URL)
    {
      e = doc.createElement("url");
      String rel = URLFileSystem.toRelativeSpec((URL) v, URLFileSystem.getParent(base));
      e.setAttribute("path", rel != null ? rel : ((URL) v).toExternalForm());
    }
    else
    {
      e = doc.createElement("value");
      e.setAttribute("v", v.toString());
    }
    return e;
  }

  /** Reads a document from in into hash; relative URLs resolve against base. */
  public void read(InputStream in, URL base, HashStructure hash) throws IOException
  {
    Document doc;
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      doc = f.newDocumentBuilder().parse(in);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Cannot read " + base + ": " + e.getMessage(), e);
    }
    readHash(doc.getDocumentElement(), hash, base);
  }

  /** Writes hash as a document to out; URLs below base's folder are written relative to it. */
  public void write(OutputStream out, URL base, HashStructure hash) throws IOException
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElementNS(namespaceURI, rootQName);
      doc.appendChild(root);
      writeHash(doc, root, hash, base);
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(doc), new StreamResult(out));
    }
    catch (Exception e)
    {
      throw new IOException("Cannot write " + base + ": " + e.getMessage(), e);
    }
  }
}
