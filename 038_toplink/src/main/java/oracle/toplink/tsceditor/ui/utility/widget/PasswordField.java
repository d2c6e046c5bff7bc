package oracle.toplink.tsceditor.ui.utility.widget;

import javax.swing.JComponent;
import javax.swing.JTextField;

import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;

/**
 *  PasswordField is the base class for wrapping a single password field. It supports the idea of the ModelObject.
 */
public class PasswordField extends AbstractTextField {

public PasswordField(AbstractPropertiesPage page) {
    super(page);
}
/**
 * @returns the secret text field displayed on the page.
 */
protected JTextField createTextField() {
    // AbstractTextField.initialize() calls this factory, so it runs inside the constructor.
    return new InternalPasswordField();
}
protected class InternalPasswordField extends oracle.toplink.uitools.PasswordField implements NeedinessComponent {
/**
 * @return the wrapping component
 */
public JComponent getComponent() {
    // The password field reports the wrapper's key and neediness, just as the plain text field
    // does.
    return PasswordField.this;
}
public String getNeedinessStateKey() {
    return PasswordField.this.getNeedinessStateKey();
}
public boolean isNeedy() {
    return PasswordField.this.isNeedy();
}
}
}
