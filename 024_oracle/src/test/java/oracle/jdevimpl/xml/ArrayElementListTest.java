/*
 * Tests an ArrayElementList backed by a String array together with the ElementListModel that
 * presents it in a JList. The model is registered as the list's listener, so additions and
 * removals made through the java.util.List view show up in the model and the added row is
 * selected. Swapping in another list, or none, resets what the model reports.
 */
package oracle.jdevimpl.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

/**
 * A descriptor editor's list kept in an array: a java.util.List whose changes reach the list
 * model of the editor's JList (and select what was added).
 */
class ArrayElementListTest
{
  @Test
  void changesOfTheArrayListReachTheListModel()
  {
    ArrayElementList list = new ArrayElementList(String.class, new String[] { "a.jar" });
    JList jList = new JList();
    ElementListModel model = new ElementListModel(list, jList);
    jList.setModel(model);
    // The model is also the list's listener; the size and selection checks below rely on the
    // events it receives through this link.
    list.addElementListListener(model);

    List asList = list;
    assertTrue(asList.add("b.jar"));
    assertEquals(2, model.getSize());
    assertEquals(1, jList.getSelectedIndex(), "the added entry is selected");
    assertEquals(1, asList.indexOf("b.jar"));
    // getData returns the array behind the list, now grown to two entries.
    assertArrayEquals(new String[] { "a.jar", "b.jar" }, (String[]) list.getData());

    list.remove(0);
    assertEquals("b.jar", model.getElementAt(0));
    // The list was made for String.class, so adding an Integer is rejected with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> list.add(Integer.valueOf(1)),
                 "only elements of the list's type");

    // A null list is accepted and makes the model report size 0, while the detached list keeps its
    // own contents.
    model.setElementList(null);
    assertEquals(0, model.getSize(), "no list reads as an empty one");
    assertEquals(Arrays.asList("b.jar"), asList);
  }

  @Test
  void aNewListKeepsTheSelectionOfTheFirstRow()
  {
    JList jList = new JList();
    ElementListModel model = new ElementListModel(new ArrayElementList(String.class, new String[] { "a.jar", "b.jar" }), jList);
    jList.setModel(model);
    // Row 0 is selected before the swap; the new list has only one row, so index 0 is still valid
    // and stays selected.
    jList.setSelectedIndex(0);
    model.setElementList(new ArrayElementList(String.class, new String[] { "c.jar" }));
    assertEquals(0, jList.getSelectedIndex());
  }
}
