package oracle.jdevimpl.webapp.common.controls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

/**
 * Table wrapper that adds New and Delete buttons below the table. The buttons change the model
 * directly.
 */
public class UpdatableTable extends ReorderableTable implements ActionListener {
    private JButton _newBtn;
    private JButton _deleteBtn;
    private JPanel _panel;

    /** Wraps the given table
     */
    public UpdatableTable(JTable table) {
        super(table);
    }

    /** This method will get called from the parent method to fetch the bottom of the table object - the New and Delete buttons.
     */
    protected JPanel getBottomPanel() {
        // Built once and cached. The buttons exist only after the first call, and updateButtons
        // and setEnabled use them.
        if (_panel != null) {
            return _panel;
        }

        // create the panel
        _panel = new JPanel(new GridBagLayout());

        // create the buttons
        _newBtn = new JButton();
        ResourceUtils.resButton(_newBtn, JsfArb.getString(JsfArb.DT_NEW_LBL));
        _newBtn.setToolTipText(JsfArb.getString(JsfArb.DT_NEW_TOOLTIP));

        _deleteBtn = new JButton();
        ResourceUtils.resButton(_deleteBtn, WebappArb.getString(WebappArb.REORDERABLE_TABLE_DELETE));
        _deleteBtn.setToolTipText(WebappArb.getString(WebappArb.REORDERABLE_TABLE_DELETE_TOOLTIP));

        // make sure both buttons are the same size, adjusting both to the max width and height
        Dimension d = _newBtn.getMaximumSize();
        Dimension d1 = _deleteBtn.getMaximumSize();
        if (d1.width > d.width) {
            d.width = d1.width;
        }

        if (d1.height > d.height) {
            d.height = d1.height;
        }

        _newBtn.setPreferredSize(d);
        _deleteBtn.setPreferredSize(d);

        // register the action listener
        _newBtn.addActionListener(this);
        _deleteBtn.addActionListener(this);

        _panel.add(_newBtn,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        _panel.add(_deleteBtn,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        return _panel;
    }

    /** Called when the buttons are pressed
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // Null row data appends an empty row, so its index is the last model row.
        if (src == _newBtn) {
            // add a row
            getModel().addRow((Object[])null);

            // select the row and view it
            int index = getModel().getRowCount() - 1;
            getTable().setRowSelectionInterval(index, index);
            Rectangle rect = getTable().getCellRect(index, 0, true);
            getTable().scrollRectToVisible(rect);

            // edit the cell and focus to the component
            getTable().editCellAt(index, 0);
            // A panel editor hands focus on to the component after it.
            Component c = getTable().getEditorComponent();
            if (c instanceof JPanel) {
                c.transferFocus();
            } else {
                c.requestFocus();
            }
        } else if (src == _deleteBtn) {
            // delete the row
            int row = getTable().getSelectedRow();
            if (row != -1) {
                // stop the edit first
                if (getTable().isEditing()) {
                    getTable().getCellEditor().stopCellEditing();
                }

                // delete the row and select the one before
                getModel().removeRow(row);
                // Selects the row above the deleted one, or the new first row when the first was
                // deleted: deleting row 3 selects row 2, and deleting row 0 selects row 0. Nothing
                // is selected once the table is empty.
                if (getTable().getRowCount() > 0) {
                    row--;
                    if (row < 0) {
                        row = 0;
                    }
                    getTable().setRowSelectionInterval(row, row);
                }
            }
        }
    }

    /** Called to update the buttons based on the state of the table
     */
    protected void updateButtons() {
        super.updateButtons();

        // the new button will always be enabled
        _newBtn.setEnabled(true);

        // the delete button will be enabled only if theres something to delete
        int row = getTable().getSelectedRow();
        int count = getTable().getRowCount();
        // Delete needs both a selected row and a non-empty table.
        if ((row == -1) || (count == 0)) {
            _deleteBtn.setEnabled(false);
        } else {
            _deleteBtn.setEnabled(true);
        }
    }

    /* Overridden for the new and delete buttons as well
     */
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        // Only disabling touches the buttons here. On enable, their state is left as it is.
        if (!enable) {
            _newBtn.setEnabled(enable);
            _deleteBtn.setEnabled(enable);
        }
    }
}
