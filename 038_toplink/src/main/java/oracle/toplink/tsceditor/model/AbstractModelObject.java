package oracle.toplink.tsceditor.model;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.tsceditor.neediness.NeedinessState;
import oracle.toplink.tsceditor.ui.dnd.TransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;
import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;
import oracle.toplink.utility.PropertyChangeSupport;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.tools.iterators.CloneIterator;

/**
 * Base model node. The modified and needy flags spread toward the parent. State-change listeners
 * are kept only on the object whose isRoot returns true, and every other object forwards
 * registration and notification upward.
 */
abstract public class AbstractModelObject implements ModelObject {

// Instance variables
private String displayString;
private String iconKey;
private boolean modified;
protected String name; 
private NeedinessState needinessState;
private boolean needy;
private ModelObject parent;
private PropertyChangeSupport propertyChangeSupport;
private List stateChangeSupport;
private TransferableHandler transferable;
private TransferHandler transferHandler;


/**
 * Constructor for AbstractModelObject.
 */
public AbstractModelObject() {
	super();
	
	// initialize can be overridden and runs before subclass field initializers, so an override
	// must not depend on subclass fields.
	initialize();
}

/**
 * Constructor for AbstractModelObject.
 * @param name Name of this model object.
 */
public AbstractModelObject(String name) {
	// Chaining to this() first creates the neediness state before setName fires events. setName
	// also calls updateDisplayString, which therefore runs while subclass fields are still unset.
	this();
	setName(name);
}

/**
 * Add a property change listener to the receiver's listeners.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	// Null listeners are ignored. The support object is created on the first registration, so
	// until then no property events are delivered.
	if (listener == null)
		return;
	if (propertyChangeSupport == null)
		propertyChangeSupport = new PropertyChangeSupport(this);
	propertyChangeSupport.addPropertyChangeListener(listener);
}
/**
 * Add a property change listener for a specific property.
 * @param propertyName java.lang.String
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
	if (listener == null)
		return;
	if (propertyChangeSupport == null)
		propertyChangeSupport = new PropertyChangeSupport(this);
	propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
}

/**
 * The listener will be notifed when the state of this model object and/or
 * it's descendants change. (i.e. something was added).
 * 
 * @param listener              A StateChangedListener interested in hearing:
 * 1. If this model or one of it's descendants has changed.
 * 2. If this model or one of it's descendants is "needy" 
 *    (i.e. a mandatory field wasn't set).
 * 
 * If this object is not the root, the listener is added to the parent.
 * 
 */
public synchronized void addStateChangeListener(StateChangedListener listener) {
	// Only the root holds the listener list. A non-root object must already have a parent here, or
	// the forwarding call fails on null.
	if (isRoot()) {
		if (stateChangeSupport == null)
			stateChangeSupport = new Vector();
		stateChangeSupport.add(listener);
	} else
		getParent().addStateChangeListener(listener);
}

/**
 * Clear the modified state of this model object's children.
 */
protected abstract void clearChildrenModifiedState();

/**
 * Clear the modified state of this object and it's children.
 * At the end of a save operation where the contents of an editor gets transferred
 * back to the original file, node, or database, you'll want to clear the "modified"
 * state of your object so the user can be asked if they want to save any new changes
 * if they try to perform an operation which would cause their changes to be lost,
 * such as selecting a different object. 
 */
public void clearModifiedState() {
	// Only this object's own flag gates the clear. Children are cleared only when this object is
	// itself marked modified.
	if (!isModifiedImp())
		return;
	// Children are cleared before this object's flag, so listeners told about the change below see
	// a cleared subtree.
	clearChildrenModifiedState();
	this.modified = false;
	// MODIFIED_CHANGED_PROPERTY is in the excluded list, so this event neither re-marks the object
	// nor fires state listeners.
	firePropertyChange(MODIFIED_CHANGED_PROPERTY, true, false);
}
/**
 * Compares using object's display string.
 */
public int compareTo(Object object) {
	String string1 = getDisplayString();
	String string2;
	// Objects that are not model objects are compared by their toString, so mixed types are
	// allowed but a null argument is not.
	if (object instanceof ModelObject) {
		ModelObject modelObject = (ModelObject)object;
		string2 = modelObject.getDisplayString();
	} else
		string2 = object.toString();
	return StringUtility.getStringComparator().compare(string1, string2);
}

/**
 * Notify listeners that model has a property value set for specific property that has changed. 
 * 
 * This will only cause the model to be marked as modified and the state change listeners
 * to be fired if the property is something other than the MODIFIED_CHANGED_PROPERTY,
 * NEEDY_CHANGED_PROPERTY, ICON_KEY_CHANGED_PROPERTY, DISPLAY_STRING_CHANGED_PROPERTY
 * and NEEDINESS_STATE_CHANGED_PROPERTY.
 * 
 * Calling this method will fire a  PropertyChange event to all listeners.
 * @param propertyName The name of the property being set on this model.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
	// Equal values send no event.
	if (oldValue == newValue)
		return;
	firePropertyChange(propertyName, new Boolean(oldValue), new Boolean(newValue));
}

/**
 * Notify listeners that model has a property value set for specific property that has changed. 
 * 
 * This will only cause the model to be marked as modified and the state change listeners
 * to be fired if the property is something other than the MODIFIED_CHANGED_PROPERTY,
 * NEEDY_CHANGED_PROPERTY, ICON_KEY_CHANGED_PROPERTY, DISPLAY_STRING_CHANGED_PROPERTY
 * and NEEDINESS_STATE_CHANGED_PROPERTY.
 * 
 * Calling this method will fire a  PropertyChange event to all listeners.
 * @param propertyName The name of the property being set on this model.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String propertyName, double oldValue, double newValue) {
	// NaN never equals itself, so NaN to NaN still fires an event. 0.0 and -0.0 compare equal and
	// fire nothing.
	if (oldValue == newValue)
		return;
	firePropertyChange(propertyName, new Double(oldValue), new Double(newValue));
}

/**
 * Notify listeners that model has a property value set for specific property that has changed. 
 * 
 * This will only cause the model to be marked as modified and the state change listeners
 * to be fired if the property is something other than the MODIFIED_CHANGED_PROPERTY,
 * NEEDY_CHANGED_PROPERTY, ICON_KEY_CHANGED_PROPERTY, DISPLAY_STRING_CHANGED_PROPERTY
 * and NEEDINESS_STATE_CHANGED_PROPERTY.
 * 
 * Calling this method will fire a  PropertyChange event to all listeners.
 * @param propertyName The name of the property being set on this model.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String propertyName, float oldValue, float newValue) {
	if (oldValue == newValue)
		return;
	firePropertyChange(propertyName, new Float(oldValue), new Float(newValue));
}

/**
 * Notify listeners that model has a property value set for specific property that has changed. 
 * 
 * This will only cause the model to be marked as modified and the state change listeners
 * to be fired if the property is something other than the MODIFIED_CHANGED_PROPERTY,
 * NEEDY_CHANGED_PROPERTY, ICON_KEY_CHANGED_PROPERTY, DISPLAY_STRING_CHANGED_PROPERTY
 * and NEEDINESS_STATE_CHANGED_PROPERTY.
 * 
 * Calling this method will fire a  PropertyChange event to all listeners.
 * @param propertyName The name of the property being set on this model.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String propertyName, int oldValue, int newValue) {
	if (oldValue == newValue)
		return;
	firePropertyChange(propertyName, new Integer(oldValue), new Integer(newValue));
}

/**
 * Notify listeners that model has a property value set for specific property that has changed. 
 * 
 * This will only cause the model to be marked as modified and the state change listeners
 * to be fired if the property is something other than the MODIFIED_CHANGED_PROPERTY,
 * NEEDY_CHANGED_PROPERTY, ICON_KEY_CHANGED_PROPERTY, DISPLAY_STRING_CHANGED_PROPERTY
 * and NEEDINESS_STATE_CHANGED_PROPERTY.
 * 
 * Calling this method will fire a  PropertyChange event to all listeners.
 * @param propertyName The name of the property being set on this model.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String propertyName, long oldValue, long newValue) {
	if (oldValue == newValue)
		return;
	firePropertyChange(propertyName, new Long(oldValue), new Long(newValue));
}

/**
 * Notify listeners that model has a property value set for specific property that has changed. 
 * 
 * This will only cause the model to be marked as modified and the state change listeners
 * to be fired if the property is something other than the MODIFIED_CHANGED_PROPERTY,
 * NEEDY_CHANGED_PROPERTY, ICON_KEY_CHANGED_PROPERTY, DISPLAY_STRING_CHANGED_PROPERTY
 * and NEEDINESS_STATE_CHANGED_PROPERTY.
 * 
 * Calling this method will fire a  PropertyChange event to all listeners.
 * @param propertyName The name of the property being set on this model.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	// Only two non-null, equal values suppress the event. A null on either side always fires, even
	// null to null.
	if (oldValue != null && newValue != null && oldValue.equals(newValue))
		return;
	// Names are tested by reference, so callers must pass the Displayable constants themselves.
	// Any other property, including "name", marks this object and its ancestors modified before
	// listeners run.
	if (propertyName != MODIFIED_CHANGED_PROPERTY && 
		propertyName != NEEDY_CHANGED_PROPERTY &&
		propertyName != ICON_KEY_CHANGED_PROPERTY &&
		propertyName != DISPLAY_STRING_CHANGED_PROPERTY &&
		propertyName != NEEDINESS_STATE_CHANGED_PROPERTY)
		setModified();
	// Marking happens first, so property listeners already see isModified() as true.
	if (propertyChangeSupport != null)
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	// State listeners are told last, and only for the same properties that mark the object
	// modified.
	if (propertyName != MODIFIED_CHANGED_PROPERTY && 
		propertyName != NEEDY_CHANGED_PROPERTY &&
		propertyName != ICON_KEY_CHANGED_PROPERTY &&
		propertyName != DISPLAY_STRING_CHANGED_PROPERTY &&
		propertyName != NEEDINESS_STATE_CHANGED_PROPERTY)
		fireStateChangeListener();
}

/**
 * Notifies registered StateChangedListeners.
 */
protected final void fireStateChangeListener() {
	// Events are raised only at the root. Each step up casts the parent to AbstractModelObject, so
	// every ancestor must be one. A missing parent ends the walk with no event.
	if (isRoot()) {
		if (stateChangeSupport == null)
			return;
		StateChangedEvent event = new StateChangedEvent(this);
		// Iterates over a copy, so a listener may remove itself inside stateChanged.
		for (Iterator iter = stateChangedListeners(); iter.hasNext(); ) {
			StateChangedListener listener = (StateChangedListener)iter.next();
			listener.stateChanged(event);
		}
	} else if (getParent() != null)
		((AbstractModelObject)getParent()).fireStateChangeListener();
}

/**
 * This is used for accessibility. Provide a user-friendly name of this object
 * for the screen reader programs.
 */
public String getAccessibleName() {
	return getDisplayString();
}
/**
 * Return the displayable name used by user interface components to display
 * this object.
 */
public String getDisplayString() {
	// Without an explicit display string this falls back to toString, which gives the class name,
	// the name and the needy flag.
	if (displayString == null)
		return toString();
	return displayString;
}

/**
 * Return the key into the image map used to identify the icon displayed by
 * user interface components to display this object.
 */
public String getIconKey() {
	return iconKey;
}
/**
 * Return the name of this object.
 */
public String getName() {
	return name;
}

/**
 * Return the object's neediness state.
 */
public NeedinessState getNeedinessState() {
	return needinessState;
}

protected boolean getNeedinessState(String property) {
	// Relies on the neediness state created in initialize.
	return getNeedinessState().getState(property);
}
/**
 * Return the object's parent.
 */
public ModelObject getParent() {
	return parent;
}

protected PropertyChangeSupport getPropertyChangeSupport() {
	return propertyChangeSupport;
}

/**
 * Get the handler which will handle the transfer of data for this object from the
 * application to another application.  Returns null if this object doesn't support
 * being dragged from this application and dropped on another's.
 */
public TransferableHandler getTransferable() {
	return transferable;
}

/**
 * Returns the handler which will handle the transfer of data to this object from
 * another application.  Returns null if this object doesn't support
 * being dropped on from another application.
 */
public TransferHandler getTransferHandler() {
	return transferHandler;
}

/**
 * Create the neediness state of this object.
 */
protected void initialize() {
	this.needinessState = new NeedinessState(this);
}
/**
 * Return true if a child of this object has been modified.
 */
public abstract boolean isChildrenModified();
/**
 * Return true if this object or a child of this object has been modified.
 */
public boolean isModified() {
    return isModifiedImp() || isChildrenModified();
}

/**
 * Return true if this object has been modified. This does not take into
 * account whether the object's children have been modified.
 */
protected boolean isModifiedImp() {
    return this.modified;
}
/**
 * Return wheter this object is needy or not.
 */
public boolean isNeedy() {
    return this.needy;
}

/**
 * Return true if this is the root object of this hierarchy.
 */
protected boolean isRoot() {
	// Default is false. The root subclass must return true here, or listener registration climbs
	// until the parent is null.
	return false;
}
/**
 * Remove a property change listener from the receiver's listeners.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	if (listener != null && propertyChangeSupport != null)
		propertyChangeSupport.removePropertyChangeListener(listener);
}
/**
 * Remove a property change listener for a specific property.
 * @param propertyName java.lang.String
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
	if (listener != null && propertyChangeSupport != null)
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
}

/**
 * Remove an assigned listener from the receiver's collection of StateChangedListeners.
 */
public synchronized void removeStateChangeListener(StateChangedListener listener) {
	if (isRoot()) {
		if (stateChangeSupport != null) {
			stateChangeSupport.remove(listener);
			// The list is dropped when empty, so fireStateChangeListener returns early when there
			// are no listeners.
			if (stateChangeSupport.isEmpty())
				stateChangeSupport = null;
		}
	} else 
		getParent().removeStateChangeListener(listener);
}
/**
 * Set the displayString displayString.
 */
protected void setDisplayString(String displayString) {
	// The old value is read through getDisplayString, so it may be the toString fallback rather
	// than the previous field value.
	String oldDisplayString = getDisplayString();
	this.displayString = displayString;
	firePropertyChange(DISPLAY_STRING_CHANGED_PROPERTY, oldDisplayString, displayString);
}
/**
 * Set the key into the image map used to identify the icon displayed by
 * user interface components to display this object.
 */
protected void setIconKey(String key) {
	String oldIconKey = getIconKey();
	iconKey = key;
	firePropertyChange(ICON_KEY_CHANGED_PROPERTY, oldIconKey, key);
}
/**
 * Mark this object as being modified.
 */
protected void setModified() {
    // The early return ends propagation at the first object already marked.
    if (isModifiedImp())
        return;
    this.modified = true;
    // This property is excluded from re-marking, so the event cannot recurse back into
    // setModified.
    firePropertyChange(MODIFIED_CHANGED_PROPERTY, Boolean.FALSE, Boolean.TRUE);
    // Set parent to modified as well.
    ModelObject parent = getParent();
    // The instanceof test also covers a null parent. Parents that are not AbstractModelObject are
    // not marked.
    if (parent != null && parent instanceof AbstractModelObject)
        ((AbstractModelObject)parent).setModified();
}
/**
 * Set object's name.
 */
public void setName(String name) {
	String oldName = getName();
    this.name = name;
	// "name" is not in the excluded list, so renaming marks the object modified and notifies state
	// listeners before the display string is refreshed.
	firePropertyChange("name", oldName, name);
    updateDisplayString();
}
/**
 * Set the neediness of the object. The neediness state is represented by
 * a String constant.
 */
protected void setNeedinessState(String needinessState, boolean value) {
	getNeedinessState().setNeedinessState(needinessState, value);
	// The old value is null, so this event always fires, even when the state did not actually
	// change.
	firePropertyChange(NEEDINESS_STATE_CHANGED_PROPERTY, null, needinessState);
}
/**
 * Set the neediness of the object. If "needy" is true then this object 
 * has a needy state which requires a user to set a required field of this
 * object (or one of it's children). If "needy" is false, then this object
 * does not need any more information.
 */
public void setNeedy(boolean aNeedy) {
	boolean oldNeedy = isNeedy();
	if (oldNeedy == aNeedy)
		return;
    this.needy = aNeedy;
	firePropertyChange(NEEDY_CHANGED_PROPERTY, oldNeedy, aNeedy);
	// Lets the parent re-evaluate its own neediness. The default updateNeedinessState here does
	// nothing.
	if (getParent() != null)
		getParent().updateNeedinessState(this);
}
/**
 * Set the parent of this object
 */
public void setParent(ModelObject parent) {
	this.parent = parent;
}
/** 
 * Set the transferable which defines the data which may be transferred to another
 * application.  By assigning an instance of this class to this object, this object
 * may be dragged from the application to another application.
 */
protected void setTransferable(TransferableHandler transferable) {
	this.transferable = transferable;
}

/**
 * Set the transfer handler which allows this object to change state based upon
 * data sources which may be dragged from other applications into this one.
 * By assigning an instance of this class to this object, this object
 * may be dropped upon from other applications to this object.
 */
protected void setTransferHandler(TransferHandler transferHandler) {
	this.transferHandler = transferHandler;
}
/**
 * Return an iterator of the listeners of this object's StateChangedListeners
 */
private Iterator stateChangedListeners() {
	// CloneIterator walks a snapshot. Its remove hook goes through removeStateChangeListener, so
	// the live list is updated too.
	return new CloneIterator(stateChangeSupport) {
		protected void remove(Object removeObject) {
			removeStateChangeListener((StateChangedListener)removeObject);
		}
	};
}
/**
 * Return a textual representation of this object.
 */
public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getName());
    sb.append(": name=");
    sb.append(getName());
    sb.append(", needy=");
    sb.append(isNeedy());
    return sb.toString();
}

