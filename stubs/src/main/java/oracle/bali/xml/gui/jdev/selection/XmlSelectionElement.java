// Stand-in for the IDE's XML editor: the selection of an XML editor (its document's node; the model holds the selected nodes), as an element of the IDE's context (context menus are keyed on it).
package oracle.bali.xml.gui.jdev.selection;

public class XmlSelectionElement
  implements oracle.ide.model.Element
{
  private final oracle.bali.xml.addin.XMLSourceNode _node; // the node of the edited document

  public XmlSelectionElement(oracle.bali.xml.addin.XMLSourceNode node)
  {
    _node = node;
  }

  public oracle.bali.xml.addin.XMLSourceNode getNode()
  {
    return _node;
  }

  // the element as the selected element of an editor's context: the view showing the document (its selection at the caret)
  private oracle.bali.xml.model.XmlView _view;

  public XmlSelectionElement(oracle.bali.xml.addin.XMLSourceNode node, oracle.bali.xml.model.XmlView view)
  {
    this(node);
    _view = view;
  }

  /** The view whose selection this element is, or null. */
  public oracle.bali.xml.model.XmlView getView()
  {
    return _view;
  }

  /** The element itself: context menus and controllers key on it. */
  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public java.util.Iterator getChildren()
  {
    return java.util.Collections.emptyIterator();
  }

  public String getShortLabel()
  {
    return _node == null ? "" : _node.getShortLabel();
  }

  public String getLongLabel()
  {
    return _node == null ? "" : _node.getLongLabel();
  }

  public javax.swing.Icon getIcon()
  {
    return _node == null ? null : _node.getIcon();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }
}
