package oracle.jdeveloper.webapp.hierarchybar;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * The bar of a page editor that shows where the selection is: one label for each node from the
 * document's root element down to the selected node (those the filter accepts), the selected one
 * in bold. Pressing a label selects its node in the view.
 */
public class HierarchyBar
{
  private final HierarchyBarGui _gui;
  private final NodeFilter _filter;
  private final JPanel _panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
  private final List _elements = new ArrayList();

  public HierarchyBar(HierarchyBarGui gui, NodeFilter filter)
  {
    _gui = gui;
    _filter = filter;
    update();
  }

  public HierarchyBarGui getXmlGui()
  {
    return _gui;
  }

  public Component getComponent()
  {
    return _panel;
  }

  /** The nodes shown, from the root element down. */
  public List getNodes()
  {
    List nodes = new ArrayList();
    for (Iterator i = _elements.iterator(); i.hasNext(); )
      nodes.add(((HierarchyElement) i.next()).getDomNode());
    return nodes;
  }

  /** Shows the path to the view's (first) selected node; nothing when no node is selected. */
  public void update()
  {
    XmlView view = _gui.getView();
    Node selected = view != null ? view.getSelection().getFirstSelectedNode() : null;
    List path = new ArrayList();
    for (Node n = selected; n != null && n.getNodeType() != Node.DOCUMENT_NODE; n = n.getParentNode())
    {
      if (_filter == null || _filter.acceptNode(n) == NodeFilter.FILTER_ACCEPT)
        path.add(0, n);
    }
    _elements.clear();
    _panel.removeAll();
    for (Iterator i = path.iterator(); i.hasNext(); )
    {
      HierarchyElement element = new HierarchyElement((Node) i.next(), this);
      _elements.add(element);
      if (element.getComponent() != null)
        _panel.add(element.getComponent());
    }
    if (!_elements.isEmpty())
      ((HierarchyElement) _elements.get(_elements.size() - 1)).setSelected(true);
    _panel.revalidate();
    _panel.repaint();
  }

  /** Selects node in the view (the bar keeps its path) and shows it as the selected one. */
  public void setSelectionFromGui(Node node)
  {
    _gui.setSelectionFromGui(node);
    for (Iterator i = _elements.iterator(); i.hasNext(); )
    {
      HierarchyElement element = (HierarchyElement) i.next();
      element.setSelected(element.getDomNode() == node);
    }
  }

  /** The bar has no context menu of its own. */
  public void popupTrigger(MouseEvent event)
  {
  }

  /** Empties the bar; it is not used after this. */
  public void close()
  {
    _elements.clear();
    _panel.removeAll();
  }
}
