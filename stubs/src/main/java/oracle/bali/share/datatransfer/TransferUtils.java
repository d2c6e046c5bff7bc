// Stand-in for the IDE's data-transfer helpers: the in-JVM data flavor of a class.
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

public final class TransferUtils
{
  private TransferUtils()
  {
  }

  public static DataFlavor getDataFlavor(Class c)
  {
    return new DataFlavor(c, c.getName());
  }
}
