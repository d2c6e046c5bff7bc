package oracle.jdevimpl.webapp.model.content;

import oracle.ide.model.Node;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * The web DOM document an IDE page node is edited as. The page editor that builds the document
 * hands it here (setDocument) and marks it out of date when the node's text changes; readers take
 * it through getDocument after updateDocumentIfNecessary.
 */
public class DocumentInfo
{
  private final Node m_node;
  private ODocument m_document;
  private boolean m_stale;
  private Runnable m_rebuild;

  public DocumentInfo(Node node)
  {
    m_node = node;
  }

  /** The IDE node of the page. */
  public Node getNode()
  {
    return m_node;
  }

  /** The page cannot be edited (its node's file is read-only). */
  public boolean isReadOnly()
  {
    return m_node != null && m_node.isReadOnly();
  }

  /** The page's document, or null before one was set. */
  public ODocument getDocument()
  {
    return m_document;
  }

  public void setDocument(ODocument document)
  {
    m_document = document;
    m_stale = false;
  }

  /** Marks the document out of date; rebuild (may be null) makes it current again. */
  public void setDocumentStale(Runnable rebuild)
  {
    m_stale = true;
    m_rebuild = rebuild;
  }

  public boolean isDocumentStale()
  {
    return m_stale;
  }

  /** Rebuilds the document when it was marked out of date. */
  public void updateDocumentIfNecessary()
  {
    if (m_stale && m_rebuild != null)
    {
      Runnable rebuild = m_rebuild;
      m_rebuild = null;
      rebuild.run();
    }
    m_stale = false;
  }

  private SelectionModel _selectionModel;

  /** The selection in this page's web DOM (one per page). */
  public synchronized SelectionModel getSelectionModel()
  {
    if (_selectionModel == null)
      _selectionModel = new SelectionModel();
    return _selectionModel;
  }

  /** Makes the document current for its readers: rebuilt first when it was marked out of date. */
  public void activate()
  {
    updateDocumentIfNecessary();
  }
}
