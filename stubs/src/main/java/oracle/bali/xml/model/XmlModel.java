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

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlModel
  extends AbstractModel
{
  private URL url;
  // a buffer model, as the IDE's XML model has; a DOCTYPE removed from it is removed from the file,
  // an XML declaration set on it is written into the file
  private final DomModel domModel = new oracle.bali.xml.dom.buffer.BufferDomModel()
  {
    public void setXmlDeclarationInfo(oracle.bali.xml.dom.XmlDeclarationInfo info)
    {
      super.setXmlDeclarationInfo(info);
      XmlModel.this.getDocument();
      written();
    }

    public void removeDocType()
    {
      super.removeDocType();
      written();
    }

    private void written()
    {
      try
      {
        XmlModel.this.commitTransaction();
      }
      catch (XmlCommitException e)
      {
        throw new IllegalStateException(e);
      }
    }
  };
  private Document document;

  public XmlModel(URL url)
  {
    this.url = url;
  }

  public DomModel getDomModel()
  {
    return domModel;
  }

  /** When the file was last read or written by this model (0: not since its document was given or made). */
  private long readAt;

  /** The text of a page read from the file as this model last read or wrote it, else null. */
  private String pageText;

  /** The bytes an XML file read gets from the model's writer, as it was read or last written, else null. */
  private byte[] xmlText;

  /**
   * The document: the file's content (a document with no root yet is read again when the file was
   * saved since this model read or wrote it), or an empty document for a file that does not exist yet.
   * A page in HTML or JSP syntax (its node, this model's context's, is not in XML syntax) is read as
   * its code editor reads it (XMLEditorSupport.parse).
   */
  public Document getDocument()
  {
    synchronized (this)
    {
      if (document != null && !(document.getDocumentElement() == null && readAt != 0
          && new File(URLFileSystem.getPlatformPathName(url)).lastModified() != readAt))
        return document;
    }
    return getDocument(isPage()); // asked outside the model's lock: the node reads its text buffer
  }

  private synchronized Document getDocument(boolean page)
  {
    if (document != null && document.getDocumentElement() == null && readAt != 0
        && new File(URLFileSystem.getPlatformPathName(url)).lastModified() != readAt)
      document = null;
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
        pageText = page && file.isFile()
          ? new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8) : null;
        document = !file.isFile() ? new oracle.xml.parser.v2.XMLDocument()
          : page ? oracle.bali.xml.addin.XMLEditorSupport.parse(f, pageText, true)
          : f.newDocumentBuilder().parse(file);
        readAt = file.lastModified();
        domModel.setDocument(document);
        xmlText = page || !file.isFile() ? null : xml(document);
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
    return document;
  }

  /**
   * The node of this model's context, when it holds the file's text as read (open, no unsaved changes), reads the file
   * just written again where its text differs: its editors show what was written, and a save of the node writes it.
   */
  private void reread() throws java.io.IOException
  {
    oracle.bali.xml.addin.XMLSourceNode node = ideDocument();
    if (node != null && node.isOpen() && !node.isDirty()
        && !node.getText().equals(new String(java.nio.file.Files.readAllBytes(new File(URLFileSystem.getPlatformPathName(url)).toPath()), java.nio.charset.StandardCharsets.UTF_8)))
      node.revert();
  }

  /** Whether document is a page read from the file (XMLEditorSupport.parse) whose text is as this model last read or wrote it. */
  private synchronized boolean isAsWritten(Document document)
  {
    return document == this.document && pageText != null && pageText.equals(oracle.bali.xml.addin.XMLEditorSupport.write(document));
  }

  /** Whether the document is a page in HTML or JSP syntax: the node of this model's context is not in XML syntax. */
  private boolean isPage()
  {
    oracle.bali.xml.addin.XMLSourceNode node = ideDocument();
    return node != null && !node.isXml((oracle.bali.xml.gui.jdev.JDevXmlContext) _context);
  }

  /** The IDE node of the document of this model's context, or null. */
  private oracle.bali.xml.addin.XMLSourceNode ideDocument()
  {
    XmlContext context = _context;
    return context instanceof oracle.bali.xml.gui.jdev.JDevXmlContext
      ? ((oracle.bali.xml.gui.jdev.JDevXmlContext) context).getIdeDocument() : null;
  }

  public void startTransaction(String description)
  {
  }

  /**
   * Writes the document to the file (a page read by its code editor's view in JSP syntax: the view writes it, into the
   * editor's text; a page read from the file: its text as read with what changed written in, XMLEditorSupport.write);
   * nothing where the document is as this model read or wrote it.
   */
  public void commitTransaction() throws XmlCommitException
  {
    Document edited;
    synchronized (this)
    {
      if (document == null)
        return; // a document never read was not edited
      edited = document; // the one edited, even where the file was saved since
    }
    if (edited.getUserData(XmlView.class.getName()) instanceof XmlView)
    {
      ((XmlView) edited.getUserData(XmlView.class.getName())).commitTransaction();
      return;
    }
    try
    {
      String page = oracle.bali.xml.addin.XMLEditorSupport.write(edited);
      if (page != null)
      {
        if (isAsWritten(edited))
          return; // unchanged since the file was read or written
        File file = new File(URLFileSystem.getPlatformPathName(url));
        java.nio.file.Files.write(file.toPath(), page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        pageText = page;
        readAt = file.lastModified();
        _docChangeCount++;
        reread();
        return;
      }
      byte[] xml = xml(edited);
      File file = new File(URLFileSystem.getPlatformPathName(url));
      synchronized (this)
      {
        if (edited == document && java.util.Arrays.equals(xml, xmlText))
          return; // unchanged since the file was read or written
      }
      file.getParentFile().mkdirs();
      java.nio.file.Files.write(file.toPath(), xml);
      xmlText = xml;
      readAt = file.lastModified();
      _docChangeCount++;
      reread();
    }
    catch (Exception e)
    {
      throw new XmlCommitException(e.getMessage(), e);
    }
  }

  /** The bytes of the file written from document (written, indented, in the declared encoding). */
  private byte[] xml(Document document) throws Exception
  {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    XmlDeclarationInfo info = domModel.getXmlDeclarationInfo();
    if (info != null && info.getEncoding() != null)
      t.setOutputProperty(OutputKeys.ENCODING, info.getEncoding());
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    org.w3c.dom.DocumentType doctype = document.getDoctype();
    if (doctype != null && doctype.getPublicId() != null)
      t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
    if (doctype != null && doctype.getSystemId() != null)
      t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    t.transform(new DOMSource(written(document)), new StreamResult(out));
    return out.toByteArray();
  }

  /**
   * The document as the file gets it: a copy without the white space between elements (the writer
   * indents anew, so none piles up save by save); in a DOCTYPE document whose root is in no
   * namespace (a DTD declares none), elements made in a namespace without a prefix are in none;
   * elements made in no namespace under a default namespace declaration are in that namespace.
   */
  private static Document written(Document document)
  {
    Document copy = (Document) document.cloneNode(true);
    boolean dtd = copy.getDoctype() != null && copy.getDocumentElement() != null
      && copy.getDocumentElement().getNamespaceURI() == null;
    java.util.List<Node> blanks = new java.util.ArrayList<Node>();
    org.w3c.dom.NodeList all = copy.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++)
    {
      Node e = all.item(i);
      boolean elementsOnly = e.getFirstChild() != e.getLastChild();
      for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
        elementsOnly &= c.getNodeType() != Node.TEXT_NODE || c.getNodeValue().trim().isEmpty();
      for (Node c = e.getFirstChild(); elementsOnly && c != null; c = c.getNextSibling())
        if (c.getNodeType() == Node.TEXT_NODE)
          blanks.add(c);
      if (dtd && e.getNamespaceURI() != null && e.getPrefix() == null)
        copy.renameNode(e, null, e.getNodeName());
      else if (!dtd && e.getNamespaceURI() == null && e.getPrefix() == null && e.lookupNamespaceURI(null) != null)
        copy.renameNode(e, e.lookupNamespaceURI(null), e.getNodeName());
    }
    for (Node blank : blanks)
      blank.getParentNode().removeChild(blank);
    return copy;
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

  public synchronized XmlMetadataResolver getXmlMetadataResolver()
  {
    if (_resolver == null)
      _resolver = createMetadataResolver(_metadataProvider);
    return _resolver;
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

  /** Writes the document to the file, then tells the model listeners of the change (none in a page read from the file as it is written). */
  public void commitTransaction(boolean force) throws XmlCommitException
  {
    Document edited;
    synchronized (this)
    {
      if (document == null)
        return; // a document never read was not edited
      edited = document;
    }
    if (!(edited.getUserData(XmlView.class.getName()) instanceof XmlView) && isAsWritten(edited))
      return;
    commitTransaction();
    XmlModelEvent event = new XmlModelEvent(this, XmlModelEvent.NODES_CHANGED,
                                            getDocument().getDocumentElement());
    for (java.util.Iterator i = _modelListeners.iterator(); i.hasNext();)
      ((XmlModelListener) i.next()).modelChanged(event);
  }

  // how many changes were committed to the document
  private volatile int _docChangeCount;

  /** The number of changes committed to the document so far. */
  public int getDocChangeCount()
  {
    return _docChangeCount;
  }

  /** The model's whitespace handler: none, all whitespace is kept. */
  public oracle.bali.xml.dom.whitespace.WhitespaceHandler getWhitespaceHandler()
  {
    return null;
  }

  // a model whose document comes from its metadata provider's host (none read from a file here)
  public XmlModel()
  {
    this((URL) null);
  }

  public XmlModel(oracle.bali.xml.metadata.MetadataProvider provider)
  {
    this((URL) null);
    _metadataProvider = provider;
    postCreationHook();
  }

  /** Deletes one node: takes it from its parent and adds it to deleted. */
  protected void deleteNodeImpl(org.w3c.dom.Node node, java.util.Collection deleted)
  {
    org.w3c.dom.Node parent = node.getParentNode();
    if (parent != null)
      parent.removeChild(node);
    deleted.add(node);
  }

  // the model of a document read from text (HTML and JSP pages), its resolver, selection, hooks and node changes
  private oracle.bali.xml.metadata.MetadataProvider _metadataProvider;
  private XmlMetadataResolver _resolver;
  private Selection _selection;
  private final java.util.List<javax.swing.Action> _actions = new java.util.ArrayList<javax.swing.Action>();

  public XmlModel getBaseModel()
  {
    return this;
  }

  public oracle.bali.xml.metadata.MetadataProvider getMetadataProvider()
  {
    return _metadataProvider;
  }

  /** The resolver of this model's metadata (made once, on first use). */
  protected XmlMetadataResolver createMetadataResolver(oracle.bali.xml.metadata.MetadataProvider provider)
  {
    return new XmlMetadataResolver(this);
  }

  public synchronized Selection getSelection()
  {
    if (_selection == null)
      _selection = new Selection(this);
    return _selection;
  }

  /** Makes document the model's document (a page read by its own parser). */
  public synchronized void setDocument(Document document)
  {
    this.document = document;
    readAt = 0;
    pageText = null;
    xmlText = null;
    domModel.setDocument(document);
  }

  /** Attaches context to this model: the context's model is this one, then the attach hooks run. */
  public void attachContext(XmlContext context)
  {
    synchronized (this)
    {
      _context = context;
    }
    context.setModel(this);
    contextAttached();
    initActions();
    // the context then listens to its model; a text this stand-in cannot parse as XML (a
    // JSP page) leaves the context as it is, its document read when first asked for
    try
    {
      context.modelAttachmentComplete();
    }
    catch (IllegalStateException notXml)
    {
    }
  }

  /** Runs once the model is made. */
  protected void postCreationHook()
  {
  }

  /** Runs once a context is attached. */
  protected void contextAttached()
  {
  }

  /** Makes the model's actions (after a context is attached). */
  protected void initActions()
  {
  }

  public void addAction(javax.swing.Action action)
  {
    _actions.add(action);
  }

  public java.util.List getActions()
  {
    return _actions;
  }

  /** Sets the features of the validation of this model's document: none are set by default. */
  protected void setValidationFeatures(oracle.bali.xml.validator.ValidationContext context)
  {
  }

  public Collection insertNodes(oracle.bali.xml.dom.position.DomPosition location, String transactionName,
                                Collection nodes, boolean updateSelection)
    throws XmlCommitException
  {
    startTransaction(transactionName);
    try
    {
      Collection inserted = insertNodesImpl(location, nodes, updateSelection);
      commitTransaction();
      return inserted;
    }
    catch (XmlCommitException e)
    {
      rollbackTransaction();
      throw e;
    }
  }

  /** Inserts nodes at location, in order; the nodes inserted. */
  protected Collection insertNodesImpl(oracle.bali.xml.dom.position.DomPosition location, Collection nodes,
                                       boolean updateSelection)
    throws XmlCommitException
  {
    java.util.List<Node> inserted = new java.util.ArrayList<Node>();
    Node parent = location.getContainerNode();
    Node before = location.isBefore() ? location.getTargetNode()
      : (location.isAfter() ? location.getTargetNode().getNextSibling() : null);
    for (Object o : nodes)
    {
      Node n = (Node) o;
      if (n.getOwnerDocument() != getDocument())
        n = getDocument().importNode(n, true);
      parent.insertBefore(n, before);
      inserted.add(n);
    }
    if (updateSelection)
      getSelection().setSelectedNodes(inserted.toArray(new Node[inserted.size()]));
    return inserted;
  }

  public Node insertNode(Node node, oracle.bali.xml.dom.position.DomPosition position, boolean updateSelection)
    throws XmlCommitException
  {
    Collection inserted = insertNodesImpl(position, java.util.Collections.singletonList(node), updateSelection);
    return inserted == null || inserted.isEmpty() ? null : (Node) inserted.iterator().next();
  }

  /** Deletes nodes (in the open transaction); the nodes deleted. */
  public Collection deleteNodes(Collection nodes)
  {
    return deleteNodesImpl(nodes);
  }

  protected Collection deleteNodesImpl(Collection nodes)
  {
    java.util.List<Node> deleted = new java.util.ArrayList<Node>();
    for (Object o : nodes)
      deleteNodeImpl((Node) o, deleted);
    return deleted;
  }

  /** Sets up a node just made for key; false when it could not be. */
  public boolean initializeNewNode(Node node, oracle.bali.xml.metadata.XmlKey key)
  {
    return initializeNewNodeHook(node, key, true);
  }

  protected boolean initializeNewNodeHook(Node node, oracle.bali.xml.metadata.XmlKey key, boolean wasOk)
  {
    return wasOk;
  }

  /** The prefixes new elements of a namespace get: none known by default. */
  public oracle.bali.xml.util.DefaultPrefixLookup getDefaultPrefixLookup()
  {
    return new oracle.bali.xml.util.DefaultPrefixLookup()
    {
      public String getDefaultPrefix(String namespace)
      {
        return null;
      }
    };
  }

  /** Gives the elements of subtree the prefixes their namespaces have at parent (declaring missing ones). */
  protected void fixPrefixes(Node parent, Node subtree, oracle.bali.xml.util.DefaultPrefixLookup lookup)
  {
    oracle.bali.xml.util.NamespaceUtils.fixPrefixes(parent, subtree, lookup);
  }

  public void fixPrefixes(Node parent, Node subtree, final String prefix)
  {
    fixPrefixes(parent, subtree, new oracle.bali.xml.util.DefaultPrefixLookup()
    {
      public String getDefaultPrefix(String namespace)
      {
        return prefix;
      }
    });
  }

  /** Gives subtree the prefixes its namespaces have at parent, new ones from the model's default prefixes. */
  public void fixPrefixes(Node parent, Node subtree)
  {
    fixPrefixes(parent, subtree, getDefaultPrefixLookup());
  }

  /** Selects nodes just inserted. */
  protected void selectInsertedNodes(java.util.List nodes)
  {
    getSelection().setSelectedNodes((Node[]) nodes.toArray(new Node[nodes.size()]));
  }

  /** The selected nodes as a transferable: their markup as text. */
  public java.awt.datatransfer.Transferable createTransferable()
  {
    StringBuilder sb = new StringBuilder();
    try
    {
      javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      for (Node n : getSelection().getSelectedNodesArray())
      {
        java.io.StringWriter w = new java.io.StringWriter();
        t.transform(new DOMSource(n), new StreamResult(w));
        sb.append(w);
      }
    }
    catch (Exception e)
    {
      getLogger().log(java.util.logging.Level.WARNING, "copy", e);
    }
    return new java.awt.datatransfer.StringSelection(sb.toString());
  }

  /** The file of the document, or null. */
  public URL getURL()
  {
    return url;
  }

  /** Sets the file of the document (a model a node type made learns its node's file). */
  public void setURL(URL url)
  {
    this.url = url;
  }

  // the messages (errors, warnings) providers keep about the document, by category
  private final java.util.Map<oracle.bali.xml.model.message.MessageCategory, java.util.List> _messages =
    new java.util.LinkedHashMap<oracle.bali.xml.model.message.MessageCategory, java.util.List>();

  /** Replaces the messages of category with messages; those not reported before show in the IDE's message log. */
  public void updateMessages(oracle.bali.xml.model.message.MessageCategory category,
                             Collection messages)
  {
    java.util.List old;
    synchronized (this)
    {
      old = _messages.put(category, new java.util.ArrayList(messages));
    }
    java.util.Set<String> before = new java.util.HashSet<String>();
    for (Object m : old == null ? java.util.List.of() : old)
      before.add(logged((oracle.bali.xml.model.message.XmlModelMessage) m));
    for (Object m : messages)
    {
      String line = logged((oracle.bali.xml.model.message.XmlModelMessage) m);
      if (!before.contains(line))
        oracle.ide.log.LogManager.getLogManager().getMsgPage().log(line + "\n");
    }
  }

  /** A message as the log shows it: the file, the message's offset and its text. */
  private String logged(oracle.bali.xml.model.message.XmlModelMessage message)
  {
    return URLFileSystem.getFileName(url) + " (offset " + message.getTextStartOffset() + "): "
      + (message.isError() ? "Error: " : message.isWarning() ? "Warning: " : "") + message.getShortDescription();
  }

  /** The messages of every category. */
  public synchronized java.util.List getMessages()
  {
    java.util.List all = new java.util.ArrayList();
    for (java.util.List l : _messages.values())
      all.addAll(l);
    return all;
  }

  // the messages about the document now, looked up by node
  public oracle.bali.xml.model.message.XmlModelMessageLog getCurrentMessageLog()
  {
    return new oracle.bali.xml.model.message.XmlModelMessageLog(getMessages());
  }
}
