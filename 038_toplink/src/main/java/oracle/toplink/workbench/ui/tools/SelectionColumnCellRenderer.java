package oracle.toplink.workbench.ui.tools;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Draws the narrow first column of a table: the icon of the row's kind,
 * highlighted while the row is selected.
 */
public class SelectionColumnCellRenderer extends JLabel implements TableCellRenderer {

	public SelectionColumnCellRenderer(Icon icon) {
		super(icon);
		this.setHorizontalAlignment(CENTER);
		this.setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean hasFocus, int row, int column) {
		this.setBackground(selected ? table.getSelectionBackground() : UIManager.getColor("TableHeader.background"));
		this.setEnabled(table.isEnabled());
		return this;
	}
}
