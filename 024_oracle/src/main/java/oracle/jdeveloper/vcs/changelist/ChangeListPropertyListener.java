/*
 * Relays property changes from another source to a ChangeList by firing a new event on the list
 * with the same property name, old value and new value; the original event's source is not passed
 * on.
 */
package oracle.jdeveloper.vcs.changelist;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards propertyChange events by re-firing them from a ChangeList.
 */
public final class ChangeListPropertyListener
    implements PropertyChangeListener
{
    final ChangeList          changeList;

    public void propertyChange(PropertyChangeEvent pce) 
    { changeList.firePropertyChange(pce.getPropertyName(), 
                                     pce.getOldValue(),
                                     pce.getNewValue()); }

    public ChangeListPropertyListener(ChangeList changelist)
    { this.changeList = changelist; }
}
