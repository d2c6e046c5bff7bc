// Stand-in for the IDE's XML data transfer: an operation that applies the data of one flavor to the nodes the positions target (not between them).
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.w3c.dom.Node;

public abstract class AbstractNodeTargetingOperation
  extends Operation
{
  /** The flavor of the data the operation applies. */
  protected abstract DataFlavor getRequiredDataFlavor();

  /** Of possibleNodes, those data can be applied to. */
  protected abstract List getApplicableNodesForDataImpl(AbstractModel model, List possibleNodes, TransferDataInfo data);

  /** Applies data to node. */
  protected abstract boolean applyImpl(AbstractModel model, Node node, TransferDataInfo data, TransactionToken token)
    throws IOException, XmlCommitException;

  /** Each piece of the transferable's data of the required flavor, with the positions whose target node takes it. */
  public List getApplicableDataAndPositions(AbstractModel model, List positions, ExtendedTransferable transferable)
  {
    List result = new ArrayList();
    for (Iterator infos = transferable.getDataInfos(getRequiredDataFlavor()).iterator(); infos.hasNext();)
    {
      TransferDataInfo info = (TransferDataInfo) infos.next();
      List targets = new ArrayList();
      for (Iterator it = positions.iterator(); it.hasNext();)
        targets.add(((DomPosition) it.next()).getTargetNode());
      List nodes = getApplicableNodesForDataImpl(model, targets, info);
      List valid = new ArrayList();
      for (Iterator it = positions.iterator(); it.hasNext();)
      {
        DomPosition pos = (DomPosition) it.next();
        if (nodes.contains(pos.getTargetNode()))
          valid.add(pos);
      }
      if (!valid.isEmpty())
        result.add(new DataAndPositions(info, valid));
    }
    return result;
  }

  /** Applies data to the node pos targets. */
  public boolean apply(AbstractModel model, DomPosition pos, TransferDataInfo data, TransactionToken token)
    throws IOException, XmlCommitException
  {
    return applyImpl(model, pos.getTargetNode(), data, token);
  }
}
