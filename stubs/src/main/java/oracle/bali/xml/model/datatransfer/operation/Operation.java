// Stand-in for the IDE's XML data transfer: one way to apply transferred data to a model at a position (paste as text, as markup ...).
package oracle.bali.xml.model.datatransfer.operation;

import java.io.IOException;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;

public abstract class Operation
{
  public abstract String getDisplayName(AbstractModel model, TransferDataInfo data);

  /** The drag-and-drop actions (copy 1, move 2) the operation supports. */
  public int getSupportedActions()
  {
    return 1;
  }

  /** Rank among the operations offered for the same data (0 to 1, higher preferred). */
  public abstract float getSuitabilityRank();

  /** The data of transferable this operation can apply, each with the positions it can go to. */
  public abstract List getApplicableDataAndPositions(AbstractModel model, List positions,
                                                     ExtendedTransferable transferable);

  public abstract boolean apply(AbstractModel model, DomPosition pos, TransferDataInfo data,
                                TransactionToken token)
    throws IOException, XmlCommitException;
}
