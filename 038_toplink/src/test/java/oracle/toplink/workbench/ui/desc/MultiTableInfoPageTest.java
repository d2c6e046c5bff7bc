package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

import org.junit.jupiter.api.Test;

/**
 * The multi-table info page: an added table is listed as an additional table, its join to the
 * primary table is guessed from the tables' references (a foreign key here), and choosing the
 * primary key kind drops that foreign key association.
 */
class MultiTableInfoPageTest {

	@Test
	void pageListsAdditionalTablesAndEditsTheirAssociation() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWTable addressTable = project.getDatabase().getTableNamed("ADDRESS");
		descriptor.getMultiTableInfoPolicyAddIfAbsent();

		MultiTableInfoPage page = new MultiTableInfoPage();
		page.setModelObject(descriptor);
		page.installListeners();
		page.populate();
		assertEquals(0, page.getSecondaryTablesPanel().getModel().getSize());
		assertFalse(page.getPrimaryKeyRadioButton().isEnabled());

		page.addSecondaryTable(addressTable);
		page.populate();
		assertEquals(1, page.getSecondaryTablesPanel().getModel().getSize());
		assertSame(project.getDatabase().getTableNamed("EMPLOYEE").getReferenceNamed("EMPLOYEE_ADDRESS"),
			descriptor.getMultiTableInfoPolicy().getSecondaryTableAssociationFor(addressTable));

		page.getSecondaryTablesPanel().getList().setSelectedIndex(0);
		assertTrue(page.getForeignKeyRadioButton().isSelected());
		page.getPrimaryKeyRadioButton().doClick();
		assertNull(descriptor.getMultiTableInfoPolicy().getSecondaryTableAssociationFor(addressTable));
		page.uninstallListeners();
	}
}
