// Stand-in for the IDE's XML data transfer: one piece of transferred data (the positions it may go to are not kept: nothing reads them).
package oracle.bali.xml.model.datatransfer.operation;

import java.util.List;

import oracle.javatools.datatransfer.TransferDataInfo;

public class DataAndPositions
{
  private final TransferDataInfo _data;

  public DataAndPositions(TransferDataInfo data, List positions)
  {
    _data = data;
  }

  public TransferDataInfo getData()
  {
    return _data;
  }
}
