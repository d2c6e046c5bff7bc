/*
 * Inheritance-policy tab: wraps InheritancePolicyPanel under the name inheritancePolicy, which
 * both descriptor pages add hidden and show once the descriptor reports the policy added.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;
import oracle.toplink.workbench.ui.desc.InheritancePolicyPanel;

public class InheritancePage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new InheritancePolicyPanel();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("inheritance"));
        setTopicID("descriptor.inheritance");
        setName("inheritancePolicy");
    }
}
