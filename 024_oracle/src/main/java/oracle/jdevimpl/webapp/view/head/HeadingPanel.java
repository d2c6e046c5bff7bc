package oracle.jdevimpl.webapp.view.head;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The heading bar of a page: a HeadingNode label for each element of the page's head (title,
 * meta, link, script, style ...), left to right; the selected ones lowered, a drop position shown
 * as a line between them.
 */
public class HeadingPanel extends HeadingGui.HeadingComponent
{
  private final HeadingGui _gui;
  private DomPosition _dropPosition;

  public HeadingPanel(HeadingGui gui)
  {
    _gui = gui;
    setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
  }

  public HeadingGui getXmlGui()
  {
    return _gui;
  }

  /**
   * The head element of the view's page, or null.
   */
  private Element getHead()
  {
    Node root = _gui.getView().getDocument() == null ? null : _gui.getView().getDocument().getDocumentElement();
    for (Node n = root == null ? null : root.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && "head".equalsIgnoreCase(localName(n)))
        return (Element)n;
    return null;
  }

  private static String localName(Node n)
  {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }

  protected void update()
  {
    clear();
    XmlView view = _gui.getView();
    view.acquireReadLock();
    try
    {
      Element head = getHead();
      for (Node n = head == null ? null : head.getFirstChild(); n != null; n = n.getNextSibling())
        if (n.getNodeType() == Node.ELEMENT_NODE)
          add(new HeadingNode(n, this));
    }
    finally
    {
      view.releaseReadLock();
    }
    selectionChanged();
    revalidate();
    repaint();
  }

  protected void clear()
  {
    removeAll();
    _dropPosition = null;
  }

  protected boolean nodeInserted(Node insertedNode, Node parent)
  {
    update();
    return true;
  }

  protected boolean nodeDeleted(Node deletedNode, int index)
  {
    update();
    return true;
  }

  protected void selectionChanged()
  {
    Node[] selected = _gui.getView().getSelection().getSelectedNodesArray();
    for (Component c : getComponents())
    {
      if (c instanceof HeadingNode)
      {
        boolean on = false;
        for (Node n : selected)
          on |= n == ((HeadingNode)c).getDomNode();
        ((HeadingNode)c).setSelected(on);
      }
    }
  }

  protected void clearDropFeedback()
  {
    _dropPosition = null;
    repaint();
  }

  protected void provideDropFeedback(DomPosition newDropPosition)
  {
    _dropPosition = newDropPosition;
    repaint();
  }

  /**
   * The position among the head's elements nearest the point: before the first label whose middle
   * is right of it, else after the last; inside the head when it has none, null without a head.
   */
  protected DomPosition getClosestPosition(Point pPoint)
  {
    HeadingNode last = null;
    for (Component c : getComponents())
    {
      if (c instanceof HeadingNode)
      {
        if (pPoint.x < c.getX() + c.getWidth() / 2)
          return DomPositionFactory.before(((HeadingNode)c).getDomNode());
        last = (HeadingNode)c;
      }
    }
    if (last != null)
      return DomPositionFactory.after(last.getDomNode());
    Element head = getHead();
    return head == null ? null : DomPositionFactory.inside(head);
  }

  /**
   * The label of the node, or null.
   */
  HeadingNode findHeadingNode(Node node)
  {
    for (Component c : getComponents())
      if (c instanceof HeadingNode && ((HeadingNode)c).getDomNode() == node)
        return (HeadingNode)c;
    return null;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (_dropPosition == null || _dropPosition.getTargetNode() == null)
      return;
    HeadingNode label = findHeadingNode(_dropPosition.getTargetNode());
    int x = label == null ? 2 : _dropPosition.isAfter() ? label.getX() + label.getWidth() + 1 : label.getX() - 1;
    g.setColor(Color.black);
    g.drawLine(x, 0, x, getHeight());
  }

  /**
   * The mouse events of the labels (a label selects its node itself): nothing more to do here.
   */
  public void mousePressed(MouseEvent me)
  {
  }

  public void mouseClicked(MouseEvent me)
  {
  }

  public void mouseReleased(MouseEvent me)
  {
  }

  public void mouseEntered(MouseEvent me)
  {
  }
}
