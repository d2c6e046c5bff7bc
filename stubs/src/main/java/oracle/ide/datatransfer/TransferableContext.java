// Stand-in for the IDE host's data transfer: the elements selected in a view (its context), as the data of a drag or copy.
package oracle.ide.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;

import oracle.ide.Context;

public class TransferableContext extends ArrayList
{
  public static final DataFlavor contextFlavor =
    new DataFlavor(TransferableContext.class, "IDE context");

  public TransferableContext(Context context)
  {
    if (context != null && context.getSelection() != null)
      addAll(Arrays.asList(context.getSelection()));
  }
}
