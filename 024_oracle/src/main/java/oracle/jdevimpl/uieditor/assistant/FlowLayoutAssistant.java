package oracle.jdevimpl.uieditor.assistant;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;

/**
 * <p>Handler class for graphical design of a JPanel with a FlowLayout as a layout manager.</p>
 */
public class FlowLayoutAssistant
  extends BasicLayoutAssistant
  implements Comparator
{
  /**
   * <p>Change all child components as to fit into the natural FlowLayout order.</p>
   *
   * @param parent the ModelNode, whose corresponding container shall be reordered.
   */
  public final void prepareChangeLayout(CmtModelNode parent)
  {
    // Sets each child's z-order to reading order: rows top to bottom, and left to right within a
    // row. Bounds are then dropped, since FlowLayout places children by order alone.
    Insets ins = parent.getSubcomponent().getAsContainer().getInsets();
    List spatialOrders = this.sortNodes(parent);
    Pair sp;
    CmtModelNode smn;
    Rectangle cr;

    for (int i = 0; i < spatialOrders.size(); i++)
    {
      sp = (Pair) spatialOrders.get(i);
      smn = sp.first;
      cr = sp.second;
      cr.x -= ins.left;
      cr.y -= ins.top;

      try
      {
        // A failure on one child is ignored so the remaining children are still reordered.
        changeZ(smn, parent, i);
        removeBoundsSetting(smn); // remove bounds before we handle the location/size parameters
      }
      catch (Exception ex) {}
    }
  }

  /**
   * <p>Sort the subcomponents of a container according to their relative location within
   * the parent container.</p>
   *
   * @param parent the model node whose children shall be sorted.
   * @return a list object containing all children of parent and their spatial positions.
   */
  private final List sortNodes(CmtModelNode parent)
  {
    // Only children with a live Component take part. Each pair holds that component's bounds
    // rectangle.
    List list = new ArrayList();
    Iterator i = parent.getChildren();

    while (i.hasNext())
    {
      CmtModelNode node = (CmtModelNode) i.next();

      // get the live object
      CmtSubcomponent sub = (node != null) ? node.getSubcomponent() : null;
      Object obj = (sub != null) ? sub.getLiveInstance() : null;

      if ((obj instanceof java.awt.Component))
      {
        Rectangle rect = ((java.awt.Component) obj).getBounds();
        Pair pair = new Pair(node, rect);
        list.add(pair);
      }
    }
    // Sorting by y first lets orderHorizontally work row by row.
    Collections.sort(list, this);
    this.orderHorizontally(list);

    return list;
  }


  /**
   * <p>Overridden to align the given Component along the FlowLayout constraints.</p>
   */
  public String constrainMove(CmtModelNode movedCPNode, CmtModelNode parentNode, Point mloc, Point moffs,
                              Point ploc, Dimension newSize)
  {
    Container cont = parentNode.getSubcomponent().getAsContainer();
    Dimension containerSize = cont.getSize();
    // An x of -1 marks that calcBestZ gave no position. The first slot for the layout's alignment
    // is then used.
    Rectangle newPos = new Rectangle(-1, -1, 1, 1);

    // get subcomponent of moved component
    CmtSubcomponent sub = movedCPNode.getSubcomponent();
    Component obj = (java.awt.Component)sub.getLiveInstance();
    Dimension movedSize = obj.getPreferredSize();
    int newZ = calcBestZ(movedCPNode, parentNode, mloc, movedSize, newPos);

    if (newPos.x == -1)
    {
      FlowLayout myLay = (FlowLayout)cont.getLayout();
      Insets ins = cont.getInsets();
      // Width 300, insets 10 each side, preferred width 80: CENTER gives 10 + (300-80-10-10)/2 =
      // 110, and RIGHT gives 300-10-80 = 210. LEFT and any other alignment keep ins.left + hgap.
      int pos = myLay.getAlignment();
      int xpos = ins.left + myLay.getHgap();
      int ypos = ins.top + myLay.getVgap();

      switch (pos)
      {
        case FlowLayout.LEFT:
          break;
        case FlowLayout.RIGHT:
          xpos = containerSize.width - ins.right - movedSize.width;
          break;
        case FlowLayout.CENTER:
          xpos = ins.left + (((containerSize.width - movedSize.width) - ins.right) - ins.left) / 2;
      }
      newPos.x = xpos;
      newPos.y = ypos;
    }

    ploc.x = newPos.x;
    ploc.y = newPos.y;
    // The moved component keeps its preferred size, which is the size FlowLayout gives it.
    newSize.width = movedSize.width;
    newSize.height = movedSize.height;

    return parentNode + " z: " + newZ;
  }

  /**
   * <p>gives feedback about the dimension that componentnode will have</p>
   */
  public String prepareResizeStatus(CmtModelNode node, Point loc, Dimension size)
  {
    return Res.getString(34);
  }

  /**
   * Orders pairs by the absolute y of their bounds. Anything that is not a Pair sorts before a
   * Pair, and two non-Pairs compare equal.
   */
  public final int compare(Object o1, Object o2)
  {
    if (o1 instanceof Pair)
    {
      if (o2 instanceof Pair)
      {
        Pair p1 = (Pair) o1;
        Pair p2 = (Pair) o2;
        return Math.abs(p1.second.y) - Math.abs(p2.second.y);
      }
      return 1;
    }
    else
    {
      if (o2 instanceof Pair)
      {
        return -1;
      }
      return 0;
    }
  }

  /**
   * Insertion sort over a list already sorted by y. rowStartingSub is where the current row
   * begins. If an element's x range overlaps an earlier element of that row, it is below that
   * element and starts a new row. Otherwise it moves in front of the first earlier element with a
   * larger x.
   */
  private final static void orderHorizontally(List list)
  {
    Pair sortedPair;
    Pair	toSortPair;
    Rectangle	sortedR;
    Rectangle	toSortR;
    int i, j;
    int rowStartingSub = 0;

    for (i = 1; i < list.size(); i++)
    {
      toSortPair = (Pair) list.get(i);
      toSortR = toSortPair.second;
      for (j = rowStartingSub; j < i; j++)
      {
        sortedPair = (Pair) list.get(j);
        sortedR = sortedPair.second;

        // check if both components are in the same row
        if ((sortedR.x < toSortR.x && toSortR.x < sortedR.x + sortedR.width) ||
          (sortedR.x < toSortR.x + toSortR.width && toSortR.x + toSortR.width < sortedR.x + sortedR.width))
        {
          rowStartingSub = i;
          break;
        }

        // check if two-pass-search is finished
        if (toSortR.x < sortedR.x)
        {
          list.remove(i);
          list.add(j, toSortPair);
          break;
        }
      }
    }
  }

  /**
   * A child node paired with the bounds of its live component.
   */
  private final static class Pair
  {
    public Pair(CmtModelNode first, Rectangle second)
    {
      this.first = first;
      this.second = second;
    }

    public CmtModelNode first;
    public Rectangle second;
  }
}
