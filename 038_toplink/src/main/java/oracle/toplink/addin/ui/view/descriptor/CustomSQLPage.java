/*
 * Custom SQL tab: wraps DescriptorPropertiesCustomSQLPage and labels it with the customSQL key.
 * Its name, descriptor.queryManager.customSQL, is not one that either descriptor page adds or
 * toggles.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesCustomSQLPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class CustomSQLPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesCustomSQLPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("customSQL"));
        setTopicID("descriptor.queryManager.customSQL");
        setName("descriptor.queryManager.customSQL");
    }
}
