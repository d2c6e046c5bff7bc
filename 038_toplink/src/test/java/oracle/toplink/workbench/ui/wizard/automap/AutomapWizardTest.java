package oracle.toplink.workbench.ui.wizard.automap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.state.ClassDescriptorState;
import oracle.toplink.workbench.model.state.ModelObjectStateUtility;
import oracle.toplink.workbench.model.state.ProjectState;

import org.junit.jupiter.api.Test;

/**
 * The automap wizard, stepped through its pages as its buttons do, proposes a
 * primary table and mappings by name for a class and applies them on finish.
 */
class AutomapWizardTest {

	/** The wizard pane with its Next and Finish steps reachable from the test. */
	private static class SteppedWizard extends AutomapWizardPane {
		void start() {
			this.setPage(this.getWizardSuite().getIntroductionPage(), true);
		}
		void pressNext() {
			this.next();
		}
		void pressFinish() {
			this.finished();
		}
		String pageId() {
			return this.getCurrentPage().getPageId();
		}
		/** Steps forward until the page is shown, at most four times. */
		void nextTo(String pageId) {
			for (int i = 0; i < 4 && this.pageId() != pageId; i++) {
				this.next();
			}
		}
	}

	@Test
	void wizardProposesTheTableAndMappingsByNameAndAppliesThem() throws Exception {
		MWProject project = new MWProject("Automap");
		MWClass employee = project.typeNamed(SampleProjects.EMPLOYEE);
		employee.refresh();
		MWTable table = project.getDatabase().addTable(new MWTable(project.getDatabase(), "EMPLOYEE"));
		table.addField("ID").setPrimaryKey(true);
		table.addField("NAME");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.addDescriptorForType(employee);

		SteppedWizard wizard = new SteppedWizard();
		wizard.addModelObject(descriptor);
		wizard.start();
		// association page: the table named like the class; map-as page: a mapping type for
		// each attribute; mapping description page (shown while a mapping is incomplete):
		// the field named like the attribute; then the summary
		wizard.pressNext();
		assertEquals(AssociationPage.PAGE_ID, wizard.pageId());
		for (int i = 0; i < 3 && wizard.pageId() != SummaryPage.PAGE_ID; i++) {
			wizard.pressNext();
		}
		assertEquals(SummaryPage.PAGE_ID, wizard.pageId());
		wizard.pressFinish();

		assertSame(table, descriptor.getPrimaryTable());
		MWMapping name = descriptor.getMappingNamed("name");
		assertTrue(name instanceof MWDirectToFieldMapping, String.valueOf(name));
		assertSame(table.getFieldNamed("NAME"), ((MWDirectToFieldMapping) name).getField());
		assertEquals(table.getFieldNamed("ID"), ((MWDirectToFieldMapping) descriptor.getMappingNamed("id")).getField());
	}

	@Test
	void aPrimaryTableChosenInTheWizardReplacesTheDescriptorsOwn() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Rechosen");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWTable staff = project.getDatabase().addTable(new MWTable(project.getDatabase(), "STAFF"));

		ClassDescriptorState state = (ClassDescriptorState) ModelObjectStateUtility.getDescriptorState(employee, new ProjectState(project));
		state.setPrimaryTable(staff);
		state.deepUpdateModelObject();
		assertSame(staff, employee.getPrimaryTable());
	}

	@Test
	void aClassWithNoTableOfItsNameReachesTheSummary() throws Exception {
		MWProject project = new MWProject("NoTable");
		MWClass employee = project.typeNamed(SampleProjects.EMPLOYEE);
		employee.refresh();
		project.getDatabase().addTable(new MWTable(project.getDatabase(), "STAFF")).addField("ID");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.addDescriptorForType(employee);

		SteppedWizard wizard = new SteppedWizard();
		wizard.addModelObject(descriptor);
		wizard.start();
		// no table is named like the class, so none is proposed for it; its row is still drawn
		wizard.nextTo(SummaryPage.PAGE_ID);
		assertEquals(SummaryPage.PAGE_ID, wizard.pageId());
	}

	@Test
	void aTransformationMappingIsShownWithoutADescriptionRow() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Transformation");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		descriptor.getMappingNamed("name").asMWTransformationMapping();

		SteppedWizard wizard = new SteppedWizard();
		wizard.addModelObject(descriptor);
		wizard.start();
		// the unmapped id keeps the mapping description page in the way; its rows are drawn
		wizard.nextTo(MappingDescriptionPage.PAGE_ID);
		assertEquals(MappingDescriptionPage.PAGE_ID, wizard.pageId());
	}
}
