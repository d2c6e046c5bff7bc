// Stand-in for the IDE's simple list model: a list model of objects that are added, inserted, removed by index and moved up or down.
package oracle.javatools.controls;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.DefaultListModel;

public class SimpleListModel extends DefaultListModel
{
  public void addElements(Iterator elements)
  {
    while (elements.hasNext())
      addElement(elements.next());
  }

  public void insertAt(int index, Object element)
  {
    insertElementAt(element, index);
  }

  /** Removes the rows at the indices (in any order). */
  public void removeIndices(int[] indices)
  {
    int[] sorted = indices.clone();
    Arrays.sort(sorted);
    for (int i = sorted.length - 1; i >= 0; i--)
      remove(sorted[i]);
  }

  /** Swaps the row at index with the one above it. */
  public void moveUp(int index)
  {
    Object o = remove(index);
    insertElementAt(o, index - 1);
  }

  /** Swaps the row at index with the one below it. */
  public void moveDown(int index)
  {
    Object o = remove(index);
    insertElementAt(o, index + 1);
  }
}
