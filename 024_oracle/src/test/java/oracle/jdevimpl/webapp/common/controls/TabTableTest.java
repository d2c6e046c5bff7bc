/*
 * Drives TabTable's Tab key binding on the Swing event thread and checks where the cell editor
 * ends up. The first test moves from an editable cell to one that can't be edited. It captures any
 * exception thrown on the event thread through the default uncaught handler and restores the old
 * handler afterwards. The second test hides a model column and checks that Tab moves by view
 * column.
 */
package oracle.jdevimpl.webapp.common.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

/** The table whose Tab key moves the cell editor on to the next cell. */
class TabTableTest
{
  @Test
  void tabIntoACellThatIsNotEditableEndsTheEdit() throws Exception
  {
    // A one-element array lets the handler lambda record the exception.
    Throwable[] failure = { null };
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    // An exception thrown by work queued from the key handling would not reach the test thread, so
    // it is caught here instead.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> failure[0] = e);
    try
    {
      TabTable table = new TabTable();
      SwingUtilities.invokeAndWait(() -> {
        table.setModel(new DefaultTableModel(new Object[][] { { "a", "b" } }, new Object[] { "Name", "Value" })
        {
          public boolean isCellEditable(int row, int column)
          {
            // Only column 0 is editable, so Tab from it lands on a cell that can't be edited.
            return column == 0;
          }
        });
        table.editCellAt(0, 0);
        KeyEvent tab = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_TAB, '\t');
        table.processKeyBinding(KeyStroke.getKeyStrokeForEvent(tab), tab, JComponent.WHEN_FOCUSED, true);
      });
      // An empty invokeAndWait lets any events queued by the Tab handling run before the checks.
      SwingUtilities.invokeAndWait(() -> { });
      assertNull(failure[0]);
      assertFalse(table.isEditing());
    }
    finally
    {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
  }

  @Test
  void tabMovesToTheNextShownColumnWhenAModelColumnIsHidden() throws Exception
  {
    TabTable table = new TabTable();
    SwingUtilities.invokeAndWait(() -> {
      table.setModel(new DefaultTableModel(new Object[][] { { "a", "b", "c" } }, new Object[] { "A", "B", "C" }));
      // Removing view column 1 leaves columns A and C shown, while the model still has three
      // columns.
      table.removeColumn(table.getColumnModel().getColumn(1));
      table.editCellAt(0, 0);
      KeyEvent tab = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_TAB, '\t');
      table.processKeyBinding(KeyStroke.getKeyStrokeForEvent(tab), tab, JComponent.WHEN_FOCUSED, true);
    });
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(1, table.getEditingColumn()); // the view column showing "C"
  }
}
