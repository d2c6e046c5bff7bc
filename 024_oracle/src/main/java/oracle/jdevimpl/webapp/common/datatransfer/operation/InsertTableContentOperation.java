/*
 * Inserts a transferred table selection at a position inside an HTML table element.
 * isValidPosition adds the table-ancestor requirement to the superclass's position checks. apply
 * fetches the selection and calls execOperation within a model transaction, which commits only if
 * nodes were inserted. execOperation by default copies the selection into the model through
 * TableUtil and selects the inserted nodes. Table operation errors and IllegalArgumentExceptions
 * are shown in an error dialog and rolled back, while other exceptions propagate after rollback.
 * The display name combines getOperationName with a phrase derived from the data, so subclasses
 * can reuse the naming and transaction logic.
 */
package oracle.jdevimpl.webapp.common.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collection;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.operation.AbstractPositionTargetingOperation;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.common.datatransfer.TableDataTransferPlugin;
import oracle.jdevimpl.webapp.editor.html.table.TableSelectionData;
import oracle.jdevimpl.webapp.editor.html.table.TableUtil;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

/**
 * Insert a table from a TableSelectionData transfer data.
 */
public class InsertTableContentOperation extends AbstractPositionTargetingOperation
{

  // ---------------------------------------------------------------
  // Overridden methods from Operation

  public InsertTableContentOperation()
  {
  }

  public int getSupportedActions()
  {
    return 1;
  }

  protected DataFlavor getRequiredDataFlavor()
  {
    return TableDataTransferPlugin.FLAVOR_TABLE_DATA;
  }

  public float getSuitabilityRank()
  {
    // TransferUtils.higherRank is applied twice to 0.9f.
    return TransferUtils.higherRank( TransferUtils.higherRank( 0.9f ) );
  }

  /**
   * Final; subclasses change the verb through getOperationName. For example, three copied rows
   * give "Insert Table Rows".
   */
  public final String getDisplayName( AbstractModel model, TransferDataInfo info )
  {
    return new StringBuffer().append( getOperationName() ).append( " " )
      .append( getDisplayNameAppendix( model, info ) ).toString();

  }

  /**
   * Package-private, so only classes in this package can override the verb.
   */
  String getOperationName()
  {
    return "Insert";
  }

  private String getDisplayNameAppendix( AbstractModel model, TransferDataInfo info )
  {
    TableSelectionData tableData = null;
    if ( info != null )
    {
      try
      {
        // A side-effect-free fetch; an IOException is treated the same as missing data.
        tableData = (TableSelectionData) info.getData( FetchMode.NO_SIDE_EFFECTS, false );
      }
      catch ( IOException e )
      {
        tableData = null;
      }
    }

    if ( tableData == null )
    {
      // without table data we use the generic word "Cell"
      return "Table Cell(s)";
    }
    else if ( tableData.areColumns() )
    {
      // Columns are checked before rows: a two-column selection gives "Table Columns", one column
      // gives "Table Column".
      String multi = tableData.getColCount() > 1 ? "s" : "";
      return new StringBuffer().append( "Table Column" ).append( multi ).toString();
    }
    else if ( tableData.areRows() )
    {
      String multi = tableData.getRowCount() > 1 ? "s" : "";
      return new StringBuffer().append( "Table Row" ).append( multi ).toString();
    }
    else
    {
      // A plain cell block takes the plural if either dimension exceeds one: 1 row by 2 columns
      // gives "Content of Table Cells".
      String multi = ( ( tableData.getRowCount() > 1 ) || ( tableData.getColCount() > 1 ) ) ? "s" : "";
      return new StringBuffer().append( "Content of Table Cell" ).append( multi ).toString();
    }
  }

  protected boolean isValidPosition( AbstractModel model, DomPosition pos, TransferDataInfo info,
    Object datum )
  {
    // this checks for general valid position
    if ( !super.isValidPosition( model, pos, info, datum ) )
    {
      return false;
    }

    // The check starts at the container node of pos. If no table element is found, the position is
    // rejected even though the superclass accepted it.
    final Node targetNode = pos.getContainerNode();
    final Node tableNode = XmlDomUtils.getAncestor( targetNode, new Object[] { HtmlMetadataKeys.TABLE_EL } );
    if ( tableNode == null )
    {
      return false;
    }

    return true;
  }

  // apply
  // --------------------------------------------------------------------------
  /** Inserts the transferred table selection at the given position.
   *  Table operation errors are shown to the user.
   *
   * @param model                a model object
   * @param pos                  the target position
   * @param data                 the transfer data holding the table selection
   * @param token                the transaction token
   * @return                     false if there is no table data, true otherwise
   */
  public boolean apply( AbstractModel model, DomPosition pos, TransferDataInfo data, TransactionToken token )
    throws IOException, XmlCommitException
  {

    // Fetched before any transaction; null data returns false without starting one.
    final TableSelectionData tableData = (TableSelectionData) data.getData( FetchMode.STANDARD, false );
    final String transactionName = getDisplayName( model, data );
    if ( tableData != null )
    {
      model.startTransaction( transactionName );
      boolean txnOk = false;
      try
      {
        model.getContext().setTransactionToken( token );
        boolean ok = execOperation( model, tableData, data, pos );
        // When execOperation reports false, the method still returns true, but txnOk stays false,
        // so finally rolls back.
        if ( ok )
        {
          model.commitTransaction();
          txnOk = true;
        }
        return true;
      }
      catch ( TableUtil.TableOperationException ex )
      {
        // display error and leave...
        displayMessage( ex.getLocalizedMessage() );
        // Rollback still happens in finally. Exceptions not caught here, such as
        // XmlCommitException, propagate after rollback.
        return true;
      }
      catch ( IllegalArgumentException ex )
      {
        // display error and leave...
        displayMessage( ex.getLocalizedMessage() );
        return true;
      }
      finally
      {
        if ( !txnOk )
        {
          model.rollbackTransaction();
        }
      }
    }
    return false;
  }

  /**
   * Default type routes to copy, subclasses overwrite this to do other
   * stuff.
   * 
   */
  protected boolean execOperation( AbstractModel model, TableSelectionData tableData,
    TransferDataInfo data, DomPosition pos ) throws XmlCommitException
  {
    final Collection insertedNodes;
    // Subclasses that override execOperation can reuse copy for the insertion step.
    insertedNodes = copy( model, tableData, pos );

    // No inserted nodes means apply will roll back.
    if ( insertedNodes == null || insertedNodes.isEmpty() )
    {
      return false;
    }
    else
    {
      // selects the inserted nodes
      model.getSelection().set( insertedNodes );
      // The cursor location is cleared after the selection is set to the inserted nodes.
      model.getSelection().setCursorLocation( null );
      return true;
    }
  }

  protected Collection copy( AbstractModel model, TableSelectionData tableData, DomPosition pos )
    throws XmlCommitException
  {
    // insertTableSelection receives the result of getCopy for the model's document, not the
    // transferred tableData itself.
    TableSelectionData tableToInsert = tableData.getCopy( model.getDocument() );
    return TableUtil.insertTableSelection( model, tableToInsert, pos );
  }

  protected static void displayMessage( String msg )
  {
    // The error dialog has no parent component and no title or help id.
    MessageDialog.error( null, msg, null, null );
  }
}
