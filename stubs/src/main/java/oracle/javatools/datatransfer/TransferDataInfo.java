// Stand-in for the IDE's data transfer: one flavor of a transferable's data, fetched when asked.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class TransferDataInfo
{
  private final Transferable _transferable;
  private final DataFlavor _flavor;

  public TransferDataInfo(Transferable transferable, DataFlavor flavor)
  {
    _transferable = transferable;
    _flavor = flavor;
  }

  // a data info whose subclass gives its own flavor and data
  protected TransferDataInfo()
  {
    this(null, null);
  }

  public static final String METADATA_SHORT_DESCRIPTION = "shortDescription";
  public static final String METADATA_LONG_DESCRIPTION = "longDescription";

  public DataFlavor getDataFlavor()
  {
    return _flavor;
  }

  // the key of the data's description of middle length (as a menu names it)
  public static final String METADATA_MEDIUM_DESCRIPTION = "mediumDescription";

  /** The transfer's metadata under key; the stand-in's transfers carry none. */
  public Object getMetadata(Object key)
  {
    return null;
  }

  /** The data of this flavor; the stand-in fetches it the same way in every mode. */
  public Object getData(FetchMode mode, boolean quiet) throws IOException
  {
    try
    {
      return _transferable.getTransferData(_flavor);
    }
    catch (UnsupportedFlavorException e)
    {
      if (quiet)
        return null;
      throw new IOException(e.getMessage());
    }
  }
}
