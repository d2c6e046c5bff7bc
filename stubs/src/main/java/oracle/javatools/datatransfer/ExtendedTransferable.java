// Stand-in for the IDE's data transfer: a transferable whose flavors can be added to after it is made.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExtendedTransferable
  implements Transferable
{
  private final Transferable _base;
  private final Map<DataFlavor, Object> _added = new LinkedHashMap<DataFlavor, Object>();

  public ExtendedTransferable(Transferable base)
  {
    _base = base;
  }

  public void addData(DataFlavor flavor, Object data)
  {
    _added.put(flavor, data);
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    java.util.List<DataFlavor> flavors = new java.util.ArrayList<DataFlavor>(_added.keySet());
    if (_base != null)
      for (DataFlavor f : _base.getTransferDataFlavors())
        if (!flavors.contains(f))
          flavors.add(f);
    return flavors.toArray(new DataFlavor[flavors.size()]);
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return _added.containsKey(flavor) || (_base != null && _base.isDataFlavorSupported(flavor));
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
  {
    if (_added.containsKey(flavor))
      return _added.get(flavor);
    if (_base == null)
      throw new UnsupportedFlavorException(flavor);
    return _base.getTransferData(flavor);
  }

  // the data of each flavor, flavors in the order offered
  public java.util.Iterator getOrderedFlavorIterator()
  {
    return java.util.Arrays.asList(getTransferDataFlavors()).iterator();
  }

  /** The data infos of flavor: one when it is offered, none otherwise. */
  public java.util.List getDataInfos(DataFlavor flavor)
  {
    java.util.List infos = new java.util.ArrayList();
    if (isDataFlavorSupported(flavor))
      infos.add(new TransferDataInfo(this, flavor));
    return infos;
  }
}
