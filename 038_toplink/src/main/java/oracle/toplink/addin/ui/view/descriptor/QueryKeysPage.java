/*
 * Supplies a descriptor policy page for query keys, with its tab text, help topic and name set
 * after the superclass initializes.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.workbench.ui.desc.DescriptorPropertiesQueryKeysPage;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesSubpanel;

public class QueryKeysPage extends AbstractDescriptorPolicyPropertiesPage {

	/**
	 * Builds the subpanel that the superclass hosts; each call returns a new
	 * DescriptorPropertiesQueryKeysPage.
	 */
	DescriptorPropertiesSubpanel createPane() {
		return new DescriptorPropertiesQueryKeysPage();
	}

	protected void initialize() {
		super.initialize();

		setTabName(resourceRepository().getString("queryKeys"));
		setTopicID("descriptor.queryKeys");

		setName("descriptor.queryKeys");
	}
}
