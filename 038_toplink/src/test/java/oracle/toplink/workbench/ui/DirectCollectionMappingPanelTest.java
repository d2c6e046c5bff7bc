/*
 * Adds an EMP_PHONE table with a reference to EMPLOYEE to the sample project and makes Employee's
 * name mapping a direct collection. It then drives the direct collection panel through its target
 * table, direct field and reference choosers and its indirection buttons, checking the mapping
 * after each step. It also checks that a change made in the model shows in the panel. The helpers
 * at the end find choosers by label and buttons by text, with & removed before matching.
 */
package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.ui.mappings.DirectCollectionMappingPanel;

import org.junit.jupiter.api.Test;

/**
 * The direct collection panel picks the target table, its direct field and the table reference,
 * and sets the collection indirection.
 */
class DirectCollectionMappingPanelTest {

	@Test
	void panelPicksTableFieldReferenceAndIndirection() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWTable employeeTable = project.getDatabase().getTableNamed("EMPLOYEE");
		MWTable phoneTable = project.getDatabase().addTable(new MWTable(project.getDatabase(), "EMP_PHONE"));
		// EMP_PHONE gets two fields, EMP_ID and PHONE, for the field chooser to count.
		MWDatabaseField owner = phoneTable.addField("EMP_ID");
		MWDatabaseField number = phoneTable.addField("PHONE");
		MWReference reference = phoneTable.addReference("EMP_PHONE_EMPLOYEE", employeeTable);
		// The reference joins EMP_PHONE.EMP_ID to EMPLOYEE.ID, and it is the only reference the
		// chooser offers later.
		reference.addFieldAssociation(owner, employeeTable.getFieldNamed("ID"));

		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWDirectCollectionMapping mapping = descriptor.getMappingNamed("name").asMWDirectCollectionMapping();

		DirectCollectionMappingPanel panel = new DirectCollectionMappingPanel();
		panel.setMapping(mapping);

		// no direct field yet: no fields to choose and no reference
		assertEquals(0, chooser(panel, "Direct Field").getItemCount());

		combo(chooser(panel, "Target Table")).setSelectedItem(phoneTable);
		// The chooser is looked up again after the table is chosen. It now lists EMP_PHONE's two
		// fields.
		ListChooser fieldChooser = chooser(panel, "Direct Field");
		assertEquals(2, fieldChooser.getItemCount());
		combo(fieldChooser).setSelectedItem(number);
		assertSame(number, mapping.getDirectField());

		// the references offered are those of the direct field's table to the descriptor's table
		ListChooser referenceChooser = chooser(panel, "Table Reference");
		// Only one reference leads from EMP_PHONE to EMPLOYEE, so the chooser offers one item.
		assertEquals(1, referenceChooser.getItemCount());
		combo(referenceChooser).setSelectedItem(reference);
		assertSame(reference, mapping.getReference());

		// another table drops a direct field of the table chosen before
		combo(chooser(panel, "Target Table")).setSelectedItem(employeeTable);
		// The direct field was PHONE, a column of EMP_PHONE, so it is cleared when the target
		// table changes to EMPLOYEE.
		assertNull(mapping.getDirectField());

		// the indirection: a collection morphed from a plain attribute starts transparent
		JCheckBox useIndirection = (JCheckBox) button(panel, JCheckBox.class, "Use Indirection");
		JRadioButton valueHolder = (JRadioButton) button(panel, JRadioButton.class, "ValueHolder");
		JRadioButton transparent = (JRadioButton) button(panel, JRadioButton.class, "Transparent");
		assertTrue(useIndirection.isSelected());
		assertTrue(transparent.isSelected());
		valueHolder.doClick();
		assertTrue(mapping.usesValueHolderIndirection());
		useIndirection.doClick();
		assertFalse(mapping.usesIndirection());
		// With indirection off, the indirection type buttons are disabled.
		assertFalse(transparent.isEnabled());

		// a change made in the model shows in the panel
		mapping.setUsesIndirection(true);
		assertTrue(useIndirection.isSelected());
		// Turning indirection back on in the model restores ValueHolder, the type chosen before it
		// was turned off.
		assertTrue(valueHolder.isSelected());
		assertTrue(transparent.isEnabled());
	}

	/**
	 * Returns the first ListChooser whose label, with & removed, starts with the given text.
	 * Choosers without a label are skipped, and a label that matches no chooser fails the test
	 * with that label.
	 */
	private static ListChooser chooser(DirectCollectionMappingPanel panel, String label) {
		for (Iterator stream = PanelTestSupport.find(panel, ListChooser.class).iterator(); stream.hasNext(); ) {
			ListChooser chooser = (ListChooser) stream.next();
			if ((chooser.getLabelText() != null) && chooser.getLabelText().replace("&", "").startsWith(label)) {
				return chooser;
			}
		}
		throw new AssertionError(label);
	}

	private static ComboBox combo(ListChooser chooser) {
		return (ComboBox) PanelTestSupport.find(chooser, ComboBox.class).get(0);
	}

	/**
	 * Returns the first button of the given type whose text, with & removed, equals the given text
	 * exactly. Every button of that type must have non-null text, and a missing match fails the
	 * test with the text.
	 */
	private static Object button(DirectCollectionMappingPanel panel, Class type, String text) {
		for (Iterator stream = PanelTestSupport.find(panel, type).iterator(); stream.hasNext(); ) {
			javax.swing.AbstractButton button = (javax.swing.AbstractButton) stream.next();
			if (button.getText().replace("&", "").equals(text)) {
				return button;
			}
		}
		throw new AssertionError(text);
	}
}
