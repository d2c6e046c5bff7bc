package oracle.toplink.addin.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;

import java.util.Collections;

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
 * The add-in's automap wizard (as the automap actions open it): the dialog pane steps the
 * automap suite through its pages, which propose a table and mappings by name, and applies
 * them on Finish. Runs with a display (the pane's pages take the active window's cursor).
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
		pane.restart();
		assertTrue(pane.doNext());
		assertEquals(AssociationPage.PAGE_ID, pane.getCurrentPage().getPageId());
		for (int i = 0; i < 3 && pane.getCurrentPage().getPageId() != SummaryPage.PAGE_ID; i++) {
			assertTrue(pane.doNext());
		}
		assertEquals(SummaryPage.PAGE_ID, pane.getCurrentPage().getPageId());
		assertTrue(pane.doFinish());

		assertSame(table, descriptor.getPrimaryTable());
		MWDirectToFieldMapping name = (MWDirectToFieldMapping) descriptor.getMappingNamed("name");
		assertSame(table.getFieldNamed("NAME"), name.getField());
		assertSame(table.getFieldNamed("ID"), ((MWDirectToFieldMapping) descriptor.getMappingNamed("id")).getField());
	}
}
