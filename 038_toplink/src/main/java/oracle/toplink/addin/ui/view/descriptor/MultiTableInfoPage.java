/*
 * Multitable tab: labels its subpanel with the multiTableInfo key and names it
 * multiTableInfoPolicy, a page that only ClassDescriptorPage adds and toggles.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class MultiTableInfoPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        // Written fully qualified because the simple name MultiTableInfoPage refers to this class
        // itself.
        return new oracle.toplink.workbench.ui.desc.MultiTableInfoPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("multiTableInfo"));
        setTopicID("descriptor.multiTableInfo");
        setName("multiTableInfoPolicy");
    }
}
