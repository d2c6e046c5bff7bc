/*
 * Redirects selection in a design-time rendered Faces view: when a navigation target is a view
 * node produced for a collection or for a collection template row, getPrefferablePosition replaces
 * the position with one on the related source node or on the first view position. The collection
 * check runs first, and the template-row check runs only if it finds nothing. Both checks step up
 * from text or comment nodes to their parent. They then resolve mapped view nodes through the
 * DesignTimeDocumentContext that DesignTimeEngine returns for the source node's document. The
 * policy's own context only supplies the PositionManager that builds the returned PositionInfo,
 * and a null result means no preferred position.
 */
package oracle.jdevimpl.webapp.design.view.policy;

import java.util.ArrayList;

import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.view.IllegalPositionException;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.policy.PositionNavigationPolicy;

public class FacesDesignTimeNavigationPolicy extends PositionNavigationPolicy{
  public FacesDesignTimeNavigationPolicy(DesignTimeDocumentContext docContext) {
    _mDocContext = docContext;
  }

  /**
  * Overrides <code>PositionNavigationPolicy.getPriority()</code>.
  *
  * @return a priority two steps higher than 0.9.
  */
  public float getPriority() {
    return higherPriority(higherPriority(0.9f));
  }

  /**
  * Implements the abstract method of ViewPolicy.
  * If the navigation target is a rendered collection node,
  * redirects the position to the node it was rendered from.
  * @param prevPosition previous position.
  * @param newPosition new promoted position.
  * @param action one of ACTION_ constants.
  * @return new position, which should be preffered by the selection controler.
  * @throws IllegalPositionException if the position is not allowed
  */
  @Override
  public PositionInfo getPrefferablePosition(PositionInfo prevPosition, PositionInfo newPosition, int action) throws IllegalPositionException {
    // A missing target gives the same null answer as the final fall-through, so there is nothing
    // to redirect.
    if (newPosition == null)
      return null;

    PositionManager positionManager = _mDocContext.getPositionManager();
    EditPosition viewPosition = newPosition.getViewPosition();
    EditPosition docPosition = newPosition.getDocumentPosition();
    ONode viewContent = viewPosition.getNode();
    ONode docContent = docPosition.getNode();
    ONode sourceNode = null;

    // The collection mapping takes precedence, so a node that resolves here never reaches the
    // template-row branch below.
    if ((sourceNode = collectionSelectionSource(viewContent, docContent, action)) != null) {
      if (viewPosition != null && viewPosition.isIn()) {
        // A view position inside a node marked dte_insertion yields null, so no position is
        // proposed for insertion placeholders.
        if (viewContent.getAttribute("dte_insertion") != null) {
          //no editing of insertion items
          //it is up to the Component Model to insert new code at the proper position
          return null;
        }
      }
      EditPosition newDocPosition = docPosition;
      EditPosition newViewPosition = viewPosition;
      PositionInfo positionInfo = newPosition;
      // Only the document side moves to the source node; the view position of newPosition is
      // reused unchanged in this branch.
      newDocPosition = sourceNode.getDocument().createPosition(sourceNode);
      positionInfo = positionManager.createPositionInfo(newDocPosition, newViewPosition);
      // Positions differing from those in newPosition were created here and are detached after
      // createPositionInfo has used them. In this branch that is always the new document position,
      // while the unchanged view position is left attached.
      if(newDocPosition != docPosition)
        newDocPosition.detach();

      if(newViewPosition != viewPosition)
        newViewPosition.detach();

      return positionInfo;
    }

    if ((sourceNode = collectionTemplateRowSelectionSource(viewContent, docContent, action)) != null) {
      EditPosition newDocPosition = docPosition;
      EditPosition newViewPosition = viewPosition;
      PositionInfo positionInfo = newPosition;
      String sourceName = sourceNode.getName();

      // For a "column" source the redirect happens only when the view position is not on the node.
      // A text node rendered from a column is also excluded. For example, a column source with
      // isOn() true makes the condition false and the method returns null.
      boolean column = sourceName.equals("column");
      if ((!column || (column && !viewPosition.isOn())) &&
          (!viewContent.getSource().getName().equals("column") || !ModelQueryUtils.isTextNode(viewContent)))
      {
        EditPosition[] allPositions = newPosition.getViewPositions();
        if (allPositions != null && allPositions.length > 0) {
          // Keeps the original document position and pairs it with a copy of the first view
          // position. That copy is the only position created here, so it is the only one detached
          // below.
          newViewPosition = allPositions[0].copy();
          positionInfo = positionManager.createPositionInfo(newDocPosition, newViewPosition);
          if(newDocPosition != docPosition)
            newDocPosition.detach();

          if(newViewPosition != viewPosition)
            newViewPosition.detach();

          return positionInfo;
        }
      }
    }

    return null;
  }

