// Stand-in for the IDE's XML editor: a selected node of an XML editor, as an element of the IDE's context (context menus are keyed on it).
package oracle.bali.xml.gui.jdev.selection;

public class XmlSelectionElement
{
  private final org.w3c.dom.Node _node;

  public XmlSelectionElement(org.w3c.dom.Node node)
  {
    _node = node;
  }

  public org.w3c.dom.Node getNode()
  {
    return _node;
  }
}
