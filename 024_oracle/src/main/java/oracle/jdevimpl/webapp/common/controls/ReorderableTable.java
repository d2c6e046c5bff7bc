/*
 * Wraps a JTable in a panel with a column of Up, Down, Top and Bottom buttons to its east, and
 * keeps each button enabled only while the selected row can move that way. One shared action
 * listener serves all four buttons and tells them apart by event source. Button state is
 * recomputed on every selection or model change and whenever the panel is enabled or disabled.
 * Moves go through DefaultTableModel.moveRow, so the wrapped table's model must be a
 * DefaultTableModel or getModel throws a ClassCastException.
 */
package oracle.jdevimpl.webapp.common.controls;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.WebappArb;

/**
 * Table wrapper with Up, Down, Top and Bottom buttons beside the table that move the selected
 * row; subclasses add a panel of their own below the table (getBottomPanel). The table's model
 * is a DefaultTableModel.
 */
public class ReorderableTable extends JPanel {
    private final JTable _table;
    private final JButton _upBtn = new JButton();
    private final JButton _downBtn = new JButton();
    private final JButton _topBtn = new JButton();
    private final JButton _bottomBtn = new JButton();

    /** Wraps the given table, whose model must be a DefaultTableModel.
     */
    public ReorderableTable(JTable table) {
        super(new BorderLayout(5, 5));
        _table = table;

        // There is one grid row per button, with a 5 px gap between them. Putting the grid NORTH
        // in the east panel keeps the buttons at their preferred height at the top instead of
        // stretching to the table's height.
        JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
        // The two numbers are WebappArb string ids for the button's label and its tooltip.
        addButton(buttons, _upBtn, 4, 9);
        addButton(buttons, _downBtn, 5, 10);
        addButton(buttons, _topBtn, 6, 11);
        addButton(buttons, _bottomBtn, 7, 12);
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);

        add(new JScrollPane(_table), BorderLayout.CENTER);
        add(east, BorderLayout.EAST);
        // getBottomPanel is called from this constructor, so a subclass override runs before the
        // subclass's own field initializers and must not rely on them.
        JPanel bottom = getBottomPanel();
        if (bottom != null) {
            add(bottom, BorderLayout.SOUTH);
        }

        ActionListener mover = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                moveSelectedRow(e.getSource());
            }
        };
        _upBtn.addActionListener(mover);
        _downBtn.addActionListener(mover);
        _topBtn.addActionListener(mover);
        _bottomBtn.addActionListener(mover);

        _table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updateButtons();
            }
        });
        // The model listener catches rows being added or removed, which can change whether the
        // selected row is first or last.
        _table.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                updateButtons();
            }
        });
        // No event has fired yet, so the initial button state is set here.
        updateButtons();
    }

    /** The wrapped table.
     */
    public JTable getTable() {
        return _table;
    }

    /** The table's model.
     */
    public DefaultTableModel getModel() {
        return (DefaultTableModel) _table.getModel();
    }

    /** The panel shown below the table, or null for none; asked once, while constructing.
     */
    protected JPanel getBottomPanel() {
        return null;
    }

    /** Enables the move buttons that can move the selected row.
     */
    protected void updateButtons() {
        int row = _table.getSelectedRow();
        int count = _table.getRowCount();
        boolean canUp = isEnabled() && row > 0;
        // With 3 rows and row 2 selected, canUp is true and canDown is false (2 < 2 fails). With
        // no selection, row is -1, so both are false. A disabled panel turns every button off.
        boolean canDown = isEnabled() && row != -1 && row < count - 1;
        _upBtn.setEnabled(canUp);
        _topBtn.setEnabled(canUp);
        _downBtn.setEnabled(canDown);
        _bottomBtn.setEnabled(canDown);
    }

    /**
     * Disables the table as well. The buttons are refreshed because updateButtons reads isEnabled.
     */
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        _table.setEnabled(enable);
        updateButtons();
    }

    private void moveSelectedRow(Object button) {
        int row = _table.getSelectedRow();
        if (row == -1) {
            return;
        }
        // Stopping the editor first commits the typed value into the model at the old row, so the
        // edit travels with the row.
        if (_table.isEditing()) {
            _table.getCellEditor().stopCellEditing();
        }
        int last = getModel().getRowCount() - 1;
        int to = row;
        if (button == _upBtn) {
            to = row - 1;
        } else if (button == _downBtn) {
            to = row + 1;
        } else if (button == _topBtn) {
            to = 0;
        } else if (button == _bottomBtn) {
            to = last;
        }
        // Up on row 0 gives -1, and Top on row 0 gives 0, which equals row; both cases leave the
        // table untouched.
        if (to < 0 || to > last || to == row) {
            return;
        }
        // This moves the single row from row to to. For rows A, B, C with C selected, Top calls
        // moveRow(2, 2, 0) and gives C, A, B.
        getModel().moveRow(row, row, to);
        // Reselecting the moved row lets repeated clicks keep moving the same row. The selection
        // change also refreshes the buttons.
        _table.setRowSelectionInterval(to, to);
        _table.scrollRectToVisible(_table.getCellRect(to, 0, true));
    }

    private static void addButton(JPanel panel, JButton button, int label, int toolTip) {
        ResourceUtils.resButton(button, WebappArb.getString(label));
        button.setToolTipText(WebappArb.getString(toolTip));
        panel.add(button);
    }
}
