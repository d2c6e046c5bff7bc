/*
 * Relays every list selection event, including intermediate adjusting ones, to the SelectService
 * page given to the constructor by calling its completeValueChanged.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class SelectServiceListener implements ListSelectionListener
{
        public void valueChanged(ListSelectionEvent lse)
        {
            service.completeValueChanged();
        }
        final SelectService service;
        public SelectServiceListener(SelectService service)
        {
            this.service = service;
        }
    }