/**
 * Use this when you want to make sure the name that you are about to use does not already exist.
 * i.e. you're about to add a new table to a project and you want to find a name that's unique from
 * existing table names.  So you could do:
 * 
 * String newTableName = uniqueName("table", getModelObjects(), true);
 * Table newTable = new Table(newTableName);
 * 
 * This will guarantee that the newTableName is unique and will result in a table with a name like:
 * "table" -> "table2" -> "table3" -> ... 
 * 
 * @param desired	the desired unique name without a ordinal suffix (e.g., "table")
 * @param modelObjects Iterator of existing objects  that you're checking to guarantee uniqueness.
 * @param ignoreCase If true, names are compared without regard to case.
 */
public String uniqueName(String desired, Iterator modelObjects, boolean ignoreCase) {
    // Example: desired "table" with existing "table" and "table2" returns "table3". With
    // ignoreCase, desired "Table" and existing "TABLE" give "Table2", keeping the caller's casing.
    String uniqueName = desired;
    ArrayList revisedExisting = new ArrayList();
    if (ignoreCase) {
        while (modelObjects.hasNext()) {
            ModelObject modelObject = (ModelObject) modelObjects.next();
            // With ignoreCase every existing name must be non-null, since it is upper-cased.
            revisedExisting.add(modelObject.getName().toUpperCase());
        }
        uniqueName = desired.toUpperCase();
    } else {
        while (modelObjects.hasNext()) {
            ModelObject modelObject = (ModelObject) modelObjects.next();
            revisedExisting.add(modelObject.getName());
        }
    }
    // A name not yet in use is returned unchanged, without a suffix.
    if (!revisedExisting.contains(uniqueName))
        return desired;
    int appendix = 1;
    // The pre-increment makes the first candidate suffix 2, never 1.
    while (revisedExisting.contains(uniqueName + (++appendix))) {
        ; // continue looking;
    }
    return desired + appendix;
}
/**
 * Update the display string of this object.
 */
protected abstract void updateDisplayString();
/**
 * Set the name of the given model object to the name of this object.
 */
protected void updateModelObject(ModelObject baseModelObject) {
	// Only AbstractModelObject targets are accepted. Any other target gets an
	// IllegalArgumentException with the "updateModelObject" message.
	if (!(baseModelObject instanceof AbstractModelObject)) {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		throw new IllegalArgumentException(resourceBundle.getString("updateModelObject"));
	}
	AbstractModelObject modelObject = (AbstractModelObject)baseModelObject;
	modelObject.setName(getName());
}
/**
 * Update the neediness state of this object (or one of it's children).
 * The default implementation is to do nothing.
 */
public void updateNeedinessState(ModelObject modelObject) {
}
/**
 * Update the neediness state for the given property.
 * @param needinessState java.lang.String
 */
protected abstract void updateNeedinessState(String needinessState);


/**
 * Update the neediness state of this object.
 */
protected void updateNeedinessStates() {
    // The needy flag is derived from the neediness state, and setNeedy fires only when the flag
    // actually flips.
    setNeedy(getNeedinessState().isNeedy());
}
}
