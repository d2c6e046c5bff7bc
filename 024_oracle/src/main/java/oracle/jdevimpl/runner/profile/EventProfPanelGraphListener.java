package oracle.jdevimpl.runner.profile;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every property change from the graph to the panel's graphSelectionChange, using the
 * panel given at construction.
 */
public final class EventProfPanelGraphListener implements PropertyChangeListener
{
    final EventProfPanel panel;
    
    public void propertyChange(PropertyChangeEvent e)
    {
        panel.graphSelectionChange(e);
    }

    public EventProfPanelGraphListener(EventProfPanel p)
    {
        panel = p;
    }
}
