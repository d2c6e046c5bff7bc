package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import oracle.toplink.uitools.CheckList;
import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.ui.desc.DescriptorPropertiesTableInfoPage;

import org.junit.jupiter.api.Test;

/** The descriptor's table info page edits its primary table and primary keys. */
class DescriptorTableInfoPageTest {

	@Test
	void pageEditsThePrimaryTableAndKeys() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWTable employeeTable = project.getDatabase().getTableNamed("EMPLOYEE");

		DescriptorPropertiesTableInfoPage page = new DescriptorPropertiesTableInfoPage();
		page.setModelObject(descriptor);
		page.installListeners();
		page.populate();

		// the check list shows the primary table's fields with the keys checked
		CheckList keys = (CheckList) PanelTestSupport.find(page, CheckList.class).get(0);
		assertEquals(3, keys.getList().getModel().getSize());
		assertEquals(1, keys.getList().getSelectedIndices().length);

		// checking NAME makes it a key, unchecking ID drops it
		int name = indexOf(keys, employeeTable.getFieldNamed("NAME"));
		int id = indexOf(keys, employeeTable.getFieldNamed("ID"));
		keys.toggle(name);
		keys.toggle(id);
		assertEquals(Arrays.asList(new Object[] {employeeTable.getFieldNamed("NAME")}),
			CollectionTools.list(descriptor.primaryKeyFields()));

		// choosing another table in the primary table chooser sets it on the descriptor
		MWTable addressTable = project.getDatabase().getTableNamed("ADDRESS");
		ListChooser tableChooser = (ListChooser) PanelTestSupport.find(page, ListChooser.class).get(0);
		ComboBox comboBox = (ComboBox) PanelTestSupport.find(tableChooser, ComboBox.class).get(0);
		comboBox.setSelectedItem(addressTable);
		assertSame(addressTable, descriptor.getPrimaryTable());
		// and the check list now offers the new table's fields
		assertEquals(2, keys.getList().getModel().getSize());
		page.uninstallListeners();
	}

	@Test
	void sequencingTakesTheFirstKeyAndTheChosenField() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWTable employeeTable = project.getDatabase().getTableNamed("EMPLOYEE");
		DescriptorPropertiesTableInfoPage page = new DescriptorPropertiesTableInfoPage();
		page.setModelObject(descriptor);
		page.installListeners();
		page.populate();

		// the sequencing check box turns sequencing on with the primary key as the sequence field
		javax.swing.JCheckBox useSequencing = null;
		for (Object box : PanelTestSupport.find(page, javax.swing.JCheckBox.class)) {
			if (((javax.swing.JCheckBox) box).getText().startsWith("Use Sequencing")) {
				useSequencing = (javax.swing.JCheckBox) box;
			}
		}
		useSequencing.doClick();
		assertTrue(descriptor.usesSequencing());
		assertSame(employeeTable.getFieldNamed("ID"), descriptor.getSequenceNumberField());

		// the field chooser of the sequencing panel (the third chooser) picks another field
		ListChooser fieldChooser = (ListChooser) PanelTestSupport.find(page, ListChooser.class).get(2);
		ComboBox comboBox = (ComboBox) PanelTestSupport.find(fieldChooser, ComboBox.class).get(0);
		comboBox.setSelectedItem(employeeTable.getFieldNamed("ADDR_ID"));
		assertSame(employeeTable.getFieldNamed("ADDR_ID"), descriptor.getSequenceNumberField());

		// a key removed in the model is unchecked in the page
		CheckList keys = (CheckList) PanelTestSupport.find(page, CheckList.class).get(0);
		descriptor.removePrimaryKeyField(employeeTable.getFieldNamed("ID"));
		assertEquals(0, keys.getList().getSelectedIndices().length);
		page.uninstallListeners();
	}

	private static int indexOf(CheckList list, Object item) {
		for (int i = 0; i < list.getList().getModel().getSize(); i++) {
			if (list.getList().getModel().getElementAt(i) == item) {
				return i;
			}
		}
		throw new AssertionError(item + " not listed");
	}
}
