package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.jdevimpl.webapp.editor.html.table.TableSelectionData;
import oracle.jdevimpl.webapp.editor.html.table.TableUtil;

import org.w3c.dom.Node;

/**
 * Class to provide custom Transferable for cell selection in a table.
 */
public class TableTransferableProvider implements SelectionTransferableProvider 
{

  /**
   * Only selections made purely of table content are checked; any other selection passes without
   * an exception.
   */
  public void validateTransferable(Selection selection, AbstractModel owningModel) 
       throws SelectionTransferableProvider.InvalidSelectionStateException
  {
    if (TableUtil.isTableContentOnly(selection))
    {
      try 
      {
        TableSelectionData tableSelectionData = 
          TableSelectionData.createTableSelectionData(selection.getSelectedNodesArray());
        // A null result means the nodes could not be mapped onto one table's cells.
        if (tableSelectionData == null)
        {
          throw new SelectionTransferableProvider.InvalidSelectionStateException("Not all nodes are of table content.");
        }
        // Cells must form a rectangle, e.g. rows 1-2 by columns 1-3. An L-shaped group of cells is
        // rejected.
        if (!tableSelectionData.isContiguousArea())
        {
          throw new SelectionTransferableProvider.InvalidSelectionStateException("Selecteed table cells must form a rectangle.");
        }
      }
      catch (IllegalArgumentException iae)
      {
        // Wrapped so callers only need to handle InvalidSelectionStateException.
        throw new SelectionTransferableProvider.InvalidSelectionStateException(iae);
      }
    }
  }

  /**
   * If possible, removes the SelectedNodes from the table.
   * @return a collection containing the table node, or an empty list
   *         if nothing was deleted
   */
  public Collection deleteNodes(AbstractModel model, Collection selectedNodes)
  {
    // A fresh iterator is passed to each call, because the content check may consume the one it is
    // given.
    if (TableUtil.isTableContentOnly(selectedNodes.iterator()))
    {
      TableSelectionData tsd = 
        TableSelectionData.createTableSelectionData(selectedNodes.iterator());
      if (tsd != null)
      {
        // Captured before the delete so the table can still be returned once its cells are gone.
        Node tableNode = tsd.getTableNode();
        TableUtil.deleteTableSelectionData(model, tsd);
        return Collections.singletonList(tableNode);
      }
    }
    return Collections.EMPTY_LIST;
  }

  /**
   * Deletes the cells of the selection if they form table selection data.
   *
   * @return true, if the deleteTransferable was handled, false otherwise
   */
  public boolean deleteTransferable(Selection selection)
  {
    TableSelectionData tsd = null;
    
    // The lock is held only while the selection data is built. It is released before the deletion
    // below runs.
    selection.acquireModelReadLock();
    try
    {
      Node[] selectedNodes = selection.getSelectedNodesArray();
      tsd = TableSelectionData.createTableSelectionData(selectedNodes);
    }
    finally 
    {
      selection.releaseModelReadLock();
    }
    // There is no table-content-only check here. A null result is the only thing that sends the
    // delete back to other handlers.
    if (tsd == null)
    {
      return false;
    }
    TableUtil.deleteTableSelectionData(selection.getModel(), tsd);
    return true;
  }

  /**
   * Determines if this is a legal transferable for the selection.
   * @returns true, if the selection can be handled, false otherwise
   */
  public boolean canReplaceSelection(Selection selection,
                                     DataFlavor flavor,
                                     Transferable transferable)
  {
    // Only the flavor and the selection are checked; the transferable's contents are not
    // inspected.
    if (TableDataTransferPlugin.FLAVOR_TABLE_DATA.equals(flavor) && 
        TableUtil.isTableContentOnly(selection))
    {
      return true;
    }
    return false;
  }

  /**
   * Replacing the selection is not performed by this provider.
   *
   * @param selection the Selection to replace with the Transferable
   * @param transactionName the transaction to display for any
   *        XML model notifications that are sent
   * @param flavor the DataFlavor that the Transferable should use
   * @param transferable the data to replace the selection
   * @param isCopyPaste Whether the replaced Transferable is a copy/paste,
   *                    as opposed to a move and/or import/drag drop.
   * @return always null.
   */
  public Node replaceSelection(Selection selection,
                               String transactionName,
                               DataFlavor flavor,
                               Transferable transferable, 
                               boolean isCopyPaste) throws XmlCommitException
  {
    return null;
  }
}
