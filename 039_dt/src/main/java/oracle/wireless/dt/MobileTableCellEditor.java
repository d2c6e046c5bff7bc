package oracle.wireless.dt;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor that picks a cell's value from a combo box; choosing an item ends the edit
 * (through MobileTableCellEditorListener).
 */
public class MobileTableCellEditor extends AbstractCellEditor implements TableCellEditor {
    private final JComboBox combo_;
    private final MobileTableCellEditorListener listener_;

    public MobileTableCellEditor(String[] items) {
        combo_ = new JComboBox(items);
        listener_ = new MobileTableCellEditorListener(this);
        combo_.addActionListener(listener_);
    }

    public Object getCellEditorValue() {
        return combo_.getSelectedItem();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                 int row, int column) {
        // Showing the cell's value is not a choice of the user, so it must not end the edit.
        combo_.removeActionListener(listener_);
        combo_.setSelectedItem(value);
        combo_.addActionListener(listener_);
        return combo_;
    }

    /**
     * Public, so that the combo's listener can end the edit.
     */
    public void fireEditingStopped() {
        super.fireEditingStopped();
    }
}
