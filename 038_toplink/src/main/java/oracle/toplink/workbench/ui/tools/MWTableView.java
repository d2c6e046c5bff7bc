/*
 * Builds a read-only-looking grid: a uitools Table placed in this scroll pane, styled once by
 * initialize() from the constructor, then fed by setModel() and setColumnModel(). Because the
 * table does not create columns from its model, callers must supply a column model as well as a
 * table model, or no columns appear. A focus listener and an "enabled" listener keep the repaint
 * and the viewport colour in step with the table.
 */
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
 * This is a concrete implementation of JScrollPane
 * which actually creates a JTable as a viewport.
 * If provides a reasonable display for a JTable.
 *
 */
public class MWTableView extends JScrollPane
{
	private JTable  table;


public MWTableView() {
	this.initialize();
}

private FocusListener buildFocusListener() {
	// Repaints the whole table whenever it gains or loses focus, so rendering that depends on
	// focus is redrawn at once.
	return new FocusListener() {
		public void focusGained(FocusEvent e) {
			MWTableView.this.table.repaint();
		}
		public void focusLost(FocusEvent e) {
			MWTableView.this.table.repaint();
		}
	};
}

public JTable getTable() {
	return this.table;
}

protected void initialize(){

	this.table = new Table();

	// Fires only for the "enabled" property; the handler then recolours the viewport.
	table.addPropertyChangeListener("enabled", new PropertyChangeHandler());

	table.setAutoCreateColumnsFromModel(false);
	table.setAutoResizeMode( JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
	table.setBorder(BorderConstants. NO_BORDER);
	table.setCellSelectionEnabled(true);
	table.setColumnSelectionAllowed(false);
	table.setDoubleBuffered(true);
	table.setGridColor(table.getGridColor().brighter());
	// A text field's preferred height sets the row height, so a row is about as tall as a one-line
	// text field.
	table.setRowHeight(new JTextField( "Test").getPreferredSize().height);
	table.setShowGrid(true);
	table.getTableHeader().setReorderingAllowed(false);
	table.addFocusListener( this.buildFocusListener());

	this.setViewportView(table);
	this.setViewportBorder( BorderConstants.NO_BORDER);
	// Matching the viewport to the table keeps the empty area below the last row the same colour
	// as the rows.
	this.getViewport().setBackground( this.table.getBackground());
	this.getViewport().setPreferredSize(new Dimension(50, 50));
	this.getVerticalScrollBar().setUnitIncrement(15);
	this.getHorizontalScrollBar().setUnitIncrement(15);
}

public void setColumnModel(TableColumnModel columnModel){
	this.getTable().setColumnModel(columnModel);
}

public void setModel( MWAbstractTableModel tableModel){
	this.getTable().setModel(tableModel);
}

// ********** inner classes **********

protected class PropertyChangeHandler implements PropertyChangeListener {

	// ***** PropertyChangeListener implementation *****

	/**
	 * Matches the viewport background to the table when enabled, and uses
	 * the "control" color when the table is disabled.
	 **/
	public void propertyChange(PropertyChangeEvent e)
	{
		boolean enabled = MWTableView.this.table.isEnabled();
		if (enabled){
			MWTableView.this.getViewport().setBackground(table.getBackground());
		}
		else {
			// A disabled table's empty area takes the look and feel's "control" colour.
			MWTableView.this.getViewport().setBackground(UIManager.getColor("control"));
		}
	}
}

}
