package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.neediness.NeedinessState;
import oracle.toplink.tsceditor.neediness.NeedinessStateManager;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.Canvas;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.Utility;

/**
 *  AbstractComponent is the base class for wrapping a single Swing component.
 *  It supports the idea of the ModelObject.
 */
public abstract class AbstractComponent extends javax.swing.JComponent
                                        implements NeedinessComponent, javax.accessibility.Accessible {
    /**
     * Shows emptyIcon or needyIcon at the start of the line. Subclasses place their own widget in
     * CENTER.
     */
    private oracle.toplink.uitools.Canvas iconCanvas;
    /**
     * Shared by all instances, but initialize() assigns it again for every new component. It is
     * built with needyIcon's width, so switching between the two icons does not change the width
     * of the icon column.
     */
    private static Icon emptyIcon;
    private java.lang.String getMethodName;
    private java.lang.String setMethodName;
    private oracle.toplink.tsceditor.model.ModelObject modelObject;
    private boolean needinessIconAllowed;
    private java.lang.String needinessStateKey;
    /**
     * Only updateNeedinessMessage and setNeedy write this flag. CheckBox reads it directly to
     * include its related component's state.
     */
    protected boolean needy;
    private static Icon needyIcon;
    private oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage page;
    private java.beans.PropertyChangeListener propertyChangeListener;


/**
 *  Construct an instance of <code>AbstractComponent</code>.
 * @param page The page that uses this component
 */
public AbstractComponent(AbstractPropertiesPage page) {
    super();
    
    // initialize() is overridable and runs from this constructor. A subclass override therefore
    // runs before that subclass's own field initializers, and any initializer would overwrite what
    // initialize() set.
    setPage(page);
    initialize();
}


protected class AccessibleAbstractComponent extends javax.swing.JComponent.AccessibleJComponent {

    protected AccessibleAbstractComponent() {
        super();
    }

    /**
     *  Returns a brief description of this accessible context to the extent needed for 508.
     * @return JAWS will read this descriptive text.
     */
    public String getAccessibleDescription() {
        // Builds "own description - neediness description". Either part is dropped when empty, and
        // the result is "" when both are empty.
        StringBuffer sb = new StringBuffer();
        
        String description = super.getAccessibleDescription();
        if (! SwingUtility.isEmptyString(description)) {
            sb.append(description);
        }
        if (isNeedy()) {
            description = oracle.toplink.tsceditor.neediness.NeedinessStateManager.getManager().getDescription(getNeedinessStateKey(), false);
            if (! SwingUtility.isEmptyString(description)) {
                if (sb.length() > 0) {
                    sb.append(" - ");
                }
                sb.append(description);
            }
        }
        return sb.toString();
    }

    /**
     *  Returns the accessible name of this object.
     * @return JAWS will read this descriptive text.
     */
    public String getAccessibleName() {
        return super.getAccessibleName();
    }
}
protected class PropertyChangeHandler implements java.beans.PropertyChangeListener {

    /**
     *  Invoked when a bound property is changed.
     * @param evt the event whose new value is the changed neediness key
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // Ignored while the page is populating. Both populate() and the edit handlers already
        // refresh neediness at the end of their own update.
        if (getPage().isPopulating()) {
            return;
        }
        
        /* Respond only to changes of this component's neediness key. */
        String needinessKey = (String) evt.getNewValue();
        // Only a change carrying this component's key refreshes the icon and tooltip. Changes to
        // other keys on the same model are skipped.
        if (getNeedinessStateKey() == needinessKey || (needinessKey != null && needinessKey.equals(getNeedinessStateKey()))) {
            updateNeedinessMessage();
        }
    }


}
/**
 *  Return the associated accessible context for this component, creating one if necessary.
 * @return the accessibility context associated with this component
 */
public javax.accessibility.AccessibleContext getAccessibleContext() {
    // Created on first request. Subclasses override this to install their own accessible context
    // type.
    if (accessibleContext == null) {
        accessibleContext = new AccessibleAbstractComponent();
    }
    return accessibleContext;
}
/**
 *  Return the component wrapped by this class.
 * @return a JComponent
 */
public JComponent getComponent() {
    // The wrapper itself is what gets placed on the page.
    return this;
}
/**
 * @returns the iconCanvas
 */
protected oracle.toplink.uitools.Canvas getIconCanvas() {
    return iconCanvas;
}
/**
 *  @returns the getMethodName.
 */
public java.lang.String getGetMethodName() {
    return getMethodName;
}
/**
 *  @returns the setMethodName.
 */
public java.lang.String getSetMethodName() {
    return setMethodName;
}
/**
 *  @returns the modelObject.
 */
public oracle.toplink.tsceditor.model.ModelObject getModelObject() {
    return modelObject;
}
/**
 *  @returns the needinessStateKey.
 */
public java.lang.String getNeedinessStateKey() {
    return needinessStateKey;
}
/**
 *  @returns the page.
 */
protected AbstractPropertiesPage getPage() {
    return page;
}
/**
 *  @returns the propertyChangeListener.
 */
public java.beans.PropertyChangeListener getPropertyChangeListener() {
    // Created once and reused, so that setModelObject removes the same listener instance it added.
    if (propertyChangeListener == null) {
        propertyChangeListener = new PropertyChangeHandler();
    }
    return propertyChangeListener;
}
public void grabFocus() {
    // Focus goes to each child JComponent that accepts focus requests, not to the wrapper.
    Component[] components = getComponents();
    for (int index = 0; index < components.length; index++) {
        Component component = components[index];
        if (component instanceof JComponent) {
            JComponent jc = (JComponent) component;
            if (jc.isRequestFocusEnabled()) {
                jc.grabFocus();
            }
        }
    }
}
/**
 *  Initialize the components and state with the data from the model object. The data may or may not have been set.
 */
