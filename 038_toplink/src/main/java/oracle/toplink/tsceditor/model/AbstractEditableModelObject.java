package oracle.toplink.tsceditor.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.toplink.utility.ResourceBundle;

/**
 * Abstract Editable Model Object.
 */
public abstract class AbstractEditableModelObject extends EditableObject {

    /** A PropertyChangeListener */
    private PropertyChangeListener propertyChangeListener;

    /**
     * Create a new <code>AbstractEditableModelObject</code>.
     */
    public AbstractEditableModelObject() {
    }

    /**
     * Create a new <code>AbstractEditableModelObject</code>.
     */
    public AbstractEditableModelObject(String type) {
        super(type);
    }

    /**
     * Create a new <code>AbstractEditableModelObject</code>.
     *
     * @param obj The ModelObject to edit.
     */
    public AbstractEditableModelObject(ModelObject obj) {
        super(obj);
    }

    /**
     * Create a new <code>AbstractEditableModelObject</code>.
     */
    public AbstractEditableModelObject(String type, ModelObject obj) {
        super(type, obj);
    }

    /**
     * Clear the modified state.  This turns the modified flag off and
     * calls clearModifiedState on the ModelObject.
     *
     * @see ModelObject#clearModifiedState
     */
    public void clearModifiedState() {
        super.clearModifiedState();
        // Clearing cascades to the edited object, so an object must have been set before this is
        // called.
        getModelObject().clearModifiedState();
    }

    /**
     * Return the ModelObject being edited.
     *
     * @return The object being edited.
     */
    public ModelObject getModelObject() {
        return (ModelObject) getObject();
    }

    /**
     * Return the property changed listener.
     */
    protected PropertyChangeListener getPropertyChangeListener() {
        // A single instance is kept so the removals in setObject match the earlier additions.
        if (propertyChangeListener == null)
            propertyChangeListener = new PropertyChangeHandler();
        return propertyChangeListener;
    }

    /**
     * Set the ModelObject to edit.
     */
    public void setObject(Object object) {
        // Null is not an instance of ModelObject, so a null argument is rejected here as well.
        if (!(object instanceof ModelObject)) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            throw new IllegalArgumentException(resourceBundle.getString("abstractEditableModelObject.setObject.null"));
        }

        ModelObject oldModelObject = getModelObject();
        // Listeners are detached before the object is replaced, so the old object stops marking
        // this editor.
        if (oldModelObject != null) {
            oldModelObject.removePropertyChangeListener("displayString", getPropertyChangeListener());
            oldModelObject.removePropertyChangeListener("needy", getPropertyChangeListener());
            oldModelObject.removePropertyChangeListener("modified", getPropertyChangeListener());
        }

        super.setObject(object);
        if (object != null) {
            ModelObject newModelObject = (ModelObject) object;
            // An already-modified object carries its state over. An unmodified one does not clear
            // this editor's flag.
            if (newModelObject.isModified()) setModified();
            newModelObject.addPropertyChangeListener("displayString", getPropertyChangeListener());
            newModelObject.addPropertyChangeListener("needy", getPropertyChangeListener());
            newModelObject.addPropertyChangeListener("modified", getPropertyChangeListener());
        }
    }

    /**
    * Property Change Handler
    */
    protected class PropertyChangeHandler implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            ModelObject modelObject = (ModelObject) e.getSource();

            if (propertyName == "needy")
                setNeedy(modelObject.isNeedy());
            else if (propertyName == "modified") {
                // A "modified" event can only set the flag; an object returning to unmodified
                // leaves it set.
                if (modelObject.isModified())
                    setModified();
            }
            // State listeners are notified for every watched property, including "displayString".
            fireStateChanged();
        }
    }
}
