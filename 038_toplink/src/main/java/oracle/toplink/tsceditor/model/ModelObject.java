package oracle.toplink.tsceditor.model;

import java.beans.PropertyChangeListener;
import java.util.Iterator;

import oracle.toplink.tsceditor.neediness.NeedinessState;
import oracle.toplink.tsceditor.ui.dnd.TransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;
import oracle.toplink.tsceditor.utility.StateChangedListener;

/**
 * Provides the basic interface for all model objects.
 */
public interface ModelObject extends Displayable, Comparable {

    /**
     * The NAME_CHANGED_PROPERTY string identifies the notification event
     * that the object's name has changed.
     */
    public static final String NAME_CHANGED_PROPERTY = "name";

    /**
     * Adds the listener to receive notification when any data in the model
     * changes
     */
    void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Adds the listener to receive notification when the given property
     * changes
     * @param propertyName The name of the property to listen to
     */
    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    /**
     * Adds the stateChangeListener to listen for changes to the state of this
     * object, when either it must be (de)marked as modified or (de)
     * marked as requiring user attention
     * (ie. whether an object's information is complete)
     */
    void addStateChangeListener(StateChangedListener listener);

    /**
     * Clears the modified state of this model object.
     */
    void clearModifiedState();

    /**
     * Return a deep copy of this model object, without making any changes
     * to this model object.
     */
    ModelObject copy();

    /**
     * Return the current name of the model object.
     */
    String getName();

    /**
     * Return the neediness state of this model object.
     * @see #updateNeedinessState()
     */
    NeedinessState getNeedinessState();

    /**
     * Return the parent model object.  If there is no parent, this method
     * returns null.
     */
    ModelObject getParent();

    /**
     * Return the current TransferableHandler for a DnD operation
     */
    TransferableHandler getTransferable();

    /**
     * Return the current TransferHandler for a DnD operation
     */
    TransferHandler getTransferHandler();

    /**
     * Removes the current listener from notification when any data in the model
     * changes
     */
    void removePropertyChangeListener(PropertyChangeListener listener);

    /**
     * Removes the current listener from notification when the given property
     * changes
     * @param propertyName The name of the property listened to
     */
    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);

    /**
     * Removes the stateChangeListener listening for changes to the state of
     * this object, when either it must be (de)marked as modified or (de)
     * marked as requiring user attention
     * (ie. whether an object's information is complete)
     */
    void removeStateChangeListener(StateChangedListener listener);

    /**
     * Generate a name that is unique among the given members.
     * @param defaultKey The default identity string used to generate a
     * user-friendly string.
     * @param members The set of existing members the name must differ from.
     * @param isDefaultNamePreferred Whether the default name is preferred
     * when generating the unique name
     */
    String uniqueName(String defaultKey, Iterator members, boolean isDefaultNamePreferred);

    /**
     * Update the neediness state of this model object.
     * @see #updateNeedinessState(ModelObject)
     */
    void updateNeedinessState();

    /**
     * Update the NeedinessState, only for the specified child of this model
     * object.
     * @see #updateNeedinessState()
     */
    void updateNeedinessState(ModelObject child);
}
