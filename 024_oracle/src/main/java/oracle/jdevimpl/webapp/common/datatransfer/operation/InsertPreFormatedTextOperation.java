/*
 * Inserts plain string transfer data into an XML model as preformatted markup. It only applies
 * when the transferable has no HTML text flavor. Every string data info is paired with all
 * candidate positions. apply then wraps the string in <pre> tags, parses it in the context of the
 * target node and inserts the parsed children inside one model transaction. The transaction is
 * committed only if every step succeeds and is rolled back otherwise.
 */
package oracle.jdevimpl.webapp.common.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.operation.DataAndPositions;
import oracle.bali.xml.model.datatransfer.operation.Operation;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferUtils;

import org.w3c.dom.DocumentFragment;

public class InsertPreFormatedTextOperation extends Operation
{

  public InsertPreFormatedTextOperation()
  {
  }

  // ---------------------------------------------------------------
  // Overridden methods from Operation

  public String getDisplayName( AbstractModel model, TransferDataInfo data )
  {
    return "Insert preformated text";
  }

  @Override
  public int getSupportedActions()
  {
    return 3;
  }

  public float getSuitabilityRank()
  {
    return 0.9f;
  }

  /**
   * Final: the HTML flavor check always runs first, and subclasses adjust only the flavor and the
   * per-info step.
   */
  public final List getApplicableDataAndPositions( AbstractModel model, List positions, ExtendedTransferable transferable )
  {
    if ( transferable.isDataFlavorSupported( DataTransferUtils.HTML_TEXT_FLAVOR ) )
    {
      // make sure that markup text flavor is not preesent
      return Collections.emptyList();
    }

    // With no string-flavored data the operation does not apply.
    List dataInfos = transferable.getDataInfos( getRequiredDataFlavor() );
    if ( dataInfos.isEmpty() )
    {
      return Collections.emptyList();
    }

    return getApplicableDataAndPositionsImpl( model, positions, dataInfos );
  }

  // ---------------------------------------------------------------
  // New Methods to Be Overridden By Subclasses

  protected DataFlavor getRequiredDataFlavor()
  {
    return DataFlavor.stringFlavor;
  }

  // ---------------------------------------------------------------
  // INTERNAL

  protected List getApplicableDataAndPositionsImpl( AbstractModel model, List positions, List dataInfos )
  {
    // Each data info becomes one entry carrying the whole positions list; the result is empty only
    // when dataInfos is.
    ArrayList<DataAndPositions> dataPos = new ArrayList<DataAndPositions>();
    Iterator dataInfosIter = dataInfos.iterator();
    while ( dataInfosIter.hasNext() )
    {
      TransferDataInfo dataInfo = (TransferDataInfo) dataInfosIter.next();
      // fetch the data without side effects; the fetched object is not used further
      Object data = null;
      try
      {
        // An IOException is ignored, so the entry is still added.
        data = dataInfo.getData( FetchMode.NO_SIDE_EFFECTS, true );
      }
      catch ( IOException ioExc )
      {
        // this is fine, we still can use the wrapper
      }
      final DataAndPositions dap = new DataAndPositions( dataInfo, positions );

      if ( dap != null )
      {
        dataPos.add( dap );
      }
    }
    return dataPos;
  }

  public boolean apply( AbstractModel model, DomPosition pos, TransferDataInfo data, TransactionToken token )
    throws IOException, XmlCommitException
  {
    // Read before the transaction begins, so a fetch failure needs no rollback.
    String stringToInsert = (String) data.getData( FetchMode.STANDARD, false );

    final String transactionName = getDisplayName( model, data );
    model.startTransaction( transactionName );
    boolean succeded = false;
    try
    {
      model.getContext().setTransactionToken( token );
      stringToInsert = processText( stringToInsert );

      DocumentFragment importFragment = null;

      // The wrapped text is parsed relative to pos.getTargetNode().
      DomModel.FragmentParseResult parseResult = model.getDomModel().parseFragment( pos.getTargetNode(), stringToInsert );
      if ( parseResult != null )
      {
        importFragment = parseResult.getDocumentFragment();
      }

      // Used when parsing gives nothing: the wrapped string, tags included, becomes one text node.
      if ( importFragment == null )
      {
        importFragment = model.getDocument().createDocumentFragment();
        importFragment.appendChild( importFragment.getOwnerDocument().createTextNode( stringToInsert ) );
      }

      Collection childNodes = DomUtils.nodeListToList( importFragment.getChildNodes() );
      Collection insertedNodes = model.insertNodes( pos, transactionName, childNodes, true );

      model.commitTransaction();
      succeded = true;
      // True only when insertNodes returned at least one node; the transaction is committed either
      // way.
      return insertedNodes != null && !insertedNodes.isEmpty();
    }
    finally
    {
      // Any exception before succeded is set, including one from commitTransaction, rolls the
      // transaction back.
      if ( !succeded )
      {
        model.rollbackTransaction();
      }
    }
  }

  private static String processText( String text )
  {
    if ( text == null )
    {
      return text;
    }

    // The text is copied verbatim, with nothing escaped and line breaks and spacing kept: "x\n  y"
    // gives "<pre>x\n  y</pre>", and any tags inside the string reach parseFragment as markup.
    return new StringBuffer().append( "<pre>" ).append( text ).append( "</pre>" ).toString();
  }
}
