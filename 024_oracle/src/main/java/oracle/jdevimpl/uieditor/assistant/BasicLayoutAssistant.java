package oracle.jdevimpl.uieditor.assistant;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import oracle.jdeveloper.cmt.CmtMethod;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.resource.UIEditorArb;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;

/**
 * The assistant of a layout the designer knows nothing particular about, and the base of the
 * others: a component is resized freely; the z-order of a container's children (the order they
 * are added in, which order-based layouts place them by) is read and changed in the live
 * container, the model and the init method alike.
 */
public class BasicLayoutAssistant implements LayoutAssistant
{
  /** The nib's corner or edge follows the point; the outline shows the new rectangle. */
  public String resizeAction(Point point, SelectionEffects effects, SelectNib nib)
  {
    SelectNib.adjustPositionForNib(nib.rectangleLocation, nib.rectangleDimension, point, nib.type);
    effects.getUICanvas().getBoxEffects().show(0, nib.rectangleLocation, nib.rectangleDimension, 2);
    return UIEditorArb.format(UIEditorArb.RESIZE_SIZE, new String[] { Integer.toString(nib.rectangleDimension.width),
                                                                      Integer.toString(nib.rectangleDimension.height) });
  }

  /**
   * The node takes the z-order its location gives among the container's children; its bounds
   * settings go, as the layout places it.
   */
  public void prepareAddComponent(CmtModelNode node, CmtModelNode toNode, Point location, Point offset, Dimension size)
  {
    changeZ(node, toNode, calcBestZ(node, toNode, location, size, null));
    removeBoundsSetting(node);
  }

  private static Component live(CmtModelNode node)
  {
    CmtSubcomponent sub = (node != null) ? node.getSubcomponent() : null;
    Object o = (sub != null) ? sub.getLiveInstance() : null;
    return (o instanceof Component) ? (Component) o : null;
  }

  /**
   * The parent's child nodes in z-order: those whose live component is in the parent's container
   * by their index there, then the others in the model's order.
   */
  protected ArrayList sortedNodes(CmtModelNode parent)
  {
    Container container = parent.getSubcomponent().getAsContainer();
    ArrayList placed = new ArrayList();
    ArrayList others = new ArrayList();
    for (Iterator i = parent.getChildren(); i.hasNext(); )
    {
      CmtModelNode child = (CmtModelNode) i.next();
      Component c = live(child);
      if (container != null && c != null && c.getParent() == container)
        placed.add(child);
      else
        others.add(child);
    }
    final Container cont = container;
    placed.sort((a, b) -> cont.getComponentZOrder(live((CmtModelNode) a)) - cont.getComponentZOrder(live((CmtModelNode) b)));
    placed.addAll(others);
    return placed;
  }

  /**
   * The z-order a component of the size dropped at the point takes among the parent's other
   * children, in reading order: before the first child that holds the point, or that lies below
   * it, or in its row to its right; after them all when there is none. The bounds (when given)
   * become that child's, the place the component goes; after them all they are left as they are.
   */
  protected int calcBestZ(CmtModelNode node, CmtModelNode parent, Point pos, Dimension size, Rectangle bounds)
  {
    Component moved = live(node);
    List children = sortedNodes(parent);
    int z = 0;
    for (Iterator i = children.iterator(); i.hasNext(); )
    {
      Component c = live((CmtModelNode) i.next());
      if (c == null || c == moved)
        continue;
      Rectangle r = c.getBounds();
      boolean sameRow = pos.y >= r.y && pos.y < r.y + r.height;
      if (r.contains(pos) || r.y > pos.y || (sameRow && r.x + r.width / 2 > pos.x))
      {
        if (bounds != null)
          bounds.setBounds(r);
        return z;
      }
      z++;
    }
    return z;
  }

  /**
   * Gives the node z-order z among the parent's children: its component moves to that index of
   * the live container, its node to that place under the parent's node, and its add call before
   * the add call of the child now there (to the end after them all).
   */
  protected void changeZ(CmtModelNode node, CmtModelNode parent, int z)
  {
    List others = sortedNodes(parent);
    others.remove(node);
    z = Math.max(0, Math.min(z, others.size()));
    CmtModelNode next = (z < others.size()) ? (CmtModelNode) others.get(z) : null;

    Container container = parent.getSubcomponent().getAsContainer();
    Component c = live(node);
    if (container != null && c != null && c.getParent() == container)
    {
      container.setComponentZOrder(c, Math.min(z, container.getComponentCount() - 1));
      container.validate();
    }

    if (node.getParent() == parent)
    {
      parent.remove(node);
      parent.insert(node, (next != null && next.getParent() == parent) ? parent.getIndex(next) : parent.getChildCount());
    }

    CmtMethod init = parent.getSubcomponent().getInitMethod();
    CmtMethodCall call = (init != null) ? addCall(init, parent, node) : null;
    if (call != null)
      init.moveMethodCall(call, (next != null) ? addCall(init, parent, next) : null);
  }

  /** The init method's call that adds the child to the parent, or null. */
  private static CmtMethodCall addCall(CmtMethod init, CmtModelNode parent, CmtModelNode child)
  {
    for (Iterator i = init.getMethodCalls(parent.getSubcomponent(), "add", false).iterator(); i.hasNext(); )
    {
      CmtMethodCall call = (CmtMethodCall) i.next();
      if (call.getArguments().length > 0 && call.getArguments()[0].getSubcomponent() == child.getSubcomponent())
        return call;
    }
    return null;
  }

  /**
   * Takes the node's bounds out of the init method (its setBounds calls): a layout that places
   * its children itself ignores them.
   */
  protected void removeBoundsSetting(CmtModelNode node)
  {
    CmtSubcomponent sub = node.getSubcomponent();
    CmtMethod init = (sub != null) ? sub.getInitMethod() : null;
    if (init == null)
      return;
    for (Iterator i = init.getMethodCalls(sub, "setBounds", true).iterator(); i.hasNext(); )
      init.removeMethodCall((CmtMethodCall) i.next());
  }

  /** A layout whose constraints have no editor of their own (see CardLayoutAssistant). */
  public oracle.ide.explorer.Explorer getConstraintsEditor(oracle.ide.Context context)
  {
    return null;
  }

  /** The canvas's own commands (next, previous, build, drill) are left to its controller. */
  public boolean handleEvent(oracle.ide.controller.IdeAction action, oracle.ide.Context context)
  {
    return false;
  }

  public boolean update(oracle.ide.controller.IdeAction action, oracle.ide.Context context)
  {
    return false;
  }
}
