/*
 * Shows a table cell as a combo box listing the emulator names given at construction, with the
 * cell's value selected.
 */
package oracle.wireless.dt;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class EmulatorCellRenderer extends JComboBox implements TableCellRenderer {

    public EmulatorCellRenderer(String[] emulatorNames) {
        for (int i = 0; i < emulatorNames.length; ++i) {
            addItem(emulatorNames[i]);
        }
    }

    public Component getTableCellRendererComponent(JTable jTable,
                                                   Object object, boolean isSelected,
                                                   boolean hasFocus, int param4, int param5) {
        // For a non-editable combo box, a non-null value that is not among the items leaves the
        // selection as it was. The reused box can then show the previous cell's choice.
        setSelectedItem(object);
        return this;
    }

}
