/*
 * Static helpers over the box tree. They add up coordinate offsets along visual parents and map
 * boxes back to document nodes. Those nodes become EditPositions before, after or on a box. Other
 * helpers find table, row and group ancestors, test float and display values, answer line-break
 * questions by deferring to SplittableBox, and spread the dirty flag up or down the tree.
 * getRelatedContent is the hub: the position methods call it, and it climbs parent boxes through
 * _getParentRelatedNode until it finds attached content. At a box with no parent it falls back to
 * the shown document.
 */
package oracle.jdevimpl.webapp.view.box;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.net.URL;

import javax.swing.ImageIcon;

import oracle.jdevimpl.webapp.common.html.ImageUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.view.Area;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.Map;

public class BoxHelper {

  /**
   * Adds child's x to the x of each visual ancestor strictly below parent, so parent's own x is
   * not counted. If parent is not on the chain, the sum runs to the topmost visual ancestor.
   * Example: child x=5 in a box at x=10 whose visual parent is parent gives 15.
   */
  public static int getXOfsset(Box child, Box parent){
    int xOffset = child.getX();
    while(child.getVisualParent() != null && child.getVisualParent() != parent){
      child = child.getVisualParent();
      xOffset += child.getX();
    }
    return xOffset;
  }

  /**
   * Same walk as getXOfsset, on the y axis.
   */
  public static int getYOfsset(Box child, Box parent){
    int yOffset = child.getY();
    while(child.getVisualParent() != null && child.getVisualParent() != parent){
      child = child.getVisualParent();
      yOffset += child.getY();
    }
    return yOffset;
  }

  public static Point getOffset(Box child){
    // The result is relative to the display's top box, and the top box's own position is not
    // added.
    return getOffset(child, child.getDisplayManager().getTopBox());
  }

  /**
   * Does both the x and the y walk in a single pass up the visual parents.
   */
  public static Point getOffset(Box child, Box parent){
    int xOffset = child.getX();
    int yOffset = child.getY();
    while(child.getVisualParent() != null && child.getVisualParent() != parent){
      child = child.getVisualParent();
      xOffset += child.getX();
      yOffset += child.getY();
    }
    return new Point(xOffset, yOffset);
  }

  /**
   * Walks logical parents (getParent), not visual ones. A box counts as containing itself, and the
   * result is false once the chain ends without reaching ancestor.
   */
  public static boolean contains(Box ancestor , Box descendant){
    while (descendant != null && descendant != ancestor)
      descendant = descendant.getParent();
    return descendant != null;
  }

  /**
   * The search starts at origin (0,0). A null rectangle or a failed search returns fromBox, so a
   * non-null fromBox always gives a non-null result.
   */
  public static Box findEnclosingBox(Box fromBox, Rectangle r){
    if(r == null)return fromBox;
    Box enclosingBox = fromBox.findEnclosingBox(new Point(0,0), r);
    if(enclosingBox == null)
      enclosingBox = fromBox;
    return enclosingBox;
  }

  public static ONode getRelatedContent(Box box){
    //usually a box has a related content except in some special cases
    //e.g. the root box is related to the html
    if (box == null)return null;

    // Every part of a split box delegates to the box from getTopSplittedBox, so all parts map to
    // the same node.
    if(box instanceof SplittedBoxPart){
      return getRelatedContent(((SplittedBoxPart)box).getTopSplittedBox());
    }

    ONode content = box.getContent();

    // A node with no parent that is not its own document counts as detached and is dropped, so the
    // lookup falls back to the parent box.
    if(content != null && content.getParent() == null && content != content.getDocument())
      content = null;

    // The recursion goes up through _getParentRelatedNode with goingUp=true. It ends at a box with
    // attached content, or at a box with no parent, which yields the shown document (or null if
    // that box is destroyed).
    return (content != null) ? content : getParentRelatedNode(box);
  }

