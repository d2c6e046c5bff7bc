// Stand-in for the IDE's object transferable: carries one object under the data flavor of its class.
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class ObjectTransferable implements Transferable
{
  private final Object data;

  public ObjectTransferable(Object data)
  {
    this.data = data;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { TransferUtils.getDataFlavor(data.getClass()) };
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return flavor.getRepresentationClass().isInstance(data);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
  {
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);
    return data;
  }
}
