// Stand-in for the IDE host's drop helper: a handler that takes data dropped on a tree node (the heaviest able one wins).
package oracle.ide.util.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public interface DropHelper
{
  /** Whether the handler can take data of one of flavors dropped on target with the drop action. */
  boolean canTransferData(Object target, DataFlavor[] flavors, int action);

  /** Takes the data dropped on target; false when it could not. */
  boolean transferData(Object target, Transferable[] transferables, int action);

  float getWeight();
}
