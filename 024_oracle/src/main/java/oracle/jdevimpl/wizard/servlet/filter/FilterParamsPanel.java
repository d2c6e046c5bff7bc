/*
 * Lets the user build a table of name/value parameters for the filter wizard. The add and remove
 * buttons route through actionPerformed into addParameter and removeParameter, which edit the
 * DefaultTableModel, keep a row selected and switch the remove button on or off. Custom cell
 * editors replace a blank name or value with a default built from the selected row index. A caller
 * reads the rows with getParameters after validateTable has committed any cell still being edited,
 * because an open edit is not yet in the model.
 */
package oracle.jdevimpl.wizard.servlet.filter;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Create Filter wizard
 * Parameters Panel.
 *
 */
final class FilterParamsPanel extends JPanel implements ActionListener {
    /**
     * Field initializers have already built every component, so jbInit only wires and lays them
     * out; an exception it throws is caught and dropped, so construction never fails.
     */
    public FilterParamsPanel() {
        super();
        try {
            jbInit();
        } catch (Exception e) {
        }
    }

    private void jbInit() throws Exception {
        // localize label, string values
        ResourceUtils.resButton(_addParamBtn,
                                WizardsArb.getString(123));
        ResourceUtils.resButton(_removeParamBtn,
                                WizardsArb.getString(124));
        // Column 0 holds names and column 1 holds values, matching the order of _headers.
        validateName(_paramTbl.getColumnModel().getColumn(0));
        validateValue(_paramTbl.getColumnModel().getColumn(1));

        requiredLbl.setText(WizardsArb.getString(130));

        // listeners
        _addParamBtn.addActionListener(this);
        _removeParamBtn.addActionListener(this);

        // The label spans row 0, and requiredLbl sits at column 3 of row 1 and takes the spare
        // width. The scroll pane spans four columns of row 2 and takes all spare height, and both
        // buttons share row 3.
        setLayout(gridBagLayout1);
        add(_servletParamLbl, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE,
                                                     new Insets(0, 0, 0, 0), 0,
                                                     0));
        add(_addParamBtn, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(5, 0, 7, 0), 0, 0));
        add(_removeParamBtn, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
                                                    GridBagConstraints.CENTER,
                                                    GridBagConstraints.NONE,
                                                    new Insets(5, 26, 7,
                                                               0), 0, 0));
        add(_jScrollPane1, new GridBagConstraints(0, 2, 4, 1, 0.0, 1.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(0, 0, 0,
                                                             25), 0, 0));
        _jScrollPane1.getViewport().add(_paramTbl, null);
        add(requiredLbl, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.EAST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 116, 0,
                                                           25), 0, 0));
        setPreferredSize(new Dimension(300, 300));
        // The model starts with zero rows, so there is nothing to remove yet.
        _removeParamBtn.setEnabled(false);
    }

    /**
     * validate Name on parameter table
     */
    private void validateName(TableColumn column) {
        JTextField tf = new JTextField();
        // A default replaces text that is empty or whitespace only; clearing a name while row 2 is
        // selected stores name2. Non-blank text is kept untrimmed.
        DefaultCellEditor editor = new DefaultCellEditor(tf){
                @Override
                public Object getCellEditorValue() {
                    String str = tf.getText();
                    if (str.trim().length() == 0) {
                        return "name"+ _paramTbl.getSelectedRow();
                    }
                    return str;
                }
            };
        column.setCellEditor(editor);
    }

    /**
     * validate Value on parameter table
     */
    private void validateValue(TableColumn column) {
        JTextField tf = new JTextField();
        // Same rule with the prefix value, so a blank value with row 1 selected becomes value1.
        DefaultCellEditor editor = new DefaultCellEditor(tf){
                @Override
                public Object getCellEditorValue() {
                    String str = tf.getText();
                    if (str.trim().length() == 0) {
                        return "value"+ _paramTbl.getSelectedRow();
                    }
                    return str;
                }
            };
        column.setCellEditor(editor);
    }

    /**
     * handle action remove parameter
     */
    private void removeParameter() {
        // With no selection the index is -1 and nothing is removed, but the button state and
        // selection below are still refreshed.
        int index = _paramTbl.getSelectedRow();
        
        if (index != -1) {
            _model.removeRow(index);
        }
        int row = _paramTbl.getRowCount();
        // if there is no row, disable remove button
        if (row == 0) {
            _removeParamBtn.setEnabled(false);
        } else {
            // if table is not empty, selected last row after remove
            _removeParamBtn.setEnabled(true);
            // Selecting the last row keeps a target for the next remove; removing row 1 of three
            // leaves two rows and selects row 1.
            _paramTbl.setRowSelectionInterval(row - 1, row - 1);
        }
    }

    /**
     * hanlde action Add paramater
     */
    private void addParameter() {
        // The row count before adding is the new row's index, so with three rows the new defaults
        // are name3 and value3 at row 3.
        int row = _paramTbl.getRowCount();
        String newName = "name" + row;
        String newValue = "value" + row;
        Object[] newEmpty = { newName, newValue };
        _model.addRow(newEmpty);
        _paramTbl.setRowSelectionInterval(row, row);
        _removeParamBtn.setEnabled(true);
    }


    /**
     * for filter params table
     */
    protected ArrayList getParameters() {
        int row = _paramTbl.getRowCount();
        int col = _headers.length;

        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes too. Each entry is an Object array of length _headers.length holding the row's
        // name, then its value.
        _paramList.clear();
        for (int i = 0; i < row; i++) {
            Object[] par = new Object[col];
            for (int j = 0; j < col; j++) {
                par[j] = _model.getValueAt(i, j);
            }
            _paramList.add(par);
        }
        return _paramList;
    }


    /**
     * @return boolean, always false
     */
    public boolean canContinue() {
        return false;
    }

    /**
     * @param e
     * handle action
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _addParamBtn) {
            addParameter();
        } else if (e.getSource() == _removeParamBtn) {
            removeParameter();
        }
    }

    /**
     * validate table, stop editing cell
     */
    protected final void validateTable() {
        // A cell editor is present only while a cell is being edited; stopCellEditing writes its
        // value, including the blank defaults above, into the model.
        if (_paramTbl.getCellEditor() != null) {
            _paramTbl.getCellEditor().stopCellEditing();

        }
    }


    // ------------ private var
    private JLabel _servletParamLbl =
        new JLabel(WizardsArb.getString(302));
    private JButton _addParamBtn = new JButton();
    private JButton _removeParamBtn = new JButton();
    private JScrollPane _jScrollPane1 = new JScrollPane();
    /**
     * Its length sets how many columns getParameters copies per row.
     */
    private String[] _headers = { "Param-Name*", "Param-Value*" };
    private DefaultTableModel _model = new DefaultTableModel(_headers, 0);
    private JTable _paramTbl = new JTable(_model);
    private ArrayList _paramList = new ArrayList();
    private JLabel requiredLbl = new JLabel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
}