  /**
   * Direction-aware variant: before=true prefers the first descendant of an anonymous box, and
   * false the last.
   */
  public static ONode getRelatedContent(Box box, boolean before){
    //usually a box has a related content except in some special cases
    //e.g. the root box is related to the html
    if (box == null)return null;

    if(box instanceof SplittedBoxPart){
      return getRelatedContent(((SplittedBoxPart)box).getTopSplittedBox(), before);
    }

    if(box.isAnnonymous()){
      int boxType = box.getType();
      // Anonymous boxes of types 6 to 9 map directly to their parent's node. Any other anonymous
      // box first follows its first or last child chain, and falls back to the parent only when
      // that yields nothing.
      if(boxType == 6 || boxType == 8 ||
         boxType == 7 || boxType == 9){
        return getParentRelatedNode(box, before);
      }else{
        Box innerBox = before ? box.firstChild() : box.lastChild();
        if(innerBox != null){
          ONode node = __getRelatedContent(innerBox, before);
          if(node != null) return node;
        }
        return getParentRelatedNode(box, before);
      }
    }else{
      ONode content;
      // Read as content present and (attached or its own document), so a document
      // root is accepted although it has no parent.
      return ((content = box.getContent()) != null && (content.getParent() != null ||
               content == content.getDocument()))
              ? content
              : getParentRelatedNode(box, before);
    }
  }

  private static ONode getParentRelatedNode(Box box){
    // goingUp=true makes the climb use the one-argument lookup, which ignores direction.
    return _getParentRelatedNode(box, true, false);
  }

  private static ONode getParentRelatedNode(Box box, boolean before){
     // goingUp=false keeps the before flag for every ancestor visited.
     return _getParentRelatedNode(box, false, before);
  }

  private static ONode _getParentRelatedNode(Box box, boolean goingUp, boolean before){
    Box pNode;
    // Only a box with no parent ends the recursion. A destroyed box gives null, and any other
    // gives the document of the display's shown content.
    return (pNode = box.getParent()) == null ?
      (box.destroyed() ? null : box.getDisplayManager().getShownContent().getDocument()) //in the beginning one can not pick the root
      : (goingUp ? getRelatedContent(pNode) : getRelatedContent(pNode, before));
  }

  /**
   * Descends through anonymous boxes along first children (before) or last children until it
   * reaches a non-anonymous box. It returns that box's content only if the content is attached and
   * is not the document node. Running out of children gives null.
   */
  private static ONode __getRelatedContent(Box box, boolean before){
    Box currBox = box;
    while(currBox != null && currBox.isAnnonymous()){
      currBox = before ? currBox.firstChild(): currBox.lastChild();
    }
    if(currBox != null)
    {
      ONode nestedNode;
      return ((nestedNode = currBox.getContent()) != null &&
               nestedNode.getParent() != null && nestedNode != nestedNode.getDocument())
              ? nestedNode : null;
    }
    return null;
  }

  public static EditPosition getGeneralPositionBefore(Box box){
    // Replaced boxes and flag-1 boxes give the index of their node in its parent. For flag 2, a
    // node that may have children gives its last offset instead.
    if(box.isReplaced())
      return getPositionBefore(box);
    ONode relatedNode = getRelatedContent(box, true);
    if(box.testFlag(1)){
      return getPositionBefore(box);
    }else if(box.testFlag(2)){
      if(relatedNode.mayHaveChildren())
        return relatedNode.getDocument().createPosition(relatedNode.getLastOffset(), relatedNode);
      else
        return getPositionBefore(box);
    }else if(relatedNode.getFlag((short)5) && 
             !box.getDisplayManager().canSelectInsideGeneratedNode(relatedNode) && 
             relatedNode.getParent() != null){
      ONode parent =  relatedNode.getParent();
      if(!((parent).getFlag((short)5)) ||
         (parent).getFlag((short)5)
          && (parent).getSource() != relatedNode.getSource()){
        int index = parent.indexOf(relatedNode);
        return relatedNode.getDocument().createPosition(index,parent);
      }
    }
    // Detached nodes, nodes that may have children and content type 2 give null. Any other node
    // gives its index in the parent.
    if(relatedNode.getParent() == null || 
                     (relatedNode.mayHaveChildren() || 
                      relatedNode.getOContentType() == 2)){
      return null;
    }else{
      ONode parent = relatedNode.getParent();
      int index = parent.indexOf(relatedNode);
      return relatedNode.getDocument().createPosition(index,parent);
    }
  }

