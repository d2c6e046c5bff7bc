// Stand-in for the IDE's list picker: one side of a shuttle, over a JList whose selected values can be taken.
package oracle.bali.ewt.shuttle;

import java.util.List;

import javax.swing.JList;

public class ListPicker
{
  private final JList list;
  private boolean itemsSorted;

  public ListPicker(JList list)
  {
    this.list = list;
  }

  public JList getList()
  {
    return list;
  }

  public void setItemsSorted(boolean sorted)
  {
    itemsSorted = sorted;
  }

  public boolean isItemsSorted()
  {
    return itemsSorted;
  }

  public List getSelectedValues()
  {
    return list.getSelectedValuesList();
  }
}
