/*
 * Interface-alias tab: wraps InterfaceAliasPolicyPanel under the name interfaceAliasPolicy. Only
 * ClassDescriptorPage adds that name, toggling it as the descriptor gains or loses the policy.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;
import oracle.toplink.workbench.ui.desc.InterfaceAliasPolicyPanel;

public class InterfaceAliasPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new InterfaceAliasPolicyPanel();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("interfaceAlias"));
        setTopicID("descriptor.interfaceAlias");
        setName("interfaceAliasPolicy");
    }
}
