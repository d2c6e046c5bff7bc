package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import oracle.toplink.tsceditor.neediness.NeedinessStateManager;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;

/**
 *  CheckBox is part of the hierarchy for wrapping a single check box.  It supports the idea of the ModelObject and relating
 * the check box to another component on the page.
 * @see AbstractComponent
 */
public class CheckBox extends AbstractComponent {

    /**
     * Enabled or disabled by this check box when it is toggled.
     */
    private AbstractComponent component;
    private JCheckBox checkBox;
    private boolean relatedComponentEditable;
    
public CheckBox(AbstractPropertiesPage page) {
    super(page);
}
/**
 * @param actionHandler additional event handling common to the component and a related component
 */
public void addActionListener(ActionHandler actionHandler) {
    getCheckBox().addActionListener(actionHandler);
}
protected AbstractComponent getRelatedComponent() {
    return component;
}
/**
 *  Return the associated accessible context for this component, creating one if necessary.
 * @return a version of the component to be read by a screen reader
 */
public javax.accessibility.AccessibleContext getAccessibleContext() {
    if (accessibleContext == null) {
        accessibleContext = new AccessibleCheckBox();
    }
    return accessibleContext;
}
protected JCheckBox getCheckBox() {
    return checkBox;
}
public String getName() {
    return getCheckBox().getName();
}
protected void initialize() {
    super.initialize();
    
    checkBox = new InternalCheckBox();
    checkBox.addActionListener(new CheckBoxActionHandler());
    add(checkBox, BorderLayout.CENTER);

    // The check box shows no icon of its own; neediness is drawn on the related component's canvas
    // instead.
    setNeedinessIconAllowed(false);
    setRelatedComponentEditable(true);
}
public boolean isEnabled() {
    return getCheckBox().isEnabled();
}
public boolean isNeedy() {
    // True when either the related component was needy at the last toggle or this box's own key is
    // needy.
    return needy || super.isNeedy();
}
private boolean isRelatedComponentEditable() {
    return relatedComponentEditable;
}
public boolean isSelected() {
    return getCheckBox().isSelected();
}
public void setEnabled(boolean state) {
    super.setEnabled(state);
    getCheckBox().setEnabled(state);
}
public void setMnemonic(int mnemonic) {
    getCheckBox().setMnemonic(mnemonic);
}
public void setSelected(boolean state) {
    getCheckBox().setSelected(state);
    
    AbstractPropertiesPage page = getPage();
    if (page.isPopulating()) {
        updateNeedinessMessage();
    }
}
public void setText(String title) {
    getCheckBox().setText(title);
}
protected class AccessibleCheckBox extends AbstractComponent.AccessibleAbstractComponent {
    protected AccessibleCheckBox() {
        super();
    }
    /**
     *  Returns a brief description of this accessible context to the extent needed for 508.
     * @return JAWS will read this descriptive text.
     */
    public String getAccessibleDescription() {
        String description = super.getAccessibleDescription();
        if (description != null) {
            return description;
        }
        return getCheckBox().getAccessibleContext().getAccessibleDescription();
    }
    /**
     *  Returns the accessible name of this object.
     * @return JAWS will read this descriptive text.
     */
    public String getAccessibleName() {
        // Joins this wrapper's name, the check box's name and, when needy, the neediness
        // description. Only the last part is preceded by " - ".
        StringBuffer sb = new StringBuffer();
        
        String label = super.getAccessibleName();
        if (! StringUtility.isEmptyString(label)) {
            sb.append(label);
        }
        
        label = getCheckBox().getAccessibleContext().getAccessibleName();
        if (! StringUtility.isEmptyString(label)) {
            sb.append(label);
        }
        if (isNeedy()) {
            label = NeedinessStateManager.getManager().getDescription(getNeedinessStateKey(), false);
            if (! StringUtility.isEmptyString(label)) {
                if (sb.length() > 0) {
                    sb.append(" - ");
                }
                sb.append(label);
            }
        }
        return sb.toString();
    }
}
protected class CheckBoxActionHandler extends ActionHandler {

protected CheckBoxActionHandler() {
    super();
}
/**
 *  Invoked when a button is pressed.
 */
public void execute() {
    AbstractPropertiesPage page = getPage();
    // Ignores actions caused by populate() or setSelected while the page is being filled.
    if (page.isPopulating()) {
        return;
    }
    
    try {
        // The finally block clears populating even if the model write throws.
        page.setPopulating(true);
    
        boolean enable = getCheckBox().isSelected();
        // Passing boolean.class lets reflection find a setter that takes a primitive boolean; the
        // boxed value is unwrapped.
        updateModelObject(boolean.class, enable ? Boolean.TRUE : Boolean.FALSE);
    
        AbstractComponent component = getRelatedComponent();
        if (component != null) {
            // When not editable, the related component's enabled state is left as it is, but its
            // neediness is still refreshed.
            if (isRelatedComponentEditable()) {
                component.setEnabled(enable);
            }
            // Draws the related component's icon and copies its state into this box, firing
            // "needy".
            boolean needy = updateNeedinessMessage(component);
            setNeedy(needy);
        }
    } finally {
        page.setPopulating(false);
    }
}
}
protected class InternalCheckBox extends JCheckBox implements NeedinessComponent {
    /**
     * @see oracle.toplink.tsceditor.ui.utility.widget.NeedinessComponent#getComponent()
     */
    public JComponent getComponent() {
        return CheckBox.this;
    }
    /**
     * @see oracle.toplink.tsceditor.ui.utility.widget.NeedinessComponent#getNeedinessStateKey()
     */
    public String getNeedinessStateKey() {
        return CheckBox.this.getNeedinessStateKey();
    }
    /**
     * @see oracle.toplink.tsceditor.ui.utility.widget.NeedinessComponent#isNeedy()
     */
    public boolean isNeedy() {
        return CheckBox.this.isNeedy();
    }
}
/**
 * @param component a component to enable or disable based on the state of this component
 */
public void setRelatedComponent(AbstractComponent component) {
    AbstractComponent oldComponent = getRelatedComponent();
    if (oldComponent != null) {
        // Only the current related component keeps "labeledBy" pointing at this check box.
        oldComponent.putClientProperty("labeledBy", null);
    }
    
    this.component = component;
    if (component != null) {
        component.putClientProperty("labeledBy", this);
    }
}
/**
 * @param state whether selecting the check box enables or disables the related component
 */
public void setRelatedComponentEditable(boolean state) {
    this.relatedComponentEditable = state;
}
/**
 * @param name the name of the check box
 */
public void setName(String name) {
    getCheckBox().setName(name);
}
/**
 * @see oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent#populate()
 */
public void populate() {
    // The getter must return a non-null Boolean; null fails when unboxed.
    Boolean value = (Boolean) Utility.invokeMethod(getModelObject(), getGetMethodName());
    boolean state = value.booleanValue();
    getCheckBox().setSelected(state);

    AbstractComponent component = getRelatedComponent();
    if (component != null) {
        // Unlike a user toggle, populate enables the related component whatever
        // relatedComponentEditable is set to.
        component.setEnabled(state);
    }
}
/**
 * @see oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent#unpopulate()
 */
public void unpopulate() {
    // Only the selection is cleared; the related component is left as it is.
    getCheckBox().setSelected(false);
}
}
