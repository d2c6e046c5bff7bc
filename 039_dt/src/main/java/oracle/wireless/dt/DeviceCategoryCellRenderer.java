/*
 * Draws a table cell whose value is a comma-and-space separated list of device category names as a
 * left-aligned row of small icons, one per accepted name. The same panel is reused for every cell,
 * so each call clears the old icons before adding new ones.
 */
package oracle.wireless.dt;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Arrays;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import oracle.wireless.dt.utils.IconManager;

public class DeviceCategoryCellRenderer extends JPanel
        implements TableCellRenderer {

    public DeviceCategoryCellRenderer() {
        setLayout(new FlowLayout(FlowLayout.LEFT));
    }

    public Component getTableCellRendererComponent(JTable jTable,
                                                   Object object, boolean isSelected,
                                                   boolean hasFocus, int param4, int param5) {


        // Colours follow the table's selection state so the panel matches ordinary cells around
        // it.
        if (isSelected) {
            setForeground(jTable.getSelectionForeground());
            setBackground(jTable.getSelectionBackground());
        } else {
            setForeground(jTable.getForeground());
            setBackground(jTable.getBackground());
        }
        // fill the panel with icons for device categories
        removeAll();

        // The cell value must be a String. For example, "telnet, pda" splits to ["telnet", "pda"]
        // and sorts to ["pda", "telnet"], so icon order does not depend on input order. An empty
        // string gives [""], which instance rejects, so no icon is shown.
        String[] categories = ((String) object).split(", ");
        Arrays.sort(categories);

        for (int i = 0; i < categories.length; ++i) {
            try {
                // Names that DeviceCategoryName.instance rejects throw and are skipped without an
                // icon.
                Icon icon =
                        IconManager.getInstance().loadSmallIcon(DeviceCategoryName.instance(categories[i]), 0.6f);
                add(new JLabel(icon));
            }
            catch (DeviceCategoryException dcex) {
            }

        }
        // Returns the shared panel, which Swing paints and then refills for the next cell.
        return this;
    }
}
