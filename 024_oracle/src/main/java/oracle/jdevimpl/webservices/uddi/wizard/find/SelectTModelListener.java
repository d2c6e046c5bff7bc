/*
 * Relays every list selection event, including adjusting ones, to the SelectTModel page given to
 * the constructor by calling its completeValueChanged.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectTModelListener implements ListSelectionListener
{
        public void valueChanged(ListSelectionEvent lse)
        {
            model.completeValueChanged();
        }
        final SelectTModel model;
        public SelectTModelListener(SelectTModel model)
        {
            this.model = model;
        }
    }