  public static EditPosition getGeneralPositionAfter(Box box){
    if(box.isReplaced()){
      return getPositionAfter(box);
    }else{
      // Mirrors getGeneralPositionBefore for the trailing edge, using the direction-aware lookup
      // with before=false.
      ONode relatedNode = getRelatedContent(box, false);
      if(box.testFlag(1) || box.testFlag(2)){
        // A type-1 box that must break after gives the node's index in its parent, built with the
        // two-argument createPosition rather than the form with 8 used elsewhere in this method.
        if(box.getType() == 1 && mustBreakAfter(box)){
          int index = relatedNode.getParent().indexOf(relatedNode);
          return relatedNode.getDocument().createPosition(index, relatedNode.getParent());
        }else if(box.testFlag(1)){
          // For flag 1, a container node gives offset 0 inside itself, and any other node falls
          // back to getPositionAfter.
          if(relatedNode.mayHaveChildren())
            return relatedNode.getDocument().createPosition(0, relatedNode);
          else
            return getPositionAfter(box);
        }else if(box.testFlag(2)){
          return getPositionAfter(box);
        }
      }

      // Same flag-5 redirection as in getGeneralPositionBefore, but built with the three-argument
      // createPosition and 8, as getPositionAfter does.
      if(relatedNode.getFlag((short)5) && 
                            !box.getDisplayManager().canSelectInsideGeneratedNode(relatedNode)
                            && relatedNode.getParent() != null){
          ONode parent = relatedNode.getParent();
          if(!(parent.getFlag((short)5)) 
              || (parent.getFlag((short)5)) 
                  && parent.getSource() != relatedNode.getSource()){
            int index = parent.indexOf(relatedNode);
            return relatedNode.getDocument().createPosition(index, parent, 8);
          }
      }
      // Same null cases as the before variant: detached, may have children, or content type 2.
      if(relatedNode.getParent() == null || 
                (relatedNode.mayHaveChildren() || 
                 relatedNode.getOContentType() == 2)){
        return null;
      }else{
        ONode parent = relatedNode.getParent();
        int index = parent.indexOf(relatedNode);
        return relatedNode.getDocument().createPosition(index, parent, 8);
      }
    }
  }

  public static EditPosition getGeneralPositionOn(int x, int y, Box box){
    // Image-map hit testing comes first: when the display has a map in use for this node, the area
    // under (x,y) within the box dimensions gives a position on the area's node.
    ONode relatedContent = getRelatedContent(box);
    Map map = box.getDisplayManager().getUsedMap(relatedContent);
    if(map != null){
      // Something is marked as "detects clicks"
      Dimension mapDim = box.getDimension();
      Area area = map.getArea(x, y, mapDim.width, mapDim.height);
      if(area!=null)
        return area.getNode().getDocument().createPosition(area.getNode());
    }

    // Without a map hit, only replaced boxes or boxes with flag 1 or 2 give a position on their
    // related node. All other boxes give null.
    if(box.isReplaced())
      return getPositionOn(box);
    else if(box.testFlag(1) || box.testFlag(2))
      return getPositionOn(box);

    return null;
  }

  public static Shape createOnShape(ONode n, Box referenceBox){
    // If the first child is an ImageBox, its bounds and node are used instead of the reference
    // box's.
    Box box = referenceBox.firstChild();//may be an ImageBox
    if(box instanceof ImageBox)
      referenceBox = box;
    Rectangle boxBounds = referenceBox.getAbsSize();
    ONode relatedContent = getRelatedContent(referenceBox);
    Map map;
    // The map is consulted only when n is not the box's own node. If an area exists for n, its
    // shape is computed from the box's absolute bounds. Otherwise the whole box bounds are
    // returned.
    if(relatedContent != n &&
       ((map = referenceBox.getDisplayManager().getUsedMap(relatedContent)) != null)){
      Area area = map.getArea(n);
      if(area !=null)
        return area.getAbsoluteShape(boxBounds.x, boxBounds.y, boxBounds.width, boxBounds.height);
    }
    return boxBounds;
  }

  public static EditPosition getPositionBefore(Box box){
    ONode node = getRelatedContent(box, true);
    // Gives null when there is no node, or the node is detached or has no document. Otherwise it
    // gives the node's index in its parent.
    if(node != null && node.getParent() != null && node.getDocument() != null){
      int index = node.getParent().indexOf(node);
      return node.getDocument().createPosition(index, node.getParent());
    }
    return null;
  }

  public static EditPosition getPositionAfter(Box box){
    ONode node = getRelatedContent(box, false);
    if(node != null && node.getParent() != null && node.getDocument() != null){
      int index = node.getParent().indexOf(node);
      // Same index as getPositionBefore, built with the extra argument 8.
      return node.getDocument().createPosition(index, node.getParent(), 8);
    }
    return null;
  }

