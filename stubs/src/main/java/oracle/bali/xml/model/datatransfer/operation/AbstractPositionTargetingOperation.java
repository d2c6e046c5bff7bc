// Stand-in for the IDE's XML data transfer: an operation that applies the data of one flavor at the positions it accepts.
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

public abstract class AbstractPositionTargetingOperation
  extends Operation
{
  /** The flavor of the data the operation applies. */
  protected abstract DataFlavor getRequiredDataFlavor();

  /** Each piece of the transferable's data of the required flavor, with the positions isValidPosition accepts for it. */
  public List getApplicableDataAndPositions(AbstractModel model, List positions,
                                            ExtendedTransferable transferable)
  {
    List result = new ArrayList();
    for (Iterator infos = transferable.getDataInfos(getRequiredDataFlavor()).iterator(); infos.hasNext();)
    {
      TransferDataInfo info = (TransferDataInfo) infos.next();
      Object datum = null;
      try
      {
        datum = info.getData(FetchMode.NO_SIDE_EFFECTS, true);
      }
      catch (IOException e)
      {
        // the positions are still checked without the data
      }
      if (!isValidData(model, info, datum))
        continue;
      List valid = new ArrayList();
      for (Iterator it = positions.iterator(); it.hasNext();)
      {
        DomPosition pos = (DomPosition) it.next();
        if (isValidPosition(model, pos, info, datum))
          valid.add(pos);
      }
      if (!valid.isEmpty())
        result.add(new DataAndPositions(info, valid));
    }
    return result;
  }

  // a check of the data itself, before its positions
  /** Whether the operation applies this piece of data at all (any by default). */
  protected boolean isValidData(AbstractModel model, TransferDataInfo info, Object datum)
  {
    return true;
  }

  /** Whether the data may go at pos: where the model may be edited. */
  protected boolean isValidPosition(AbstractModel model, DomPosition pos, TransferDataInfo info, Object datum)
  {
    return pos != null && !model.isReadOnly();
  }
}
