package oracle.jdevimpl.webapp.model.content.dom.view;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * The document a page is shown through in the visual editor: made from the page's source
 * document, it knows the view nodes shown for each source node.
 */
public interface OViewDocument extends ODocument
{
  /** The page's document this view shows. */
  public ODocument getSourceDocument();

  /**
   * The view nodes shown for sourceNode: one ONode, a List of them, or null when it shows none.
   */
  public Object getViewNodesFromSourceNode(ONode sourceNode);
}
