package oracle.jdevimpl.webapp.editor;

import java.util.Collection;

import javax.swing.Action;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.jdevimpl.webapp.editor.action.BeginInlineEditingAction;
import oracle.jdevimpl.webapp.editor.action.DeleteAction;
import oracle.jdevimpl.webapp.editor.action.DeleteReverseAction;
import oracle.jdevimpl.webapp.editor.action.EndInlineEditingAction;
import oracle.jdevimpl.webapp.editor.action.RefreshAction;
import oracle.jdevimpl.webapp.editor.action.SelectAllAction;
import oracle.jdevimpl.webapp.editor.action.SelectContainerAction;

import org.w3c.dom.Node;
import org.w3c.dom.Text;

/*
 * This is the wrapper for the Layout View document.
 */
public class LayoutXmlView
  extends XmlView
{
  // Actions
  private DeleteAction _deleteAction;
  private DeleteReverseAction _deleteReverseAction;
  private SelectAllAction _selectAllAction;
  private SelectContainerAction _selectContainerAction;
  private BeginInlineEditingAction _beginInlineEditingAction;
  private EndInlineEditingAction _endInlineEditingAction;
  private RefreshAction _refreshAction;
  
  
  /**
   * This view shares the base model's selection and tree traversal, so positions pass through
   * unchanged in both directions.
   */
  @Override
  public DomPosition modelToView (final DomPosition dompos)
  {
    return dompos;
  }


  @Override
  public DomPosition viewToModel (final DomPosition viewPos)
  {
    return viewPos;
  }


  @Override
  public Selection getSelection ()
  {
    return getBaseModel().getSelection();
  }


  @Override // XmlView
  protected TreeTraversal getTreeTraversalImpl ()
  {
    // Ok to have unvalidated doc, the transactions on the source model are validated
    return getBaseModel().getTreeTraversal();
  }

  
  @Override // XmlView
  protected boolean validatesTransactions ()
  {
    // Validation is left to the source model's transactions, as noted for getTreeTraversalImpl.
    return false;
  }
  
 
  @Override // XmlView
  public Action getAction (final String actionString)
  {
    // The keys are matched exactly, for example "select-container" with a hyphen. Unknown keys
    // fall through to the superclass.
    if ("clear".equals(actionString))
    {
      return _deleteAction;
    }

    else if ("delete_previous".equals(actionString))
    {
      return _deleteReverseAction;
    }

    else if ("select_all".equals(actionString))
    {
      return _selectAllAction;
    }

    else if ("select-container".equals(actionString))
    {
      return _selectContainerAction;
    }

    else if ("begin_inline_editing".equals(actionString))
    {
      return _beginInlineEditingAction;
    }

    else if ("end_inline_editing".equals(actionString))
    {
      return _endInlineEditingAction;
    }

    else if ("refresh".equals(actionString))
    {
      return _refreshAction;
    }

    return super.getAction(actionString);
  }
  
  
  @Override // XmlView
  protected void postAttachmentHook ()
  {
    super.postAttachmentHook();
    
    // postCreationHook dereferences these fields, so it relies on this hook having run first.
    // Until then getAction returns null for the keys handled here.
    _deleteAction = new DeleteAction(getTranslatedString("CLEAR_ACTION"));
    _deleteAction.setModel(this);
    _deleteReverseAction = new DeleteReverseAction(getTranslatedString("CLEAR_ACTION"));
    _deleteReverseAction.setModel(this);    
    _selectAllAction = new SelectAllAction(getTranslatedString("SELECT_NODES_ACTION"));
    _selectAllAction.setModel(this);
    
    // TODO: add phrases to nls properties file
    _selectContainerAction = new SelectContainerAction("Select Outer Element");
    _selectContainerAction.setModel(this);
    _beginInlineEditingAction = new BeginInlineEditingAction("Start Editing Component");
    _beginInlineEditingAction.setModel(this);
    _endInlineEditingAction = new EndInlineEditingAction("Finish Editing Component");
    _endInlineEditingAction.setModel(this);
    
    _refreshAction = new RefreshAction("Refresh");
    _refreshAction.setModel(this);
  }

  
  @Override 
  protected void postCreationHook()
  {
    super.postCreationHook();
    // Only these five actions get a model listener; the select-all and refresh actions are not
    // registered.
    addModelListener(_deleteAction.getModelListener());
    addModelListener(_deleteReverseAction.getModelListener());
    addModelListener(_selectContainerAction.getModelListener());
    addModelListener(_beginInlineEditingAction.getModelListener());
    addModelListener(_endInlineEditingAction.getModelListener());
  }

  
  @Override // XmlView
  public Collection insertNodes(final DomPosition pos,
                                final String      transactionName,
                                final Collection  nodes,
                                final boolean     updateSelection)
    throws XmlCommitException
  {
    // A one-element array lets the anonymous task hand its result back. It stays null when the
    // position maps to null, and the method then returns null.
    final Collection[] ret = new Collection[1];
    
    new FixedNameTransactionTask(transactionName)
    {
      protected void performTask(AbstractModel m) throws XmlCommitException 
      {
        DomPosition modelPos = viewToModel(pos);

        if (modelPos != null)
        {
          if ( modelPos.hasAttributeQName())
          {
            // If the position is being set to an attribute position, then 
            // change the insertion position so that it's inside the target node.
            modelPos = DomPositionFactory.inside(modelPos.getTargetNode());
          }
          
          // The insertion runs on the base model, and the nodes it returns are mapped back into
          // this view before the selection is updated.
          Collection modelRet = getBaseModel().insertNodes(modelPos, transactionName, viewToModel(nodes), updateSelection);
          ret[0] = modelToView(modelRet);  
          
          // If the transaction updates the selection, then the new nodes have also been
          // selected.  But, since the nodes were inserted on a model associated with the
          // source editor, then the selection in this layout model has not yet been
          // updated.  (The selection in the source model will be used to update our selection).
          // So we need to call selectInsertedNodes to make sure that our selection
          // is also updated.
          if ( updateSelection )
          {
            selectInsertedNodes(ret[0]);
          }
        }
      }
    }.runThrowingXCE(this);
    
    return ret[0];
  }
  
  
  protected void selectInsertedNodes ( java.util.Collection nodes )
  {
    if (containsSingleTextNode(nodes))
    {
      // We need special handling here if a text node was added.  The super
      // routine simply selects the last node in the collection,
      // but this causes problems when a section of text is typed onto the 
      // design page.  Each keystroke triggers a separate insertion, and each
      // of these calls this method.  Since the last keystroke should be the
      // final selection, and since the last keystroke adds an additional
      // character to the text, we can consolidate those keystrokes by ensuring
      // that the last character added is what is selected at the end.
      Text text = (Text)nodes.iterator().next();
      // The caret goes after the last character. For a text of length 5 the offset is 5, so each
      // keystroke leaves the caret at the end of the grown text.
      DomPosition newCursor = DomPositionFactory.createTextPosition(text, text.getLength());
      getSelection().setCursorLocation(newCursor);
      // Start and end are the same position, so the range is collapsed and acts as a plain caret.
      getSelection().setRangeSelection(DomRange.create(newCursor, newCursor, getTreeTraversal()));
    }
    else
    {
      super.selectInsertedNodes(nodes);
    }
  }

    
  private boolean containsSingleTextNode(Collection nodes)
  {
    // A null collection, an empty one, one with several nodes, or a single null element all count
    // as false.
    if ( nodes != null && nodes.size() == 1 )
    {
      Node node = (Node)nodes.iterator().next();
      return node != null && node.getNodeType() == Node.TEXT_NODE;
    }
    else 
    {
      return false;
    }
  }
}
