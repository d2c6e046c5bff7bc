/*
 * Relays every list selection event, including intermediate adjusting ones, to the SelectRegistry
 * page given to the constructor by calling its completeValueChanged.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectRegistryListener implements ListSelectionListener
{
        public void valueChanged(ListSelectionEvent lse)
        {
            registry.completeValueChanged();
        }
        final SelectRegistry registry;
        public SelectRegistryListener(SelectRegistry registry)
        {
            this.registry = registry;
        }
    }
