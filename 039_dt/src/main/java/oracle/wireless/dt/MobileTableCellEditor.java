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

    public MobileTableCellEditor(String[] items) {
        combo_ = new JComboBox(items);
        combo_.addActionListener(new MobileTableCellEditorListener(this));
    }

    public Object getCellEditorValue() {
        return combo_.getSelectedItem();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                 int row, int column) {
        combo_.setSelectedItem(value);
        return combo_;
    }

    /**
     * Public, so that the combo's listener can end the edit.
     */
    public void fireEditingStopped() {
        super.fireEditingStopped();
    }
}
