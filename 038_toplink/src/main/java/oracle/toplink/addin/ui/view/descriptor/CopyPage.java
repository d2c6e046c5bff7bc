/*
 * Copy-policy tab: wraps DescriptorPropertiesCopyPolicyPage, labels it with the copy key, and
 * names it copyPolicy so both descriptor pages can toggle it.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesCopyPolicyPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class CopyPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesCopyPolicyPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("copy"));
        setTopicID("descriptor.copying");
        setName("copyPolicy");
    }
}
