/*
 * Removes one kind of styling, as judged by a pluggable StyleTransformationHelper, from the
 * selected part of an editor's XML DOM. canTransform only inspects the tree, while doTransform
 * changes it and returns the selection to show afterwards. Both split the selection the same way:
 * when it starts and ends in one container the "within" path is used, and otherwise the "across"
 * path works from the lowest common ancestor of the two ends. The helper must be set first,
 * because both entry points throw IllegalStateException without it. The recursive helpers below
 * walk sibling chains and child indices of the tree being edited.
 */
package oracle.jdevimpl.webapp.editor.html.toolbar;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Transformation used for removing the specified style from a set
 * of nodes.
 *
 */
public class BlockUnStyleTransformation 
  implements Transformation
{
  /**
   * When set, doTransform builds the returned selection from this node: a caret at
   * _mBackupRtnOffset, or the whole node when that offset is -1. doTransform resets it at the
   * start of each call.
   */
  private Node    _mBackupRtnNode;
  private int     _mBackupRtnOffset;
  /**
   * Set at the start of each doTransform call to whether the incoming selection is collapsed.
   */
  private boolean _mCollapse;
  /**
   * Decides which nodes count as style content, which element key the style uses, and how a node
   * is unstyled; every check and change in this class goes through it.
   */
  private StyleTransformationHelper _mHelper;

  public void setStyleTransformationHelper(StyleTransformationHelper helper)
  {
    _mHelper = helper;
  }

  /**
   * Returns true when the selection already lies inside style content, or, across containers, when
   * every node between the two ends is covered by style content.
   */
  public boolean canTransform(
    XmlView xmlView,
    DomRange selRange)
  {
    if (_mHelper == null) throw new IllegalStateException();

    // Converts the DomRange into container/offset pairs, where an offset is a child index in an
    // element container.
    TransformationUtil.TransformationRange tRange = 
      TransformationUtil.getTransformationRangeFromDomRange(selRange);

    Node startNode = tRange.getStartNode();
    int  startOffset = tRange.getStartOffset();
    Node endNode = tRange.getEndNode();
    int  endOffset = tRange.getEndOffset();

    WebAppMetadataResolver resolver = 
      (WebAppMetadataResolver)xmlView.getXmlMetadataResolver();

    if (startNode == endNode)
    {
      return checkTransformWithin(xmlView, resolver, startNode, 
                   startOffset, endOffset);
    }
    else
    {
      // The across check has to work from the lowest node that contains both ends.
      Node commonAncestor = DomUtils.lowestCommonAncestor(startNode, endNode);

      return checkTransformAcross(xmlView, resolver, commonAncestor, 
                   startNode, startOffset, endNode, endOffset);
    }
  }


  /**
   * Saves anchor nodes for the result before changing the tree, then unstyles, then turns the
   * anchors back into a range. Returns null when neither the single child, the backup node nor the
   * saved anchors are still attached to a parent.
   */
  public DomRange doTransform(
    XmlView    xmlView,
    Document   document,
    DomRange   selectionRange)
  {
    if (_mHelper == null) throw new IllegalStateException();

    TransformationUtil.TransformationRange tRange = 
      TransformationUtil.getTransformationRangeFromDomRange(selectionRange);

    Node startNode = tRange.getStartNode();
    int  startOffset = tRange.getStartOffset();
    Node endNode = tRange.getEndNode();
    int  endOffset = tRange.getEndOffset();

    _mBackupRtnNode = null;
    _mBackupRtnOffset = -1;
    _mCollapse = TransformationUtil.isCollapsed(selectionRange);
 
    WebAppMetadataResolver resolver = 
      (WebAppMetadataResolver)xmlView.getXmlMetadataResolver();

    Node rtnStartNode = startNode;
    Node rtnEndNode = endNode;
    int rtnStartOffset  = -1;
    int rtnEndOffset = -1;

    // Equal offsets are kept as plain offsets even when the containers differ, so no anchor nodes
    // are saved.
    if (startOffset == endOffset)
    {
      rtnStartOffset = startOffset;
      rtnEndOffset   = endOffset;
    }
    else
    {
      // If the start container has a child at startOffset, that child is remembered instead of the
      // index. Indices can shift when style containers are removed, and the node still identifies
      // the position afterwards.
      if ((resolver.allowsChildren(startNode)) && 
          (startNode.getFirstChild() != null) &&
          (startOffset < XmlDomUtils.getChildCount(startNode)))
      {
        rtnStartNode = DomUtils.getChildAtIndex(startNode, startOffset);
      }
      else
        rtnStartOffset = startOffset;

      // For the end, the anchor is the last selected child, the one just before endOffset; for
      // example, endOffset 3 saves the child at index 2.
      if ((resolver.allowsChildren(endNode)) &&
          (endNode.getFirstChild() != null) &&
          (endOffset > 0))
      {
        rtnEndNode = DomUtils.getChildAtIndex(endNode, endOffset-1);
      }
      else
        rtnEndOffset = endOffset;
    }

    // Only set when exactly one child of a container is selected, for example offsets 2 to 3
    // select the child at index 2.
    Node specialRtnNode = null;
    if (startNode == endNode)
    {
      // A single selected child is returned as the new selection
      if ((endOffset-startOffset) == 1             && 
          resolver.allowsChildren(startNode))
        specialRtnNode = DomUtils.getChildAtIndex(startNode, startOffset);
        
      transformWithin(xmlView, resolver, document, startNode, 
                startOffset, endOffset);
    }
    else
    {
      Node commonAncestor = DomUtils.lowestCommonAncestor(startNode, endNode);

      transformAcross(xmlView, resolver, document, commonAncestor, 
                startNode, startOffset, endNode, endOffset);
    }

    DomRange rtnrange = null;

    // A parent check is needed because unstyling may detach this child, in which case the next
    // fallback is used.
    if (specialRtnNode != null && specialRtnNode.getParentNode() != null)
    {
      rtnrange = DomRange.create(DomPositionFactory.before(specialRtnNode),
                                 DomPositionFactory.after(specialRtnNode),
                                 DocumentTreeTraversal.INSTANCE);
    }
    else
    if (_mBackupRtnNode != null)
    {
      if (_mBackupRtnOffset != -1)
      {
        tRange = new TransformationUtil.TransformationRange();
        tRange.setStart(_mBackupRtnNode, _mBackupRtnOffset);
        tRange.setEnd(_mBackupRtnNode, _mBackupRtnOffset); 

        rtnrange = TransformationUtil.getDomRangeFromTransformationRange(tRange);
      }
      else
      {
        rtnrange = DomRange.create(DomPositionFactory.before(_mBackupRtnNode),
                                   DomPositionFactory.after(_mBackupRtnNode),
                                   DocumentTreeTraversal.INSTANCE);
      }
    }
    else
    if (rtnStartNode.getParentNode() != null && 
        rtnEndNode.getParentNode()   != null )
    {
      // An offset of -1 marks an end saved as a node, so it is turned back into its parent plus
      // its current index, which reflects any removals made during the transform.
      if (rtnStartOffset == -1)
      {
        rtnStartOffset = DomUtils.getChildIndex(rtnStartNode);
        rtnStartNode = rtnStartNode.getParentNode();
      }

      if (rtnEndOffset == -1)
      {
        rtnEndOffset = DomUtils.getChildIndex(rtnEndNode);
        rtnEndNode = rtnEndNode.getParentNode();
      }

      tRange = new TransformationUtil.TransformationRange();
      tRange.setStart(rtnStartNode, rtnStartOffset);
      tRange.setEnd(rtnEndNode, rtnEndOffset);

      rtnrange = TransformationUtil.getDomRangeFromTransformationRange(tRange);
    }

    return (rtnrange);
  }


  /**
   * Only startNode is used: the answer is whether it, or an ancestor reached through the
   * canBeParent chain, is style content.
   */
  private boolean checkTransformWithin(
    XmlView             xmlView,
    WebAppMetadataResolver resolver,
    Node                startNode, 
    int                 startOffset, 
    int                 endOffset)
  {
    boolean rtnBoolean = false;

    Node styleAncestor = startNode;

    if ( isInsideStyleContent(xmlView, styleAncestor) ) 
      rtnBoolean = true;

    return (rtnBoolean);
  }


  /**
   * checkTransformAcross() checks whether the input could be transformed.
   *
   * Style content       : the one with the same attribute as the style.
   * Styled portion      : the portion with $Style$ attribute-value pair.
   * Color ancestor      : top-most Styled portion of the Styled content.
   */
  private boolean checkTransformAcross(
    XmlView             xmlView,
    WebAppMetadataResolver resolver,
    Node                commonAncestor, 
    Node                startNode, 
    int                 startOffset, 
    Node                endNode, 
    int                 endOffset)
  {
    // The walks below stop one level under commonAncestor, so the children of commonAncestor are
    // left for the middle check.
    boolean     rtnBoolean = false;

    // If commonAncestor contains style content, return true
    if ( isInsideStyleContent(xmlView, commonAncestor) )
    {
      return true;
    }

    boolean     leftStyleAncestorFound = false;
    Node        leftNode = startNode;

    /////////////////////////////////////////////////////
    // check if leftnode's right side nodes are style content
    for (                                   ;
         (leftNode != null)              &&
         (leftNode != commonAncestor)    &&
         (leftNode.getParentNode() != commonAncestor);
         leftNode = leftNode.getParentNode()                )
    {
      // Until a style node is found on the path, tmpNode stays null and no siblings are checked,
      // since content below that node is covered by it; from then on, each higher level's right
      // siblings must all contain style content.
      Node tmpNode = null;

      // Find out it leftNode itself is a style with same attribute
      if (leftStyleAncestorFound == false)
      {
        if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, leftNode) )
        {
          leftStyleAncestorFound = true;
          tmpNode = leftNode.getNextSibling();
        }
      }
      else
      {
        tmpNode = leftNode.getNextSibling();
      }

      while (tmpNode != null)
      {
        if ( !nodeContainStyleContent(xmlView, resolver, tmpNode) )
          return false;

        tmpNode = tmpNode.getNextSibling();
      }
    }

    /////////////////////////////////////////////////////
    // check if rightnode's left side nodes are style content
    boolean       rightStyleAncestorFound = false;
    Node          rightNode = endNode;

    // Mirrors the left walk, checking previous siblings on the end side.
    for (                                    ;
         (rightNode != null)             && 
         (rightNode != commonAncestor)   &&
         (rightNode.getParentNode() != commonAncestor);
         rightNode = rightNode.getParentNode()               )
    {
      Node tmpNode = null;

      // Find out it rightNode itself is a style with same attribute
      if (rightStyleAncestorFound == false)
      {
        if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, rightNode) )
        {
          rightStyleAncestorFound = true;
          tmpNode = rightNode.getPreviousSibling();
        }
      }
      else
      {
        tmpNode = rightNode.getPreviousSibling();
      }

      while (tmpNode != null)
      {
        if ( !nodeContainStyleContent(xmlView, resolver, tmpNode) )
          return false;

        tmpNode = tmpNode.getPreviousSibling();
      }
    }

    /////////////////////////////////////////////////////
    // check middle
    if (leftNode == commonAncestor)
    {
      // If startNode was commonAncestor itself, the left edge is its child at startOffset.
      leftNode = DomUtils.getChildAtIndex(leftNode, startOffset);
    }
    
    if (rightNode == commonAncestor)
    {
      // The right edge is the last selected child, endOffset-1; an endOffset of 0 would give -1,
      // so it is clamped to the first child.
      if(--endOffset < 0)
         endOffset = 0;

      rightNode = DomUtils.getChildAtIndex(rightNode, endOffset);
    }

    // For nodes inside commonAncestor. Note leftnode and rightnode
    // may not be commonAncestor's children.
    int leftOffset  = DomUtils.getChildIndex(leftNode);
    // Both nodes are expected to be children of commonAncestor at this point, so their indices
    // share one parent.
    int rightOffset = DomUtils.getChildIndex(rightNode);

    // A styled left top node is already covered, so checking starts after it; rightOffset is an
    // exclusive bound that includes the right top node unless it was styled. Example: left top at
    // 1 styled, right top at 4 not styled, so indices 2, 3 and 4 are checked.
    if (leftStyleAncestorFound)
      leftOffset++;
    if (rightStyleAncestorFound == false)
      rightOffset++;

    // An empty or reversed middle span needs no checking, so the result is true.
    if ((rightOffset-leftOffset) > 0)
    {
      Node        parentNode = leftNode.getParentNode();
      Node        tmpNode = null;
      int         tmpIndex = leftOffset;

      while (tmpIndex < rightOffset)
      {
        // Children are fetched by index from leftNode's parent, which is not changed during a
        // check.
        tmpNode = DomUtils.getChildAtIndex(parentNode, tmpIndex++);

        if ( !nodeContainStyleContent(xmlView, resolver, tmpNode) )
          return false;
      }
      rtnBoolean = true;
    }
    else
      rtnBoolean = true;

    return (rtnBoolean);
  }



  /* *******************************************************************
   * transformWithin()
   * ***************************************************************** */
  private void transformWithin(
    XmlView  xmlView,
    WebAppMetadataResolver resolver,
    Document document,
    Node     startNode, 
    int      startOffset, 
    int      endOffset)
  {
    // Climbs from startNode to the first style node, but only while canBeParent allows it; a break
    // in that chain, or reaching the top, leaves styleAncestor null.
    Node          styleAncestor = startNode;

    while (styleAncestor != null)
    {
      if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, styleAncestor) )
          break;

      if ( TransformationUtil.canBeParent(xmlView, 
                                          _mHelper.getMetadataKey(),
                                          styleAncestor)              )
      {
          styleAncestor = styleAncestor.getParentNode();
      }
      else
      {
        styleAncestor = null;
        break;
      }
    }

    /////////////////////////////////////////////////////
    // styleAncestor is an ancestor with style's attribute;
    // Unstyle it directly. ....................
    if (styleAncestor != null)
    {
      // The whole selection lies inside this style node, so unstyling it alone is enough.
      _mHelper.unStyleNode(xmlView, styleAncestor);
    }
    else
    {
      // No enclosing style node, so style nodes are searched for among the selected children
      // instead.
      transformInside(xmlView, resolver, startNode, startOffset, endOffset);
    }
  }


  /* *******************************************************************
   * transformAcross()
   * ***************************************************************** */
  private void transformAcross(
    XmlView  xmlView,
    WebAppMetadataResolver resolver,
    Document document,
    Node     commonAncestor, 
    Node     startNode, 
    int      startOffset, 
    Node     endNode, 
    int      endOffset)
  {
    // Same climb as transformWithin, but starting from commonAncestor.
    Node styleAncestor = null;
      
    /////////////////////////////////////////////////////
    // find if the commonAncestor or one of its ancestors has a style attribute;
    //
    styleAncestor = commonAncestor;
    while (styleAncestor != null)
    {
      if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, styleAncestor) )
        break;

      if ( TransformationUtil.canBeParent(xmlView, 
                                          _mHelper.getMetadataKey(),
                                          styleAncestor)              )
      {
        styleAncestor = styleAncestor.getParentNode();
      }
      else
      {
        styleAncestor = null; 
        break;
      }
    }

    /////////////////////////////////////////////////////
    // styleAncestor is an ancestor with style's attribute;
    // Unstyle it directly. ....................
    if (styleAncestor != null)
    {
     _mHelper.unStyleNode(xmlView, styleAncestor);
    }
    else  // or clear all style.
    {
      /////////////////////////////////////////////////////
      // check node within startnode's right side
      boolean       leftStyleAncestorFound = false;
      // Set when the styled node on the left path was a direct child of commonAncestor and
      // unStyleNode reported success; leftNode then points to the node saved beforehand, so the
      // middle pass starts from it instead of the container.
      boolean       leftCAChildRemoved = false;
      Node          leftNode = startNode;

      Node          tmpParent = null;
      Node          tmpNode = null;

      for (                                    ;
           (leftNode != null) &&
           (leftNode != commonAncestor)         ;
           leftNode = tmpParent                               )
      {
        tmpNode = null;
        tmpParent = leftNode.getParentNode();

        if (leftStyleAncestorFound == false)
        {
          if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, leftNode) )
          {
            leftStyleAncestorFound = true;
            tmpNode = leftNode.getNextSibling();

            Node tmpLeft = null;
            // The replacement is picked before unstyling: the container's last child, or its next
            // sibling when it has no children.
            if (tmpParent == commonAncestor)
            {
              int count = XmlDomUtils.getChildCount(leftNode);
              if(count > 0)
                tmpLeft = DomUtils.getChildAtIndex(leftNode, count-1);
              else
                tmpLeft = leftNode.getNextSibling();
            }

            boolean unstyle = _mHelper.unStyleNode(xmlView, leftNode);

            if (tmpParent == commonAncestor && unstyle)
            {
              leftCAChildRemoved = true;
              // The loop breaks at the check below because tmpParent is commonAncestor, so this
              // value of leftNode is not overwritten by the loop update.
              leftNode = tmpLeft;
              
            }
          }
        }
        else
        {
          tmpNode = leftNode.getNextSibling();
        }

        // Siblings directly under commonAncestor are handled by the middle pass, so only deeper
        // levels are processed here.
        if (tmpParent != commonAncestor)
        {
          Node tmpPreNode = null;

          while (tmpNode != null)
          {
            tmpPreNode = tmpNode;

            // The next sibling is read before transformInside, which may remove the current node.
            tmpNode = tmpNode.getNextSibling();

            if (resolver.allowsChildren(tmpPreNode))
            {
              transformInside(xmlView, resolver, tmpPreNode, 0,
                              XmlDomUtils.getChildCount(tmpPreNode));
            }
            else
              transformInside(xmlView, resolver, tmpPreNode, 0, 0);
          }
        }
        else
          break;
      }

      /////////////////////////////////////////////////////
      // check node within endnode's left side
      boolean       rightStyleAncestorFound = false;
      Node          rightNode = endNode;

      tmpNode = null;

      for (                                    ;
           (rightNode != null) && 
           (rightNode != commonAncestor)        ;
           rightNode = tmpParent                                )
      {
        tmpNode    = null;
        tmpParent  = rightNode.getParentNode();

        if (rightStyleAncestorFound == false)
        {
          if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, rightNode) )
          {
            rightStyleAncestorFound = true;
            tmpNode = rightNode.getPreviousSibling();
            
            Node tmpRight = null;
            if (tmpParent == commonAncestor)
            {
              // Mirrors the left side: the first child of the container, or its previous sibling
              // when it has none.
              tmpRight = DomUtils.getChildAtIndex(rightNode, 0);
              if(tmpRight == null)
                tmpRight = rightNode.getPreviousSibling();
            }

            boolean unstyle = _mHelper.unStyleNode(xmlView, rightNode);

            if( tmpParent == commonAncestor && unstyle)
            {
              // If the left pass's saved node is this container, leftNode is cleared so the middle
              // pass below is skipped.
              if(leftNode == rightNode)
                leftNode = null;
              rightNode = tmpRight;
            }
          }
        }
        else
        {
          tmpNode = rightNode.getPreviousSibling();
        }

        if (tmpParent != commonAncestor)
        {
          Node tmpPreNode = null;

          while (tmpNode != null)
          {
            tmpPreNode = tmpNode;
            tmpNode = tmpPreNode.getPreviousSibling();

            if (resolver.allowsChildren(tmpPreNode))
            {
              transformInside(xmlView, resolver, tmpPreNode, 0,
                              XmlDomUtils.getChildCount(tmpPreNode));
            }
            else
              transformInside(xmlView, resolver, tmpPreNode, 0, 0);
          }
        }
        else
          break;
      }

      // For children of commonAncestor
      if ((leftNode == null) || (rightNode == null))
        return;
      
      if (leftNode == commonAncestor)
      {
        leftNode = DomUtils.getChildAtIndex(leftNode, startOffset);
      }
      
      if (rightNode == commonAncestor)
      {
        if(--endOffset < 0)
           endOffset = 0;

        rightNode = DomUtils.getChildAtIndex(rightNode, endOffset);
      }

      tmpParent = leftNode.getParentNode();
      int leftOffset  = DomUtils.getChildIndex(leftNode);
      int rightOffset = DomUtils.getChildIndex(rightNode);

      // A styled left top node is skipped only if it was not removed; after removal leftNode is
      // the replacement node, which is included. The right top node is included unless it was
      // styled.
      if ((leftStyleAncestorFound && (!leftCAChildRemoved)) == true)
        leftOffset++;

      if (rightStyleAncestorFound == false)
        rightOffset++;

      if ((rightOffset-leftOffset) > 0)
      {
        Node tmpPreNode = null;
        tmpNode = DomUtils.getChildAtIndex(tmpParent, leftOffset);
        // Counting down and following saved next siblings keeps the walk valid even when nodes are
        // removed on the way; getChildAtIndex would drift.
        int tmpCount = rightOffset - leftOffset;

        while (tmpNode != null && tmpCount > 0)
        {
          tmpPreNode = tmpNode;
          tmpNode = tmpPreNode.getNextSibling();
          tmpCount-- ;

          if (resolver.allowsChildren(tmpPreNode))
          {
            transformInside(xmlView, resolver, tmpPreNode, 0,
                            XmlDomUtils.getChildCount(tmpPreNode));
          }
          else
            transformInside(xmlView, resolver, tmpPreNode, 0, 0);
        }
      }
    }

    return;
  }


  /* *******************************************************************
   * transformInside()
   * ***************************************************************** */
  private void transformInside(
    XmlView   xmlView,
    WebAppMetadataResolver resolver,
    Node      node,
    int       startOffset,
    int       endOffset)
  {
    // if node is a style content, unstyle it.
    if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, node) )
    { 
      // unstyle it
      _mHelper.unStyleNode(xmlView, node);
      return;
    }

    // Called with offsets 0 and 0 for a node without children, so only the style check above
    // applies to it.
    if (resolver.allowsChildren(node))
    {
      int count = endOffset - startOffset;
      Node tmpNode = DomUtils.getChildAtIndex(node, startOffset);

      // Keep the next sibling, the current child may be removed
      Node tmpPreNode = null;
      
      while (count >  0 &&
             tmpNode != null)
      {
        tmpPreNode = tmpNode;

        tmpNode = tmpNode.getNextSibling();

        if (resolver.allowsChildren(tmpPreNode))
        {
          transformInside(xmlView, resolver, tmpPreNode, 0, 
                          XmlDomUtils.getChildCount(tmpPreNode));
        }
        else
          transformInside(xmlView, resolver, tmpPreNode, 0, 0);

        // The count limits the walk to the requested span, and the null check stops it at the last
        // child.
        count--;
      }
    }

    return;
  }


  /* *******************************************************************
   * nodeContainStyleContent()
   * ***************************************************************** */
  private boolean nodeContainStyleContent(
    XmlView   xmlView,
    WebAppMetadataResolver resolver,
    Node      node)
  {
    // True if the node is style content itself, or if it is a container with at least one child
    // and every child is covered recursively; a non-style leaf or an empty container gives false.
    boolean rtnBoolean = false;
 
    if ( _mHelper.hasSameAttributeAsStyleContent(xmlView, node))
      rtnBoolean = true;
    else
    {
      // All children must contain style content
      if (resolver.allowsChildren(node))
      {
        int count = XmlDomUtils.getChildCount(node);

        if (count > 0)
        {
          Node tmpNode;
          for (int tmpi = 0; tmpi < count; tmpi++)
          {
            tmpNode = DomUtils.getChildAtIndex(node, tmpi);
            rtnBoolean = nodeContainStyleContent(xmlView, resolver, tmpNode);
            if (rtnBoolean == false)
              break;
          }
        }
      }
    }

    return (rtnBoolean);
  }


  private boolean isInsideStyleContent(XmlView xmlView,
                                       Node    node)
  { 
      // Stops with false where canBeParent breaks the chain, or at the top of the tree, so a style
      // node beyond such a break is not found.
      while (node != null)
      {
          if(_mHelper.hasSameAttributeAsStyleContent(xmlView, node))
              return true;

          if(!TransformationUtil.canBeParent(xmlView, _mHelper.getMetadataKey(), node))
              return false; 

          node = node.getParentNode();
      }

      return false;
  }




}
