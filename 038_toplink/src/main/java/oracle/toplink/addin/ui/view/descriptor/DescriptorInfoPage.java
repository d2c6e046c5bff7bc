/*
 * Descriptor info tab: wraps DescriptorPropertiesTableInfoPage under the name
 * descriptor.descriptorInfo. ClassDescriptorPage adds that name without the false flag and never
 * hides it.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesTableInfoPage;

public class DescriptorInfoPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesTableInfoPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("descriptorInfo"));
        setTopicID("descriptor.descriptorInfo");
        setName("descriptor.descriptorInfo");
    }
}
