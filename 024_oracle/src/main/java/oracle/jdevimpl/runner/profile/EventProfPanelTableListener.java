package oracle.jdevimpl.runner.profile;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * On any table model change, makes the panel's _php recompute its data with updateDatas and then
 * repaint, so the drawing follows the table.
 */
public final class EventProfPanelTableListener implements TableModelListener
{
    final EventProfPanel panel;
    
    public void tableChanged(TableModelEvent e)
    {
        panel._php.updateDatas();
        panel._php.repaint();
    }

    public EventProfPanelTableListener(EventProfPanel p)
    {
        panel = p;
    }
}
