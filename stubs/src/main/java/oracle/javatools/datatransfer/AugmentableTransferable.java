// Stand-in for the IDE's data transfer: a transferable that data infos (each one flavor, fetched when asked) can be added to.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AugmentableTransferable
  extends ExtendedTransferable
{
  private final List<TransferDataInfo> _infos = new ArrayList<TransferDataInfo>();

  public AugmentableTransferable()
  {
    super(null);
  }

  /** Offers info's flavor; its data is fetched from info when asked for. */
  public void augment(TransferDataInfo info)
  {
    _infos.add(info);
  }

  private TransferDataInfo infoOf(DataFlavor flavor)
  {
    for (TransferDataInfo info : _infos)
      if (flavor.equals(info.getDataFlavor()))
        return info;
    return null;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    List<DataFlavor> flavors = new ArrayList<DataFlavor>();
    for (TransferDataInfo info : _infos)
      if (!flavors.contains(info.getDataFlavor()))
        flavors.add(info.getDataFlavor());
    for (DataFlavor f : super.getTransferDataFlavors())
      if (!flavors.contains(f))
        flavors.add(f);
    return flavors.toArray(new DataFlavor[flavors.size()]);
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return infoOf(flavor) != null || super.isDataFlavorSupported(flavor);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
  {
    TransferDataInfo info = infoOf(flavor);
    return info != null ? info.getData(FetchMode.STANDARD, false) : super.getTransferData(flavor);
  }

  public List getDataInfos(DataFlavor flavor)
  {
    List infos = new ArrayList();
    for (TransferDataInfo info : _infos)
      if (flavor.equals(info.getDataFlavor()))
        infos.add(info);
    if (infos.isEmpty())
      return super.getDataInfos(flavor);
    return infos;
  }
}
