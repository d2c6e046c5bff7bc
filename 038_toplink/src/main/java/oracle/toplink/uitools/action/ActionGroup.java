/*
 * Keeps a list of Actions of which at most one is the recorded selection, and keeps each member's
 * "selected" value in line with it. add registers one shared handler on each member, so a
 * "selected" change made directly on an action is routed into setSelected. setSelected writes
 * "selected" values with putValue, which may reach the handler again and start a nested
 * setSelected call while the first is still running.
 */
package oracle.toplink.uitools.action;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;

//***********************************************************
//*                                                         *
//* Title:       ActionGroup                                *
//*                                                         *
//* Description: ActionGroup models the selected action     *
//*              of a group of Actions. Only one action in  *
//*              the group can be selected.                 *
//*                                                         *
//***********************************************************
public class ActionGroup {

    //***********************************************************
    //                  Inner Classes                           *
    //***********************************************************
    protected class PropertyChangeHandler implements PropertyChangeListener 
    {

        /**
         * Reads the current value from the source action, not from the event; a null value is
         * ignored.
         */
        public void propertyChange(PropertyChangeEvent e) {

            if (!e.getPropertyName().equals("selected")) {
                return;
            }

            Action action = (Action)e.getSource();

            Boolean selected = (Boolean)action.getValue("selected");
            if (selected != null) {
                setSelected((Action)e.getSource(), selected.booleanValue());
            }
        }
    }


    //***********************************************************
    //                  Members                                 *
    //***********************************************************
    private Vector                  actions;
    /**
     * Must be the same object in add and remove so that removal finds it; created on first use.
     */
    private PropertyChangeHandler   propertyChangeHandler;
    private javax.swing.Action      selection;


    public ActionGroup()
    {
            super();
            actions = new Vector();
    }


    /**
     * AbstractAction members get a listener for "selected" only; others get one for all
     * properties, which the handler filters by name. An action already marked selected becomes the
     * selection only if none exists. For example, adding B marked TRUE while A is selected calls
     * setSelected(B, false), which resets B to FALSE. Null is ignored and duplicates are not
     * checked.
     */
    public void add(Action action)
    {
         if (action == null) {
            return;
        }
        if (action instanceof AbstractAction) {
            ((AbstractAction)action).addPropertyChangeListener("selected", getPropertyChangeHandler());
        } else {
            action.addPropertyChangeListener(getPropertyChangeHandler());
        }

        action.putValue("actionGroup", this);
        getActions().add(action);

        Boolean selected = (Boolean)action.getValue("selected");
        if (getSelection() == null && selected != null && selected
            .booleanValue()) {
            setSelection(action);
        } else {
            setSelected(action, false);
        }
    }


    public int getActionCount()
    {
        return getActions().size();
    }


    protected Vector getActions()
    {
        return actions;
    }


    protected PropertyChangeHandler getPropertyChangeHandler()
    {
               if (propertyChangeHandler == null) {
            propertyChangeHandler = new PropertyChangeHandler();
        }
        return propertyChangeHandler;
    }


    public Action getSelection() {
            return selection;
    }


    /**
     * Compares identity with the recorded selection; isSelectedImp instead reads the action's own
     * value and treats null as false.
     */
    public boolean isSelected(Action action) {
        return (action == getSelection());
    }


    private boolean isSelectedImp(Action action) {

        Boolean selected = (Boolean)action.getValue("selected");
        if (selected != null) {

            return selected.booleanValue();
        }

        return false;
    }


    public Iterator iterator() {

        return getActions().iterator();
    }


    public void remove(Action action)
    {
        if (action == null) {
            return;
        }
        if (action instanceof AbstractAction) {

            ((AbstractAction)action).removePropertyChangeListener("selected", getPropertyChangeHandler());
        } else {

            action.removePropertyChangeListener( getPropertyChangeHandler());
        }
        action.putValue("actionGroup", null);
        getActions().remove(action);

        // The group is left with no selection, and the removed action's own "selected" value is
        // not changed.
        if (action == getSelection()) {
            setSelection(null);
        }
    }


    protected void setSelection(Action action) {
            selection = action;
    }

    public void setSelected(Action    action) {

		setSelected(action, true);
    }

    /**
     * For null, the current selection is marked FALSE and cleared. Selecting a new action marks
     * the old selection FALSE before recording the new one and marking it TRUE.
     */
    public void setSelected(Action    action,
							boolean   selected) {

		if (action == null) {
            if (getSelection() != null) {

                getSelection().putValue("selected", Boolean.FALSE);
            }
            setSelection(null);
            return;
		}

		if (selected && action != getSelection()) {

            if (getSelection() != null) {

                getSelection().putValue("selected", Boolean.FALSE);
            }

            setSelection(action);
            action.putValue("selected", Boolean.TRUE);
		} else if (!selected && action == getSelection()) {

            setSelection(null);
            action.putValue("selected", Boolean.FALSE);
		} else if (selected != isSelectedImp(action)) {

            // With selected false, this resets a member that is marked TRUE but is not the
            // selection.
            action.putValue("selected", Boolean.FALSE);
		}
	}
}
