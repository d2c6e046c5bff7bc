// Stand-in for the IDE's list picker: one side of a shuttle, over a JList whose selected values can be taken.
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;

import javax.swing.JList;

public class ListPicker implements ItemPicker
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

  /** Whether the items are kept in the order of getComparator (the list is sorted when switched on and after each add). */
  public void setItemsSorted(boolean sorted)
  {
    itemsSorted = sorted;
    sortItems();
  }

  /** The order of sorted items: by their text, ignoring case. */
  protected oracle.bali.share.sort.Comparator getComparator()
  {
    return new oracle.bali.share.sort.Comparator()
    {
      public int compare(Object item1, Object item2)
      {
        return String.valueOf(item1).compareToIgnoreCase(String.valueOf(item2));
      }
    };
  }

  private void sortItems()
  {
    if (!itemsSorted || !(list.getModel() instanceof DefaultListModel) || list.getModel().getSize() < 2)
      return;
    DefaultListModel model = (DefaultListModel) list.getModel();
    final oracle.bali.share.sort.Comparator order = getComparator();
    java.util.List items = java.util.Collections.list(model.elements());
    items.sort((a, b) -> order.compare(a, b));
    model.clear();
    for (Object item : items)
      model.addElement(item);
  }

  public boolean isItemsSorted()
  {
    return itemsSorted;
  }

  public List getSelectedValues()
  {
    return list.getSelectedValuesList();
  }

  private JScrollPane component;

  /** The list in a scroll pane. */
  public Component getComponent()
  {
    if (component == null)
      component = new JScrollPane(list);
    return component;
  }

  /** The selected values, each as a transferable (values that are not one are wrapped). */
  public Transferable[] getSelectedItems()
  {
    List values = getSelectedValues();
    Transferable[] items = new Transferable[values.size()];
    for (int i = 0; i < items.length; i++)
    {
      Object v = values.get(i);
      items[i] = v instanceof Transferable ? (Transferable) v : new oracle.bali.share.datatransfer.ObjectTransferable(v);
    }
    return items;
  }

  /** Adds the items to the list (wrapped values unwrapped); a list model of other kind is first copied into one that takes them. */
  public boolean addSelectedItems(Transferable[] items)
  {
    if (!(list.getModel() instanceof DefaultListModel))
    {
      DefaultListModel copy = new DefaultListModel();
      for (int i = 0; i < list.getModel().getSize(); i++)
        copy.addElement(list.getModel().getElementAt(i));
      list.setModel(copy);
    }
    DefaultListModel model = (DefaultListModel) list.getModel();
    for (Transferable t : items)
    {
      Object v = t;
      if (t instanceof oracle.bali.share.datatransfer.ObjectTransferable)
      {
        try
        {
          v = t.getTransferData(t.getTransferDataFlavors()[0]);
        }
        catch (Exception e)
        {
          v = t;
        }
      }
      model.addElement(v);
    }
    sortItems();
    return items.length > 0;
  }

  // every item of the list (the tables a picker offers), each as a transferable
  public Transferable[] getAllSelectableItems()
  {
    Transferable[] items = new Transferable[list.getModel().getSize()];
    for (int i = 0; i < items.length; i++)
    {
      Object v = list.getModel().getElementAt(i);
      items[i] = v instanceof Transferable ? (Transferable) v : new oracle.bali.share.datatransfer.ObjectTransferable(v);
    }
    return items;
  }

  /** Removes the selected values from the list, when its model allows it. */
  public void removeSelectedItems()
  {
    if (!(list.getModel() instanceof DefaultListModel))
      return;
    DefaultListModel model = (DefaultListModel) list.getModel();
    for (Object v : getSelectedValues())
      model.removeElement(v);
  }
}
