package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTextField;

import oracle.toplink.tsceditor.ui.event.DocumentHandler;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.RegexpDocument;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.Utility;

/**
 *  AbstractTextField is the base class for wrapping a single text field. It supports the idea of the ModelObject.
 */
public abstract class AbstractTextField extends AbstractComponent {

    private TextFieldDocumentHandler documentListener;
    private java.util.regex.Pattern regularExpression;
    private JTextField textField;
    
public AbstractTextField(AbstractPropertiesPage page) {
    super(page);
}
/**
 * @returns the listener to notice the component being edited.
 */
protected TextFieldDocumentHandler createDocumentListener() {
    return new TextFieldDocumentHandler();
}
/**
 * @returns the text field displayed on the page.
 */
protected JTextField createTextField() {
    return new InternalTextField();
}
protected class AccessibleAbstractTextField extends AbstractComponent.AccessibleAbstractComponent {
    protected AccessibleAbstractTextField() {
        super();
    }
    /**
     *  Returns a brief description of this accessible context to the extent needed for 508.
     * @return JAWS will read this descriptive text.
     */
    public String getAccessibleDescription() {
        return super.getAccessibleDescription();
    }
    /**
     *  Returns the accessible name of this object.
     * @return JAWS will read this descriptive text.
     */
    public String getAccessibleName() {
        return super.getAccessibleName();
    }
}
/**
 * The inner field reports the wrapper's key and neediness, so code that holds the Swing field gets
 * the wrapper's state.
 */
protected class InternalTextField extends oracle.toplink.tsceditor.ui.utility.TextField implements NeedinessComponent {

/**
 * @return the wrapping component
 */
public JComponent getComponent() {
    return AbstractTextField.this;
}
public String getNeedinessStateKey() {
    return AbstractTextField.this.getNeedinessStateKey();
}
public boolean isNeedy() {
    return AbstractTextField.this.isNeedy();
}
}
public class TextFieldDocumentHandler extends DocumentHandler {

/**
 *  Invoked when a text insert or remove takes place. This will update the model object.
 */
public void execute() {
    // Setting populating stops the model's neediness event from being handled during the write.
    // Neediness is then refreshed once, after the model has been updated.
    AbstractPropertiesPage page = getPage();
    if (page.isPopulating()) {
        return;
    }
    
    page.setPopulating(true);
    
    String value = getText();
    updateModelObject(String.class, value);
    updateNeedinessMessage();
    page.setPopulating(false);
}
}
/**
 *  Return the associated accessible context for this component, creating one if necessary.
 * @return the accessibility context associated with this component
 */
public javax.accessibility.AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
        accessibleContext = new AccessibleAbstractTextField();
    }
    return accessibleContext;
}
public String getName() {
    return getTextField().getName();
}
/**
 * @returns the regularExpression
 */
protected java.util.regex.Pattern getRegularExpression() {
    return regularExpression;
}
/**
 *  Get the trimmed text of the text field.
 * @return text field data, or null if it is empty
 */
public String getText() {
    // Empty text reads as null; otherwise the text is trimmed, e.g. "  abc " gives "abc".
    String text = getTextField().getText();
    if (SwingUtility.isEmptyString(text)) {
        return null;
    }
    return text.trim();
}
/**
 * @returns the textField
 */
protected JTextField getTextField() {
    return textField;
}
protected void initialize() {
    super.initialize();
    
    textField = createTextField();
    // Swing's accessible-name lookup reads "labeledBy", so the field can take its name from the
    // wrapper's accessible context.
    textField.putClientProperty("labeledBy", this);
    add(textField, BorderLayout.CENTER);

    documentListener = createDocumentListener();
    // Every insert or remove in the field's document writes to the model through execute().
    textField.getDocument().addDocumentListener(documentListener);
}
/**
 *  Returns is the component is editable or display only.
 * @return <i>true</i> if the component is editable
 */
public boolean isEditable() {
    return getTextField().isEditable();
}
/**
 * @see oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent#isNeedy()
 */
public boolean isNeedy() {
    // A disabled field is never needy, whatever the model says.
    boolean enabled = getTextField().isEnabled();
    if (!enabled) {
        return false;
    }
    
    // Empty text, or no pattern, defers to the model's state. Non-empty text that fails the
    // pattern is needy even when the model is satisfied.
    String text = getText();
    if (text == null) {
        return super.isNeedy();
    }
    Pattern regularExpression = getRegularExpression();
    if (regularExpression == null) {
        return super.isNeedy();
    }
    boolean matches = regularExpression.matcher(text).matches();
    if (!matches) {
        return true;
    }
    return super.isNeedy();
}
public void populate() {
    // The get method must return a String, or this cast fails. setText fires document events,
    // which execute() ignores while the page is populating.
    String value = (String) Utility.invokeMethod(getModelObject(), getGetMethodName());
    getTextField().setText(value);
    
    updateNeedinessMessage();
}
public void unpopulate() {
}
/**
 *  Set whether the component is editable or display only.
 * @param state <i>true</i> makes the component visually editable
 */
public void setEditable(boolean state) {
    getTextField().setEditable(state);
}
public void setEnabled(boolean state) {
    super.setEnabled(state);
    // The icon is dimmed together with the field.
    getIconCanvas().setEnabled(state);
    getTextField().setEnabled(state);
}
/**
 *  AbstractTextField controls the icon display.
 * @param icon the icon associated with the component
 */
public void setIcon(Icon icon) {
}
public void setName(String name) {
    getTextField().setName(name);
}
public void setRegularExpression(int choice) {
    this.regularExpression = RegexpDocument.getRegularExpression(choice);
}
public void setRegularExpression(String regexp) {
    this.regularExpression = RegexpDocument.createRegularExpression(regexp);
}
/**
 * @param text  the text to display
 */
public void setText(String text) {
    getTextField().setText(text);

    AbstractPropertiesPage page = getPage();
    // Outside populating, the document handler refreshes neediness on its own.
    if (page.isPopulating()) {
        updateNeedinessMessage();
    }
}
}
