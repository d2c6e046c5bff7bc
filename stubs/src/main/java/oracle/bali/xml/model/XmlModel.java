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
        // the XML parser's documents (XMLDocument), as the IDE's XML model holds
        DocumentBuilderFactory f = new org.apache.xerces.jaxp.DocumentBuilderFactoryImpl();
        f.setNamespaceAware(true);
        // a DOCTYPE's DTD is not fetched (the IDE reads DTDs from its own registry, never the network)
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        File file = new File(URLFileSystem.getPlatformPathName(url));
        f.setAttribute("http://apache.org/xml/properties/dom/document-class-name",
                       oracle.xml.parser.v2.XMLDocument.class.getName());
        document = file.isFile() ? f.newDocumentBuilder().parse(file) : new oracle.xml.parser.v2.XMLDocument();
        domModel.setDocument(document);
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
      org.w3c.dom.DocumentType doctype = getDocument().getDoctype();
      if (doctype != null && doctype.getPublicId() != null)
        t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
      if (doctype != null && doctype.getSystemId() != null)
        t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
      File file = new File(URLFileSystem.getPlatformPathName(url));
      file.getParentFile().mkdirs();
      t.transform(new DOMSource(getDocument()), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new XmlCommitException(e.getMessage(), e);
    }
  }

  /** Drops the changes: the document is read again from the file (the model listeners are told). */
  public void rollbackTransaction()
  {
    synchronized (this)
    {
      document = null;
    }
    if (_modelListeners.isEmpty())
      return;
    XmlModelEvent event = new XmlModelEvent(this, XmlModelEvent.NODES_CHANGED,
                                            getDocument().getDocumentElement());
    for (java.util.Iterator i = _modelListeners.iterator(); i.hasNext();)
      ((XmlModelListener) i.next()).modelChanged(event);
  }

  private final java.util.concurrent.locks.ReentrantReadWriteLock _lock =
    new java.util.concurrent.locks.ReentrantReadWriteLock();
  private final oracle.bali.xml.share.SafeListenerManager _modelListeners =
    new oracle.bali.xml.share.SafeListenerManager();
  private XmlContext _context;

  public void acquireReadLock()
  {
    _lock.readLock().lock();
  }

  public void releaseReadLock()
  {
    _lock.readLock().unlock();
  }

  /** The editing context of this model (made on first use). */
  public synchronized XmlContext getContext()
  {
    if (_context == null)
      _context = new XmlContext(this);
    return _context;
  }

  /** Read-only when the file exists and may not be written. */
  public boolean isReadOnly()
  {
    File file = new File(URLFileSystem.getPlatformPathName(url));
    return file.exists() && !file.canWrite();
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return new XmlMetadataResolver(this);
  }

  /**
   * Where to insert node near position. The stand-in has no grammar to order children by, so the
   * position asked for is the one given.
   */
  public oracle.bali.xml.dom.position.DomPosition findValidInsertionPosition(
    oracle.bali.xml.metadata.XmlKey key, org.w3c.dom.Node node,
    oracle.bali.xml.dom.position.DomPosition position, Object hint)
  {
    return position;
  }

  public java.util.logging.Logger getLogger()
  {
    return java.util.logging.Logger.getLogger(XmlModel.class.getName());
  }

  public void addModelListener(XmlModelListener listener)
  {
    _modelListeners.addListener(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    _modelListeners.removeListener(listener);
  }

  /** Writes the document to the file, then tells the model listeners of the change. */
  public void commitTransaction(boolean force) throws XmlCommitException
  {
    commitTransaction();
    XmlModelEvent event = new XmlModelEvent(this, XmlModelEvent.NODES_CHANGED,
                                            getDocument().getDocumentElement());
    for (java.util.Iterator i = _modelListeners.iterator(); i.hasNext();)
      ((XmlModelListener) i.next()).modelChanged(event);
  }

  /** The model's whitespace handler: none, all whitespace is kept. */
  public oracle.bali.xml.dom.whitespace.WhitespaceHandler getWhitespaceHandler()
  {
    return null;
  }

  // H52: a model whose document comes from its metadata provider's host (none read from a file here)
  public XmlModel()
  {
    this((URL) null);
  }

  public XmlModel(oracle.bali.xml.metadata.MetadataProvider provider)
  {
    this((URL) null);
  }

  /** Deletes one node: takes it from its parent and adds it to deleted. */
  protected void deleteNodeImpl(org.w3c.dom.Node node, java.util.Collection deleted)
  {
    org.w3c.dom.Node parent = node.getParentNode();
    if (parent != null)
      parent.removeChild(node);
    deleted.add(node);
  }
}
