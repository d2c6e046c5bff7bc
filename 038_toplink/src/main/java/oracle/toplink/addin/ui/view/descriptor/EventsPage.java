/*
 * Events-policy tab: wraps DescriptorPropertiesEventsPage under the name eventsPolicy, which both
 * descriptor pages keep hidden until the descriptor has that policy added.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesEventsPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class EventsPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesEventsPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("events"));
        setTopicID("descriptor.events");
        setName("eventsPolicy");
    }
}