  public static EditPosition getPositionOn(Box box){
    ONode relatedContent = getRelatedContent(box);
    // Relies on getRelatedContent returning a node that has a document.
    return relatedContent.getDocument().createPosition(relatedContent);
  }

  public static Box getChildAtYOffset(Box box, int y){
    Box child = box.firstChild();
    while(child != null){
      // Returns the first child, in visual order, whose bottom edge (y + height) lies below y, or
      // null when y is past every child. Example: children at y 0 and y 10, each 10 high, with
      // y=15 gives the second child.
      if(y < child.getY()+child.getHeight()){
        break;
      }else
        child = child.visualNextBox();
    }
    return child;
  }

  public static EditPosition getPositionIn(ONode node, boolean start){
    // A container gives offset 0 or its last offset inside itself, depending on start. An attached
    // leaf gives a position on the node, and a detached leaf gives null.
    if(node.mayHaveChildren()){
      return start ? node.getDocument().createPosition(0, node) :
                       node.getDocument().createPosition(node.getLastOffset(), node);
    }else if(node.getParent() != null){
      return node.getDocument().createPosition(node);
    }
    return null;
  }

  public static Box getBoxAtOffset(Box parentBox,int offset){
    ONode content = parentBox.getContent();
    if(content == null)return null;
    if(!(content.mayHaveChildren()))return null;

    // The cast is reached only after mayHaveChildren succeeds, which is taken to mean the node is
    // an OElement.
    OElement element = (OElement) content;
    int count = element.getChildCount();
    // Out-of-range offsets give null. A valid offset selects a child node, and the logical child
    // boxes are scanned for one whose content is that exact node.
    if(offset < count && offset >=0){
      ONode childContent = element.getChildAt(offset);
      Box startChild = parentBox.firstChild();
      while(startChild != null){
        if(startChild.getContent() == childContent)
          return startChild;
        startChild = startChild.nextBox();
      }
    }
    return null;
  }

  public static int getLineHeight(Box parentBox,int offset){
    // An offset of -1 means the whole box's height.
    if(offset == -1)return parentBox.getHeight();
    Box innerChild = getBoxAtOffset(parentBox, offset);
    if(innerChild != null){
      ONode content = innerChild.getContent();
      int lastOffset = content.getLastOffset();
      // Recurses into the box at offset, asking for its content's last offset minus one, and stops
      // at the first box where no child box matches. Example: offset 2 finds box C. If C's content
      // has last offset 3, the query repeats on C at offset 2, and if that finds nothing, C's
      // height is returned.
      return getLineHeight(innerChild,lastOffset-1);
    }

    return parentBox.getHeight();
  }

  public static Box getTableBox(Box box){
    Box rootTableBox = box;
    // Stops at the first box, including box itself, that has type 2 or is a TableBox. Returns null
    // if there is none.
    while(rootTableBox != null && rootTableBox.getType() != 2 &&
          !(rootTableBox instanceof TableBox)){
      rootTableBox = rootTableBox.getParent();
    }
    return rootTableBox;
  }

  public static Box getTableGroupBox(Box box){
    Box rootTableBox = box;
    while(rootTableBox != null){
      // Types 7, 8 and 9 are checked before the TableBox test, so reaching a TableBox first ends
      // the search with null and it never leaves the table.
      if(rootTableBox.getType() == 7 ||
          rootTableBox.getType() == 8 ||
          rootTableBox.getType() == 9){
        break;
      }
      if(rootTableBox instanceof TableBox)
        return null;
      rootTableBox = rootTableBox.getParent();
    }
    return rootTableBox;
  }

  public static Box getTableRowBox(Box box){
    Box rootTableBox = box;
    while(rootTableBox != null){
      // Like getTableGroupBox, but looks for type 6 and also gives up at the enclosing TableBox.
      if(rootTableBox.getType() == 6){
        break;
      }
      if(rootTableBox instanceof TableBox)
        return null;
      rootTableBox = rootTableBox.getParent();
    }
    return rootTableBox;
  }

  public static boolean isFloatedBox(Box box){
    // Compares by identity against the keyword constants, so any float value other than V_NONE
    // counts as floated.
    if(BoxAttrHelper.getFloat(box.getBoxAttributes()) == KeywordConstants.V_NONE)return false;
    else return true;
  }

  public static boolean isLeftFloatedBox(Box box){
    if(BoxAttrHelper.getFloat(box.getBoxAttributes()) == KeywordConstants.V_LEFT)return true;
    else return false;
  }

