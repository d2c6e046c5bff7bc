/*
 * Identity-policy tab: wraps DescriptorPropertiesIdentityPage under the name identityPolicy. Only
 * ClassDescriptorPage adds that name, showing it while the class descriptor has the policy added.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesIdentityPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class IdentityPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesIdentityPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("identity"));
        setTopicID("descriptor.identity");
        setName("identityPolicy");
    }
}
