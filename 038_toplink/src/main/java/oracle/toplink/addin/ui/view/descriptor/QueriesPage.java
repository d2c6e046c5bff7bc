/*
 * Sets up a tabbed properties page whose tab text comes from the descriptor resource bundle and
 * which stacks two query-manager subpages.
 */
package oracle.toplink.addin.ui.view.descriptor;

import oracle.toplink.tsceditor.ui.view.MultiPropertiesPage;

public class QueriesPage extends MultiPropertiesPage {

	protected void initialize() {
		super.initialize();

		setTabName(Resources.getResourceBundle().getString("queries"));

		setName("descriptor.queryManager");
	}

	protected void initializeLayout() {
		super.initializeLayout();

		setTitleBarVisible(false);

		// Subpages are added in this order, so named queries come before custom SQL.
		addPage("descriptor.queryManager.namedQueries");
		addPage("descriptor.queryManager.customSQL");
	}
}
