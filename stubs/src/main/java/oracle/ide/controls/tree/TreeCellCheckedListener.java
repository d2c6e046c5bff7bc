// Stand-in for the IDE host's check-box tree listener.
package oracle.ide.controls.tree;

import java.util.EventListener;

public interface TreeCellCheckedListener extends EventListener
{
  void cellChecked(TreeCellCheckedEvent e);
  void cellUnchecked(TreeCellCheckedEvent e);
}
