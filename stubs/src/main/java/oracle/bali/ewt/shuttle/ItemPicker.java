// Stand-in for the IDE's item picker: one side of a shuttle (its component, the items selected in it, adding and removing items).
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

public interface ItemPicker
{
  Component getComponent();

  Transferable[] getSelectedItems();

  boolean addSelectedItems(Transferable[] items);

  void removeSelectedItems();
}
