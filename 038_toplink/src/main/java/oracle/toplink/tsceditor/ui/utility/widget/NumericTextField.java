package oracle.toplink.tsceditor.ui.utility.widget;

import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;

/**
 *  NumericTextField is the base class for wrapping a single numeric field.
 * @see AbstractTextField
 */
public class NumericTextField extends AbstractTextField {

public NumericTextField(AbstractPropertiesPage page) {
    super(page);
}
/**
 * Overridden default value of zero if the field is empty.
 */
public String getText() {
    String text = super.getText();
    if (text == null) {
        // An empty field reads as "0", so clearing it stores zero rather than null.
        text = "0";
    }
    return text;
}
/**
 * @see oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent#updateModelObject()
 */
public void updateModelObject(java.lang.Class parameterClass, Object value) {
    try {
        // parameterClass is ignored and a BigInteger is always sent. For example "42" gives 42,
        // while "4x" fails to parse and null is stored.
        super.updateModelObject(java.math.BigInteger.class, new java.math.BigInteger((String) value));
    } catch (NumberFormatException ex) {

        // the text is not a valid number, so null is propagated to the model
        
        super.updateModelObject(java.math.BigInteger.class, null);
    }
}
}
