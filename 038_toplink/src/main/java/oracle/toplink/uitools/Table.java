package oracle.toplink.uitools;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * <p><b>Purpose</b>:      Provide a table
 * The methods <code>getSelectedRow</code>, <code>getSelectedRowCount</code>
 * and <code>getSelectedRows</code> are overridden to implement an optimzation 
 * when the model contains no element.
 *
 * @category JTUToolsDesign 
 */
public class Table extends JTable {

	/**  
	 * Construct a <code>Table</code> without initializing it.
	 */
	public Table() {
		super();
	}

	/**
	 * Construct a <code>Table</code> with the specified
	 * number of rows and columns.  The cells will initially be
	 * initialized to <code>null</code>.
	 *
	 * @param numRows the number of rows the table holds
	 * @param numColumns the number of columns the table holds
	 */
	public Table(int numRows, int numColumns) {
		super(numRows, numColumns);
		this.initialize();
	}

	/**
	 * Construct a <code>Table</code> to display the values in the
	 * two dimensional array, <code>rowData</code>,  with column names,
	 * <code>columnNames</code>.  <code>rowData</code> is an array of
	 * rows, so the value of the cell at <code>rowData[1][3]</code> will
	 * be displayed in the second row of the <code>JTable</code> in
	 * the fourth column. 
	 *
	 * @param rowData the data for the new table
	 * @param columnNames names of each column
	 */
	public Table(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		this.initialize();
	}

	/**
	 * Construct a <code>Table</code> with a data model.
	 *
	 * @param dataModel the data model for the table
	 * @see TableModel
	 */
	public Table(TableModel dataModel) {
		super(dataModel);
		this.initialize();
	}

	/**
	 * Construct a <code>Table</code> a data model and a column model.
	 *
	 * @param dataModel the data model for the table
	 * @param columnModel the column model for the table
	 * @see TableModel
	 */
	public Table(TableModel dataModel, TableColumnModel columnModel) {
		super(dataModel, columnModel);
		this.initialize();
	}

	/**
	 * Construct a <code>Table</code> with a data model, 
	 * column model and selection model.
	 *
	 * @param dataModel the data model for the table
	 * @param columnModel the column model for the table
	 * @param selectionModel the row selection model for the table
	 * @see TableModel
	 */
	public Table(TableModel dataModel, TableColumnModel columnModel, ListSelectionModel selectionModel) {
		super(dataModel, columnModel, selectionModel);
		this.initialize();
	}

	/**
	 * Construct a <code>Table</code> to display the values in the
	 * <code>Vector</code> of <code>Vectors</code>, <code>rowData</code>,
	 * with column names, <code>columnNames</code>.  The
	 * <code>Vectors</code> contained in <code>rowData</code>
	 * should contain the values for that row. In other words,
	 *  the value of the cell at row 1, column 5 can be obtained
	 * with the following code:
	 *
	 * <p><pre>((Vector)rowData.elementAt(1)).elementAt(5);</pre><p>
	 *
	 * @param rowData the data for the new table
	 * @param columnNames names of each column
	 */
	public Table(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
		this.initialize();
	}

	/**
	 * Stops any current cell editing and repaints the table when a column is moved.
	 */
	public void columnMoved(TableColumnModelEvent e) {
		// A move shifts the column under an active editor, so editing is ended before the repaint
		// shows the new column order.
		if (isEditing()) {
			TableCellEditor tableCellEditor = getCellEditor();

			if (tableCellEditor != null) {
				tableCellEditor.stopCellEditing();
			}
		}

		repaint();
	}

	/**
	 * Returns -1 when the model contains no rows.
	 */
	public int getSelectedRow() {
		// The selection model is skipped entirely while the model has no rows, so any index it
		// still holds is never returned. Callers can take -1 as no row without checking the row
		// count.
		int retValue = -1;

		if (getModel().getRowCount() == 0) {
			return retValue;
		} else {
			retValue = super.getSelectedRow();
		}

		return retValue;
	}

	/**
	 * Returns 0 when the model contains no rows.
	 */
	public int getSelectedRowCount() {
		// An empty model always reports 0 selected rows. FocusHandler relies on this, so an empty
		// table is never repainted on focus changes.
		int retValue = 0;

		if (getModel().getRowCount() == 0) {
			return retValue;
		} else {
			retValue = super.getSelectedRowCount();
		}

		return retValue;
	}

	/**
	 * Returns an empty array when the model contains no rows.
	 */
	public int[] getSelectedRows() {
		// An empty model gets a fresh zero-length array, never null, so callers can loop over the
		// result directly.
		int[] retValue = new int[0];

		if (getModel().getRowCount() == 0) {
			return retValue;
		} else {
			retValue = super.getSelectedRows();
		}

		return retValue;
	}

	/**
	 * Initialize the table.
	 */
	private void initialize() {
		addFocusListener(new FocusHandler());
		// When a keystroke starts editing a cell, the editor component takes the focus, so the
		// typed keys go to it rather than to the table.
		setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * <p><b>Purpose</b>:      Repaints the table when the focus changes
	 * permanently while rows are selected.
	 *
	 */
	protected class FocusHandler implements FocusListener {
		public void focusGained(FocusEvent event) {
			// Only permanent focus changes with a selection repaint, so the selected rows are
			// redrawn for the new focus state. Temporary changes, such as to a popup, leave the
			// painting alone.
			if ((getSelectedRowCount() > 0) && !(event.isTemporary())) {
				Table.this.repaint();
			}
		}

		public void focusLost(FocusEvent event) {
			if ((getSelectedRowCount() > 0) && !(event.isTemporary())) {
				Table.this.repaint();
			}
		}
	}
}
