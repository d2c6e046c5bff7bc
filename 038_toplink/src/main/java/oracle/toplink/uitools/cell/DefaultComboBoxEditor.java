package oracle.toplink.uitools.cell;

import javax.swing.UIManager;

import oracle.toplink.uitools.OTextField;

/**
 * A combo box editor that uses a borderless OTextField as its
 * editor component.
 */
public class DefaultComboBoxEditor extends javax.swing.plaf.basic.BasicComboBoxEditor {
    /**
     * Default constructor that create the default OTextField.
     */
    public DefaultComboBoxEditor() {
        // This replaces the editor field that BasicComboBoxEditor sets up. The cast in getEditor
        // relies on createTextField's result being kept here.
        editor = createTextField();
    }

    /**
     * Creates the default OTextField this editor will manage.
     */
    protected OTextField createTextField() {
        return new BorderlessTextField();
    }

    /**
     * Returns the default OTextField this editor manages.
     */
    public OTextField getEditor() {
        return (OTextField)editor;
    }

    /**
     * Sets the regular expression type of the OTextField.
     */
    public void setRegularExpression(int type) {
        getEditor().setRegularExpression(type);
    }

    /**
     * Sets the regular expression of the OTextField.
     */
    public void setRegularExpression(java.util.regex.Pattern compiledRegexp) {
        getEditor().setRegularExpression(compiledRegexp);
    }

    /**
     * A text field without a visible border under the Windows look and feel,
     * which ignores setting the text it already shows.
     */
    @SuppressWarnings("deprecation")
    protected static class BorderlessTextField extends OTextField {
        public BorderlessTextField() {
            super("");

            if (oracle.toplink.uitools.SwingUtility.isWindowsLookAndFeel()) {
                // The margin insets become an empty border, so text keeps its usual inset while no
                // border line shows. Without the property, a zero-inset empty border is used.
                java.awt.Insets margin = UIManager.getInsets("TextField.margin");

                if (margin != null) {
                    super.setBorder(javax.swing.BorderFactory.createEmptyBorder(margin.top,
                            margin.left, margin.bottom, margin.right));
                } else {
                    super.setBorder(javax.swing.BorderFactory.createEmptyBorder());
                }
            }
        }

        public void setText(String string) {
            // Setting identical text is skipped, so no document remove or insert events fire. A
            // null argument fails equals and reaches super.
            if (getText().equals(string)) {
                return;
            }

            super.setText(string);
        }
    }
}
