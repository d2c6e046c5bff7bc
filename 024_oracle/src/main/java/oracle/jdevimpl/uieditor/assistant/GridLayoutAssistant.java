/*
 * Design-time layout assistant that makes a component dragged into a container fill the
 * container's whole inner area. The resize status is one fixed resource string, whatever the node,
 * anchor or size. constrainMove finds the target container's inner area from its insets and passes
 * it to calcBestZ for the status text. It then writes that area back through the caller's newPos
 * and newSize.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;

//-------------------------------------- GridLayoutAssistant

public final class GridLayoutAssistant extends BasicLayoutAssistant
{
  public String prepareResizeStatus(CmtModelNode node, 
                                    Point        anchor, 
                                    Dimension    size)
  {
    return Res.getString(35);
  }
  
  public String constrainMove(CmtModelNode node,
                              CmtModelNode toNode,
                              Point         mousePos,
                              Point         mouseOffset,
                              Point         newPos,
                              Dimension     newSize)
  { 
    CmtSubcomponent  sub = node.getSubcomponent();
    Component       comp = (Component)sub.getLiveInstance();
    Dimension childSize = comp.getPreferredSize();

    Container container = toNode.getSubcomponent().getAsContainer();
    Insets      insets  = container.getInsets();
    Rectangle   zBounds = container.getBounds();
    // The rectangle moves into the container's own coordinates with its insets taken off: a
    // 200x100 container with insets of 5 on each side gives (5, 5, 190, 90).
    zBounds.x            = insets.left;
    zBounds.y            = insets.top;
    zBounds.width       -= insets.left + insets.right;
    zBounds.height      -= insets.top  + insets.bottom;

    // calcBestZ runs before newPos and newSize are overwritten, and its result appears only in the
    // returned status text.
    StringBuffer status = new StringBuffer().append(toNode).append(" z: ").append(calcBestZ(node, toNode, mousePos, childSize, zBounds));
    
    newPos.x   = zBounds.x;
    newPos.y   = zBounds.y;
    newSize.width = zBounds.width;
    newSize.height = zBounds.height;

    return status.toString();
  }

}
