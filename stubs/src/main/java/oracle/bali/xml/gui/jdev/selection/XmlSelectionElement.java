// Stand-in for the IDE's XML editor: the selection of an XML editor (its document's node; the model holds the selected nodes), as an element of the IDE's context (context menus are keyed on it).
package oracle.bali.xml.gui.jdev.selection;

public class XmlSelectionElement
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
}
