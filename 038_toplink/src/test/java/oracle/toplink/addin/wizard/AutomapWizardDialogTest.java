package oracle.toplink.addin.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import java.util.Collections;

import javax.swing.SwingUtilities;

import oracle.ide.WindowUser;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.ui.wizard.automap.AssociationPage;
import oracle.toplink.workbench.ui.wizard.automap.AutomapSuite;
import oracle.toplink.workbench.ui.wizard.automap.SummaryPage;

import org.junit.jupiter.api.Test;

/**
 * The add-in's automap wizard as the automap actions open it (its dialog shown by the dialog
 * pane): the user steps through its pages, which propose a table and mappings by name, and
 * Finish applies them and closes the dialog. Runs with a display (see the pom).
 */
class AutomapWizardDialogTest {

	@Test
	void automapWizardProposesMappingsByNameAndAppliesThemOnFinish() throws Exception {
		// the module's headless run skips it; the run with a display (see the pom) takes it
		assumeFalse(GraphicsEnvironment.isHeadless());
		MWProject project = new MWProject("Automap");
		MWClass employee = project.typeNamed(SampleProjects.EMPLOYEE);
		employee.refresh();
		MWTable table = project.getDatabase().addTable(new MWTable(project.getDatabase(), "EMPLOYEE"));
		table.addField("ID").setPrimaryKey(true);
		table.addField("NAME");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.addDescriptorForType(employee);

		AutomapSuite suite = new AutomapSuite();
		suite.addModelObjects(Collections.singleton(descriptor));
		WizardDialogPane pane = new WizardDialogPane();
		pane.setWizardSuite(suite);
		// as the automap action does; the modal dialog runs on the event thread
		SwingUtilities.invokeLater(pane::showDialog);
		Window dialog = WindowUser.dialog(suite.getTitle());
		WindowUser.press(dialog, "Next >");
		WindowUser.waitFor(() -> AssociationPage.PAGE_ID.equals(pane.getCurrentPage().getPageId()), "the association page");
		for (int i = 0; i < 3 && !SummaryPage.PAGE_ID.equals(WindowUser.onEdt(() -> pane.getCurrentPage().getPageId())); i++) {
			WindowUser.press(dialog, "Next >");
		}
		assertEquals(SummaryPage.PAGE_ID, WindowUser.onEdt(() -> pane.getCurrentPage().getPageId()));
		WindowUser.press(dialog, "Finish");
		WindowUser.closed(dialog);
		WindowUser.waitFor(pane::isFinished, "the wizard to report it finished");

		assertSame(table, descriptor.getPrimaryTable());
		MWDirectToFieldMapping name = (MWDirectToFieldMapping) descriptor.getMappingNamed("name");
		assertSame(table.getFieldNamed("NAME"), name.getField());
		assertSame(table.getFieldNamed("ID"), ((MWDirectToFieldMapping) descriptor.getMappingNamed("id")).getField());
	}
}