  public static boolean isRightFloatedBox(Box box){
    if(BoxAttrHelper.getFloat(box.getBoxAttributes()) == KeywordConstants.V_RIGHT)return true;
    else return false;
  }

  public static boolean isBlockLevel(OCSSValue value){
    // Only block, table and list-item count as block-level, compared by identity.
    if(value == KeywordConstants.V_BLOCK ||
       value == KeywordConstants.V_TABLE||
       value == KeywordConstants.V_LIST_ITEM)
      return true;
    else return false;
  }

  public static boolean isInlineLevel(OCSSValue value){
    return (value == KeywordConstants.V_INLINE ||
            value == KeywordConstants.V_INLINE_TABLE)? true : false;
  }

  public static boolean isInlineLevel(Box box){
    BoxAttributes boxAttr = box.getBoxAttributes();

    // Reads the raw "display" property from the box's CSS values and applies the keyword test
    // above.
    return isInlineLevel(BoxAttrHelper.getCSSValues(boxAttr).getCSSProperty("display"));
  }

  public static boolean isInlineBlock(Box box){
    // Uses BoxAttrHelper.getDisplayType, not the raw CSS property used by isInlineLevel.
    return BoxAttrHelper.getDisplayType(box.getBoxAttributes()) == KeywordConstants.V_INLINE_BLOCK;
  }

  public static boolean isGenerated(Box box){
    // The same flag 1 or 2 test used by the general position methods.
    return (box.testFlag(1) || box.testFlag(2));
  }

  /**
   * Prints the tree to standard output. For a split box, each part is printed with its start and
   * end break and its visual children. The method then recurses into logical children with two
   * more spaces of indent.
   */
  public static void printBoxes(String tab, Box firstChild){
    System.out.println(tab+firstChild.toString());
    if(firstChild.isSplittable()){
      SplittableBox sbox = (SplittableBox) firstChild;
      if(sbox.isSplittedBox()){
        System.out.println(tab+"Splitted on: ");
        for (SplittedBoxPart next = sbox.getNextSplitted(); next != null; next = next.getNextSplitted()) {
          System.out.println(tab+"("+next.getStartBreak()+","+next.getEndBreak()+") "+next.toString());
          System.out.println(tab+tab+"Contains boxes:");
          Box child = next.firstChild();
          while(child != null){
            System.out.println(tab+tab+child);
            child = child.visualNextBox();
          }
        }
      }
    }
    Box child = firstChild.firstChild();
    if(child != null){
      System.out.println(tab+"Children:");
      while(child != null){
        printBoxes((tab+"  "),child);
        child = child.nextBox();
      }
    }
  }

  public static FontMetrics getFontMetrics(Box box, Font font){
    return box.getDisplayManager().getFonts().getFontMetrics(font);
  }

  public static float getXHeight(Box box, Font font){
    return box.getDisplayManager().getFonts().getXHeight(font);
  }

  public static boolean allFloatedBoxesBefore(Box box){
    // Returns true only if box and every box before it via previousBox have type 14. A null box
    // gives true.
    while(box != null){
      if(box.getType() != 14){
        return false;
      }
      box = box.previousBox();
    }
    return true;
  }

  public static boolean checkMaxWidth(Box box){
    return box.testFlag(16);
  }

  public static boolean needsBreakAfter(Box box){
   // A splittable box needs a break after only when one is allowed but not required. An
   // InLineBlockBox never needs one, and any other box always does.
   if(box.isSplittable()){
     SplittableBox inLineBox = (SplittableBox)box;
     return (inLineBox.canBreakAfter() && !inLineBox.mustBreakAfter());
   }else if(box instanceof InLineBlockBox){
     return false;
  }else{
     return true;
   }
  }

  public static boolean mustBreakAfter(Box box){
   // Boxes that are not splittable are always treated as breaking, and the next two helpers share
   // that default.
   if(box.isSplittable()){
     SplittableBox inLineBox = (SplittableBox)box;
     return inLineBox.mustBreakAfter();
   }
   return true;
  }


  public static boolean canBreakBefore(Box box){
   if(box.isSplittable()){
     SplittableBox inLineBox = (SplittableBox)box;
     return inLineBox.canBreakBefore();
   }
   return true;
  }


  public static boolean canBreakAfter(Box box){
   if(box.isSplittable()){
     SplittableBox inLineBox = (SplittableBox)box;
     return inLineBox.canBreakAfter();
   }
   return true;
  }

