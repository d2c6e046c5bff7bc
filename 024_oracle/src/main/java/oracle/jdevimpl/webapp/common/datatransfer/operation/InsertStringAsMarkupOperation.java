/*
 * Inserts plain string transfer data into an XML model either as parsed markup or as text. It
 * applies only when the transferable offers no HTML text flavor, and it pairs each string data
 * info with all candidate positions. apply collapses whitespace in the string and parses it at the
 * target node. When the parse yields valid, non-trivial markup, it asks the user whether to insert
 * it as markup. If the user declines, or no such markup exists, the string goes in as a single
 * text node. All changes happen in one model transaction, which is committed on success.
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
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferUtils;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InsertStringAsMarkupOperation extends Operation
{

  /**
   * Answers returned by shouldPasteAsNodes and switched on in apply.
   */
  private static final int CANCEL = -1;
  private static final int NO = 0;
  private static final int YES = 1;

  public InsertStringAsMarkupOperation()
  {
  }

  // ---------------------------------------------------------------
  // Overridden methods from Operation

  public String getDisplayName( AbstractModel model, TransferDataInfo data )
  {
    return "Insert string as markup";
  }

  @Override
  public int getSupportedActions()
  {
    return 3;
  }

  public float getSuitabilityRank()
  {
    // Rank comes from TransferUtils.higherRank applied to 0.9f.
    return TransferUtils.higherRank( 0.9f );
  }

  /**
   * Final, so the HTML flavor exclusion cannot be bypassed by subclasses.
   */
  public final List getApplicableDataAndPositions( AbstractModel model, List positions, ExtendedTransferable transferable )
  {
    if ( transferable.isDataFlavorSupported( DataTransferUtils.HTML_TEXT_FLAVOR ) )
    {
      // make sure that markup text flavor is not preesent
      return Collections.emptyList();
    }

    // Only string-flavored infos are considered; none means no applicable data.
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
    // One entry per data info, each holding the full positions list.
    ArrayList<DataAndPositions> dataPos = new ArrayList<DataAndPositions>();
    Iterator dataInfosIter = dataInfos.iterator();
    while ( dataInfosIter.hasNext() )
    {
      TransferDataInfo dataInfo = (TransferDataInfo) dataInfosIter.next();
      // fetch the data without side effects; the fetched object is not used further
      Object data = null;
      try
      {
        // IOException is tolerated and the entry is still created.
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
    // Fetched before startTransaction, so a failed fetch needs no rollback.
    String stringToInsert = (String) data.getData( FetchMode.STANDARD, false );

    final String transactionName = getDisplayName( model, data );
    model.startTransaction( transactionName );
    boolean succeded = false;
    try
    {
      model.getContext().setTransactionToken( token );
      // Whitespace is collapsed before parsing, so both the markup and the text fallback see the
      // collapsed string.
      stringToInsert = processText( stringToInsert );

      DocumentFragment importFragment = null;

      DomModel.FragmentParseResult parseResult = model.getDomModel().parseFragment( pos.getTargetNode(), stringToInsert );
      if ( parseResult != null )
      {
        DocumentFragment fragment = parseResult.getDocumentFragment();
        final NodeList childrenList = fragment.getChildNodes();
        // The user is only asked when the parsed children are non-empty and the metadata resolver
        // accepts them at pos.
        if ( ( childrenList.getLength() > 0 ) && model.getXmlMetadataResolver().isValidInsertion( pos, childrenList ) )
        {

          // the parsed fragment is offered only if it has more than one child
          // or a single child that is not a text node
          if ( ( childrenList.getLength() > 1 )
            || ( ( childrenList.getLength() == 1 ) && ( childrenList.item( 0 ).getNodeType() != Node.TEXT_NODE ) ) )
          {
            // ask user whether to paste as markup
            switch ( shouldPasteAsNodes() )
            {
              case YES:
                // YES keeps the parsed fragment; NO leaves importFragment null so the text
                // fallback below runs.
                importFragment = fragment;
                break;
              // process below
              case NO:
                importFragment = null;
                break;
              case CANCEL:
                // succeded is still false here, so the finally block rolls the transaction back
                // while the method reports true.
                return true; // it actually succeeded...
            }
          }
        }
      }

      // Reached for a null parse result, an invalid or empty fragment, a lone text node, or a NO
      // answer; the collapsed string becomes one text node.
      if ( importFragment == null )
      {
        importFragment = model.getDocument().createDocumentFragment();
        importFragment.appendChild( importFragment.getOwnerDocument().createTextNode( stringToInsert ) );
      }

      Collection childNodes = DomUtils.nodeListToList( importFragment.getChildNodes() );
      Collection insertedNodes = model.insertNodes( pos, transactionName, childNodes, true );

      model.commitTransaction();
      succeded = true;
      // True only if insertNodes returned at least one node.
      return insertedNodes != null && !insertedNodes.isEmpty();
    }
    finally
    {
      // Any exception before the commit completes rolls back.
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

    final int length = text.length();
    FastStringBuffer buffer = new FastStringBuffer( length );
    // collapses runs of whitespace into a single space
    boolean prevWhiteSpace = false;
    // Newline, carriage return, tab and space each count as whitespace; a run of them becomes one
    // space. "a \n\tb" gives "a b", and " a " gives " a " because the ends are not trimmed.
    for ( int i = 0; i < length; i++ )
    {
      char ch = text.charAt( i );
      switch ( ch )
      {
        case '\n':
        case '\r':
        case '\t':

        case ' ':
        {
          if ( prevWhiteSpace )
          {
            continue;
          }
          prevWhiteSpace = true;
          buffer.append( ' ' );
          break;
        }

        default:
        {
          prevWhiteSpace = false;
          buffer.append( ch );
        }
      }
    }
    return buffer.toString();
  }

  private static int shouldPasteAsNodes()
  {
    final String message = VisualArb.getString(VisualArb.INSERT_AS_MARKUP_MSG );
    final String title = VisualArb.getString(VisualArb.INSERT_AS_MARKUP_TITLE );
    final String helpId = VisualArb.getString(VisualArb.INSERT_AS_MARKUP_HELP_ID );
    final String yesLabel = VisualArb.getString(VisualArb.INSERT_AS_MARKUP );
    final String noLabel = VisualArb.getString(VisualArb.INSERT_AS_TEXT );
    // The dialog has no parent component; the message, title and help id are looked up through
    // VisualArb.
    int asText = MessageDialog.confirmOrCancel( null, message, title, helpId, true );

    // A result of 1 maps to YES and 0 to NO; any other value, such as a closed dialog, counts as
    // CANCEL.
    switch ( asText )
    {
      case 1:
        return YES;

      case 0:
        return NO;

      default:
        return CANCEL;
    }
  }
}
