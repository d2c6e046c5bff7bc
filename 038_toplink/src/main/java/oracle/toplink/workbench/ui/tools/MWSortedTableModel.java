/*
 * Presents the rows of a wrapped AbstractTableModel in the order kept in viewToModel, and forwards
 * each cell read, write and editability check to that model after mapping the view row to its
 * model row. resort rebuilds the mapping when the model is replaced, when the wrapped model
 * reports any change, and when a header click changes the order; each rebuild is followed by an
 * event to this model's own listeners. The sort state is one column index and one order value, and
 * only the header listener changes them.
 */
package oracle.toplink.workbench.ui.tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import oracle.toplink.utility.StringUtility;

/**
 * A view of a workbench table model whose rows may be ordered by one column:
 * clicking the header of a column that allows it cycles its order (none,
 * ascending, descending). View rows are converted back to model rows for
 * callers. The table is editable only while this model says so.
 */
public class MWSortedTableModel extends javax.swing.table.AbstractTableModel implements TableModelListener {

	private AbstractTableModel model;
	/**
	 * viewToModel[i] is the model row shown at view row i. After each resort its length equals the
	 * row count, and with no order it maps each row to itself.
	 */
	private int[] viewToModel = new int[0];
	private int sortColumn = -1;
	private int order = MWTableColumn.NO_ORDER;
	private boolean editable = true;

	public MWSortedTableModel() {
		super();
	}

	public AbstractTableModel getModel() {
		return this.model;
	}

	public void setModel(AbstractTableModel model) {
		if (this.model != null) {
			this.model.removeTableModelListener(this);
		}
		this.model = model;
		if (model != null) {
			model.addTableModelListener(this);
		}
		// Rebuilt before the event, so listeners that read rows in response already see the new
		// model's mapping.
		this.resort();
		this.fireTableStructureChanged();
	}

	public boolean isEditable() {
		return this.editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public int getRowCount() {
		return (this.model == null) ? 0 : this.model.getRowCount();
	}

	public int getColumnCount() {
		return (this.model == null) ? 0 : this.model.getColumnCount();
	}

	public String getColumnName(int column) {
		return this.model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return this.model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return this.model.getValueAt(this.convertViewRowToModelRow(row), column);
	}

	public void setValueAt(Object value, int row, int column) {
		this.model.setValueAt(value, this.convertViewRowToModelRow(row), column);
	}

	/**
	 * A cell is editable only when both this model's flag and the wrapped model allow it.
	 */
	public boolean isCellEditable(int row, int column) {
		return this.editable && this.model.isCellEditable(this.convertViewRowToModelRow(row), column);
	}

	public int convertViewRowToModelRow(int row) {
		// Rows outside the mapping, such as -1 for no selection, are passed through unchanged.
		if (row < 0 || row >= this.viewToModel.length) {
			return row;
		}
		return this.viewToModel[row];
	}

	public int[] convertViewRowsToModelRows(int[] rows) {
		int[] result = new int[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = this.convertViewRowToModelRow(rows[i]);
		}
		return result;
	}

	public void tableChanged(TableModelEvent e) {
		// Any change may move rows, so the mapping is rebuilt and a narrower event from the model
		// is widened to a whole-table event.
		this.resort();
		// rows are reordered, so the change is passed on as a whole
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			this.fireTableStructureChanged();
		} else {
			this.fireTableDataChanged();
		}
	}

	/** Orders the rows by the sorted column's display strings. */
	private void resort() {
		int count = this.getRowCount();
		Integer[] rows = new Integer[count];
		for (int i = 0; i < count; i++) {
			rows[i] = Integer.valueOf(i);
		}
		if (this.sortColumn != -1 && this.order != MWTableColumn.NO_ORDER) {
			final Comparator strings = StringUtility.getStringComparator();
			final int column = this.sortColumn;
			final boolean descending = (this.order == MWTableColumn.DESCENDING);
			// Arrays.sort on objects is stable, so rows with equal strings keep their model order;
			// for a descending order the comparison is negated.
			Arrays.sort(rows, new Comparator() {
				public int compare(Object o1, Object o2) {
					int result = strings.compare(model.getValueAt(((Integer) o1).intValue(), column), model.getValueAt(((Integer) o2).intValue(), column));
					return descending ? -result : result;
				}
			});
		}
		this.viewToModel = new int[count];
		for (int i = 0; i < count; i++) {
			this.viewToModel[i] = rows[i].intValue();
		}
	}

	/** Clicking a column header that allows ordering cycles that column's order. */
	public void addMouseListenerToTableHeader(final JTable table) {
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
				if (viewColumn == -1) {
					return;
				}
				TableColumn column = table.getColumnModel().getColumn(viewColumn);
				if ( ! (column instanceof MWTableColumn) || ! ((MWTableColumn) column).isOrderAllowed()) {
					return;
				}
				MWTableColumn sorted = (MWTableColumn) column;
				// Steps the clicked column's order by one and wraps after 2 back to 0. Every
				// column's order is cleared first, so only the clicked column shows an order.
				int newOrder = (sorted.getOrder() + 1) % 3;
				for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
					TableColumn other = table.getColumnModel().getColumn(i);
					if (other instanceof MWTableColumn) {
						((MWTableColumn) other).setOrder(MWTableColumn.NO_ORDER);
					}
				}
				sorted.setOrder(newOrder);
				// The model index is stored, so moving columns in the view does not change which
				// data column is sorted.
				MWSortedTableModel.this.sortColumn = sorted.getModelIndex();
				MWSortedTableModel.this.order = newOrder;
				MWSortedTableModel.this.resort();
				MWSortedTableModel.this.fireTableDataChanged();
				table.getTableHeader().repaint();
			}
		});
	}
}
