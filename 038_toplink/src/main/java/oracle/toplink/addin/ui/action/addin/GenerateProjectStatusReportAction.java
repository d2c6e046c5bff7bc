/*
 * Clears the mapping status log page, then collects the MWProject behind each selected project
 * node and prints their status there in one call. The action is enabled whenever anything is
 * selected.
 */
package oracle.toplink.addin.ui.action.addin;

import java.util.Vector;

import oracle.ide.model.Element;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.log.MappingStatusLogPage;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;

/**
 * Prints the mapping status of the selected TopLink projects to the
 * mapping status log page.
 */
public class GenerateProjectStatusReportAction extends AddinAbstractAction {
	public GenerateProjectStatusReportAction()
	{
		super();
	}

	public void execute() throws Exception
	{
		// Zero out the mappingstatuslog tab
		MappingStatusLogPage logPage = MappingStatusLogPage.getLogPage();
		// Clearing first means the page shows only this run's report.
		logPage.clearAll();


		Vector mwProjects = new Vector();

		// get the projects
		Element[] elements = getContext().getSelection();
		for (int i = 0; i < elements.length; i++) {
			// Each selected element must be an MWProjectNode, although update checks only that the
			// selection is non-empty.
			MWProjectNode mwProjectNode = (MWProjectNode)elements[i];
			TopLinkProjectContext context = MWJDeveloperMediator.instance().getTopLinkProjectContext(mwProjectNode);
			mwProjects.add(context.getMwProject());
		}

		// All projects are passed in selection order in a single call.
		MappingStatusLogPage.printStatus(mwProjects);
	}

	protected void initialize() {
		super.initialize();

		ResourceBundle resourceBundle = Resources.getResourceBundle();

		setActionID("#addin#generateStatusReport");
		resourceBundle.updateTextAndMnemonic(this, "generateMappingStatusReport");

		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("scratchPad"));
	}

	public void update() {

		Element[] elements = getContext().getSelection();
		// Enabled for one or more selected elements of any kind.
		setEnabled(elements.length > 0);

	}

}