   public static Box getFloatAncestor(Box box){
    // Starts at the parent, so the box itself is never returned even when it has type 14.
    Box b = box.getParent();
    while(b != null){
      if(b.getType() == 14){
        return b;
      }
      b = b.getParent();
    }
    return null;
  }

  public static void setAscendantsDirty(Box childBox){
    Box box = childBox;
    while (box != null){
      // Stops at the first box that is already dirty, on the rule that a dirty box already has
      // dirty ancestors. This keeps repeated calls short.
      if(box.isDirty()){
        return;
      }
      box.setDirty(true);
      box = box.getParent();
    }
  }

  public static void setDescendantsDirty(Box parentBox, boolean setTextDirty){
    Box child = parentBox.firstChild();
    while(child != null){
      // Depth-first. A child that is already dirty is skipped unless setTextDirty is set. A box is
      // marked only after its children are.
      if(!child.isDirty() || setTextDirty){
        setDescendantsDirty(child, setTextDirty);
      }
      child = child.nextBox();
    }
    // A TextBox of type 1 stays clean unless setTextDirty is set, and every other box is marked.
    if(setTextDirty || parentBox.getType() != 1 || !(parentBox instanceof TextBox))
      parentBox.setDirty(true);
  }

  /** this method returns the Index offset of the content related to that box */
  public static int getRelatedContentOffset(Box box){
    ONode relatedNode = getRelatedContent(box);
    // The root box gives -1 whatever its node is. Other boxes give the index of the related node
    // in its parent, or -1 when that node is detached.
    if(box.getParent() == null){//case of root
      return -1;
    } else{
      ONode parent = relatedNode.getParent();
      return parent == null ? -1 : parent.indexOf(relatedNode);
    }
  }

  public static Box findInnerBox(EditPosition position, DisplayManager display){
    // Positions that are on a node give null. Only a node that may have children can yield a box.
    if(position.isOn()) return null;//position not in a box

    ONode posNode = position.getNode();
    Box inBox = null;
    if(posNode.mayHaveChildren()){
      int offset = position.getOffset();
      // Offset 0 on the before side first tries the box from findGeneratedBox(posNode, true).
      // Offset equal to the child count on the before side tries findGeneratedBox(posNode, false).
      if(offset == 0 && position.isBefore()){
        //a position that has childern but begins a box
        Box beforeBox = display.findGeneratedBox(posNode, true);
        if(beforeBox != null){
          return beforeBox;
        }
      }

      int childCount = posNode.getChildCount();
      if(offset == childCount && position.isBefore()){

        Box afterBox = display.findGeneratedBox(posNode, false);
        if(afterBox != null){
          return afterBox;
        }
      }

      if(childCount > 0){
        if(position.isBefore()){
          // Before positions scan forward from offset for the first child that has a box. Example:
          // offset 2 of 4 children, with child 2 having no box, then tries child 3.
          while(offset < childCount && inBox == null){
            inBox = display.findBox(posNode.getChildAt(offset++));
          }
        }else{
          // Other positions scan backward from offset, and only when offset is not the child
          // count, so getChildAt never receives childCount.
          if(offset != childCount){
            while(offset >= 0 && inBox == null){
              inBox = display.findBox(posNode.getChildAt(offset--));
            }
          }
        }
      }
    }
    return inBox;
  }

  public static void clearNonBlockAttributes(BoxAttributes bAttributes){
    // Overwrites the whole element-state byte with the value for the nonreplaced keyword, so any
    // earlier state bits are lost.
    bAttributes._mElementState = (bAttributes.getUsedCssProperties()).ELEMENT_STATE_PROPERTY.getByte(KeywordConstants.V_NONREPLACED);
  }

  public static ImageIcon createImageIcon(URL url){
    return ImageUtils.createImageIcon(url);
  }
  
  public static boolean isInsideUlOlParent(ONode node) {
     // The parent is always checked for an ordered or unordered list key. Higher ancestors are
     // checked only while each one is foreign content.
     node = node.getParent();
     while(node!=null) {
         Object md = MetadataUtils.getContentMetadataKey(node);
         if((md.equals(HtmlMetadataKeys.OL_EL) || md.equals(HtmlMetadataKeys.UL_EL))) {
             return true;
         }
         node = node.getParent();
         if(node!=null && !node.isForeignContent()) {
             break;
         }
     }
     return false;
  }
  
}
