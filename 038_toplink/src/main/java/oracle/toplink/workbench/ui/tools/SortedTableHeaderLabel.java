package oracle.toplink.workbench.ui.tools;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import oracle.toplink.uitools.ArrowIcon;
import oracle.toplink.uitools.cell.CellRenderer;

/**
 * TableHeaderLabel
 */
public class SortedTableHeaderLabel extends CellRenderer {
	
	/**
	 * A single renderer paints every header. Text and icon are reset on each prepareLabel call, so
	 * no per-column state carries over.
	 */
	private static final SortedTableHeaderLabel label = new SortedTableHeaderLabel();

	public static final Icon UP_ARROW_ICON = new ArrowIcon(10, 10, SwingConstants.NORTH, false);
	public static final Icon DOWN_ARROW_ICON = new ArrowIcon(10, 10, SwingConstants.SOUTH, false);

	/** Returns the only label which needs to be used for all table headers. */
	public static CellRenderer createUI(
		Object pttPage) {
		// The argument is ignored, and every caller receives the same shared instance.
		return label;
	}
	
	/**
	 * Override prepareLabel() to update the up/down image
	 * after the label has been prepared.
	 */
	public void prepareLabel(
		JTable table,
		Object value,
		boolean isEnabled,
		boolean isSelected,
		boolean hasFocus,
		int    nRow,
		int    nCol){
			
			super.prepareLabel(table, value, isEnabled, isSelected, hasFocus, nRow, nCol);
			// Runs after the superclass preparation so the arrow matches the column being painted.
			update(table);
	}
	
	/**
	 * Allow subclasses to format the object before displaying it
	 * in the table.
	 */
	public void format(Object object) {
		setHorizontalAlignment(CENTER);
		// The text sits left of the arrow icon, and both are centered.
		setHorizontalTextPosition(LEFT);
		if (object != null) {
			setText(object.toString());	
		} else {
			setText(null);
		}
	}

	/**
	 * Update the renderer to display the selected objects.
	 */	
	protected void update(JTable table)
	{
		// Icon is set only up/down arrow based on the current sorting column
		
		MWTableColumn column = (MWTableColumn)(table.getTableHeader()).getColumnModel().getColumn(getColumnIndex());
		
		// Order 1 shows the up arrow, 2 the down arrow, and any other value shows no icon. The
		// header's column must be an MWTableColumn.
		int order = column.getOrder();
		if(order == 1)
			setIcon(UP_ARROW_ICON);
		else if(order == 2)
			setIcon(DOWN_ARROW_ICON);
		else setIcon(null);		
	}
}
