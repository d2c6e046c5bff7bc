package oracle.jdevimpl.webapp.common;

import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class for callback objects used to modify the insertion position and/or
 * nodes of the selected XML content when it is imported.
 * <p>
 * Applications can register <code>ImportDataCallback</code> implementations
 * with the <code>ImportDataCallbackRegistry</code>.
 *
 * @see <code>ImportDataCallbackRegistry</code>
 */
public abstract class ImportDataCallback
{
  /**
   * Allows an implementation to specify an alternative insertion position for
   * the XML content being imported.
   *
   * @param xmlModel The current <code>XmlModel</code>
   * @param nodeList The list of nodes that will be imported
   * @param insertPos The original insertion position
   * @return <code>null</code> by default
   */
  public DomPosition updateInsertionPosition(XmlModel xmlModel, NodeList nodeList,
                                             DomPosition insertPos)
  {
    // A null result lets the registry ask the next callback. The first non-null position returned
    // is used.
    return null;
  }

  /**
   * Allows an implementation to provide an alternate set of nodes.
   *
   * @param xmlModel The current <code>XmlModel</code>
   * @param nodeList The list of nodes that will be imported
   * @param insertPos The original insertion position
   * @return <code>null</code> by default
   */
  public NodeList updateNodes(XmlModel xmlModel, NodeList nodeList,
                              DomPosition insertPos)
  {
    // Null means no replacement. The registry uses the first non-null list any callback returns.
    return null;
  }

  /**
   * Allows an implementation to indicate if this content will make the parent
   * node valid.
   *
   * @param xmlModel The current <code>XmlModel</code>
   * @param nodeKeys The list of nodes that will be imported
   * @param parentNode The original parent node
   * @return <code>false</code> by default
   */
  public boolean willMakeInsertValid(XmlModel xmlModel, List nodeKeys, Node parentNode)
  {
    // False leaves the answer to other callbacks. The registry reports true as soon as any one of
    // them does.
    return false;
  }
}
