package oracle.toplink.uitools.cell;

import oracle.toplink.uitools.OTextField;

/*
 * A table cell editor that displays an OTextField and listens for the Return key
 * storing the new value and shutting the editor off.
 */
public class TextFieldCellEditor extends AbstractCellEditor implements javax.swing.table.TableCellEditor {
    private OTextField editor;

    /**
     * Returns the widget being used as the table cell editor.
     *
     * @return the widget being used as the table cell editor.
     */
    protected OTextField getTextFieldEditor() {
        return editor;
    }

    /**
     * Creates an OTextField to use as a TableCellEditor.
     */
    protected OTextField createTextFieldEditor() {
        return new OTextField();
    }

    /**
     * Returns the value in the editor.
     *
     * @return the vaule stored in the TextField
     */
    public Object getCellEditorValue() {
        // The raw text is returned, and any conversion is left to the caller.
        return getTextFieldEditor().getText();
    }

    /**
     * Returns the editor widget.
     *
     * @param table the JTable that is asking the editor to edit
     * @param row  the row index initiating editing
     * @param column the column index initiating editing
     * @return the widget to use for editing
     */
    public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected,
            int row, int column) {
        // The cell value is shown in its string form, so getCellEditorValue returns a String even
        // for cells holding other types.
        getTextFieldEditor().setText(value == null ? "" : value.toString());

        return getTextFieldEditor();
    }

    protected void initialize() {
        // 1. Create the editor.
        editor = createTextFieldEditor();

        // 2. Add a listener to cause an editing stop when the widget loses focus.
        editor.addFocusListener(new FocusHandler());

        // 3. ActionHandler fire status listener.
        editor.addActionListener(new ActionHandler());
    }

    /**
     * Sets the name of the component.
     *
     * @param string name to assign
     */
    public void setName(String string) {
        getTextFieldEditor().setName(string);
    }

    /**
     * Sets the regular expression type of the OTextField.
     */
    public void setRegularExpression(int type) {
        getTextFieldEditor().setRegularExpression(type);
    }

    /**
     * Sets the regular expression of the OTextField.
     */
    public void setRegularExpression(java.util.regex.Pattern compiledRegexp) {
        getTextFieldEditor().setRegularExpression(compiledRegexp);
    }

    /**
     * Stops editing when the editor permanently loses the focus.
     */
    protected class FocusHandler extends java.awt.event.FocusAdapter {
        public void focusLost(java.awt.event.FocusEvent event) {
            // A temporary loss, such as switching windows, keeps editing active. Only a permanent
            // move of focus elsewhere stops editing.
            if (!event.isTemporary()) {
                stopCellEditing();
            }
        }
    }
}