public abstract void populate();
public void requestFocus() {
    Component[] components = getComponents();
    for (int index = 0; index < components.length; index++) {
        Component component = components[index];
        if (component instanceof JComponent) {
            JComponent jc = (JComponent) component;
            if (jc.isRequestFocusEnabled()) {
                jc.requestFocus();
            }
        }
    }
}
protected void initialize() {
    // The icon canvas occupies BEFORE_LINE_BEGINS and subclasses add their widget at CENTER.
    setLayout(new BorderLayout());
    
    needyIcon = IconLibrary.getIconLibrary().getIcon("needy.small");
    emptyIcon = IconLibrary.getIconLibrary().emptyIcon(needyIcon.getIconWidth());
    // Starts true because the canvas is added just below. The flag must always match whether the
    // canvas is currently added.
    needinessIconAllowed = true;

    iconCanvas = new Canvas(emptyIcon);
    add(iconCanvas, BorderLayout.BEFORE_LINE_BEGINS);
}
/**
 *  Answer if the neediness state is displayed or is ignored.
 * @return neediness state is displayed
 */
public boolean isNeedinessIconAllowed() {
    return needinessIconAllowed;
}
/**
 *  Get the neediness state for this component with respect to the associated model object.
 * @return <i>true</i> if the component is needy
 */
public boolean isNeedy() {
    ModelObject modelObject = getModelObject();
    // Without a model object the component is never needy.
    if (modelObject == null) {
        return false;
    }
    
    NeedinessState neediness = modelObject.getNeedinessState();
    String key = getNeedinessStateKey();
    return neediness.getState(key);
}
/**
 *  Set the message to be displayed when the mouse hovers over the icon.
 * @param message describes how the component is needy
 */
public void setNeedinessMessage(String message) {
    getIconCanvas().setToolTipText(message);
}
/**
 *  @param getMethodName The getMethodName to set.
 */
public void setGetMethodName(java.lang.String getMethodName) {
    this.getMethodName = getMethodName;
}
/**
 *  @param setMethodName The setMethodName to set.
 */
public void setSetMethodName(java.lang.String setMethodName) {
    this.setMethodName = setMethodName;
}
public void setModelObject(oracle.toplink.tsceditor.model.ModelObject modelObject) {
    // The listener moves from the old model to the new one, so only one model drives this
    // component. Passing null simply detaches it.
    ModelObject oldModelObject = getModelObject();
    if (oldModelObject != null) {
        oldModelObject.removePropertyChangeListener("needinessState", getPropertyChangeListener());
    }
    
    this.modelObject = modelObject;
    if (modelObject != null) {
        modelObject.addPropertyChangeListener("needinessState", getPropertyChangeListener());
    }
}
/**
 *  Set whether the neediness state has a visual indication or whether it's ignored.
 * @param state selects enabling and disabling of the associated icon
 */
public void setNeedinessIconAllowed(boolean state) {
    boolean oldState = isNeedinessIconAllowed();
    // Returns early when nothing changes, so the canvas is never added twice or removed when it is
    // absent.
    if (oldState == state) {
        return;
    }
    
    this.needinessIconAllowed = state;
    
    if (state) {
        add(getIconCanvas(), BorderLayout.BEFORE_LINE_BEGINS);
    } else {
        remove(getIconCanvas());
    }
}
/**
 *  @param needinessStateKey The needinessStateKey to set.
 */
public void setNeedinessStateKey(java.lang.String needinessStateKey) {
    this.needinessStateKey = needinessStateKey;
}
protected void setNeedy(boolean state) {
    boolean oldState = this.needy;
    this.needy = state;
    // JComponent.firePropertyChange sends no event when the old and new values are equal.
    firePropertyChange("needy", oldState, state);
}
/**
 *  @param page the page contains the component
 */
protected void setPage(AbstractPropertiesPage page) {
    this.page = page;
}
/**
 *  Remove all references to the data from the model object.
 */
public abstract void unpopulate();
/**
 *  Send the value to the model object.
 * @param parameterType allows an object to invoke the appropriate method.
 * @param value  value is the component value as a string, integer, component, etc.
 */
public void updateModelObject(java.lang.Class parameterType, Object value) {
    // With no set method name the component writes nothing to the model.
    if (getSetMethodName() != null) {
        Utility.invokeMethod(getModelObject(), getSetMethodName(), parameterType, value);
    }
}
/**
 *  Update the display of the neediness state using the the state of the model object.
 */
public void updateNeedinessMessage() {
    updateNeedinessMessage(this);
}
/**
 *  Update the display of the neediness state using the the state of the model object.
 */
public boolean updateNeedinessMessage(AbstractComponent component) {
    // The message key is taken from this component, while the state and icon come from the given
    // component. The result is stored in this component's flag, and "needy" is fired from this
    // component.
    String key = getNeedinessStateKey();
    boolean oldState = needy;
    
    needy = component.isNeedy();
    if (needy) {
        component.getIconCanvas().setIcon(needyIcon);
        component.setNeedinessMessage(NeedinessStateManager.getManager().getDescription(key));
    } else {
        component.getIconCanvas().setIcon(emptyIcon);
        component.setNeedinessMessage(null);
    }
    firePropertyChange("needy", oldState, needy);
    return needy;
}
}
