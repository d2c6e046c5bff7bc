/*
 * A drop operation for the XML model that turns IDE elements carried in the context flavor into
 * DOM nodes and inserts them at the drop position. getApplicableDataAndPositions pairs each
 * context-flavor data item with the offered positions. apply then fetches the element list and
 * converts each element through URLToNodeTransformationUtils.createNode. It inserts the resulting
 * nodes in one model transaction, which is either committed or rolled back.
 */
package oracle.jdevimpl.webapp.common.datatransfer.operation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.operation.DataAndPositions;
import oracle.bali.xml.model.datatransfer.operation.Operation;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.model.Element;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.datatransfer.URLToNodeTransformationUtils;

/**
 * Drops IDE elements (files of the project) into a page: each element a registered URL-to-node
 * transformer turns into a node at the position (an image, a link, an include ...) is inserted.
 */
public class URLToNodeOperation extends Operation
{
  public URLToNodeOperation()
  {
  }

  public String getDisplayName( AbstractModel model, TransferDataInfo data )
  {
    // This name also becomes the transaction name in apply.
    return "Insert reference";
  }

  public float getSuitabilityRank()
  {
    return 0.9f;
  }

  public List getApplicableDataAndPositions( AbstractModel model, List positions, ExtendedTransferable transferable )
  {
    List dataInfos = transferable.getDataInfos( TransferableContext.contextFlavor );
    // A transferable with no context-flavor data yields an empty list, so no data-position pairs
    // are produced.
    if ( dataInfos.isEmpty() )
    {
      return Collections.emptyList();
    }
    List dataPos = new ArrayList();
    Iterator dataInfosIter = dataInfos.iterator();
    while ( dataInfosIter.hasNext() )
    {
      // Every data item is paired with the same full list of candidate positions.
      dataPos.add( new DataAndPositions( (TransferDataInfo) dataInfosIter.next(), positions ) );
    }
    return dataPos;
  }

  /**
   * Inserts the nodes made from the transferred elements in one transaction; false (and nothing
   * inserted) when no element gives a node.
   */
  public boolean apply( AbstractModel model, DomPosition pos, TransferDataInfo data, TransactionToken token )
    throws IOException, XmlCommitException
  {
    List elements = (List) data.getData( FetchMode.STANDARD, false );
    List nodes = new ArrayList();
    // A null element list fails the loop test at once, so it is handled like an empty one and
    // apply returns false.
    for ( int i = 0; elements != null && i < elements.size(); i++ )
    {
      org.w3c.dom.Node node = URLToNodeTransformationUtils.createNode( (Element) elements.get( i ), model, pos );
      // Elements that createNode returns null for are skipped: of three dropped elements of which
      // one converts, only that one node is inserted.
      if ( node != null )
      {
        nodes.add( node );
      }
    }
    if ( nodes.isEmpty() )
    {
      // Returning before startTransaction means there is nothing to roll back.
      return false;
    }

    final String transactionName = getDisplayName( model, data );
    model.startTransaction( transactionName );
    boolean succeded = false;
    try
    {
      // The caller's token is set inside the transaction, so the insertion below runs under it.
      model.getContext().setTransactionToken( token );
      model.insertNodes( pos, transactionName, nodes, true );
      model.commitTransaction();
      succeded = true;
      // The flag is set before returning so that the finally block does not roll back a committed
      // transaction.
      return true;
    }
    finally
    {
      // An exception from setting the token, inserting or committing leaves the flag false. The
      // transaction is then rolled back and the exception propagates to the caller.
      if ( !succeded )
      {
        model.rollbackTransaction();
      }
    }
  }
}
