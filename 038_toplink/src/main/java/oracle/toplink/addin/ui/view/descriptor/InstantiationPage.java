/*
 * Instantiation-policy tab: wraps DescriptorPropertiesInstantiationPolicyPage, labels it with the
 * instantiation key, and names it instantiationPolicy, which both descriptor pages show only while
 * that policy is added.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesInstantiationPolicyPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class InstantiationPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesInstantiationPolicyPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("instantiation"));
        setTopicID("descriptor.instantiation");
        setName("instantiationPolicy");
    }
}
