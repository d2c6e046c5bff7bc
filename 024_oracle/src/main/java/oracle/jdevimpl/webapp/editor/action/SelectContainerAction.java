/*
 * Moves the selection up to the node that contains it, on Ctrl+Shift+Up. The container depends on
 * the selection state: the cursor's container when nothing is selected, the lowest common ancestor
 * of the endpoints for a range, the common ancestor of several selected nodes, or the parent of a
 * single one. A document node is never returned. isEnabledImpl computes it under a read lock and
 * enables the action only when it exists. actionPerformed then replaces the selection with that
 * node inside a transaction.
 */
package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.util.XmlSelectionAction;

import org.w3c.dom.Node;

public class SelectContainerAction extends XmlSelectionAction
{
  
  public static final String SELECT_CONTAINER_COMMAND = "select-container";
  
  public SelectContainerAction(String displayName)
  {
    super(displayName,
          KeyStroke.getKeyStroke(KeyEvent.VK_UP,
                                 InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK),
          SELECT_CONTAINER_COMMAND,
          true);
  }
  
  protected boolean isEnabledImpl()
  {
    AbstractModel model = getModel();
    
    if (model == null)
    {
      return false;
    }
    
    // The lock is held for the whole computation and released in finally, even if
    // getSelectionContainer throws.
    model.acquireReadLock();
    
    try
    {
      Node placeholder = getSelectionContainer();
      return (placeholder != null);
    }
    
    finally
    {
      model.releaseReadLock();
    }
  }
  
  public void actionPerformed(ActionEvent ev)
  {
    AbstractModel model = getModel();
    
    model.acquireReadLock();
    
    try
    {
      // No cursor and no selection leaves nothing to climb from; the read lock is released before
      // the transaction starts either way.
      if (model.getSelection().getCursorLocation() == null &&
          model.getSelection().isEmpty())
      {
        return;
      }
    }
    
    finally
    {
      model.releaseReadLock();
    }
    
    // The transaction is labelled with the action's Name value.
    model.startTransaction(getValue("Name").toString());
    
    boolean success = false;
    
    try
    {
      // Recomputed here inside the transaction rather than reused from isEnabledImpl.
      Node containerNode = getSelectionContainer();
      
      model.getSelection().clear();
      model.getSelection().set(containerNode);
      // Clearing the cursor leaves the container node as the only selection state.
      model.getSelection().setCursorLocation(null);
      
      // On XmlCommitException or any runtime failure success stays false and the finally block
      // rolls back.
      model.commitTransaction();
      
      success = true;
    }
    
    catch (XmlCommitException xce)
    {
      success = false;
    }
    
    finally
    {
      if (!success)
      {
        model.rollbackTransaction();
      }
    }
  }
  
/*
 * Return the node whose children should be selected.
 */
  private Node getSelectionContainer()
  {
    Node containerNode;
    AbstractModel model = getModel();
    
    if (model.getSelection().isEmpty())
    {
      /*
       * nothing selected so use the container of the cursor location
       */
      DomPosition cursorLoc = model.getSelection().getCursorLocation();
      
      containerNode = cursorLoc != null ? cursorLoc.getContainerNode() : null;
    }
    
    else if (model.getSelection().hasRangeSelection())
    {
      /*
       * get the lowest common ancestor of the range endpoints.
       */
      DomRange rangeSel = model.getSelection().getRangeSelection();
      
      containerNode = DomUtils.lowestCommonAncestor(
                        rangeSel.getStart().getContainerNode(),
                        rangeSel.getEnd().getContainerNode());
    }
    
    else
    {
      /*
       * compute the LCA of all the selected nodes normally, a single node
       * is selected, and we should return that nodes parent.
       */
      Node[] selectedNodes = model.getSelection().getSelectedNodesArray();
      
      // Several nodes are folded pairwise; for example, two sibling cells of one row fold to that
      // row.
      if (selectedNodes.length != 1)
      {
        Node lowestCommonAncestor = selectedNodes[0];
        
        for (int i = 1; i < selectedNodes.length; i++)
        {
          lowestCommonAncestor = 
            DomUtils.lowestCommonAncestor(lowestCommonAncestor,
                                          selectedNodes[i]);
        }
        
        containerNode = lowestCommonAncestor;
      }
      
      else
      {
        // Because the new selection is again a single node, repeating the action climbs one level
        // each time.
        containerNode = selectedNodes[0].getParentNode();
      }
    }
    
    // Rejecting the document node means that once the root element is reached the result is null
    // and the action turns disabled.
    if (containerNode != null &&
        containerNode.getNodeType() != Node.DOCUMENT_NODE)
    {
      return containerNode;
    }
    
    return null;
  }
}
