package oracle.toplink.workbench.ui.tools;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableColumnModel;

import oracle.toplink.uitools.Table;
import oracle.toplink.uitools.border.BorderConstants;

/**
 * <p><b>Purpose</b>:
 * Provide a generic view to display table models.
 */
public class TableView extends JScrollPane {
	
	/** Store the table view's table. */
	private JTable table;

	/** A default constructor */
	public TableView() {
		initialize();
	}

	/**
	 * Return the table model wrapped by the sorted table model.
	 */
	public AbstractTableModel getModel() {
		return getSortedTableModel().getModel();
	}

	/**
	 * Return the table view's table.
	 * This is used to call table specific methods.
	 */
	public JTable getTable() {
		return table;
	}

	/**
	 * Return the selected table row.
	 * If this table is sorted or scrolled, return the selection
	 * row in the model, not the view.
	 */
	public int getSelectedRow() {
		int row = getTable().getSelectedRow();
		// Sorting reorders view rows, so view row 0 may be model row 3. Callers get the model
		// index.
		return getSortedTableModel().convertViewRowToModelRow(row);
	}

	/**
	 * Return the selected table rows.
	 * If this table is sorted or scrolled, return the selection
	 * rows in the model, not the view.
	 */
	public int[] getSelectedRows() {
		int[] rows = getTable().getSelectedRows();
		return getSortedTableModel().convertViewRowsToModelRows(rows);
	}

	/** Method to provide sort functionality. */
	protected MWSortedTableModel getSortedTableModel() {
		// Every model accessor depends on the MWSortedTableModel installed in initialize().
		// Replacing it through getTable().setModel breaks this cast.
		return (MWSortedTableModel) getTable().getModel();
	}

	/** Method to initialize the generic view to display table models. */
	protected void initialize() {
		table = new Table();
		// Keeps the viewport background in step with the table's enabled state.
		table.addPropertyChangeListener("enabled", new PropertyChangeHandler());
		// Columns come only from setColumnModel, so changing the wrapped model never rebuilds
		// them.
		table.setAutoCreateColumnsFromModel(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		table.setBorder(BorderConstants.NO_BORDER);
		table.setCellSelectionEnabled(true);
		table.setColumnSelectionAllowed(false);
		table.setDoubleBuffered(true);
		table.setGridColor(table.getGridColor().brighter());
		// Rows are as tall as a text field, so an editor fits inside a row.
		table.setRowHeight(new JTextField("Test").getPreferredSize().height);
		table.setShowGrid(true);
		// With reordering off, a view column index always equals its model column index.
		table.getTableHeader().setReorderingAllowed(false);
		table.addFocusListener(buildFocusListener());

		MWSortedTableModel model = new MWSortedTableModel();
		model.addMouseListenerToTableHeader(table);

		table.setModel(model);
		setViewportView(table);
		setViewportBorder(BorderConstants.NO_BORDER);
		// Matching the table background makes the empty area below the last row look like part of
		// the table.
		getViewport().setBackground(table.getBackground());
		// A small preferred size lets enclosing layouts shrink the view, and the scroll bars cover
		// the rest.
		getViewport().setPreferredSize(new Dimension(50, 50));

		getVerticalScrollBar().setUnitIncrement(15);
		getHorizontalScrollBar().setUnitIncrement(15);
	}

    /** 
     * Build the focus listener to be attached to JTable.
     * Repaint the JTable upon changing the focus.
     *
     * @return FocusListener to be set to JTable.
     * @see javax.swing.plaf.basic.BasicTableUI
     */
    private FocusListener buildFocusListener()
    {
        // Repaints on both focus changes so that focus-dependent cell painting is refreshed.
        return new FocusListener()
            {
                public void focusLost(FocusEvent e)
                {
                    table.repaint();
                }

                public void focusGained(FocusEvent e)
                {
                    table.repaint();
                }
            };
    }

	/**
	 * Return 'true' when the view can be edited.
	 */
	public boolean isEditable() {
		return getSortedTableModel().isEditable();
	}

    /** Set the tables column model. */
    public void setColumnModel(TableColumnModel columnModel) {
		getTable().setColumnModel(columnModel);
    }

	/**
	 * Set whether this can be edited.
	 */
	public void setEditable(boolean flag) {
		getSortedTableModel().setEditable(flag);
	}

	/** Set the model. */
	public void setModel(AbstractTableModel model) {
		getSortedTableModel().setModel(model);
	}

	protected class PropertyChangeHandler implements PropertyChangeListener {  
		public void propertyChange(PropertyChangeEvent event) {
			if (table.isEnabled()) {
				getViewport().setBackground(table.getBackground());
			} else {
				// When the table is disabled, the area below the rows uses the look-and-feel
				// "control" color.
				getViewport().setBackground(UIManager.getColor("control"));
			}
		}
	}		
}
