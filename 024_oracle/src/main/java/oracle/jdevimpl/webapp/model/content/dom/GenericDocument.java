package oracle.jdevimpl.webapp.model.content.dom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdevimpl.webapp.model.content.ContentFactory;
import oracle.jdevimpl.webapp.model.content.ContentFactoryRegistry;
import oracle.jdevimpl.webapp.model.content.ContentInfoManager;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.events.DocumentListener;
import oracle.jdevimpl.webapp.model.events.OAttributeEvent;
import oracle.jdevimpl.webapp.model.events.ONodeEvent;
import oracle.jdevimpl.webapp.model.range.PositionImpl;
import oracle.jdevimpl.webapp.model.range.RangeException;

/**
 * The root of a web-page document: it makes the document's nodes (through the content factory,
 * asking the grammars of its markup), hands out edit positions, reports changes to its listeners
 * and groups changes into named edits. A kind of page (HTML, JSP) adds its content type, URLs,
 * style sheets, ranges and iterators.
 */
public abstract class GenericDocument
  extends ContainerElement
  implements ODocument
{
  private final List _mListeners = new ArrayList();
  private GrammarProvider _mGrammarProvider;
  private String _mEditName;
  private List _mEditEvents;

  protected GenericDocument()
  {
    _mDocument = this;
    init(ContentInfoManager.getInstance().getNodeContentInfo(
      QualifiedName.getQualifiedName(null, NODE_NAME)));
  }

  public short getOContentType()
  {
    return 0;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _mGrammarProvider;
  }

  public void setGrammarProvider(GrammarProvider grammarProvider)
  {
    _mGrammarProvider = grammarProvider;
  }

  /** The grammars of the document's namespaces are found through its grammar provider. */
  public GrammarResolver getGrammarResolver()
  {
    return _mGrammarProvider;
  }

  /** A document is its own document, whatever tree it is put in. */
  public void setDocument(GenericDocument document)
  {
    super.setDocument(this);
  }

  /** The first element child. */
  public OElement getODocumentElement()
  {
    for (int i = 0; i < getChildCount(); i++)
      if (getChildAt(i).getOContentType() == 1)
        return (OElement)getChildAt(i);
    return null;
  }

  //
  // Making content
  //

  /**
   * A node of the kind nameInNS of the markup nsUri, of the class the namespace's content factory
   * gives (else the generic one: a leaf or container element by the grammar), not yet in the tree;
   * null for content the factory does not make.
   */
  public ONode createNode(String nsUri, String nameInNS)
  {
    ContentFactory factory = ContentFactoryRegistry.getContentFactory(nsUri);
    if (factory == null)
      factory = GenericContentFactory.getInstance();
    GenericNode node = factory.create(nameInNS, nsUri, _mGrammarProvider);
    if (node == null)
      return null;
    node.init(ContentInfoManager.getInstance().getNodeContentInfo(
      QualifiedName.getQualifiedName(nsUri, nameInNS)));
    node.setDocument(this);
    return node;
  }

  public OTextContent createTextContent(String text)
  {
    TextContent node = (TextContent)createNode(null, "#text"); //$NON-NLS-1$
    node.setText(text, false);
    return node;
  }

  public OCommentContent createComment(String text)
  {
    CommentContent node = (CommentContent)createNode(null, "#comment"); //$NON-NLS-1$
    node.setText(text, false);
    return node;
  }

  //
  // Positions
  //

  /** A position on the node. */
  public EditPosition createPosition(ONode node) throws RangeException
  {
    return createPosition(EditPosition.POSITION_ON, node);
  }

  /** A position in the node, before the child (or character) at offset. */
  public EditPosition createPosition(ONode node, int offset) throws RangeException
  {
    return createPosition(EditPosition.POSITION_IN | EditPosition.POSITION_BEFORE, node, offset);
  }

  public EditPosition createPosition(int modifiers, ONode node) throws RangeException
  {
    return createPosition(modifiers, node, 0);
  }

  public EditPosition createPosition(int modifiers, ONode node, int offset) throws RangeException
  {
    checkNode(node);
    if ((modifiers & EditPosition.POSITION_IN) != 0 && (offset < 0 || offset > node.getLastOffset()))
      throw new RangeException("offset " + offset + " outside " + node.getName()); //$NON-NLS-1$ //$NON-NLS-2$
    return new PositionImpl(node, offset, modifiers);
  }

  /** A position in the value of an attribute, at offset. */
  public EditPosition createPosition(int offset, OAttribute attribute) throws RangeException
  {
    checkNode(attribute.getOwner());
    return new PositionImpl(attribute.getOwner(), attribute.getName(), offset);
  }

  private void checkNode(ONode node) throws RangeException
  {
    if (node == null || node.getDocument() != this)
      throw new RangeException("node not in this document"); //$NON-NLS-1$
  }

  //
  // Listeners and edits
  //

  public void addDocumentListener(DocumentListener listener)
  {
    synchronized (_mListeners)
    {
      if (!_mListeners.contains(listener))
        _mListeners.add(listener);
    }
  }

  public void removeDocumentListener(DocumentListener listener)
  {
    synchronized (_mListeners)
    {
      _mListeners.remove(listener);
    }
  }

  private DocumentListener[] listeners()
  {
    synchronized (_mListeners)
    {
      return (DocumentListener[])_mListeners.toArray(new DocumentListener[_mListeners.size()]);
    }
  }

  public void fireAttributeEvent(OAttributeEvent event)
  {
    if (_mLoading > 0)
      return;
    if (_mEditEvents != null)
      _mEditEvents.add(event);
    DocumentListener[] listeners = listeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].attributeChanged(event);
  }

  public void fireNodeEvent(ONodeEvent event)
  {
    if (_mLoading > 0)
      return;
    if (_mEditEvents != null)
      _mEditEvents.add(event);
    DocumentListener[] listeners = listeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].nodeChanged(event);
  }

  /** Starts a named edit; the changes until endEdit belong to it. Edits do not nest. */
  public void beginEdit(String name) throws IllegalStateException
  {
    if (isEditOpen())
      throw new IllegalStateException("edit " + _mEditName + " is open"); //$NON-NLS-1$ //$NON-NLS-2$
    _mEditName = name;
    _mEditEvents = new ArrayList();
  }

  public void endEdit() throws IllegalStateException
  {
    if (!isEditOpen())
      throw new IllegalStateException("no open edit"); //$NON-NLS-1$
    _mEditName = null;
    _mEditEvents = null;
  }

  /** Closes the open edit; its changes stay (they were made as they came). */
  public void cancelEdit() throws IllegalStateException
  {
    endEdit();
  }

  public boolean isEditOpen()
  {
    return _mEditEvents != null;
  }

  /** The change events of the open edit, in order. */
  public Iterator getModelEventsDuringEdit()
  {
    return _mEditEvents == null ? Collections.EMPTY_LIST.iterator()
                                : new ArrayList(_mEditEvents).iterator();
  }

  //
  // The document's markup, URL, loading, style sheets, ranges and iterators
  //

  private java.net.URL _mURL;
  private int _mLoading;

  /**
   * A document of the markup registered under documentNamespaceID in the NamespaceManager (the
   * namespace its content is written in).
   */
  protected GenericDocument(int documentNamespaceID)
  {
    this();
    setDocumentNamespace(oracle.jdevimpl.webapp.model.content.NamespaceManager.getInstance()
                           .getNamespaceURI(documentNamespaceID));
  }

  /** The namespace of the document's own content: its content info names it. */
  public void setDocumentNamespace(String namespaceUri)
  {
    init(ContentInfoManager.getInstance().getNodeContentInfo(
      QualifiedName.getQualifiedName(namespaceUri, NODE_NAME)));
  }

  /** A text node whose text is set with the given flag (see TextContent.setText). */
  public OTextContent createTextContent(String text, boolean flag)
  {
    TextContent node = (TextContent)createNode(null, "#text"); //$NON-NLS-1$
    node.setText(text, flag);
    return node;
  }

  public java.net.URL getURL()
  {
    return _mURL;
  }

  public void setURL(java.net.URL url)
  {
    _mURL = url;
  }

  /** Relative references of the document resolve against its base URL (a base tag's), else its own URL. */
  public java.net.URL getBaseURL()
  {
    return _mBaseURL != null ? _mBaseURL : _mURL;
  }

  /** The base URL the page names (its base tag's href). */
  public void setBaseURL(java.net.URL baseURL)
  {
    _mBaseURL = baseURL;
  }

  private java.net.URL _mBaseURL;

  /** urlSpec against the base URL; null when it does not make a URL. */
  public java.net.URL resolveURL(String urlSpec)
  {
    try
    {
      return getBaseURL() == null ? new java.net.URL(urlSpec) : new java.net.URL(getBaseURL(), urlSpec);
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }

  /** The producer of a resource (an image, a style sheet) the document names by path. */
  public oracle.jdevimpl.webapp.model.producer.ResourceProducer getResourceProducer(String path)
  {
    return new oracle.jdevimpl.webapp.model.producer.DefaultResourceProducer(this, path);
  }

  /** The document is being filled (by a parser, a rebuild); loads nest, and until the last one ends
   *  its listeners are not told of the changes. */
  public void loadBegin()
  {
    _mLoading++;
  }

  public void loadEnd()
  {
    if (_mLoading > 0)
      _mLoading--;
  }

  /** The style sheets of the document: none unless a kind of page keeps them. */
  public Iterator getStyleSheetList()
  {
    return Collections.EMPTY_LIST.iterator();
  }

  public oracle.jdevimpl.webapp.model.range.Range createRange()
  {
    return new oracle.jdevimpl.webapp.model.range.RangeImpl(null);
  }

  public oracle.jdevimpl.webapp.model.range.Range createRange(EditPosition position)
  {
    return new oracle.jdevimpl.webapp.model.range.RangeImpl(position);
  }

  public oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator createNodeIterator(
    ONode root, oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter filter)
  {
    return new oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIteratorImpl(root, filter);
  }

  /** The tree of the document holds no entity references: expandEntityReferences changes nothing. */
  public oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator createNodeIterator(
    ONode root, oracle.jdevimpl.webapp.model.content.dom.traversal.NodeFilter filter,
    boolean expandEntityReferences)
  {
    return createNodeIterator(root, filter);
  }

  /** The manager of the document's styles: none unless a kind of page keeps them. */
  public oracle.jdevimpl.webapp.model.css.DocumentStylesManager getStylesManager()
  {
    return null;
  }
}
