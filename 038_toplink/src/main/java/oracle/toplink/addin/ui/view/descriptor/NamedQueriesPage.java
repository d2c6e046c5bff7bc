/*
 * Named queries tab: wraps DescriptorPropertiesQueriesPage and labels it with the namedQueries
 * key. Its name, descriptor.queryManager.namedQueries, is not one that either descriptor page adds
 * or toggles directly.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesQueriesPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class NamedQueriesPage extends AbstractDescriptorPolicyPropertiesPage {

    DescriptorPropertiesSubpanel createPane() {
        return new DescriptorPropertiesQueriesPage();
    }

    protected void initialize() {

        super.initialize();

        setTabName(resourceRepository().getString("namedQueries"));
        setTopicID("descriptor.queryManager.namedQueries");
        setName("descriptor.queryManager.namedQueries");
    }
}
