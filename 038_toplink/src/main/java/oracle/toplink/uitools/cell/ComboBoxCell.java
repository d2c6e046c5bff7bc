package oracle.toplink.uitools.cell;

import java.awt.event.ActionListener;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.RegexpDocument;

/*
 * The default implemenation of the cell editor for a ComboBoxCell as well as a cell
 * renderer.
 *
 * The focus is forced on the ComboBox when a cell is selected for editing.
 *
 * The focus mechanism can be overridden by replacing the shouldSelectComboBox(EventObject)
 * method.
 */
public class ComboBoxCell extends AbstractCellEditor implements javax.swing.table.TableCellRenderer,
        javax.swing.table.TableCellEditor {
    private ComboBox comboBox;
    private boolean hasFocus;
    /**
     * This is true while the combo box serves as a renderer. CellRendererWrapper then substitutes
     * the table cell's selection and focus for the list's own. The editor call clears it.
     */
    private boolean rendering;
    /**
     * This is true only when the cell is the table's selected row and selected column; see the
     * renderer.
     */
    private boolean selected;

    /**
     * Adds a listener that's notified each time an action occurs
     * on the ComboBox.
     *
     * @param listener the ActionListener
     */
    public void addActionListener(ActionListener listener) {
        getComboBox().addActionListener(listener);
    }

    /**
     * Returns a ComboBox
     */
    protected ComboBox createComboBoxEditor() {
        return new ComboBox();
    }

    /**
     * Returns the value of the cell.
     *
     * @return the value widget
     */
    public Object getCellEditorValue() {
        return getComboBox().getSelectedItem();
    }

    /**
     * Returns the ComboBox.
     */
    public ComboBox getComboBox() {
        return comboBox;
    }

    /**
     * Returns the ListModel that provides the choices.
     *
     * @return the ListModel that provides the choices
     */
    public DefaultListModel getModel() {
        return (DefaultListModel)getComboBox().getModel();
    }

    /**
     * Returns the regular expression.  This is updated only when the
     * document is of type RegexpDocument, which allows regular
     * expression to be set. This property can be set using the 
     * setRegularExpression(int) or setRegularExpression(Pattern).
     *
     * Returns null if the document is not of RegexpDocument.
     *
     * @return the compiled regular expression.
     */
    public java.util.regex.Pattern getRegularExpression() {
        // Null covers two cases: an editor that is not an OTextField, and a document that is not a
        // RegexpDocument.
        java.awt.Component component = getComboBox().getEditor().getEditorComponent();

        if (component instanceof OTextField) {
            OTextField field = (OTextField)component;

            if (field.getDocument() instanceof RegexpDocument) {
                return ((RegexpDocument)field.getDocument()).getRegularExpression();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the regular expression type.  This is updated only when the
     * document is of type RegexpDocument. Returns 0 if the editor is not
     * of type OTextField or its document is not a RegexpDocument.
     *
     * @return the regular expression type.
     */
    public int getRegularExpressionType() {
        // 0 is returned for both non-regexp cases, the same as a real type of 0.
        java.awt.Component component = getComboBox().getEditor().getEditorComponent();

        if (component instanceof OTextField) {
            OTextField field = (OTextField)component;

            if (field.getDocument() instanceof RegexpDocument) {
                return ((RegexpDocument)field.getDocument()).getRegularExpressionType();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the ComboBox that provides access to a ListModel for the ComboBox.
     * The ListModel provides the choices.
     */
    public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected,
            int row, int column) {
        // Clearing the flag lets the popup list render items with their own selection state while
        // editing.
        rendering = false;

        ComboBox comboBox = getComboBox();
        // The editor does not refill the model. The value is selected among whatever choices the
        // model currently holds.
        comboBox.setSelectedItem(value);

        return comboBox;
    }

    /**
     * Returns a cell renderer.
     */
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        rendering = true;

        ComboBox comboBox = getComboBox();

        setHasFocus(hasFocus);
        // A cell is marked selected only when it is the table's selected row and column. For
        // example, with rows 2 to 4 selected, getSelectedRow gives 2, so row 3 renders unselected.
        setSelected(isSelected &&
                table.getSelectedRow() == row &&
                table.getSelectedColumn() == column);

        DefaultListModel model = (DefaultListModel)comboBox.getModel();
        // The model is emptied and refilled with only this value, replacing any choices it held. A
        // null value renders an empty box.
        model.clear();

        if (value != null) {
            model.add(value);
            model.setSelectedItem(value);
        }

        // The border is saved before prepare and restored after it, so any border prepare sets is
        // discarded.
        final javax.swing.border.Border border = comboBox.getBorder();

        CellRendererPainter.prepare(comboBox, table, table.isEnabled(), isSelected, hasFocus, row, column);
        comboBox.setBorder(border);

        return comboBox;
    }

    protected void initialize() {
        super.initialize();

        ActionHandler actionHandler = new ActionHandler(); // A fire event listener.
        MouseHandler mouseHandler = new MouseHandler(); // A listener that allows for a single stop.

        // 1.1.1. Create the combo box and add the listeners.
        comboBox = createComboBoxEditor();
        comboBox.addActionListener(actionHandler);
        comboBox.addMouseListener(mouseHandler);

        // 1.1.2 Add the mouse listener to each of the button components.
        for (int index = comboBox.getComponentCount(); --index >= 0; ) {
            java.awt.Component component = comboBox.getComponent(index);

            if (component instanceof javax.swing.JButton) {
                component.addMouseListener(mouseHandler);
            }
        }
    }

    /**
     * Returns true if the widget has focus, false otherwise.
     *
     * @return true if the widget has focus, false otherwise.
     */
    public boolean isHasFocus() {
        return hasFocus;
    }

    /**
     * Returns true if the widget is 'current' selected, false otherwise.
     *
     * @return true if the widget is 'selected', false otherwise
     */
    protected boolean isSelected() {
        return selected;
    }

    /**
     * Removes an Action listener.
     *
     * @param listener the ActionListener
     */
    public void removeActionListener(ActionListener listener) {
        getComboBox().removeActionListener(listener);
    }

    /**
     * Sets whether the ComboBox is editable.
     *
     * @param editable true if the ComboBox is editable.
     */
    public void setEditable(boolean editable) {
        getComboBox().setEditable(editable);
    }

    /**
     * Sets the name of the component.
     *
     * @param string name to assign
     */
    public void setName(String string) {
        getComboBox().setName(string);
    }

    /**
     * Sets the hasFocus flag.
     *
     * @param flag true, if this component is the focus owner.
     */
    public void setHasFocus(boolean flag) {
        hasFocus = flag;
    }

    /**
     * Sets the ListModel that provides the choices.
     *
     * @param model The ListModel that provides the choices
     */
    public void setModel(DefaultListModel model) {
        getComboBox().setModel(model);
    }

    /**
     * Sets the regular expression type.  If the editor is not of type 
     * OTextField, this method ignores the call.
     */
    public void setRegularExpression(int type) {
        java.awt.Component component = getComboBox().getEditor().getEditorComponent();

        if (component instanceof OTextField) {
            OTextField textField = (OTextField)component;
            textField.setRegularExpression(type);
        }
    }

    /**
     * Sets the regular expression.  This is updated only when the
     * document is of type RegexpDocument, which allows regular
     * expression to be set. If the editor is not of type 
     * OTextField, this method ignores the call.
     */
    public void setRegularExpression(java.util.regex.Pattern compiledRegexp) {
        java.awt.Component component = getComboBox().getEditor().getEditorComponent();

        if (component instanceof OTextField) {
            OTextField textField = (OTextField)component;
            textField.setRegularExpression(compiledRegexp);
        }
    }

    /**
     * Set the cell renderer adapter.
     */
    public void setCellRendererAdapter(CellRendererAdapter adapter) {
        getComboBox().setRenderer(new CellRendererWrapper(adapter));
    }

    /**
     * Sets cell selected.
     */
    protected void setSelected(boolean toSet) {
        selected = toSet;
    }

    /**
     * This method is final so the focus request always follows shouldSelectComboBox. Override that
     * method instead.
     */
    public final boolean shouldSelectCell(java.util.EventObject event) {
        boolean result = shouldSelectComboBox(event);

        if (result) {
            getComboBox().requestFocus();
        }

        return result;
    }

    /**
     * Returns true if the ComboBox should be selected and receive the
     * focus for the given event.
     *
     * @param event the event
     * @return true if the ComboBox should request the focus
     */
    protected boolean shouldSelectComboBox(java.util.EventObject event) {
        return true;
    }

    protected class CellRendererWrapper extends CellRenderer {
        public CellRendererWrapper(CellRendererAdapter adapter) {
            super(adapter);
        }

        @SuppressWarnings("unchecked")
        public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // 1. Replace with cell selected and cell has focus.
            if (rendering) {
                // While rendering, the combo box shows the table cell's state, not the list
                // item's.
                cellHasFocus = isHasFocus();
                isSelected = isSelected();
            }

            // 2. Else use the passed values.
            return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
    }

    /* A mouse listener one-shot stopCellEditing mechanism on a mouse released event.
     * This methods stops editing when the pop-up menu is hidden.
     */
    protected class MouseHandler extends java.awt.event.MouseAdapter {
        public void mouseReleased(java.awt.event.MouseEvent event) {
            // While the popup is showing, a release keeps editing active so a choice can still be
            // made.
            if (!getComboBox().isPopupVisible()) {
                stopCellEditing();
            }
        }
    }
}