  /**
   * Returns the source of the first view node mapped under the CUSTOM_SOURCE_NODE address, or null
   * for template rows and unmapped nodes.
   */
  protected ONode collectionSelectionSource(ONode viewContent, ONode docContent, int action){
    if(viewContent == null || viewContent.getSource()==null){
      return null;
    }
    ONode sourceNode = viewContent.getSource();
    if (ModelQueryUtils.isCommentNode(viewContent) || ModelQueryUtils.isTextNode(viewContent) ||
        ModelQueryUtils.isCommentNode(sourceNode)  || ModelQueryUtils.isTextNode(sourceNode)) {
      // Text and comment nodes carry no design-time attributes, so the lookup reads them from the
      // enclosing element.
      viewContent = viewContent.getParent();
    }
    
    //Collection Template row?
    if (viewContent.getAttributeValue(DesignTimeRenderer.TEMPLATE_VIEW_NODE) != null)
    {
      // Template rows are left to collectionTemplateRowSelectionSource, which keeps the two
      // branches of getPrefferablePosition from both matching.
      return null;
    }

    //map to source AddressMap?
    String sourceAddress = viewContent.getAttributeValue(DesignTimeRenderer.CUSTOM_SOURCE_NODE);

    if (sourceAddress != null) {
      // The context comes from the engine for the source node's document rather than from
      // _mDocContext, so mappings of that document are used.
      DesignTimeDocumentContext docContext = DesignTimeEngine.getInstance().getDesignTimeDocumentContext(sourceNode.getDocument());
      if (docContext != null)  {
        ArrayList mappedNodes = docContext.getMappedViewNodes(sourceAddress);
        if (mappedNodes != null && !mappedNodes.isEmpty()) {
          // When several view nodes share the address, only the first one's source is used.
          return ((ONode)mappedNodes.get(0)).getSource();
        }
      }
    }
    return null;
  }



  /**
   * Returns the source of the first view node mapped to the address of viewContent's source, for
   * nodes marked as template-row views.
   */
  protected ONode collectionTemplateRowSelectionSource(ONode viewContent, ONode docContent, int action){
    if(viewContent == null || viewContent.getSource()==null){
      return null;
    }

    ONode sourceNode = viewContent.getSource();

    if (ModelQueryUtils.isCommentNode(viewContent) || ModelQueryUtils.isTextNode(viewContent) ||
        ModelQueryUtils.isCommentNode(sourceNode)  || ModelQueryUtils.isTextNode(sourceNode)) {
      viewContent = viewContent.getParent();
    }
    
    //map to source AddressMap?
    String address = viewContent.getAttributeValue(DesignTimeRenderer.TEMPLATE_VIEW_NODE);

    // The TEMPLATE_VIEW_NODE value only marks the node. The lookup key is recomputed from the
    // (possibly parent) viewContent's source address.
    if (address != null) {
      DesignTimeDocumentContext docContext = DesignTimeEngine.getInstance().getDesignTimeDocumentContext(sourceNode.getDocument());
      if (docContext != null)  {
        ArrayList mappedNodes = docContext.getMappedViewNodes(DesignTimeUtil.getAddress((ONode) viewContent.getSource()));
        if (mappedNodes != null && !mappedNodes.isEmpty()) {
          return ((ONode)mappedNodes.get(0)).getSource();
        }
      }
    }

    return null;
  }


  /**
   * Set once by the constructor and used only to reach the PositionManager.
   */
  DesignTimeDocumentContext _mDocContext;
}
