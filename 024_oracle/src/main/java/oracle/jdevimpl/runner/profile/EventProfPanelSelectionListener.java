package oracle.jdevimpl.runner.profile;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Passes list selection changes to the panel's tableSelectionChange, ignoring events that are
 * still adjusting so only settled selections reach the panel.
 */
public final class EventProfPanelSelectionListener implements ListSelectionListener
{
    final EventProfPanel panel;
    
    public void valueChanged(ListSelectionEvent e)
    {
        if(e.getValueIsAdjusting()) {
            return;
        }

	panel.tableSelectionChange(e);
    }

    public EventProfPanelSelectionListener(EventProfPanel p)
    {
        panel = p;
    }
}
