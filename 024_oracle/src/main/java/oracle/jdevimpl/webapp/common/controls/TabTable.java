package oracle.jdevimpl.webapp.common.controls;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * Table in which Tab and Shift+Tab move the cell editor to the next or previous cell, wrapping
 * across rows, instead of using the default key bindings.
 */
public class TabTable extends JTable {
    private KeyboardFocusManager focusManager;

    public TabTable() {
    }

    /**
     * Prepares the editor by querying the data model for the value and selection
     * state of the cell at <I>row</I>, <I>column</I>.
     * <P>
     *
     * @param  editor  the <code>TableCellEditor</code> to set up
     * @param  row     the row of the cell to edit, where 0 is the first row
     * @param  column  the column of the cell to edit, where 0 is the first column
     * @return the <code>Component</code> being edited
     * @see #editCellAt
     * @see #cellEditor
     */
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        Object value = getValueAt(row, column);
        boolean isSelected = isCellSelected(row, column);
        return editor.getTableCellEditorComponent(this, value, isSelected,
            row, column);
    }

    /**
     * Tab is consumed on key press even when no cell is being edited, so it never reaches the
     * default bindings. The move happens only if the current editor accepts its value; a rejected
     * value leaves editing where it is.
     */
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition,
        boolean pressed) {
        if ((e.getKeyCode() == KeyEvent.VK_TAB) && (e.getID() == KeyEvent.KEY_PRESSED)) {
            TableCellEditor editor = getCellEditor();
            // Read before stopCellEditing, because stopping the edit resets the editing row and
            // column.
            int origEditingRow = getEditingRow();
            int origEditingColumn = getEditingColumn();
            if (editor != null) {
                boolean validated = editor.stopCellEditing();
                if (validated) {
                    boolean goForward = !e.isShiftDown();
                    moveToNextEditor(origEditingRow, origEditingColumn,
                        goForward);
                }
            }
            return true;
        }
        return super.processKeyBinding(ks, e, condition, pressed);
    }

    /**
     * Finds the next visible column in the given direction and wraps to the adjacent row at either
     * end. With 3 rows and 4 columns, going forward from (2, 3) lands on (0, 0), and going back
     * from (0, 0) lands on (2, 3).
     */
    private void moveToNextEditor(int editingRow, int editingColumn,
        boolean goForward) {
        int newColumn = -1;
        int numColumns = getColumnCount();
        int numRows = getRowCount();
        int newRow = editingRow;
        if ((numColumns == 0) || (numRows == 0)) return; // Not much to do for empty tables
        if (goForward) {
            for (int i = editingColumn + 1; i < numColumns; i++) {
                // i is a view column; each view column shows a model column.
                if (convertColumnIndexToModel(i) != -1) {
                    newColumn = i;
                    break;
                }
            }
        } else {
            for (int i = editingColumn - 1; i >= 0; i--) {
                if (convertColumnIndexToModel(i) != -1) {
                    newColumn = i;
                    break;
                }
            }
        }
        if (newColumn == -1) {
            if (goForward) {
                newColumn = 0;
                newRow = editingRow + 1;
                if (newRow == numRows) { // First row after last row
                    newRow = 0;
                }
            } else {
                newColumn = numColumns - 1;
                newRow = editingRow - 1;
                if (newRow < 0) { // first row before first one...
                    newRow = numRows - 1; // last row in table
                }
            }
        }
        final int nRow = newRow;
        final int nCol = newColumn;
        // Deferred so the new edit starts after the current key event has finished processing.
        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    editCellAt(nRow, nCol);
                    Component c = getEditorComponent();
                    // A panel editor does not take focus itself, so focus moves on to the next
                    // focusable component after it.
                    if (c instanceof JPanel) {
                        c.transferFocus();
                    } else if (c != null) {
                        c.requestFocus();
                    }
                }
            });
    }
}
