/*
 * Builds the class indicator panel for the inheritance policy of the sample Employee descriptor.
 * It drives the panel's radio buttons, field combo box and value list as a user would, and checks
 * the policy or widget state after each step. The radio buttons are taken by position from
 * PanelTestSupport.find, so the test depends on the order extraction method, indicator field,
 * class name.
 */
package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;

import org.junit.jupiter.api.Test;

/**
 * The inheritance page's class indicator editor: the extraction-method and indicator-field
 * choices, the class-name choice and the field chooser write the policy, and the choosers
 * follow the choice.
 */
class ClassIndicatorPolicyPanelTest {

	@Test
	void panelEditsTheClassIndicatorPolicy() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWClassIndicatorPolicy policy = descriptor.getInheritancePolicyAddIfAbsent().getClassIndicatorPolicy();
		MWTable employeeTable = project.getDatabase().getTableNamed("EMPLOYEE");

		ClassIndicatorPolicyPanel panel = new ClassIndicatorPolicyPanel();
		// The policy is set on the panel before populate fills the widgets from the descriptor, in
		// both tests.
		panel.setClassIndicatorPolicy(policy);
		panel.populate(descriptor);
		List radios = PanelTestSupport.find(panel, JRadioButton.class);
		JRadioButton extraction = (JRadioButton) radios.get(0);
		JRadioButton indicatorField = (JRadioButton) radios.get(1);
		JRadioButton className = (JRadioButton) radios.get(2);

		// A newly added inheritance policy starts with the indicator field choice selected.
		assertTrue(indicatorField.isSelected());
		// the field chooser offers the primary table's fields and writes the chosen one
		panel.getClassIndicatorFieldComboBox().setSelectedItem(employeeTable.getFieldNamed("NAME"));
		assertSame(employeeTable.getFieldNamed("NAME"), policy.getField());

		className.doClick();
		assertTrue(policy.classNameIsIndicator());

		extraction.doClick();
		assertTrue(policy.useClassExtractionMethod());
		// With the extraction method chosen, the field combo box is disabled. Choosing the
		// indicator field again clears the extraction flag and enables the combo box.
		assertFalse(panel.getClassIndicatorFieldComboBox().isEnabled());
		indicatorField.doClick();
		assertFalse(policy.useClassExtractionMethod());
		assertTrue(panel.getClassIndicatorFieldComboBox().isEnabled());
	}

	@Test
	void editButtonIsOffWhileTheValueListIsDisabled() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWClassIndicatorPolicy policy = descriptor.getInheritancePolicyAddIfAbsent().getClassIndicatorPolicy();

		ClassIndicatorPolicyPanel panel = new ClassIndicatorPolicyPanel();
		panel.setClassIndicatorPolicy(policy);
		panel.populate(descriptor);
		ClassIndicatorValueList valueList = panel.getClassIndicatorValueList();
		JTable table = (JTable) PanelTestSupport.find(valueList, JTable.class).get(0);
		// The button is found by its label. If several buttons read Edit..., the last one wins. If
		// none does, edit stays null.
		JButton edit = null;
		for (Object button : PanelTestSupport.find(valueList, JButton.class)) {
			if ("Edit...".equals(((JButton) button).getText())) {
				edit = (JButton) button;
			}
		}
		// Marking column 1 of row 0 true and selecting that row enables Edit while the list is
		// enabled.
		table.setValueAt(Boolean.TRUE, 0, 1);
		table.setRowSelectionInterval(0, 0);
		assertTrue(edit.isEnabled());

		valueList.setEnabled(false);
		assertFalse(edit.isEnabled());
		table.clearSelection();
		table.setRowSelectionInterval(0, 0);
		// Clearing the selection and selecting the row again does not turn Edit back on while the
		// value list is disabled.
		assertFalse(edit.isEnabled());
	}
}
