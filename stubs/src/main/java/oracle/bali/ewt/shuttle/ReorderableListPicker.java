// Stand-in for the IDE's reorderable list picker: the side of a shuttle whose items keep the order the user gives them (never sorted).
package oracle.bali.ewt.shuttle;

import javax.swing.JList;

public class ReorderableListPicker extends ListPicker
{
  public ReorderableListPicker(JList list)
  {
    super(list);
    setItemsSorted(false);
  }
}
