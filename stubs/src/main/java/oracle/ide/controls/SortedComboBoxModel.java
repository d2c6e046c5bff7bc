// Stand-in for the IDE host's sorted combo-box model: keeps its elements in comparator order.
package oracle.ide.controls;

import java.util.Comparator;

import javax.swing.DefaultComboBoxModel;

public class SortedComboBoxModel extends DefaultComboBoxModel
{
  private Comparator comparator;

  public void setComparator(Comparator comparator)
  {
    this.comparator = comparator;
  }

  /** Inserts element before the first element that sorts after it. */
  public void addElement(Object element)
  {
    int i = 0;
    if (comparator != null)
      while (i < getSize() && comparator.compare(getElementAt(i), element) <= 0)
        i++;
    else
      i = getSize();
    insertElementAt(element, i);
    if (getSize() == 1)
      setSelectedItem(element);
  }
}
