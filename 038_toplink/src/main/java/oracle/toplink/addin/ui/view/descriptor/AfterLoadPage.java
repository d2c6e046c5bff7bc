/*
 * Shows a mapping descriptor's after-loading policy on a tab built from
 * DescriptorPropertiesAfterLoadingPage. The tab is named afterLoadingPolicy, the name both
 * descriptor pages use to show or hide it.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesAfterLoadingPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class AfterLoadPage extends AbstractDescriptorPolicyPropertiesPage {

    protected MWDescriptorAfterLoadingPolicy getAfterLoadPolicy() {

        EditableObject editableObject = getEditableObject();

        // With no edited object there is no descriptor to ask, so null is returned instead of
        // failing.
        if (editableObject == null) {
            return null;
        }

        // Assumes the edited object holds an MWMappingDescriptor; any other type fails the cast.
        MWMappingDescriptor descriptor = (MWMappingDescriptor)getEditableObject().getObject();
        return descriptor.getAfterLoadingPolicy();
    }

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesAfterLoadingPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("afterLoad"));
        setTopicID("descriptor.afterLoad");
        setName("afterLoadingPolicy");
    }
}
