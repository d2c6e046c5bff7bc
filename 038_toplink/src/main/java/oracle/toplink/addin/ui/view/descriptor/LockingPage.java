/*
 * Locking-policy tab: wraps DescriptorPropertiesLockingPage under the name lockingPolicy. Only
 * ClassDescriptorPage adds that name, showing it while the descriptor has a locking policy added.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesLockingPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class LockingPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesLockingPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("locking"));
        setTopicID("descriptor.locking");
        setName("lockingPolicy");
    }
}
