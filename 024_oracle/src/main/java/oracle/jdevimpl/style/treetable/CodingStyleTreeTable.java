/*
 * Shows a coding-style tree in a two-column tree table: the names in the tree column, and editors
 * and renderers in the value column chosen from the row's item type. Each getCellEditor or
 * getCellRenderer call finds the row's item through the tree path and builds a fresh editor or
 * renderer for it. It falls back to the inherited one for column 0 or for unmatched types. The
 * nested TriStateCheckBox shows a mixed state, which TriStateBooleanEditor and
 * TriStateBooleanRenderer use for boolean categories. Edits on those categories come back as plain
 * Booleans from the check box.
 */
package oracle.jdevimpl.style.treetable;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ButtonModel;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.text.NumberTextField;
import oracle.ide.controls.JFastTreeTable;
import oracle.ide.controls.TreeTableModel;
import oracle.ide.util.TriStateBoolean;

public class CodingStyleTreeTable extends JFastTreeTable {

    public CodingStyleTreeTable(TreeTableModel model) {
        super(model);
        // Top-level categories appear as roots with their own expand handles, and there is no
        // visible single root.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With no header, the column widths below are the only layout hint. Column 0 prefers 190
        // pixels and column 1 prefers 40.
        setTableHeader(null);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(false);
        TableColumnModel tcm = getColumnModel();
        tcm.getColumn(0).setPreferredWidth(190);
        tcm.getColumn(1).setPreferredWidth(40);
        tcm.setColumnSelectionAllowed(false);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            // A null icon leaves the tree column with text only.
            public Icon getIcon() { return null; }
            public Component getTreeCellRendererComponent(JTree tree,
                                                          Object value,
                                                          boolean sel,
                                                          boolean expanded,
                                                          boolean leaf,
                                                          int row,
                                                          boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                                                   hasFocus);
                // The renderer component is reused for every row. Clearing the font for
                // non-category rows removes the bold font a category row set before it.
                if (value instanceof CodingStyleTreeCategory) {
                    Font f = getFont();
                    setFont(f.deriveFont(Font.BOLD));
                } else
                    setFont(null);
                return this;
            }
        });
    }

    public TableCellEditor getCellEditor(int row, int column) {
        // The row index is mapped to the tree node through the tree's path, so row must be a
        // currently visible row.
        Object component = this.tree.getPathForRow(row).getLastPathComponent();
        TableCellEditor editor = null;

        // Column 0 always uses the inherited editor.
        if (column > 0) {
            // Number
            if (component instanceof CodingStyleTreeNumber) {
                CodingStyleTreeNumber treeNumber = (CodingStyleTreeNumber)component;
                // The spin box is built with the item's bounds, but only its text field goes into
                // the cell editor. A NumberTextField is used if the buddy is not a JTextField.
                NumericSpinBox numericSpinBox = new NumericSpinBox(treeNumber.getMin(), treeNumber.getMax());
                SpinBuddy spinBuddy = numericSpinBox.getSpinBuddy();
                JTextComponent textComponent =
                    (spinBuddy instanceof JTextField) ?
                    (JTextField)spinBuddy : new NumberTextField();
                editor = new DefaultCellEditor((JTextField)textComponent);
                ((DefaultCellEditor)editor).setClickCountToStart(1);

            } // List
            else if (component instanceof CodingStyleTreeList) {
                CodingStyleTreeList treeList = (CodingStyleTreeList)component;
                editor =
                        new DefaultCellEditor(new JComboBox(treeList.getValues()));

            } // Boolean
            else if (component instanceof CodingStyleTreeBoolean)
                editor = new DefaultCellEditor(new JCheckBox());

            // TriStateBoolean
            else if (component instanceof CodingStyleTreeCategoryBoolean)
                editor = new TriStateBooleanEditor(new TriStateCheckBox());

        }
        // Any other item type, or column 0, falls back to the inherited editor for the cell.
        if (editor == null)
            editor = super.getCellEditor(row, column);
        return editor;
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        TableCellRenderer renderer = null;

        if (column > 0) {
            // Only value-column cells for boolean leaves and boolean categories get a check box
            // renderer. Everything else uses the default renderer.
            Object component = tree.getPathForRow(row).getLastPathComponent();

            if (component instanceof CodingStyleTreeBoolean)
                renderer = new BooleanRenderer();

            else if (component instanceof CodingStyleTreeCategoryBoolean)
                renderer = new TriStateBooleanRenderer();
        }

        if (renderer == null)
            renderer = super.getCellRenderer(row, column);
        return renderer;
    }


    static class BooleanRenderer extends JCheckBox implements TableCellRenderer {
        BooleanRenderer() {
            setHorizontalAlignment(JLabel.LEFT);
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            // The selection colors make the check box blend with the highlighted row.
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            } else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            // Values other than Boolean leave the check box state unchanged.
            if (value instanceof Boolean) {
                setSelected(((Boolean)value).booleanValue());
            }

            return this;
        }
    }


    /**
     * Shows three states with one JCheckBox. True and false are the plain selected and unselected
     * states. The mixed state is a selected box whose button model is held armed and pressed, so
     * it draws with the pressed look.
     */
    static class TriStateCheckBox extends JCheckBox {
        void setTriState(TriStateBoolean tri) {
            // A null value is shown as the mixed state.
            if (tri == null)
                tri = TriStateBoolean.TRI_STATE;
            if (tri.isTrue()) {
                super.setSelected(true);
                ButtonModel model = this.getModel();
                // Armed and pressed are cleared here, so a mixed look left from an earlier call
                // does not remain.
                model.setArmed(false);
                model.setPressed(false);
            } else if (tri.isFalse()) {
                super.setSelected(false);
                ButtonModel model = this.getModel();
                model.setArmed(false);
                model.setPressed(false);
            } else {
                super.setSelected(true);
                ButtonModel model = this.getModel();
                model.setArmed(true);
                model.setPressed(true);
            }
        }

    }

    // TriStateBooleanEditor
    static class TriStateBooleanEditor extends DefaultCellEditor {

        /**
         * DefaultCellEditor's constructor registers its own delegate as the check box's action
         * listener. Here that delegate is wrapped, and the wrapper takes its place.
         */
        TriStateBooleanEditor(final TriStateCheckBox triStateCheckBox) {
            super(triStateCheckBox);
            final EditorDelegate oldDelegate = this.delegate;
            this.delegate = new EditorDelegate() {
                // Tri-state values from the model are drawn through setTriState. Any other value
                // is passed to the original delegate.
                public void setValue(Object value) {
                    if (value instanceof TriStateBoolean)
                        triStateCheckBox.setTriState((TriStateBoolean)value);
                    else
                        oldDelegate.setValue(value);
                }

                public Object getCellEditorValue() {
                    // The edited value is what the original check box delegate reports, a Boolean
                    // from the selection state. CodingStyleTreeCategoryBoolean.setValue accepts
                    // this.
                    return oldDelegate.getCellEditorValue();
                }
            };
            // The listener is swapped so a click reaches only the wrapping delegate. Its inherited
            // actionPerformed still stops editing.
            triStateCheckBox.removeActionListener(oldDelegate);
            triStateCheckBox.addActionListener(this.delegate);
        }
    }


    /**
     * Renders a boolean category's aggregate value as a tri-state check box, using the same
     * selection coloring as BooleanRenderer.
     */
    static class TriStateBooleanRenderer extends TriStateCheckBox implements TableCellRenderer {
        TriStateBooleanRenderer() {
            setHorizontalAlignment(JLabel.LEFT);
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                super.setBackground(table.getSelectionBackground());
            }
            else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            // Values that are not TriStateBoolean leave the box in its current state.
            if (value instanceof TriStateBoolean) {
                setTriState((TriStateBoolean)value);
            }

            return this;
        }
    }
}
