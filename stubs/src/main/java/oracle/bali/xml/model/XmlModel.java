// Stand-in for the IDE's XML document model: the DOM of one XML file, changed in transactions; a commit writes the file (JAXP).
package oracle.bali.xml.model;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;

public class XmlModel
{
  private final URL url;
  private final DomModel domModel = new DomModel();
  private Document document;

  public XmlModel(URL url)
  {
    this.url = url;
  }

  public DomModel getDomModel()
  {
    return domModel;
  }

  /** The document: the file's content, or an empty document for a file that does not exist yet. */
  public synchronized Document getDocument()
  {
    if (document == null)
    {
      try
      {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        File file = new File(URLFileSystem.getPlatformPathName(url));
        // the XML parser's documents (XMLDocument), as the IDE's XML model holds
        f = new org.apache.xerces.jaxp.DocumentBuilderFactoryImpl();
        f.setNamespaceAware(true);
        f.setAttribute("http://apache.org/xml/properties/dom/document-class-name",
                       oracle.xml.parser.v2.XMLDocument.class.getName());
        document = file.isFile() ? f.newDocumentBuilder().parse(file) : new oracle.xml.parser.v2.XMLDocument();
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return document;
  }

  public void startTransaction(String description)
  {
  }

  /** Writes the document to the file. */
  public void commitTransaction() throws XmlCommitException
  {
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      XmlDeclarationInfo info = domModel.getXmlDeclarationInfo();
      if (info != null && info.getEncoding() != null)
        t.setOutputProperty(OutputKeys.ENCODING, info.getEncoding());
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      File file = new File(URLFileSystem.getPlatformPathName(url));
      file.getParentFile().mkdirs();
      t.transform(new DOMSource(getDocument()), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new XmlCommitException(e.getMessage(), e);
    }
  }

  /** Drops the changes: the document is read again from the file. */
  public synchronized void rollbackTransaction()
  {
    document = null;
  }

  private final java.util.concurrent.locks.ReentrantReadWriteLock lock =
    new java.util.concurrent.locks.ReentrantReadWriteLock();

  public void acquireReadLock()
  {
    lock.readLock().lock();
  }

  public void releaseReadLock()
  {
    lock.readLock().unlock();
  }

  /** Writes the document to the file (the flag, whether to keep the undo history, is unused here). */
  public void commitTransaction(boolean keepUndo) throws XmlCommitException
  {
    commitTransaction();
  }

  /** The model's whitespace handler: none, all whitespace is kept. */
  public oracle.bali.xml.dom.whitespace.WhitespaceHandler getWhitespaceHandler()
  {
    return null;
  }
}
