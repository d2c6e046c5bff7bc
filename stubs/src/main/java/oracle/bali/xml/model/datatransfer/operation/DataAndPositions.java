// Stand-in for the IDE's XML data transfer: one piece of transferred data with the positions it may go to.
package oracle.bali.xml.model.datatransfer.operation;

import java.util.List;

import oracle.javatools.datatransfer.TransferDataInfo;

public class DataAndPositions
{
  private final TransferDataInfo _data;
  private final List _positions;

  public DataAndPositions(TransferDataInfo data, List positions)
  {
    _data = data;
    _positions = positions;
  }

  public TransferDataInfo getData()
  {
    return _data;
  }

  public List getPositions()
  {
    return _positions;
  }
}
